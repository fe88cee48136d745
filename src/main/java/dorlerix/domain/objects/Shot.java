/*
 * Shots fly at 15 along their angle plus the firing ship's velocity, wrap at the edges like other
 * objects, and stop moving once their live clock runs out.
 */
package dorlerix.domain.objects;

import dorlerix.domain.constants.FilePaths;

import javautils.analytic.Point;
import javautils.analytic.Vector;
import javautils.time.IntervalClock;

/**
 * A shot that is shown in the game window 
 */
public class Shot extends AObject {

    public static final Sprite IMAGE = new Sprite(0.2, FilePaths.SHOT);

    private final IntervalClock liveClock;

    private final Vector shipVelocity;

    public Shot(Point point, short angle, long timeToLiveMs, Vector shipVelocity){
        super(point, angle, IMAGE);
        this.shipVelocity = shipVelocity;
        this.liveClock = new IntervalClock(timeToLiveMs);
    }

    @Override
    public void move(int windowWidth, int windowHeight){

        if(!isAlive()){
            return;
        }
        
        super.move(windowWidth, windowHeight);
    }

    @Override
    protected void updateMove(){
        Vector direction =  new Vector(getSpeed(), (double) getAngle());
        // The stored ship velocity is added on every update, so the shot's speed is relative to
        // the ship.
        getVelocity().setXY(direction.getX() + this.shipVelocity.getX(), direction.getY() + this.shipVelocity.getY());
    }

    public boolean isAlive(){

        if(this.liveClock.isExpired()){
            return false;
        }
        return true;
    }

    public void setInactive(){
        // Expiring the clock makes isAlive false at once, which also stops move.
        this.liveClock.setExpired();
    }

    @Override
    public int getSpeed(){
        return 15;
    }
}
