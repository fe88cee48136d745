/*
 * Pixel-perfect collision test between two sprites. A cheap bounding-rectangle check rejects pairs
 * that cannot touch, then the overlapping area is scanned for a pixel that is non-transparent in
 * both images. Positions are truncated to whole pixels before use.
 */
package javautils.analytic.ppcollision;

import java.awt.Rectangle;

public class PPCollisionDetector {

	private PPCollisionDetector() {
	}

	public static boolean checkCollision(final IObject2D objectA, final IObject2D objectB) {

		Rectangle rectangleA = getBounds(objectA);
		Rectangle rectangleB = getBounds(objectB);

		if (!rectangleA.intersects(rectangleB)) {
			return false;
		}

		// End coordinates are inclusive, hence the minus one: a 10-pixel-wide image at x 0 ends at
		// x 9.
		int xendA = (int) (objectA.getPoint().getX() + objectA.getBufferedImage().getWidth() - 1.f);
		int yendA = (int) (objectA.getPoint().getY() + objectA.getBufferedImage().getHeight() - 1.f);
		int xendB = (int) (objectB.getPoint().getX() + objectB.getBufferedImage().getWidth() - 1.f);
		int yendB = (int) (objectB.getPoint().getY() + objectB.getBufferedImage().getHeight() - 1.f);

		int xstart = (int) Math.max(objectA.getPoint().getX(), objectB.getPoint().getX());
		int ystart = (int) Math.max(objectA.getPoint().getY(), objectB.getPoint().getY());
		int xend = Math.min(xendA, xendB);
		int yend = Math.min(yendA, yendB);

		int toty = yend - ystart;
		int totx = xend - xstart;

		// The loops scan the overlap from its first to its last row and column.
		for (int y = 0; y <= toty; ++y) {
			// Offsets into each image are the overlap start minus that object's position; with A
			// at (0,0), B at (5,5) and both 10 by 10, the overlap runs 5 to 9, so A is read at 5
			// to 9 and B at 0 to 4.
			int nyA = Math.abs(ystart - (int) objectA.getPoint().getY()) + y;
			int nyB = Math.abs(ystart - (int) objectB.getPoint().getY()) + y;
			for (int x = 0; x <= totx; ++x) {
				int nxA = Math.abs(xstart - (int) objectA.getPoint().getX()) + x;
				int nxB = Math.abs(xstart - (int) objectB.getPoint().getX()) + x;
				// The mask keeps the alpha byte of the ARGB value, so any non-zero alpha counts as
				// solid.
				if ((objectA.getBufferedImage().getRGB(nxA, nyA) & 0xFF000000) != 0 && (objectB.getBufferedImage().getRGB(nxB, nyB) & 0xFF000000) != 0) {
					return true;
				}
			}
		}
		return false;
	}

	private static Rectangle getBounds(IObject2D object) {
		return new Rectangle(
			(int) object.getPoint().getX(),
			(int) object.getPoint().getY(),
			object.getBufferedImage().getWidth(),
			object.getBufferedImage().getHeight());
	}

}
