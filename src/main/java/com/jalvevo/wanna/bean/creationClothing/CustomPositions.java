/*
 * Pairs a position's id, name and isBack flag with a PointPosition that holds float x and y.
 * isBack has no setter and is stored as text, so callers compare the string instead of reading a
 * boolean.
 */
package com.jalvevo.wanna.bean.creationClothing;

import java.io.Serializable;

/**
 * A customizable position of a design and where it is pointed at on the picture.
 */
public class CustomPositions implements Serializable {
    private static final long serialVersionUID = 1L;
    private String positionId;
    private String name;
    private String isBack;
    private PointPosition pointPosition;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsBack() {
        return isBack;
    }

    public PointPosition getPointPosition() {
        return pointPosition;
    }

    public void setPointPosition(PointPosition pointPosition) {
        this.pointPosition = pointPosition;
    }

    /**
     * Both coordinates default to 0.0f, so an unset point cannot be told apart from one at the
     * origin. This class does not fix the units or origin of x and y.
     */
    public static class PointPosition implements Serializable {
        private static final long serialVersionUID = 1L;
        private float x;
        private float y;

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
}
