/*
 * Runnable posted by CollisionListener to deactivate a caught body on the render thread, after the
 * world has finished stepping and bodies may be changed again.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.physics.box2d.Body;

class ItemBodyDisabler implements Runnable {
    final CollisionListener collisionListener;
    private final Body body;

    ItemBodyDisabler(CollisionListener collisionListener, Body body) {
        this.collisionListener = collisionListener;
        this.body = body;
    }

    @Override
    public void run() {
        this.body.setActive(false);
    }
}
