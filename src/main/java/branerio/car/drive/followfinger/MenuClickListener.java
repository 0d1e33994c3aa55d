/*
 * Click listener for the result dialog's menu button: it tints the button yellow while pressed and
 * white on release. A full click replaces the current screen with a new LevelSelectScreen for the
 * same game.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MenuClickListener extends ClickListener {

    final ResultDialog dialog;

    MenuClickListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // ClickListener reports clicked only when the touch is released over the button, so
        // dragging off the button cancels the change of screen.
        dialog.screen.game.setScreen(new LevelSelectScreen(dialog.screen.game));

    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        dialog.menuButton.setColor(Color.YELLOW);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        dialog.menuButton.setColor(Color.WHITE);
    }
}
