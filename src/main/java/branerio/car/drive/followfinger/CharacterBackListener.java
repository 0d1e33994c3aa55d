/*
 * Handles the back button on the character screen. A completed click returns to a new
 * LevelSelectScreen, and a press and release tint the button cyan and then white. The settings are
 * left as they are, including the level already chosen.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CharacterBackListener extends ClickListener {
    final CharacterSelectScreen screen;
    CharacterBackListener(CharacterSelectScreen characterSelectScreen) {
        this.screen = characterSelectScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Touch is turned off first, so repeated taps during the switch can't open a second level
        // screen.
        screen.backButton.setTouchable(Touchable.disabled);
        screen.game.setScreen(new LevelSelectScreen(screen.game));
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        screen.backButton.setColor(Color.CYAN);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        screen.backButton.setColor(Color.WHITE);
    }
}
