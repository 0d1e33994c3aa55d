package branerio.car.drive.followfinger;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SoundToggleListener2 extends ClickListener {
    final MenuScreen screen;
    SoundToggleListener2(MenuScreen mainScreen) {
        this.screen = mainScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The saved setting is the inverse of checked.
        screen.game.settings.setSoundOn(Boolean.valueOf(!screen.soundButton.isChecked()));
        if (screen.game.settings.getSoundOn()){
            // game.audio must exist. MenuScreen creates it before adding this button.
            screen.game.audio.playMusic();
        } else {
            screen.game.audio.pauseMusic();
        }
    }
}
