package dorlerix.domain.objects;

import java.awt.image.BufferedImage;

import javautils.analytic.Point;
import javautils.analytic.Vector;
import javautils.analytic.ppcollision.IObject2D;

/**
 * An abstract object that is shown in the game window, this has a Point and a Vector, be aware that the Point point is 
 * the rectangle start position not the center of the object, the center of the object is in any case different to the Shape; 
 */
abstract public class AObject implements IObject2D {

    private final Point point; 

    private final Vector move;

    private short angle;

    private final Sprite sprite;

    public AObject(Point point, short angle, Sprite sprite){
        this.angle = angle;
        this.sprite = sprite;
        // The object keeps its own Point, built from the argument, and moves it in place with
        // setXY.
        this.point = new Point(point); 
        this.move = Vector.zeroVector();
    }

    @Override
    public Point getPoint(){ 
        return this.point;
    }

    /**
     * Half sizes use integer division, so an odd width of 45 puts the center 22 pixels right of
     * the corner.
     */
    public Point getCenter(){
        return new Point(this.point.getX() +this.sprite.getWidth()/ 2, this.point.getY() + this.sprite.getHeight()/ 2);
    }

    @Override
    public Vector getVelocity(){
        return this.move;
    }

    public Sprite getSprite(){
        return this.sprite;
    }

    public int getWidth(){
        return this.sprite.getWidth();
    }

    public int getHeight(){
        return this.sprite.getHeight();
    }

    @Override
    public BufferedImage getBufferedImage(){
        return this.sprite.getImage();
    }

    public int getSpeed(){
        return 0;
    }

    public short getAngle(){
        return angle;
    }

    public void setAngle(short angle){
        this.angle = angle;
    }

    public void move(int windowWidth, int windowHeight){
        // The velocity is updated first, so the new position uses this tick's velocity and not the
        // last one.
        updateMove();
        recalculateCoords(windowWidth, windowHeight);
    }

    public void recalculateCoords(int windowWidth, int windowHeight){
        
        float newX = getPoint().getX() - getVelocity().getX(); //using the minus because of use Java 2D drawing system where y starts at top and grows down to bottom
        float newY = getPoint().getY() - getVelocity().getY();

        // Integer division runs before the float conversion: a 100-pixel sprite gives 66 and 33.
        float xDelta = 2 * this.sprite.getWidth()/ 3;
        float xDeltaOposite = this.sprite.getWidth()/ 3;
        float yDelta = 2 * this.sprite.getHeight()/ 3;
        float yDeltaOposite =  this.sprite.getHeight()/ 3;

        // Wrap-around: the object leaves once two thirds of it are past an edge and comes back
        // with one third showing on the opposite edge.
        if(newX < -xDelta){//left
            newX = windowWidth - xDeltaOposite;
        }
        else if(newX > windowWidth - xDeltaOposite){ //right
            newX = -xDelta; 
        }
        if(newY < -yDelta){ //up
            newY =  windowHeight -yDeltaOposite;
        }
        else if(newY > windowHeight - yDeltaOposite){ //down
           newY = -yDelta;
        }

        this.point.setXY(newX, newY);
    }

    protected void updateMove(){
        // The base getSpeed is 0, so subclasses that don't override it keep a zero velocity.
        getVelocity().setXY(new Vector(getSpeed(), (double) getAngle()));
    }
}
