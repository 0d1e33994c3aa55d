/*
 * Click listener for the menu's sound button: it stores a new sound setting from the button's
 * checked state, then plays or pauses the game's shared music according to the setting as read
 * back.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuSoundToggleListener extends ClickListener {
    final MenuScreen screen;
    MenuSoundToggleListener(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The saved setting is the inverse of checked.
        screen.game.settings.setSoundOn(!screen.soundButton.isChecked());
        if (screen.game.settings.getSoundOn()){
            // game.audio must exist. MenuScreen creates it before adding this button.
            screen.game.audio.playMusic();
        } else {
            screen.game.audio.pauseMusic();
        }
    }
}
