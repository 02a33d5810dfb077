/*
 * Mutable x/y float pair; the fields are package-visible, so code in the same package can bypass
 * the accessors.
 */
package com.jalvevo.wanna.utils;

public class PointPosition {

	float mX;
	float mY;
	
	public PointPosition(float mX, float mY) {
		super();
		this.mX = mX;
		this.mY = mY;
	}

	public float getXPosition(){
		return mX;
	}
	
	public float getYPosition(){
		return mY;
	}
	
	public void setXPosition(float mX){
		this.mX = mX;
	}
	
	public void setYPosition(float mY){
		this.mY = mY;
	}
	
	
}
