/*
 * End-of-level overlay for a CarLevel. It darkens the screen and shows a panel with the
 * caught/total score and a win or lose title. After an intro animation it adds a menu button and a
 * next-or-replay button. The constructor settles the outcome first: a reported win stands only
 * when caughtCount has reached pipeCount. The button listeners read screen, won, menuButton and
 * nextButton from this group, and ShowButtonsRunnable adds the buttons when the animation ends.
 */
package branerio.car.drive.followfinger;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import branerio.car.assets.AssetLoader;
import branerio.car.assets.CenteredImage;

public class ResultDialog extends Group {

    CarLevel screen;
    Boolean won;
    Group panel;
    CenteredImage menuButton;
    CenteredImage nextButton;

    public ResultDialog(CarLevel screen, Boolean won) {

        this.screen = screen;
        this.won = won;

        // A reported win with fewer gifts than pipeCount becomes a loss and plays no sound; 4/5
        // gives the lose title and the replay button. A real loss plays the lose sound, and a full
        // win plays the win sound.
        if (won == false) {
            screen.game.audio.playLoseSound();
        } else if (screen.caughtCount < screen.pipeCount) {
            this.won = false;
        } else {
            screen.game.audio.playWinSound();
        }

        // Covers the whole game screen; setTransform lets scale and colour actions on this group
        // apply to its children, about the screen centre.
        this.setBounds(0, 0, screen.game.screenWidth, screen.game.screenHeight);
        this.setTransform(true);
        this.setOrigin(getWidth() / 2, getHeight() / 2);

        TextureAtlas atlas = screen.game.assets.getMainAtlas();

        CenteredImage shade = new CenteredImage(screen.blackTexture);
        shade.setColor(0, 0, 0, 0.7f);
        shade.setSize(this.getWidth(), this.getHeight());
        this.addActor(shade);
        // The level's own shade is removed, since this dialog adds its own at 70% black.
        if (screen.shadeActor!=null) screen.shadeActor.remove();

        panel = new Group();
        // The panel is 562x348 design units, centred on screen and scaled about its centre; the y
        // values 287, 198 and 84 used below are panel-local.
        panel.setSize(562f, 348f);
        panel.setPosition(getWidth() / 2 - panel.getWidth() / 2, getHeight() / 2 - panel.getHeight() / 2);
        panel.setTransform(true);
        panel.setOrigin(panel.getWidth() / 2, panel.getHeight() / 2);
        panel.setScale(screen.game.minScale);
        
        this.addActor(panel);

        Label scoreLabel =
                new Label(
                        String.valueOf(screen.caughtCount)
                                + "/" + String.valueOf(screen.pipeCount),
                        new Label.LabelStyle(
                                screen.game.assets.getFont(AssetLoader
                                        .fontNumberGoodChoice36),
                                Color.BLACK));

        CenteredImage gift = new CenteredImage(atlas.findRegion("gift"));
        
        CenteredImage panelBackground = new CenteredImage(atlas.findRegion("dialogbg"));
        panel.addActor(panelBackground);        

        // total score area
        Group totalGroup = new Group();
        // The width holds the label, a 15-unit gap and the gift icon; the height is the taller of
        // the two, so both can be centred vertically.
        totalGroup.setSize(scoreLabel.getWidth() + gift.getWidth() + 15,
                (gift.getHeight() > scoreLabel.getHeight() ? gift.getHeight()
                        : scoreLabel.getHeight()));
        totalGroup.setTransform(true);
        totalGroup.setOrigin(totalGroup.getWidth() / 2, totalGroup.getHeight() / 2);
        totalGroup.setPosition(panel.getWidth() / 2 - totalGroup.getWidth() / 2,
                287 - totalGroup.getHeight() / 2);
        panel.addActor(totalGroup);

        scoreLabel.setPosition(0, totalGroup.getHeight() / 2 - scoreLabel.getHeight() / 2);
        // The label sits at the left edge and the gift icon at the right edge, each centred
        // vertically in the group.
        gift.setPosition(totalGroup.getWidth() - gift.getWidth(), totalGroup.getHeight() / 2
                - gift.getHeight() / 2);

        totalGroup.addActor(scoreLabel);
        totalGroup.addActor(gift);

        if (this.won)
        {
            CenteredImage title = new CenteredImage(atlas.findRegion("title_win"));
            title.setCenter(panel.getWidth() / 2, 198);
            panel.addActor(title);
        }
        else {
            CenteredImage title = new CenteredImage(atlas.findRegion("title_lose"));
            title.setCenter(panel.getWidth() / 2, 198);
            panel.addActor(title);
        }

        // The buttons are created but not yet added; ShowButtonsRunnable adds them after the
        // animation, so they cannot be pressed during the intro.
        menuButton = new CenteredImage(atlas.findRegion("bmenu"));
        menuButton.setCenter(216, 84);

        // Chosen from the adjusted won, matching what NextClickListener does on click.
        nextButton = new CenteredImage(atlas.findRegion(this.won ? "bnext" : "breplay"));
        nextButton.setCenter(361, 84);
        
        menuButton.addListener(new MenuClickListener(this));
        nextButton.addListener(new NextClickListener(this));

        // Starts tiny and fully transparent; this replaces the minScale set earlier, and the
        // actions below grow the panel back to minScale.
        panel.setScale(0.1f);
        panel.setColor(0, 0, 0, 0);
        float scale = screen.game.minScale;
        
        // Fades in over 0.5 s while scale goes 0.1, 1.15, 0.95, 1.03, 1.0 times minScale over
        // 0.95 s. After a further 0.5 s, about 1.45 s in, the buttons appear.
        panel.addAction(Actions.parallel(
                Actions.fadeIn(0.5f),
                Actions.sequence(
                        Actions.scaleTo(1.15f * scale, 1.15f * scale, 0.5f),
                        Actions.scaleTo(0.95f * scale, 0.95f * scale, 0.2f),
                        Actions.scaleTo(1.03f * scale, 1.03f * scale, 0.15f),
                        Actions.scaleTo(1.0f * scale, 1f * scale, 0.1f),
                        Actions.delay(0.5f, Actions.run(new ShowButtonsRunnable(this))))));
    }
}
