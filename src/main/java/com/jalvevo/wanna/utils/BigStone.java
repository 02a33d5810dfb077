/*
 * Data holder for one stone entry: a name, an introduction text and a code, plus drawing state
 * (visibility, bitmap, angle, x and y position) that the class itself never reads.
 */
package com.jalvevo.wanna.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BigStone {
	public int index;
	public String mName;
	public String mIntroduction;
	public String mManufactoryCode;

 	public boolean isVisible = true;
    public Bitmap bitmap ;
    public int angle;
    public float x, y;
    
    
    public BigStone () {
    	
    }
    
    public BigStone (String name, String introduction, String manufactoryCode) {
    	mName = name;
    	mIntroduction = introduction;
    	mManufactoryCode = manufactoryCode;
    	
    }
    
	public BigStone(int index, String name, String introduction,String manufactoryCode,Resources resources,int id) {
		super();
		this.index = index;
		mName = name;
		mIntroduction = introduction;
		mManufactoryCode = manufactoryCode;
		// Decodes the drawable resource with this id into a bitmap; the other two constructors
		// leave bitmap null.
		bitmap=BitmapFactory.decodeResource(resources, id);
	}
}
