package javautils.analytic;

/**
 * Point in a plane with float coordinates.
 */
public class Point {

	private float x;
	private float y;

	public Point(final float x, final float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Copy of the given point.
	 */
	public Point(final Point point) {
		this(point.getX(), point.getY());
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setXY(final float x, final float y) {
		this.x = x;
		this.y = y;
	}
}
