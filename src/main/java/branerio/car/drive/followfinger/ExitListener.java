/*
 * Handles the menu exit button. A completed click closes the application, and a press and release
 * tint the button yellow and then back to white.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitListener extends ClickListener {
    final MenuScreen screen;
    ExitListener(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The app is closed with no confirmation step.
        Gdx.app.exit();
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        screen.exitButton.setColor(Color.YELLOW);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        screen.exitButton.setColor(Color.WHITE);
    }
}
