/*
 * Builds the level picker in two steps. buildUi adds the background, the scaled content group and
 * the title, and onShown then fills a scrolling table of tiles and adds the back button. onShown
 * places the scroll pane using titleImage's position, so it needs buildUi to have run first. Tiles
 * for playable levels get a LevelClickListener, and locked ones only get a tint.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import branerio.car.assets.AssetLoader;
import branerio.car.assets.BaseGame;
import branerio.car.assets.BaseScreen;
import branerio.car.assets.CenteredImage;
import branerio.car.assets.ScreenId;

/**
 * Level grid of five tiles per row. Levels up to getBestLevel() + 1 can be played, and the rest
 * show "X" without a listener.
 */
public class LevelSelectScreen extends BaseScreen {

    Group contentGroup;
    CenteredImage backButton,titleImage;


    public LevelSelectScreen(BaseGame game) {
        super(game);
        screenId = ScreenId.Level;
    }

    @Override
    public void onDispose() {

    }

    @Override
    public void onShown() {
        int bestLevel = game.settings.getBestLevel();
        // Fifteen tiles past the best level are always shown. For example, a best level of 3 gives
        // 18 tiles: 1 to 4 are playable, and 5 to 18 show X.
        int count = bestLevel + 10 + 5;
        TextureAtlas.AtlasRegion levelItemRegion = game.assets.getMainAtlas().findRegion("level_item_bg");
        Label.LabelStyle labelStyle =  new Label.LabelStyle(game.assets.getFont(AssetLoader.fontNumberGoodChoice72), Color.WHITE);
        Table contentTable = new Table();
        contentTable.setTransform(true);
        contentTable.setWidth(890);
        contentTable.columnDefaults(5);
        contentTable.align(Align.top);
        for (int i = 1; i <= count ;i++){
            CenteredImage levelItem = new CenteredImage(levelItemRegion);
            String levelString = "X";
            if (i <= bestLevel+1) levelString = String.valueOf(i);
            Label levelLabel = new Label(levelString, labelStyle);
            // The label is centred inside the tile image using both sizes, which are known when
            // the label is created.
            levelLabel.setPosition(levelItem.getWidth()/2 - levelLabel.getWidth()/2, levelItem.getHeight()/2 - levelLabel.getHeight()/2);
            // The label is made non-touchable so hits pass through it to the tile image under it,
            // which carries the listener.
            levelLabel.setTouchable(Touchable.disabled);
            if (i <= bestLevel + 1) {
                levelLabel.setColor(Color.BLACK);
                levelItem.addListener(new LevelClickListener(i, levelItem, game));
            }else{
                // Locked tiles keep their white "X" label, and the tile itself is tinted a fixed
                // colour.
                levelItem.setColor(0.26666668f,0.5686275f,0.3764706f,1);
            }
            // The image and label are wrapped in a group sized to the tile, so the table lays them
            // out as one cell.
            Group levelGroup = new Group();
            levelGroup.setTransform(true);
            levelGroup.setSize(levelItem.getWidth(), levelItem.getHeight());
            levelGroup.addActor(levelItem); levelGroup.addActor(levelLabel);
            contentTable.add(levelGroup).align(Align.center).width(178).height(147);
            // A new row starts after every fifth tile, which gives the five-per-row grid.
            if (i % 5 == 0) contentTable.row();
        }
        ScrollPane levelContent = new ScrollPane(contentTable);
        levelContent.setSize(890, 441);
        // The pane is centred horizontally, and vertically it is centred halfway between the
        // group's bottom and the title's y.
        levelContent.setPosition(contentGroup.getWidth()/2 - levelContent.getWidth()/2, titleImage.getY() / 2 - levelContent.getHeight() / 2);
        levelContent.setTransform(true);
        contentGroup.addActor(levelContent);
        // scroll so that the row of the highest unlocked level is visible
        float scrollY = (bestLevel - 1) / 5 * 147;
        // The pane is laid out first so its scroll limits are known when the scroll position is
        // set.
        levelContent.validate();
        levelContent.setScrollY(scrollY);
        // This back button is created on each show, in root coordinates, and is scaled about its
        // top-left corner like the one on the character screen.
        backButton = new CenteredImage(game.assets.getMainAtlas().findRegion("bback"));
        backButton.addListener(new LevelBackListener(this));
        backButton.setPosition(15, game.screenHeight - backButton.getHeight() - 15);
        backButton.setOrigin(0, backButton.getHeight());
        backButton.setScale(game.minScale);
        rootGroup.addActor(backButton);
    }

    @Override
    public void buildUi() {
        CenteredImage bg = new CenteredImage(game.assets.getTexture("images/levelbg.jpg"));
        bg.setBounds(0,0,game.screenWidth,game.screenHeight);
        rootGroup.addActor(bg);
        contentGroup = new Group();
        contentGroup.setSize(960, 640);
        contentGroup.setPosition(game.screenWidth / 2f - contentGroup.getWidth() / 2f, game.screenHeight / 2f - contentGroup.getHeight() / 2f);
        contentGroup.setTransform(true);
        contentGroup.setOrigin(contentGroup.getWidth() / 2f, contentGroup.getHeight() / 2f);
        contentGroup.setScale(game.minScale);
        rootGroup.addActor(contentGroup);
        titleImage = new CenteredImage(game.assets.getMainAtlas().findRegion("level_title"));
        titleImage.setCenter(contentGroup.getWidth() / 2, 640 - 180 + 106);
        contentGroup.addActor(titleImage);
    }
}
