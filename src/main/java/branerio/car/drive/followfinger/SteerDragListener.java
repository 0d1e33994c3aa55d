/*
 * Turns touches on the level's input actor into steering state on CarLevel: fingerX, fingerY,
 * followingFinger and pendingOffset. A touch down starts following, clears pendingOffset and asks
 * the rig to start its motors. Drags move the target, and touch up stops following while keeping
 * the last position.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Feeds the finger position, in actor-local coordinates, to the screen as fingerX and fingerY.
 */
class SteerDragListener extends ClickListener {
    final CarLevel screen;

    SteerDragListener(CarLevel screen) {
        this.screen = screen;
    }

    @Override
    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
        super.enter(event, x, y, pointer, fromActor);
        
        // enter can fire without a press, e.g. a pointer moving onto the actor, so the target can
        // change while followingFinger is false.
        screen.fingerX = x;
        screen.fingerY = y;
    }
    
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        screen.pendingOffset = 0.0f;
        screen.fingerX = x;
        screen.fingerY = y;
        screen.followingFinger = true;
        
        if (screen.carRig!=null) {
            // Only the first touch of a level starts the motors, with speed 10 and torque 100,
            // because startMotors then sets motorOn.
            screen.carRig.startMotors(10,100);
        }
        
        // Passing on super's result keeps ClickListener's press tracking; scene2d only delivers
        // touchDragged and touchUp for a pointer after touchDown returns true.
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        super.touchDragged(event, x, y, pointer);
        
        screen.fingerX = x;
        screen.fingerY = y;
    }
    
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        
        // Following stops, but the last finger position is still written so the target holds where
        // the finger lifted.
        screen.followingFinger = false;
        screen.fingerX = x;
        screen.fingerY = y;
    }

}
