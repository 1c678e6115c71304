package com.prirotor.mdvr.direct.p3common;

import java.io.Serializable;

/**
 * A rectangle drawn on the P3 preview, held as its start (top-left) and end (bottom-right) points
 * in view pixels; Serializable so it can travel in a fragment's arguments.
 */
public class RectangleEntity implements Serializable {
	private Point startPoint;
	private Point endPoint;

	/**
	 * The empty rectangle has both corners at 0,0.
	 */
	public RectangleEntity() {
		startPoint = new Point(0, 0);
		endPoint = new Point(0, 0);
	}

	/**
	 * Points have no setters, so sharing them cannot change either rectangle.
	 */
	public RectangleEntity(Point startPoint, Point endPoint) {
		this.startPoint = startPoint;
		this.endPoint = endPoint;
	}

	public Point getStartPoint() {
		return startPoint;
	}

	public Point getEndPoint() {
		return endPoint;
	}

	/**
	 * One corner of the rectangle, in view pixels.
	 */
	public static class Point implements Serializable {
		/**
		 * Point must stay Serializable, or writing the rectangle into arguments fails.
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
