/*
 * Handles the back button on the level grid. A completed click returns to a new MenuScreen, and a
 * press and release tint the button cyan and then back to white.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LevelBackListener extends ClickListener {
    final LevelSelectScreen screen;
    LevelBackListener(LevelSelectScreen levelSelectScreen) {
        this.screen = levelSelectScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Touch is turned off first, so extra taps during the switch can't open more menu screens.
        screen.backButton.setTouchable(Touchable.disabled);
        screen.game.setScreen(new MenuScreen(screen.game));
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
