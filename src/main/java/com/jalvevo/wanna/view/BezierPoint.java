/*
 * Holds the four points of one cubic Bezier segment: a start point, two control points and an end
 * point, all in public mutable fields.
 */
package com.jalvevo.wanna.view;

import android.graphics.PointF;

public class BezierPoint {

    /**
     * 起点
     */
    public PointF start;

    /**
     * 控制点1
     */
    public PointF control1;

    /**
     * 控制点2
     */
    public PointF control2;

    /**
     * 结束点
     */
    public PointF end;

    public BezierPoint(PointF start, PointF control1, PointF control2, PointF end) {
        this.start = start;
        this.control1 = control1;
        this.control2 = control2;
        this.end = end;
    }

}
