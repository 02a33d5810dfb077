/*
 * Builds a faded, upside-down copy of the bottom slice of a bitmap, for use as a reflection under
 * it. The one static method returns null when the source is null, has zero width or height, or the
 * cut fails.
 */
package com.jalvevo.wanna.view.coverflow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

public class BitmapUtils {
	
	/**
	 * 生成原图的倒影
	 * @param originalImage 原图
	 * @param scale 倒影高度占原图的比例，为0时取原图高度的1/3
	 */
	public static Bitmap createReflectedBitmap(Bitmap originalImage, float scale) {
		
		Bitmap newBitmap = null;
		
		if (originalImage == null)
			return newBitmap;
		
		int width = originalImage.getWidth();
		int height = originalImage.getHeight();

		int reflectionHeight;
		// For a 300px-tall image, a scale of 0 gives 100 rows and a scale of 0.25 gives 75 rows.
		if (scale == 0) {
			reflectionHeight = height / 3;
		} else {
			reflectionHeight = (int) (height * scale);
		}

		if (width == 0 || height == 0)
			return newBitmap;

		// 上下翻转
		Matrix matrix = new Matrix();
		matrix.preScale(1, -1);

		try {
			// Cuts the bottom reflectionHeight rows and flips them, so the source's bottom edge
			// becomes the reflection's top row. A scale above 1 asks for rows above the image, and
			// the resulting exception is caught and turned into null.
			newBitmap = Bitmap.createBitmap(originalImage, 0,
					height - reflectionHeight, width, reflectionHeight,
					matrix, false);

			if (newBitmap != null) {

				Canvas canvas = new Canvas(newBitmap);
				Paint paint = new Paint();

				// 这个会产生一个线性透明从上到下的渐变效果(y1>y0)
				paint.setAntiAlias(true);

				LinearGradient shader = new LinearGradient(
						0,
						0,
						0,
						newBitmap.getHeight(),
						0x70ffffff,
						0x00ffffff, Shader.TileMode.MIRROR);

				// 设置渐变
				paint.setShader(shader);

				// 设置反射PorterDuff.Mode.DST_IN模式
				paint.setXfermode(new PorterDuffXfermode(
						PorterDuff.Mode.DST_IN));

				// 绘制反射
				canvas.drawRect(0f, 0f, newBitmap.getWidth(),
						newBitmap.getHeight(), paint);
			}

		} catch (Exception e) {
			e.printStackTrace();
			newBitmap = null;
		}

		return newBitmap;
	}
}
