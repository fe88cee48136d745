/*
 * The player's ship turns in steps of 4 degrees, adds thrust to its current velocity up to a cap
 * of 6, and fires through an exchangeable weapon from its center. reset puts it back at angle 90
 * with zero velocity, a reloaded weapon and reset enhancements, while its Player stays the same
 * object.
 */
package dorlerix.domain.objects;

import dorlerix.domain.bonuses.ShipEnhancements;
import dorlerix.domain.bonuses.weapons.IWeapon;
import dorlerix.domain.constants.FilePaths;
import dorlerix.domain.engine.Player;

import java.awt.Image;
import java.util.List;

import javautils.analytic.Point;
import javautils.analytic.Vector;

/**
 * A spaceship that is shown in the game window and that can shoot 
 */
public class Ship extends AObject {

    private static final int MAX_SPEED = 6;
    private static final int ROTATION_SPEED = 4;

    private static final double IMAGE_SCALE = 0.3;
    private static final double LIFE_IMAGE_SCALE = 0.2;

    /**
     * Shared by every ship; the flame version is drawn while setMoving(true) is in effect.
     */
    public static final Sprite ROCKET = new Sprite(IMAGE_SCALE, FilePaths.PLAYERS_SHIP);
    public static final Sprite FLAME_ROCKET = new Sprite(IMAGE_SCALE, FilePaths.FLAME_ROCKET);
    
    private final Player player;

    private final Sprite lifeImage;

    private final Sprite rocketWithFire;

    private final ShipEnhancements enhancements;
    
    private IWeapon weapon;

    private boolean isMoving;
    
    public Ship(Point point, IWeapon weapon){
        super(point, (short) 90, ROCKET);

        this.player = new Player();
        this.weapon = weapon;
        this.isMoving = false;
        this.rocketWithFire = FLAME_ROCKET;

        this.lifeImage = new Sprite(LIFE_IMAGE_SCALE, FilePaths.PLAYERS_SHIP);
        this.enhancements = new ShipEnhancements();
    }

    public void reset(Point point){
        this.isMoving = false;
        this.weapon.reload();
        this.enhancements.reset();
        
        getVelocity().setXY(Vector.zeroVector());
        setAngle((short)90);
        // Copies the coordinates, so the ship does not keep a reference to the caller's point.
        getPoint().setXY(point.getX(), point.getY());
    }

    public Player getPlayer(){
        return this.player;
    }

    public Sprite getLifeImage(){
        return this.lifeImage;
    }

    public ShipEnhancements getEnhancements(){
        return this.enhancements;
    }

    public void turnLeft(){
        int rotation = getAngle() - ROTATION_SPEED;
        // Below 0 jumps straight to 359 rather than carrying the remainder: angle 2 becomes 359,
        // not 358.
        if(rotation < 0){
            rotation = 359;
        }
        setAngle((short) rotation);
    }

    public void turnRight(){
        int rotation = getAngle() + ROTATION_SPEED;
        // Likewise, above 359 jumps to 0, so 358 becomes 0.
        if(rotation > 359){
            rotation = 0;
        }
        setAngle((short) rotation);
    }

    public void setMoving(boolean isMoving){ //this is the forward acceleration
        this.isMoving = isMoving;
    }

    public Image getImage(){
        return this.isMoving ? this.rocketWithFire.getRotatedImage(getAngle()) : getSprite().getRotatedImage(getAngle());
    }

    public List<Shot> shoot(){

        Point center = getCenter();

        // Subtracting half the shot image size puts the shot's center on the ship's center; the
        // ship's current velocity goes along to the weapon.
        int width = Shot.IMAGE.getWidth()/2;
        int height = Shot.IMAGE.getHeight()/2;

        return this.weapon.shoot(new Point(center.getX() - width, center.getY() - height), getAngle(), getVelocity());
    }

    public void changeWeapon(IWeapon weapon){
        // A null weapon is ignored and the current one kept.
        if(weapon == null){
            return;
        }
        this.weapon = weapon;
    }

    @Override
    public void updateMove(){

        Vector newMove = new Vector(getSpeed(), (double) getAngle());
        // Each call adds a thrust of 2 along the heading to the existing velocity, so the ship
        // keeps drifting; for example, length 5 plus 2 in the same direction is 7, cut back to 6.
        newMove = newMove.plus(getVelocity());
        if(newMove.length() > MAX_SPEED){
            newMove.ensureLength(MAX_SPEED);
        }   
        
        getVelocity().setXY(newMove.getX(), newMove.getY());
    }

    @Override
    public int getSpeed(){
        return 2;
    }
}
