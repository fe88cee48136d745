package javautils.analytic;

import javautils.converters.MathFunctions;

/**
 * Vector in a plane, kept as its x and y components.
 */
public class Vector {

	private float x;
	private float y;

	/**
	 * Vector from its cartesian components.
	 */
	public Vector(final float x, final float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Vector from its length and angle in degrees: x = length * cos(angle), y = length * sin(angle).
	 */
	public Vector(final float length, final double angleDegrees) {
		this((float) (length * Math.cos(MathFunctions.degreesToRadians(angleDegrees))),
				(float) (length * Math.sin(MathFunctions.degreesToRadians(angleDegrees))));
	}

	public static Vector zeroVector() {
		return new Vector(0.0F, 0.0F);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(final float x) {
		this.x = x;
	}

	public void setY(final float y) {
		this.y = y;
	}

	public void setXY(final float x, final float y) {
		this.x = x;
		this.y = y;
	}

	public void setXY(final Vector vector) {
		setXY(vector.getX(), vector.getY());
	}

	public float length() {
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Rescales the vector to the given length, keeping its direction; a zero vector stays zero.
	 */
	public void ensureLength(final float length) {
		float current = length();
		if (current != 0) {
			setXY(x * length / current, y * length / current);
		}
	}

	/**
	 * @return new vector, the sum of this one and the given one
	 */
	public Vector plus(final Vector vector) {
		return new Vector(x + vector.getX(), y + vector.getY());
	}
}
