/*
 * Handles the menu play button. A completed click opens the level selection screen, and a press
 * and release tint the button violet and then back to white.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PlayListener extends ClickListener {
    final MenuScreen screen;
    PlayListener(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Touch is left on here, unlike the other navigation buttons, so extra taps before the
        // switch can each request a new level screen.
        screen.game.setScreen(new LevelSelectScreen(screen.game));
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        screen.playButton.setColor(Color.VIOLET);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        screen.playButton.setColor(Color.WHITE);
    }
}
