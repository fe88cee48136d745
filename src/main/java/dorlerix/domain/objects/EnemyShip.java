/*
 * An enemy fighter flies right to left at a fixed speed of 4 while bobbing up and down near the
 * top, and is marked dead once it has passed fully off the left edge instead of wrapping.
 */
package dorlerix.domain.objects;

import dorlerix.domain.constants.FilePaths;

import java.awt.Image;

import javautils.analytic.Point;
import javautils.analytic.Vector;

/**
 * An enemy fighting with the player, this is an enemy fighter
 */
public class EnemyShip extends AObject {

    public static final Sprite IMAGE = new Sprite(0.3, FilePaths.ENEMY_SHIP);
    
    /**
     * Built with the private constructor, so it must stay declared after IMAGE, which that
     * constructor reads during static initialization.
     */
    public static final EnemyShip EMPTY_INSTANCE = new EnemyShip(); 
    
    private boolean alive; 

    private boolean goDown;

    public EnemyShip(Point point){
        super(point, (short) 0, EnemyShip.IMAGE);
        this.alive = true;
        this.goDown = true;
    }
    
    private EnemyShip(){
        // Starts dead, two widths left of the window, and recalculateCoords returns early for dead
        // ships, so this instance never moves.
        super(new Point(- 2 * EnemyShip.IMAGE.getWidth(), 0.0F), (short) 0, EnemyShip.IMAGE);
        this.alive = false;
        this.goDown = true;
    }

    @Override
    public void recalculateCoords(int windowWidth, int windowHeight){
        
        if(!isAlive()){
            return;
        }
        float newX = getPoint().getX() + getVelocity().getX(); //different to other objects 
        float newY = getPoint().getY() + getVelocity().getY();

        if(newX < -getWidth()){//left
            setDeath();
        }

        getPoint().setXY(newX, newY);
    }

    @Override
    public void updateMove(){

        float moveY = 0;

        if(this.goDown){
            moveY = getSpeed();

            // Turns back up once y is below one image height, and back down once y reaches 0 or
            // less.
            if(getPoint().getY() > EnemyShip.IMAGE.getHeight()){
                this.goDown = false;
                moveY = - getSpeed();
            }
        }
        else{
            moveY = -getSpeed();

            if(getPoint().getY() <= 0){
                this.goDown = true;
                moveY = getSpeed();
            }
        }

        Vector newMove = new Vector(-getSpeed(), moveY); //the minus x to move it to left

        // The vector (-4, 4) has length about 5.66, so the diagonal is cut back to length 4.
        if(newMove.length() > getSpeed()){
            newMove.ensureLength(getSpeed());
        }   
        
        getVelocity().setXY(newMove.getX(), newMove.getY());
    }

    @Override
    public int getSpeed(){
        return 4;
    }

    public Image getImage(){
        return getSprite().getRotatedImage(getAngle());
    }

    public boolean isAlive(){
        return this.alive;
    }
    
    public void setDeath(){
        this.alive = false;
    }
}
