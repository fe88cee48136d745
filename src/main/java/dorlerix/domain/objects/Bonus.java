package dorlerix.domain.objects;

import dorlerix.domain.constants.FilePaths;

import javautils.analytic.Point;

/**
 * A bonus for the ship that is shown in the game window
 */
public class Bonus extends AObject {

    public final static Sprite IMAGE = new Sprite(0.4, FilePaths.BONUS);

    private boolean alive = true;

    private final long createdMs;

    private final long timeToLiveMs;

    /**
     * @param point of top left corner 
     */
    public Bonus(Point point, long timeToLiveMs){
        super(point, (short) 0, IMAGE);
        this.timeToLiveMs = timeToLiveMs;
        this.createdMs = System.currentTimeMillis();
    }

    @Override
    public void move(int windowWidth, int windowHeight){
        if(!isAlive()){
            return;
        }
        // Once dead, the early return keeps it dead. With a lifetime of 5000, it is alive while
        // fewer than 5000 ms have passed.
        this.alive = (System.currentTimeMillis() - this.createdMs) < this.timeToLiveMs;
    }

    public boolean isAlive(){
        return this.alive;
    }

    public void setInactive(){
        this.alive = false;
    }
}
