/*
 * Sets up the game's startup. init makes and starts loading the assets, installs the back key
 * handler, picks a fade-in transition and opens the menu. afterDraw then advances asset loading
 * after each frame.
 */
package branerio.car.drive.followfinger;

import branerio.car.assets.AssetLoader;
import branerio.car.assets.BaseGame;
import branerio.car.assets.Platform;
import branerio.car.assets.Transition;

public class MainGame extends BaseGame {

    public MainGame(Platform platform, float screenWidth, float screenHeight, float scaleX, float scaleY) {
        super(platform, screenWidth, screenHeight, scaleX, scaleY);
    }

    @Override
    public void init() {
        // Assets are created and loading starts only if none exist yet, so calling init again
        // reuses them.
        if (assets == null){
            assets = new AssetLoader(this);
            assets.loadAll();
        }
        setBackKeyHandler(new BackKeyHandler(this));
        setTransition(Transition.FadeIn);
        setScreen(new MenuScreen(this));
    }

    @Override
    public void unload() {

    }

    @Override
    public void afterDraw() {
        // This keeps asynchronous loading moving. The menu waits for it before building its
        // buttons.
        if (assets != null) {
            assets.updateLoading();
        }
    }
}
