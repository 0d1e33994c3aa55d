/*
 * JUnit tests under Robolectric for level select, character select and the back key, made of
 * Player taps on the Phone's screen text. Each test starts a fresh app and checks the first screen
 * line, which names the current screen.
 */
package branerio.car.drive.followfinger;

import static branerio.car.drive.followfinger.Player.count;
import static branerio.car.drive.followfinger.Player.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void levelSelectOpensLevelsUpToBestPlusOneAndScrollsToTheBestRow() {
        Phone phone = Phone.start();
        phone.game().settings.setBestLevel(7);
        tapOn(phone, "region bplay");
        String screen = phone.screen();
        // With best level 7, levels 1 to 8 are open and 14 more are locked X tiles, which makes 22
        // tile backgrounds in all.
        assertTrue(screen, screen.contains("region level_item_bg x22"));
        for (int level = 1; level <= 8; level++) {
            assertEquals(1, count(phone, "label \"" + level + "\""));
        }
        assertEquals(14, count(phone, "label \"X\""));
        LevelSelectScreen levels = (LevelSelectScreen) phone.game().getScreen();
        // The scroll pane, contentGroup's last child, opens scrolled to 147, which brings the best
        // level's row into view.
        assertEquals(147, ((ScrollPane) levels.contentGroup.getChildren().peek()).getScrollY(), 0);

        // A locked tile leaves level select showing.
        tapOn(phone, "label \"X\"");
        assertTrue(phone.screen().startsWith("Screen Level"));
        tapOn(phone, "region bback");
        assertTrue(phone.screen().startsWith("Screen Menu"));

        tapOn(phone, "region bplay");
        tapOn(phone, "label \"8\"");
        assertTrue(phone.screen().startsWith("Screen Choose"));
        // Tile 8 opens character select and becomes settings.currentLevel.
        assertEquals(8, phone.game().settings.currentLevel);
    }

    @Test
    public void characterSelectStartsTheLevelWithTheChosenFigure() {
        Phone phone = Phone.start();
        tapOn(phone, "region bplay");
        tapOn(phone, "label \"1\"");
        // Back from character select returns to level select.
        tapOn(phone, "region bback");
        assertTrue(phone.screen().startsWith("Screen Level"));

        tapOn(phone, "label \"1\"");
        tapOn(phone, "region cc_girl");
        String screen = phone.screen();
        assertTrue(screen, screen.startsWith("Screen Play") && screen.contains("region girl"));
        assertFalse(screen.contains("region boy"));

        phone.back();
        Player.level(phone, 1, true);
        screen = phone.screen();
        // A later run with the boy shows only the boy, so the earlier choice does not carry over.
        assertTrue(screen, screen.contains("region boy") && !screen.contains("region girl"));
    }

    @Test
    public void backKeyStepsUpTheScreens() {
        Phone phone = Phone.start();
        tapOn(phone, "region bplay");
        phone.back();
        assertTrue(phone.screen().startsWith("Screen Menu"));

        tapOn(phone, "region bplay");
        tapOn(phone, "label \"1\"");
        phone.back();
        assertTrue(phone.screen().startsWith("Screen Level"));

        tapOn(phone, "label \"1\"");
        tapOn(phone, "region cc_boy");
        assertTrue(phone.screen().startsWith("Screen Play"));
        phone.back();
        // Back from play skips level select and goes to the menu, and the app keeps running.
        assertTrue(phone.screen().startsWith("Screen Menu"));
        assertFalse(phone.finished());
    }
}
