/*
 * Handles the boy button on the character screen. A completed click records the boy choice in the
 * shared settings and opens CarLevel, and a press and release tint the button yellow and then back
 * to white.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BoySelectListener extends ClickListener {
    final CharacterSelectScreen screen;
    BoySelectListener(CharacterSelectScreen characterSelectScreen) {
        this.screen = characterSelectScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Touch is turned off before the screen switch, so more taps on this button are ignored
        // while the next screen takes over.
        screen.boyButton.setTouchable(Touchable.disabled);
        screen.game.settings.isBoy = true;
        screen.game.setScreen(new CarLevel(screen.game));
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        screen.boyButton.setColor(Color.YELLOW);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        screen.boyButton.setColor(Color.WHITE);
    }
}
