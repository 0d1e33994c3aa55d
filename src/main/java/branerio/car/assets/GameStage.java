/*
 * Stage that passes every released keycode to the game's back-key handler, if one is set, before
 * normal stage key handling. An exception in the handler is printed and does not stop that
 * handling.
 */
package branerio.car.assets;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

class GameStage extends Stage {

	final BaseGame game;

	GameStage(BaseGame game, Viewport viewport) {
		super(viewport);
		this.game = game;
	}

	@Override
	public boolean keyUp(int keycode) {
		try {
			if (this.game.backKeyHandler != null)
				this.game.backKeyHandler.handleKey(keycode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.keyUp(keycode);
	}
}
