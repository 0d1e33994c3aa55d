/*
 * Click listener for the result dialog's second button: when dialog.won is true a click raises
 * settings.currentLevel by one. In both cases it then starts a new CarLevel, so a loss replays the
 * same level. The button is tinted yellow while held.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NextClickListener extends ClickListener {

    final ResultDialog dialog;

    NextClickListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // won is the dialog's adjusted outcome, so a finish with too few gifts caught counts as a
        // replay.
        if (dialog.won == true) {
            dialog.screen.game.settings.currentLevel++;
        }
        // Load the next level, or replay the current one
        dialog.screen.game.setScreen(new CarLevel(dialog.screen.game));
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        dialog.nextButton.setColor(Color.YELLOW);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        dialog.nextButton.setColor(Color.WHITE);
    }
}
