/*
 * Builds and controls the physics car: a car body, two tires and a seated boy or girl figure,
 * chosen from settings. Each is created through CarLevel.createSpriteBody and tied together with
 * three revolute joints in screen.world. startMotors turns on both axle motors once, on the first
 * touch, and removes the screen's handActor. dispose ends the level as a loss, but only the first
 * time, and hands the joints, plus the bodies when asked, to the screen for cleanup.
 * getCarPosition gives the car body's position while it is active.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

public class CarRig {
    
    CarLevel screen;
    
    Body leftTire;
    Body rightTire;
    
    Body player;
    Body carBody;
    
    RevoluteJoint leftAxle;
    RevoluteJoint rightAxle;
    RevoluteJoint playerJoint;
    
    /**
     * Guards startMotors, so the axle speed and torque are set only on the first call.
     */
    public Boolean motorOn = false;
    
    /**
     * Makes dispose act at most once; CollisionListener can call it on every contact step while a
     * crash lasts.
     */
    Boolean removed = false;
    
    /**
     * Copied from settings at construction, so a later change to the setting does not affect an
     * existing rig.
     */
    Boolean isBoy = true;
        
    public CarRig(CarLevel screen) {
        
        this.screen = screen;
        isBoy = screen.game.settings.isBoy;
        
        carBody = screen.createSpriteBody("car", "car", "car", 300, 400, 1.0f, 1.0f, 0.4f, BodyType.DynamicBody);
        leftTire = screen.createSpriteBody("tire", "tire", "tire", -240, 380, 0.5f, 1.0f, 0.4f, BodyType.DynamicBody);
        rightTire = screen.createSpriteBody("tire", "tire", "tire", 357, 380, 0.5f, 1.0f, 0.4f, BodyType.DynamicBody);
        
        if (isBoy) {
            player = screen.createSpriteBody("player", "boy", "boy", 290,428, 0.01f, 0.01f, 0.4f, BodyType.DynamicBody);
        }
        else {
            player = screen.createSpriteBody("player", "girl", "girl", 290,428, 0.01f, 0.01f, 0.4f, BodyType.DynamicBody);
        }
        // Each axle joins a tire's centre (anchor A at 0,0) to a point on the car body 0.75 left
        // or right of its centre and 0.35 below it, in body-local units. No motor is enabled yet,
        // so the tires roll freely until startMotors.
        RevoluteJointDef leftAxleDef = new RevoluteJointDef();
        leftAxleDef.bodyA = leftTire;
        leftAxleDef.bodyB = carBody;
        leftAxleDef.localAnchorB.add(-0.75f,-0.35f);
        leftAxleDef.localAnchorA.add(0, 0);
        leftAxle = (RevoluteJoint) screen.world.createJoint(leftAxleDef);   
        
        RevoluteJointDef rightAxleDef = new RevoluteJointDef();
        rightAxleDef.bodyA = rightTire;
        rightAxleDef.bodyB = carBody;
        rightAxleDef.localAnchorB.add(0.75f,-0.35f);
        rightAxleDef.localAnchorA.add(0, 0);
        rightAxle = (RevoluteJoint) screen.world.createJoint(rightAxleDef);   

        RevoluteJointDef playerJointDef = new RevoluteJointDef();
        playerJointDef.bodyA = player;
        playerJointDef.bodyB = carBody;
        // The seat sits just under 0.1 left of the car centre and 0.28 above it.
        playerJointDef.localAnchorB.add(-0.099999994f,0.28f);
        playerJointDef.localAnchorA.add(0, 0);
        // Keeps the figure from colliding with the car it is pinned to.
        playerJointDef.collideConnected = false;
        playerJointDef.enableMotor = true;
        playerJointDef.motorSpeed = 2f;
        playerJointDef.maxMotorTorque = 90f;
        playerJoint = (RevoluteJoint) screen.world.createJoint(playerJointDef);  

        // limit the player's swing to about 31 degrees either way
        playerJoint.enableLimit(true);
        playerJoint.setLimits(-0.54105204f, 0.54105204f);
        // These calls override the def's motorSpeed 2 and maxMotorTorque 90, so the joint ends up
        // with speed 5 and torque 100. A positive speed drives the joint toward its upper limit,
        // where the torque holds the figure unless a stronger force pushes it back.
        playerJoint.enableMotor(true);
        playerJoint.setMotorSpeed(5f);
        playerJoint.setMaxMotorTorque(100);      
        
    }
    
    public Vector2 getCarPosition() {
        // Returns null once dispose(false) has deactivated the car body, so callers must handle
        // null.
        if (carBody!=null && carBody.isActive()) return carBody.getPosition();
        else return null;
    }
    
    /**
     * Acts only on the first call and only when both axles exist; it then gives both axles the
     * same speed and torque. SteerDragListener calls it with (10, 100) on every touch down, so
     * later touches leave the motors unchanged.
     */
    public void startMotors(float speed, float force) {
        if (motorOn==false && leftAxle!=null && rightAxle!=null) {
            
            if (screen!=null && screen.handActor!=null) {
                screen.handActor.remove();
            }
            
            motorOn = true;
            leftAxle.setMaxMotorTorque(force);
            leftAxle.setMotorSpeed(speed);
            leftAxle.enableMotor(true);
            rightAxle.setMaxMotorTorque(force);
            rightAxle.setMotorSpeed(speed);
            rightAxle.enableMotor(true);        
        }
    }
    
    /**
     * Sets removed and reports a loss through endLevel before any cleanup. With jointsOnly true,
     * only the three joints go to trackJoint and the bodies stay active; with false, all four
     * bodies are also passed to deactivateBody. Nothing is destroyed here directly.
     */
    public void dispose(Boolean jointsOnly) {
        if (!removed) {
            removed = true;
            screen.endLevel(false);
            
            if (jointsOnly) {
                if (screen!=null) {
                    screen.trackJoint(playerJoint);
                    screen.trackJoint(leftAxle);
                    screen.trackJoint(rightAxle);
                }
                
            }
            else {
            
                if (screen!=null) {
                    screen.trackJoint(playerJoint);
                    screen.trackJoint(leftAxle);
                    screen.trackJoint(rightAxle);
                    
                    screen.deactivateBody(player);
                    screen.deactivateBody(leftTire);
                    screen.deactivateBody(rightTire);
                    screen.deactivateBody(carBody);
                    
                }
            }
        }
    }
    
    
    
}
