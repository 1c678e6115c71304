package com.prirotor.mdvr.direct.p5common;

import java.io.Serializable;

/**
 * A rectangle drawn on the P5 preview (count or detection area), held as its start (top-left) and
 * end (bottom-right) points in view pixels; Serializable so it can travel in a fragment's arguments.
 */
public class P5RectangleEntity implements Serializable {
    private Point startPoint;
    private Point endPoint;

    /**
     * The empty rectangle has both corners at 0,0.
     */
    public P5RectangleEntity() {
        startPoint = new Point(0, 0);
        endPoint = new Point(0, 0);
    }

    public P5RectangleEntity(Point startPoint, Point endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    /**
     * Point cannot be changed, so moving a corner means setting a new Point.
     */
    public void setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
    }

    public Point getEndPoint() {
        return endPoint;
    }

    /**
     * Nothing keeps the end below and right of the start; callers must order the corners.
     */
    public void setEndPoint(Point endPoint) {
        this.endPoint = endPoint;
    }

    /**
     * One corner of the rectangle, in view pixels.
     */
    public static class Point implements Serializable {
        /**
         * Must stay Serializable for the enclosing rectangle to serialise.
         */
        private int x;
        private int y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }
}
