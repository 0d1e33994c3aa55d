/*
 * Scene2d screen base that puts all of a screen's actors in one root Group on the game's shared
 * stage and slides or fades that group according to game.transition. show() records the screen id
 * and creates the group at an off-screen start. It then calls buildUi() to fill the group, adds it
 * to the stage, and calls onShown() either at once (Normal) or after a 0.5 s move or fade-in.
 * hide() either disposes at once or plays the reverse animation and disposes at its end. dispose()
 * calls onDispose() and removes the group from the stage.
 */
package branerio.car.assets;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

// Scene2d
public abstract class BaseScreen implements Screen {

	// Game
	public BaseGame game;

	// Screen
	public ScreenId screenId;
	public Boolean active = false;
	public Group rootGroup;

	// Constructor
	public BaseScreen(BaseGame game) {
		super();
		this.game = game;
	}

	public abstract void onDispose();

	public abstract void onShown();

	public abstract void buildUi();

	@Override
	public void dispose() {

		try {
			this.onDispose();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (this.rootGroup != null) {
			this.rootGroup.remove();
			this.rootGroup = null;
		}
	}

	@Override
	public void hide() {
		float moveOutX = 0;
		float moveOutY = 0;
		// Normal, or no group built, goes to the else branch and disposes at once.
		if (this.rootGroup != null && this.game.transition != Transition.Normal) {
			// The default exit is off the right edge, and the +1 keeps the group fully out of
			// view. With width 480, LeftToRight ends at x 481 and RightToLeft at x -481. The
			// vertical cases reset x to 0 and move y by plus or minus (height + 1).
			moveOutX = this.game.screenWidth + 1;
			if (this.game.transition == Transition.LeftToRight) {
				moveOutX = this.game.screenWidth + 1;
			}
			if (this.game.transition == Transition.RightToLeft) {
				moveOutX = -this.game.screenWidth - 1;
			}

			if (this.game.transition == Transition.TopToBottom) {
				moveOutY = -this.game.screenHeight - 1;
				moveOutX = 0;
			}
			if (this.game.transition == Transition.BottomToTop) {
				moveOutY = this.game.screenHeight + 1;
				moveOutX = 0;
			}

			if (this.game.transition == Transition.FadeIn) {
				// FadeIn ignores the computed offsets: the group fades to zero alpha in place,
				// then the screen disposes.
				this.rootGroup.addAction(Actions.sequence(Actions
						.fadeOut(0.5f), Actions.run(new DisposeAfterFadeOut(
						this))));
			} else {
				this.rootGroup.addAction(Actions.sequence(Actions.moveTo(
						moveOutX, moveOutY, 0.5f),
						Actions.run(new DisposeAfterMoveOut(this))));
			}

		} else {
			this.dispose();
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void render(float delta) {

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {

	}

	@Override
	public void show() {
		// Current screen
		this.game.screen = this.screenId;

		// Group
		this.rootGroup = new Group();
		// Transform mode makes the group apply its own transform to its children when drawn.
		this.rootGroup.setTransform(true);

		// FadeIn matches none of the inner ifs, so its group stays at the new Group's default
		// position.
		if (this.game.transition == Transition.Normal) {
			this.rootGroup.setPosition(0, 0);
		} else {
			if (this.game.transition == Transition.LeftToRight) {
				// The start position mirrors where hide sends the outgoing screen. With width 480
				// the group starts at x -481, and the move-in action brings it to 0.
				this.rootGroup.setPosition(-this.game.screenWidth - 1, 0);
			}
			if (this.game.transition == Transition.RightToLeft) {
				this.rootGroup.setPosition(this.game.screenWidth + 1, 0);
			}
			if (this.game.transition == Transition.TopToBottom) {
				this.rootGroup.setPosition(0, this.game.screenHeight + 1);
			}
			if (this.game.transition == Transition.BottomToTop) {
				this.rootGroup.setPosition(0, -this.game.screenHeight - 1);
			}
		}

		// Build screen
		try {
			// A failing buildUi is printed, not thrown, so the group is still added and onShown
			// still runs with whatever was built.
			this.buildUi();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Add screen
		this.game.stage.addActor(rootGroup);

		if (this.game.transition == Transition.Normal) {
			this.onShown();
		} else {
			if (this.game.transition == Transition.FadeIn) {
				// Fade in screen
				this.rootGroup.setColor(1, 1, 1, 0);
				this.rootGroup.addAction(Actions.sequence(Actions
						.fadeIn(0.5f), Actions.run(new ShowAfterFadeIn(this))));
			} else {
				// Screen transition
				this.rootGroup.addAction(Actions.sequence(Actions.moveTo(0,
						0, 0.5f), Actions.run(new ShowAfterMoveIn(this))));
			}
		}
	}
}
