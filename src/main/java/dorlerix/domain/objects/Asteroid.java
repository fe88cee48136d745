/*
 * Asteroids drift with a random heading and speed and wrap at the window edges through the
 * inherited move logic. When hit, getChildren splits one into two half-scale asteroids worth
 * double the points, placed and aimed by the direction of the shot, which determineDirection
 * reduces to one of four codes that getAngleForDirection maps to a heading.
 */
package dorlerix.domain.objects;

import dorlerix.domain.constants.FilePaths;

import java.util.LinkedList;
import java.util.List;

import javautils.RandomGenerator;
import javautils.analytic.Point;
import javautils.converters.MathFunctions;

/**
 * A rock that is flying around in the game window, i.e. this is the astroid
 */
public class Asteroid extends AObject {
    
    private static final double INITIAL_SCALE = 0.4;

    private final int speed;

    private final short pointValue; 

    private final double scaleFactor;

    /**
     * @param point of top left corner 
     */
    public Asteroid(Point point){
        this(point, getRandomAngle(), (short) 50, INITIAL_SCALE, getRandomSpeed());
    }
    
    private Asteroid(Point point, short angle, short points, double scale, int speed){
        
        super(point, angle, new Sprite(scale, FilePaths.ASTEROID));

        this.scaleFactor = scale;
        this.pointValue = points;
        this.speed = speed;
    }

    @Override
    protected void updateMove(){
        
        super.updateMove();

        // Random components are drawn again until at least one is nonzero, so an asteroid never
        // leaves this method standing still.
        while(getVelocity().getX() == 0 && getVelocity().getY() == 0){
            getVelocity().setX(RandomGenerator.getRandomNumber(0, 3));
            getVelocity().setY(RandomGenerator.getRandomNumber(0, 3));
        }
    }

    @Override
    public int getSpeed(){
        return speed;
    }

    /**
     * 
     * @param shot to which the other children are related
     * @return list of new smaller asteroids or empty list if the minimum size is reached of this asteroid
     */
    public List<Asteroid> getChildren(Shot shot){
        
        List<Asteroid> children = new LinkedList<>();

        // A 0.4 asteroid splits into two at 0.2, and those split into 0.1 pieces, which then yield
        // no children.
        if(this.scaleFactor <= 0.1){
            return children;
        }
 
        int direction = determineDirection(shot);
        // Children double the reward, so 50 becomes 100 and then 200.
        short points = (short) (this.pointValue * 2);
        short angleDeg = getAngleForDirection(direction);
        double scale = this.scaleFactor / 2;

        // Codes 1 and 3 come from a mostly horizontal shot; their children are stacked one above
        // the other, otherwise they are placed side by side.
        boolean sides = (direction == 1 || direction == 3);

        Point start;

        Point center = getCenter();

        // After a side hit the first child starts at the top edge, a quarter width left of center;
        // otherwise it starts at the left edge, a quarter height above center.
        start = sides ? new Point(center.getX() - getWidth() / 4, getPoint().getY()) : new Point(center.getX() - getWidth() / 2, center.getY() - getHeight() / 4);  
        children.add(new Asteroid(start, angleDeg, points, scale, getRandomSpeed()));

        start = sides ? new Point(center.getX() - getWidth() / 4, center.getY()) : new Point(center.getX(), center.getY() - getHeight() / 4);  
        children.add(new Asteroid(start, (short) MathFunctions.plusDegrees(angleDeg, 90.0), points, scale, getRandomSpeed()));

        return children;
    }  

    /**
     * @return the reward if the asteroid is destroyed
     */
    public short getPointValue(){
        return this.pointValue;
    }

    private int determineDirection(Shot shot){
        float xVelocity = shot.getVelocity().getX();
        float yVelocity = shot.getVelocity().getY();

        // This is the angle between the shot path and the horizontal. For example, velocity (3,
        // -4) has length 5 and cos 0.6, about 53 degrees, so it is not a side hit; negative y then
        // gives code 4 and a base heading of 225.
        float cosAlpha = Math.abs(xVelocity)/ shot.getVelocity().length();
        int angle = (int) Math.toDegrees(Math.acos(cosAlpha));

        boolean fromSide = angle <= 45;

        if(xVelocity < 0 && fromSide){ //shoot from the left
            return 1;
        }
        else if(xVelocity > 0 && fromSide){ //shoot from the right
            return 3;
        }
        else if(yVelocity > 0){//shoot from the bottom
            return 2; 
        }
        else{ //shoot from the top
            return 4;
        }
    }
    
    private short getAngleForDirection(int direction){

        if(direction == 1){
            return 135;
        }
        else if(direction == 2){
            return 45; 
        }
        else if(direction == 3){
            return 315; 
        }
        else{
            return 225;
        }
    }

    private static int getRandomSpeed(){
        return RandomGenerator.getRandomNumber(1, 5);
    }

    private static short getRandomAngle(){
        return (short) RandomGenerator.getRandomNumber(0, 359);
    }
}
