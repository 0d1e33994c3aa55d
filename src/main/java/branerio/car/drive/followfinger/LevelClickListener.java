/*
 * Click handler for one level tile. A completed click stores the tile's level number in the
 * settings and opens the character screen. A press and release tint the tile yellow and then
 * white.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import branerio.car.assets.BaseGame;
import branerio.car.assets.CenteredImage;

public class LevelClickListener extends ClickListener {
    int level;
    CenteredImage button;
    BaseGame game;
    public LevelClickListener(int level, CenteredImage button, BaseGame game) {
        this.level = level;
        this.button = button;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Both the button and the game are null-checked, so a listener built with either one
        // missing skips those steps instead of failing.
        if (button != null) {
            button.setTouchable(Touchable.disabled);
        }
        if (game != null) {
            // The level must be stored before the character screen is created, because that screen
            // expects currentLevel to be set already.
            game.settings.currentLevel = level;
            game.setScreen(new CharacterSelectScreen(game));
        }
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button1) {
        if (button != null) {
            button.setColor(Color.YELLOW);
        }
        return super.touchDown(event, x, y, pointer, button1);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button1) {
        super.touchUp(event, x, y, pointer, button1);
        if (button != null) {
            button.setColor(Color.WHITE);
        }
    }
}
