/*
 * Builds the main menu in two steps. buildUi adds the background, the title and the privacy button
 * right away, and render later calls buildButtons once asset loading reports done. That step also
 * creates the audio player if there is none and starts music when sound is on. The screen owns a
 * 1x1 texture made in buildButtons and frees it in onDispose. The listeners reach the buttons
 * through these package-visible fields.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import branerio.car.assets.AssetLoader;
import branerio.car.assets.AudioPlayer;
import branerio.car.assets.BaseGame;
import branerio.car.assets.BaseScreen;
import branerio.car.assets.CenteredButton;
import branerio.car.assets.CenteredImage;
import branerio.car.assets.ScreenId;

public class MenuScreen extends BaseScreen {

    Group contentGroup;
    CenteredImage playButton,exitButton,privacyButton;
    CenteredButton soundButton;
    /**
     * Created in buildButtons and owned by this screen, so onDispose frees it.
     */
    Texture blackTexture;
    /**
     * Set to true until the buttons are built, so render builds them once only.
     */
    Boolean needsBuild = true;

    public MenuScreen(BaseGame game) {
        super(game);
        screenId = ScreenId.Menu;
    }

    @Override
    public void onDispose() {
        if (blackTexture != null) {
            blackTexture.dispose();
            // Cleared after disposal so a second dispose call skips it.
            blackTexture = null;
        }
    }

    @Override
    public void onShown() {
    }

    @Override
    public void buildUi() {
        CenteredImage bg = new CenteredImage(game.assets.getTexture("images/menubg.png"));
        bg.setBounds(0,0,game.screenWidth,game.screenHeight);
        rootGroup.addActor(bg);
        contentGroup = new Group();
        contentGroup.setSize(960, 640);
        contentGroup.setPosition(game.screenWidth / 2f - contentGroup.getWidth() / 2f, game.screenHeight / 2f - contentGroup.getHeight() / 2f);
        contentGroup.setTransform(true);
        contentGroup.setOrigin(contentGroup.getWidth() / 2f, contentGroup.getHeight() / 2f);
        contentGroup.setScale(game.minScale);
        rootGroup.addActor(contentGroup);
        CenteredImage titleCaption = new CenteredImage(game.assets.getTexture("images/menu_title_en.png"));
        // The title is aligned to the top-right corner of the 960x640 design space.
        titleCaption.setPosition(contentGroup.getWidth() - titleCaption.getWidth(), contentGroup.getHeight() - titleCaption.getHeight());
        contentGroup.addActor(titleCaption);
        privacyButton = new CenteredImage(game.assets.getTexture("images/privacy_press.png"));
        privacyButton.setPosition(950, contentGroup.getHeight() - 90);
        privacyButton.addListener(new PrivacyListener(this));
        contentGroup.addActor(privacyButton);
    }
    public void buildButtons(){
        TextureAtlas atlas = game.assets.getMainAtlas();
        // The third region is shown when the button is checked, and checked means sound is off.
        soundButton = new CenteredButton(atlas.findRegion("bsound"), atlas.findRegion("bsound"), atlas.findRegion("bsoundoff"));
        soundButton.addListener(new MenuSoundToggleListener(this));
        // Placed in root coordinates, 100 pixels from the left and 90 below the top of the screen.
        soundButton.setCenter(100, game.screenHeight - 90);
        // The checked state is the inverse of the saved sound setting, so the icon matches it when
        // the menu opens.
        soundButton.setChecked(!game.settings.getSoundOn());
        rootGroup.addActor(soundButton);
        playButton = new CenteredImage(atlas.findRegion("bplay"));
        playButton.addListener(new PlayListener(this));
        exitButton = new CenteredImage(atlas.findRegion("bexit"));
        exitButton.addListener(new ExitListener(this));
        // Play is centred at x 480 plus half its width, so its left edge sits at the middle of the
        // design space, and y 276.
        playButton.setCenter(contentGroup.getWidth() / 2 + playButton.getWidth() / 2, 640 - 364);
        // Exit's right edge ends 20 pixels left of play's left edge, on the same row.
        exitButton.setCenter(playButton.getX() - 20 - exitButton.getWidth() / 2, 640 - 364);
        contentGroup.addActor(exitButton);

        contentGroup.addActor(playButton);
        // A single opaque black pixel is uploaded as a texture. The pixmap can be freed right away
        // because the texture keeps its own copy of the pixel.
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(0f, 0f, 0f, 1f);
        pixmap.drawPixel(0, 0);
        blackTexture = new Texture(pixmap);
        pixmap.dispose();
        CenteredImage backgroundTransparent = new CenteredImage(blackTexture);
        backgroundTransparent.setColor(0f, 0f, 0f, 0.7f);
        backgroundTransparent.setSize(game.screenWidth, game.screenHeight);
        Label.LabelStyle labelStyle =  new Label.LabelStyle(game.assets.getFont(AssetLoader.fontUvBanhMi), Color.WHITE);
        TextureAtlas mainAtlas= game.assets.getMainAtlas();
        TextureAtlas.AtlasRegion yesRegion = mainAtlas.findRegion("byes");
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // build the buttons once the assets have finished loading
        if (needsBuild && game != null && game.assets != null && game.assets.updateLoading()){
            // The flag is cleared before the work starts, so later frames skip this block.
            needsBuild = false;
            // The player is made only when none exists, so returning to the menu later doesn't
            // restart the music.
            if (game.audio == null){
                game.audio = new AudioPlayer(game);
                if (game.settings.getSoundOn())
                    game.audio.playMusic();
            }
            buildButtons();
        }
    }
}
