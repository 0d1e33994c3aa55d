/*
 * Deferred task posted by CollisionListener that deactivates a caught gift's body once the physics
 * step is over, taking it out of the simulation.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.physics.box2d.Body;

class GiftBodyDisabler implements Runnable {
    final CollisionListener collisionListener;
    private final Body body;

    GiftBodyDisabler(CollisionListener collisionListener, Body body) {
        this.collisionListener = collisionListener;
        this.body = body;
    }

    @Override
    public void run() {
        this.body.setActive(false);
    }
}
