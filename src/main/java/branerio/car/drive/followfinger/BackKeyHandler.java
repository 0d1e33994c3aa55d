/*
 * Turns the device back key into navigation based on the screen id the game reports as current.
 * The menu closes the app, the Level, Play and MoreApp screens return to a new MenuScreen, and
 * Choose returns to a new LevelSelectScreen.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import branerio.car.assets.KeyHandler;

class BackKeyHandler extends KeyHandler {
    final MainGame game;
    BackKeyHandler(MainGame mainGame){
        super();
        game = mainGame;
    }

    @Override
    public void handleKey(int keycode){
        // Other keys are ignored, and a screen id with no case here leaves the current screen in
        // place.
        if (keycode == Input.Keys.BACK) {
            switch (game.screen) {
                case Menu:
                    Gdx.app.exit();
                    break;
                case Level:
                    game.setScreen(new MenuScreen(game));
                    break;
                case Choose:
                    game.setScreen(new LevelSelectScreen(game));
                    break;
                case Play:
                    game.setScreen(new MenuScreen(game));
                    break;
                case MoreApp:
                    game.setScreen(new MenuScreen(game));
                    break;
                default:
                    break;
            }
        }
    }
}
