/*
 * Holds one surface style's id and name; its accessors are named styleId and styleName, so bean
 * property names follow them rather than the fields.
 */
package com.jalvevo.wanna.bean.creationClothing;

import java.io.Serializable;

/**
 * surfaceStyle
 */
public class CreateSurfaceStyleBean implements Serializable {
	// 表面style id
	private String id;
	// 表面style name
	private String name;
	
	public String getStyleName() {
		return name;
	}

	public void setStyleName(String name) {
		this.name = name;
	}

	public String getStyleId() {
		return id;
	}

	public void setStyleId(String id) {
		this.id = id;
	}
}
