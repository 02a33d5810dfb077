/*
 * Response wrapper whose ReturnData carries the customization lookup tables: surface and inner
 * materials, custom items, positions, designs and a conflict string. Its four lookup methods each
 * scan one list from the start and return the first match's name, falling back to the fixed
 * placeholder 未识别 when nothing matches. Each one needs its list to be set and its argument to be
 * non-null, because it calls size() on the list and equals() on the argument.
 */
package com.jalvevo.wanna.bean.creationClothing;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

public class CustomizationAllResource extends RequestBaseBean implements Serializable{

	private ReturnData returnData;

	public void setReturnData(ReturnData returnData) {
		this.returnData = returnData;
	}
	public ReturnData getReturnData() {
		return returnData;
	}
	
	public static class ReturnData implements Serializable {
		private List<SurfaceMaterialBean> surfaceMaterials;
		private List<InnerMaterialsBean> innerMaterials;
		private List<CustomItems> customItems;
		private List<CustomPositions> customPositions;
		private List<CreateDesignBean> designs;
		/**
		 * Kept as one raw String; nothing in this class parses it.
		 */
		private String conflictRelationShipString;//不兼容关系

		public void setSurfaceMaterials(List<SurfaceMaterialBean> surfaceMaterials) {
			this.surfaceMaterials = surfaceMaterials;
		}
		public List<SurfaceMaterialBean> getSurfaceMaterials() {
			return surfaceMaterials;
		}
		public void setInnerMaterials(List<InnerMaterialsBean> innerMaterials) {
			this.innerMaterials = innerMaterials;
		}
		public List<InnerMaterialsBean> getInnerMaterials() {
			return innerMaterials;
		}
		public void setCustomItems(List<CustomItems> customItems) {
			this.customItems = customItems;
		}
		public List<CustomItems> getCustomItems() {
			return customItems;
		}
		public void setCustomPositions(List<CustomPositions> customPositions) {
			this.customPositions = customPositions;
		}
		public List<CustomPositions> getCustomPositions() {
			return customPositions;
		}
		public void setDesigns(List<CreateDesignBean> designs) {
			this.designs = designs;
		}
		public List<CreateDesignBean> getDesigns() {
			return designs;
		}
		public void setConflictRelationShipString(String conflictRelationShipString) {
			this.conflictRelationShipString = conflictRelationShipString;
		}
		public String getConflictRelationShipString() {
			return conflictRelationShipString;
		}
		/**
		 * 根据面料ID获取面料名称
         */
		public String getMaterialName(String materialId){
			String materialName = "未识别";
			// A linear scan by uid; the break keeps the first match, so a duplicate uid later in
			// the list is never used.
			for(int i = 0;i< surfaceMaterials.size();i++) {
				if (materialId.equals(surfaceMaterials.get(i).getUid())){
					materialName = surfaceMaterials.get(i).getMaterialName();
					break;
				}
			}
			return materialName;
		}

		/** 根据位置ID与制造厂编码，从customItems工艺表获取工艺名称*/
		public String getCustomItemName(String key, String code) {
			String customItemName = "未识别";
			for (int i = 0; i < customItems.size(); i++) {
				// An item matches only when both positionId and manufactoryCode equal the
				// arguments; for example, key "3" with code "A1" passes over an item with position
				// "3" and code "B2".
				if (key.equals(customItems.get(i).getPositionId()) && code.equals(customItems.get(i).getManufactoryCode())) {
					customItemName = customItems.get(i).getItemName();
					break;
				}
			}
			return customItemName;
		}

		/** 获取位置名称*/
		public String getPositionName(String code) {
			String positionName = "未识别";
			for (int i = 0; i < customPositions.size(); i++) {
				// The "99" check sits in the else of each pass, so code "99" gets the fixed label
				// at the first entry whose id differs; with an empty list the loop never runs and
				// the placeholder is returned.
				if (code.equals(customPositions.get(i).getPositionId())) {
					positionName = customPositions.get(i).getName();
					break;
				}else{
					if (code.equals("99")){
						positionName = "定制扣子";
						break;
					}
				}
			}
			return positionName;
		}

		/** 获取design名称*/
		public String getDesignName(String code) {
			String designName = "未识别";
			for (int i = 0; i < designs.size(); i++) {
				// Designs are matched on manufactoryCode, not designId.
				if (code.equals(designs.get(i).getManufactoryCode())) {
					designName = designs.get(i).getDesignName();
					break;
				}
			}
			return designName;
		}
	}
}
