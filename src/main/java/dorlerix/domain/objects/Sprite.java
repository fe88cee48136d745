/*
 * Loads an image from the classpath, optionally scaled, and hands out either the image itself or a
 * copy rotated about its center.
 */
package dorlerix.domain.objects;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

import javautils.converters.MathFunctions;
import javautils.logging.LoggerGetter;

import javax.imageio.ImageIO;

/**
 * This class holds a readed and scaled image 
 */
public class Sprite {
    
    private BufferedImage image = null;

    public Sprite(double scale, String filepath){
        try{
            // Loaded as a classpath resource through this class.
            image = ImageIO.read(getClass().getResource(filepath));
            if(scale != 1.0){
                // The target size is the current size times scale, truncated; for example, 250 by
                // 200 at 0.4 gives 100 by 80.
                Image scaledImage = image.getScaledInstance((int) (getWidth() * scale), (int) (getHeight() *scale), Image.SCALE_SMOOTH);
                image = toBufferedImage(scaledImage);
            }
        }
        catch(Exception e){
            // Failures are only logged; construction still completes.
            LoggerGetter.getInstance().getDefault().error("Image loading \"" + filepath + "\": ", e);
        }
    } 

    private BufferedImage toBufferedImage(Image img){

        if (img instanceof BufferedImage){
            return (BufferedImage) img;
        }

        // getScaledInstance returns a plain Image, so it is painted onto an ARGB buffer to keep
        // transparency and give a BufferedImage.
        BufferedImage bimage = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_ARGB);

        Graphics2D bGr = bimage.createGraphics(); //paint the image onto the buffered image
        bGr.drawImage(img, 0, 0, null);
        bGr.dispose();

        return bimage;
    }

    public Sprite(String filepath){
        this(1.0, filepath);
    }
    
    public BufferedImage getImage(){
        return this.image;
    }

    public int getWidth(){
        return this.image.getWidth(null);
    }

    public int getHeight(){
        return this.image.getHeight(null);
    }

    public Image getRotatedImage(double angle){
        
        int x = getWidth()/2;
        int y = getHeight()/2;

        // Degrees are converted to radians, and the rotation pivots on the image center using
        // nearest-neighbour sampling.
        AffineTransformOp transformation = new AffineTransformOp(AffineTransform.getRotateInstance(MathFunctions.degreesToRadians(angle), x, y), AffineTransformOp.TYPE_NEAREST_NEIGHBOR);

        // A new ARGB copy is made on every call before filtering.
        BufferedImage bimage = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);  //create a bufferd image + transparency (alpha channel)
        Graphics2D bGr = bimage.createGraphics();
        bGr.drawImage(getImage(), 0, 0, null); // paint the image onto the buffered image
        bGr.dispose();

        return transformation.filter(bimage, null);
    }
}
