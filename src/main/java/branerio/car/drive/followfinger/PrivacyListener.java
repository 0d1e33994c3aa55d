/*
 * Handles the menu privacy button. A completed click asks the launcher's static instance to open
 * the privacy policy, and a press and release tint the button red and then white.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PrivacyListener extends ClickListener {
    final MenuScreen screen;
    PrivacyListener(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // This reaches the Android launcher through a static reference, so that instance must be
        // set before the menu is clicked.
        CarAndroidLauncher.instance.openPrivacyPolicy();
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        screen.privacyButton.setColor(Color.RED);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        screen.privacyButton.setColor(Color.WHITE);
    }
}
