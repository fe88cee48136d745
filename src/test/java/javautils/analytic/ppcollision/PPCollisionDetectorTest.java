/*
 * Tests pixel-level collision detection between two image-bearing objects that implement
 * IObject2D. The constructor loads two images from the classpath and places each at a fixed point
 * with zero velocity. The tests then pass pairs of these objects to
 * PPCollisionDetector.checkCollision.
 */
package javautils.analytic.ppcollision;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javautils.analytic.Point;
import javautils.analytic.Vector;

import javax.imageio.ImageIO;

import org.junit.Assert;
import org.junit.Test;

public class PPCollisionDetectorTest {

	private final TestObject objectA;
	private final TestObject objectB;

	private static final Point POINT_1 = new Point(120.f, 120.f);
	private static final Point POINT_2 = new Point(375.f, 200.f);

	private BufferedImage image1 = null;
	private BufferedImage image2 = null;

	public PPCollisionDetectorTest() {

		try {
			// The names resolve against this class's package on the classpath.
			image1 = ImageIO.read(getClass().getResource("rock.png"));
			image2 = ImageIO.read(getClass().getResource("rocket.png"));
		} catch (IOException e) {
			Assert.fail("konstruktor zkonal");
			e.printStackTrace();
		}
		// JUnit 4 creates a new test-class instance for each test method, so every test starts
		// from these positions.
		objectA = new TestObject(POINT_1, Vector.zeroVector(), image1);
		objectB = new TestObject(POINT_2, Vector.zeroVector(), image2);
	}

	/**
	 * This test makes no assertion: it only prints when a collision is found, and it passes unless
	 * the check throws.
	 */
	@Test
	public void collisionTest() {
		if (PPCollisionDetector.checkCollision(objectA, objectB)) {
			System.out.println("kolize");
		}
	}

	@Test
	public void overlapOfOneColumnIsACollisionAndTheLeftEdgeIsNoCrash() {
		// The x of 120 + width − 1 puts this object's first column on objectA's last column. The
		// test expects that single shared column to count as a collision.
		TestObject touching = new TestObject(new Point(POINT_1.getX() + image1.getWidth() - 1, POINT_1.getY()), Vector.zeroVector(), image2);
		Assert.assertTrue(PPCollisionDetector.checkCollision(objectA, touching));
		// A negative x places part of this object left of the origin. The check must handle that
		// without throwing.
		TestObject leftEdge = new TestObject(new Point(-1.5f, POINT_1.getY()), Vector.zeroVector(), image1);
		// This moves the existing object rather than building a new one, because TestObject keeps
		// the Point it was given.
		touching.getPoint().setXY(image1.getWidth() - 2, POINT_1.getY());
		Assert.assertFalse(PPCollisionDetector.checkCollision(leftEdge, touching));
	}

	/**
	 * A fixed object with zero velocity and a loaded image.
	 */
	private class TestObject implements IObject2D {

		/**
		 * The object keeps the caller's instances without copying them.
		 */
		private final Point point;
		private final Vector vector;
		private final BufferedImage image;

		public TestObject(final Point point, final Vector vector, final BufferedImage image) {
			this.point = point;
			this.vector = vector;
			this.image = image;
		}

		@Override
		public Point getPoint() {
			return point;
		}

		@Override
		public Vector getVelocity() {
			return vector;
		}

		@Override
		public BufferedImage getBufferedImage() {
			return image;
		}
	}

}
