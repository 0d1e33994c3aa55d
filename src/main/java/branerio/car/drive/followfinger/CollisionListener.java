/*
 * Box2D contact listener for a CarLevel that does all its work in preSolve. It recognises bodies
 * by the name of the Actor stored as each body's user data. A gift touching the player, the car or
 * a tire has its contact disabled and is counted once per gift name. The score label is updated,
 * and the gift body is deactivated later through Gdx.app.postRunnable, because bodies must not be
 * changed while the world is stepping. The player or car touching a crayon, or the car touching a
 * pipe, calls carRig.dispose(true), which ends the level.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.scenes.scene2d.Actor;

class CollisionListener implements ContactListener {
    final CarLevel screen;

    CollisionListener(CarLevel carLevel) {
        this.screen = carLevel;
    }

    @Override
    public void beginContact(Contact contact) {
    }

    @Override
    public void endContact(Contact contact) {
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

        try
        {
            // Any missing contact, fixture, body, user data or name means this is not a contact
            // between two named game actors, so normal physics applies.
            if (contact == null) return;

            Fixture fixtureA = contact.getFixtureA();
            Fixture fixtureB = contact.getFixtureB();

            if (fixtureA == null || fixtureB == null) return;

            Body bodyA = fixtureA.getBody();
            Body bodyB = fixtureB.getBody();

            if (bodyA == null || bodyB == null) { return; }

            Object userDataA = bodyA.getUserData();
            Object userDataB = bodyB.getUserData();

            if (userDataA == null || userDataB == null) { return; }

            // Every body's user data is taken to be an Actor; any other type throws
            // ClassCastException, which the outer catch logs.
            Actor actorA = (Actor) userDataA;
            Actor actorB = (Actor) userDataB;

            if (actorA.getName() == null || actorB.getName() == null) { return; }

            // Gift names are matched with contains, so any name holding "gift" qualifies, while
            // rig parts need the exact names player, car or tire.
            if ( (actorA.getName().contains("gift") && (actorB.getName().equals("player") || actorB.getName().equals("car") || actorB.getName().equals("tire")) )||
                 (actorB.getName().contains("gift") && (actorA.getName().equals("player") || actorA.getName().equals("car") || actorA.getName().equals("tire")) ) ) {
                
                
                // Turning the contact off for this step lets the car pass through the gift instead
                // of bouncing off it.
                contact.setEnabled(false);
                
                if (actorA.getName().contains("gift")){
                    
                    // preSolve fires on every step while shapes overlap, and once per touching
                    // fixture pair, so the name list makes each gift count once. A gift touched by
                    // both tires over several steps still adds 1.
                    if (!screen.caughtGiftNames.contains(actorA.getName(), false)) {
                        
                        screen.caughtCount++;
                        screen.caughtGiftNames.add(actorA.getName());
                        
                        if (screen.scoreLabel!=null) {
                            // Shows caught over total, e.g. "3/5" with caughtCount 3 and pipeCount
                            // 5.
                            screen.scoreLabel.setText(String.valueOf(screen.caughtCount)+"/"+String.valueOf(screen.pipeCount));
                        }
                        Gdx.app.postRunnable(new GiftBodyDisabler(this, bodyA));
                    }
	                    
                }
                else {
                    
                    if (!screen.caughtGiftNames.contains(actorB.getName(), false)) {
                    
                        screen.caughtCount++;
                        screen.caughtGiftNames.add(actorB.getName());
                        
                        if (screen.scoreLabel!=null) {
                            screen.scoreLabel.setText(String.valueOf(screen.caughtCount)+"/"+String.valueOf(screen.pipeCount));
                        }                            
                        Gdx.app.postRunnable(new ItemBodyDisabler(this, bodyB));
                    }
                    
                }
                
            }
            
            
            
            // This check runs even after a gift match. A tire touching a crayon or a pipe does not
            // trigger it, and neither does the player touching a pipe.
            if (
                (
                  ( (actorA.getName().equals("player") || actorA.getName().equals("car")) && actorB.getName().equals("crayon") ) ||
                  ( (actorB.getName().equals("player") || actorB.getName().equals("car")) && actorA.getName().equals("crayon") )
                )
                  ||
                  (
                    (actorA.getName().equals("car") && actorB.getName().equals("pipe")) || (actorB.getName().equals("car") && actorA.getName().equals("pipe"))
                  )
              )
              {
                        
                        if (screen.carRig!=null) {
                            // Later contacts in the same crash have no further effect, because
                            // dispose acts only once.
                            screen.carRig.dispose(true);
                        }
                        
              }
            
                
        }
        catch (Exception e)
        {
            // The error is printed and the contact keeps whatever enabled state it had reached.
            e.printStackTrace();
        }

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
