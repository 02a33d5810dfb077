/*
 * Describes an embroidery catalogue as a tree: the top bean holds SubData children, each SubData
 * holds ThirdData children, and each ThirdData holds a list of PositionData entries. The top two
 * levels carry only an id, a manufactory code, a name and their child list. ThirdData adds an
 * image, a statement, a length, a sort string and a shown flag, and PositionData adds position
 * code, image, id, name, size and its own shown flag. The nested classes are non-static inner
 * classes, so each instance has to be created through an enclosing EmbroideryBean instance.
 */
package com.jalvevo.wanna.bean.individualization;

import java.io.Serializable;
import java.util.List;

/**
 * 刺绣
 */
public class EmbroideryBean implements Serializable {

	private String designId;
	private String manufactoryCode;
	private String designName;
	/**
	 * The second level of the tree; it is null until set, and the getter returns the stored list
	 * itself rather than a copy.
	 */
	private List<SubData> children;

	public String getDesignId() {
		return designId;
	}

	public void setDesignId(String designId) {
		this.designId = designId;
	}

	public String getManufactoryCode() {
		return manufactoryCode;
	}

	public void setManufactoryCode(String manufactoryCode) {
		this.manufactoryCode = manufactoryCode;
	}

	public String getDesignName() {
		return designName;
	}

	public void setDesignName(String designName) {
		this.designName = designName;
	}

	public List<SubData> getChildren() {
		return children;
	}

	public void setChildren(List<SubData> children) {
		this.children = children;
	}

	/**
	 * It has the same three fields as the top level, and its children list goes one level deeper
	 * to ThirdData.
	 */
	public class SubData implements Serializable{
		private String designId;
		private String manufactoryCode;
		private String designName;
		/**
		 * Leads to the third level of the tree, the level that carries images and positions.
		 */
		private List<ThirdData> children;

		public String getDesignId() {
			return designId;
		}

		public void setDesignId(String designId) {
			this.designId = designId;
		}

		public String getManufactoryCode() {
			return manufactoryCode;
		}

		public void setManufactoryCode(String manufactoryCode) {
			this.manufactoryCode = manufactoryCode;
		}

		public String getDesignName() {
			return designName;
		}

		public void setDesignName(String designName) {
			this.designName = designName;
		}

		public List<ThirdData> getChildren() {
			return children;
		}

		public void setChildren(List<ThirdData> children) {
			this.children = children;
		}
	}

	/**
	 * The lowest design level. isShown and sort have defaults, while every other field stays null
	 * until set.
	 */
	public class ThirdData implements Serializable{

		/**
		 * Defaults to false. It is not part of any payload check here and only changes through
		 * setIsShown.
		 */
		private boolean isShown = false;
		/**
		 * Starts as an empty string rather than null; because it is text, ordering by it is by
		 * characters, so "10" sorts before "9".
		 */
		private String sort = "";
		private String designId;
		private String manufactoryCode;
		private String designName;
		private String designImage;
		private String designStatement;
		/**
		 * Kept as text, so any numeric limit drawn from it needs parsing first.
		 */
		private String length;
		/**
		 * A list of the places where this design can be applied, held by reference.
		 */
		private List<PositionData> position;

		public boolean isShown() {
			return isShown;
		}

		public void setIsShown(boolean isShown){
			this.isShown = isShown;
		}

		public String getSort() {
			return sort;
		}

		public void setSort(String sort) {
			this.sort = sort;
		}

		public String getDesignId() {
			return designId;
		}

		public void setDesignId(String designId) {
			this.designId = designId;
		}

		public String getManufactoryCode() {
			return manufactoryCode;
		}

		public void setManufactoryCode(String manufactoryCode) {
			this.manufactoryCode = manufactoryCode;
		}

		public String getDesignName() {
			return designName;
		}

		public void setDesignName(String designName) {
			this.designName = designName;
		}

		public String getDesignImage() {
			return designImage;
		}

		public void setDesignImage(String designImage) {
			this.designImage = designImage;
		}

		public String getDesignStatement() {
			return designStatement;
		}

		public void setDesignStatement(String designStatement) {
			this.designStatement = designStatement;
		}

		public String getLength() {
			return length;
		}

		public void setLength(String length) {
			this.length = length;
		}

		public List<PositionData> getPosition() {
			return position;
		}

		public void setPosition(List<PositionData> position) {
			this.position = position;
		}
	}

	/**
	 * The leaf of the tree; it holds no further children.
	 */
	public class PositionData implements Serializable{

		private String positionCode;
		private String positionImage;
		private String positionId;
		private String positionName;
		private String size;
		/**
		 * Defaults to false and works independently of the ThirdData flag of the same name.
		 */
		private boolean isShown = false;

		public boolean isShown() {
			return isShown;
		}

		public void setIsShown(boolean isShown){
			this.isShown = isShown;
		}

		public String getPositionCode() {
			return positionCode;
		}

		public void setPositionCode(String positionCode) {
			this.positionCode = positionCode;
		}

		public String getPositionImage() {
			return positionImage;
		}

		public void setPositionImage(String positionImage) {
			this.positionImage = positionImage;
		}

		public String getPositionId() {
			return positionId;
		}

		public void setPositionId(String positionId) {
			this.positionId = positionId;
		}

		public String getPositionName() {
			return positionName;
		}

		public void setPositionName(String positionName) {
			this.positionName = positionName;
		}

		public String getSize() {
			return size;
		}

		public void setSize(String size) {
			this.size = size;
		}
	}
}
