/*
 * Shows a background, a title and the two character buttons inside a scaled design-space group,
 * with a back button in screen space. buildUi assigns the button fields that the three listeners
 * read back through this screen, so each listener depends on buildUi having run. onShown and
 * onDispose do nothing.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.scenes.scene2d.Group;
import branerio.car.assets.BaseGame;
import branerio.car.assets.BaseScreen;
import branerio.car.assets.CenteredImage;
import branerio.car.assets.ScreenId;

/**
 * Screen for picking the boy or girl character. The chosen level is already in settings.currentLevel when
 * it opens.
 */
public class CharacterSelectScreen extends BaseScreen {

    /**
     * Holds everything placed in design-space coordinates. The back button is kept out of it so it
     * can sit at the screen corner instead.
     */
    Group contentGroup;
    CenteredImage boyButton,girlButton,backButton;
    public CharacterSelectScreen(BaseGame game) {
        super(game);
        screenId = ScreenId.Choose;
    }

    @Override
    public void onDispose() {

    }

    @Override
    public void onShown() {

    }

    @Override
    public void buildUi() {
        // The background is stretched to the full screen size without keeping its aspect ratio.
        CenteredImage bg = new CenteredImage(game.assets.getTexture("images/ccbg.jpg"));
        bg.setBounds(0,0,game.screenWidth,game.screenHeight);
        rootGroup.addActor(bg);
        contentGroup = new Group();
        // Content uses a fixed 960x640 design space, centered on screen and scaled about its
        // middle by minScale, so the coordinates below stay in that space.
        contentGroup.setSize(960, 640);
        contentGroup.setPosition(game.screenWidth / 2f - contentGroup.getWidth() / 2f, game.screenHeight / 2f - contentGroup.getHeight() / 2f);
        contentGroup.setTransform(true);
        contentGroup.setOrigin(contentGroup.getWidth() / 2f, contentGroup.getHeight() / 2f);
        contentGroup.setScale(game.minScale);
        rootGroup.addActor(contentGroup);
        CenteredImage titleCaption = new CenteredImage(game.assets.getMainAtlas().findRegion("choosecharacter_title"));
        // The title is centred at x 480, y 566 (640 - 180 + 106) in the 960x640 space.
        titleCaption.setCenter(contentGroup.getWidth() / 2, 640 - 180 + 106);
        contentGroup.addActor(titleCaption);

        boyButton = new CenteredImage(game.assets.getMainAtlas().findRegion("cc_boy"));
        // The boy button is centred at (247, 285) and the girl button at (715, 285), both on the
        // same row in design space.
        boyButton.setCenter(180+67, 360-75);
        contentGroup.addActor(boyButton);

        girlButton = new CenteredImage(game.assets.getMainAtlas().findRegion("cc_girl"));
        girlButton.setCenter(640+75, 360-75);
        contentGroup.addActor(girlButton);

        boyButton.addListener(new BoySelectListener(this));
        girlButton.addListener(new GirlSelectListener(this));
        backButton = new CenteredImage(game.assets.getMainAtlas().findRegion("bback"));
        backButton.addListener(new CharacterBackListener(this));
        // Placed in root coordinates so its top-left corner sits 15 pixels from the top-left
        // screen corner.
        backButton.setPosition(15, game.screenHeight - backButton.getHeight() - 15);
        // Scaling about the top-left origin keeps that corner fixed while minScale shrinks or
        // grows the button.
        backButton.setOrigin(0, backButton.getHeight());
        backButton.setScale(game.minScale);
        rootGroup.addActor(backButton);
    }
}
