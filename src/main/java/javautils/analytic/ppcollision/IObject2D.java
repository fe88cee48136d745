/*
 * A positioned, moving sprite whose point and image are read by collision detection, with the
 * image's alpha marking its solid pixels.
 */
package javautils.analytic.ppcollision;

import java.awt.image.BufferedImage;

import javautils.analytic.Point;
import javautils.analytic.Vector;

public interface IObject2D {

	public Point getPoint();

	public Vector getVelocity();

	public BufferedImage getBufferedImage();

}
