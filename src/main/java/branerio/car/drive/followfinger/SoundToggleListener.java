/*
 * Click listener for the sound button: stores sound as on when the button is unchecked, then plays
 * or pauses the music to match the stored setting.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SoundToggleListener extends ClickListener {
    final CarLevel screen;

    SoundToggleListener(CarLevel screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // The setting is the inverse of the button state: checked means sound off.
        screen.game.settings.setSoundOn(!screen.soundButton.isChecked());

        if (screen.game.settings.getSoundOn()) {
            screen.game.audio.playMusic();
        } else {
            screen.game.audio.pauseMusic();
        }
    }
}
