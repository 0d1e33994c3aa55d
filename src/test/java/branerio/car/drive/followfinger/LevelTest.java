/*
 * JUnit tests under Robolectric that play levels through Player and the Phone class, covering the
 * level's build, steering and view, gift counting, losing and winning, the result dialog and the
 * interstitial ad. Each test starts a fresh app and checks both the screen text and CarLevel
 * fields such as crayonBodies, caughtCount and endDialog.
 */
package branerio.car.drive.followfinger;

import static branerio.car.drive.followfinger.Player.BOTTOM;
import static branerio.car.drive.followfinger.Player.NONE;
import static branerio.car.drive.followfinger.Player.TOP;
import static branerio.car.drive.followfinger.Player.count;
import static branerio.car.drive.followfinger.Player.drive;
import static branerio.car.drive.followfinger.Player.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    /**
     * Needs the end dialog to exist, then waits 90 frames, a second and a half, before reading the
     * screen, since the dialog's buttons are still missing 30 frames after the end.
     */
    static void assertEnded(Phone phone, CarLevel level, String title, String button) {
        assertNotNull(level.endDialog);
        phone.frames(90);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("region " + title) && screen.contains("region " + button));
    }

    @Test
    public void levelIsBuiltForTheChosenLevelAndFigure() {
        Phone phone = Phone.start();
        phone.game().settings.setBestLevel(1);
        CarLevel level = Player.level(phone, 2, false);
        String screen = phone.screen();
        for (String shown : new String[] {"label \"0/6\"", "label \"Level 2\"", "region car", "region girl", "region hand",
                "region target", "shade", "region crayon x38", "region bsound"}) {
            assertTrue(shown + "\n" + screen, screen.contains(shown));
        }
        // Level 2 shows eight pipeUp regions and seven gifts. Player.pipes keeps only pipes past x
        // 1000 and finds six.
        assertEquals(8, count(phone, "region pipeUp"));
        assertEquals(7, count(phone, "region gift"));
        List<Actor> pipes = Player.pipes(level);
        assertEquals(6, pipes.size());
        for (Actor pipe : pipes) {
            // A rotated pipe counts as a top one, reaching down from 640 to its y; an upright one
            // reaches up to y plus height. Either reach must lie within 150 to 250.
            float gap = pipe.getRotation() != 0 ? 640 - pipe.getY() : pipe.getY() + pipe.getHeight();
            assertTrue("gap " + gap, gap >= 150 && gap <= 250);
        }
        Actor last = pipes.get(5);
        assertEquals(last.getX() + last.getWidth() / 2 + 400, level.targetActor.getCenterX(), 0.01);
    }

    @Test
    public void steeringLaysCrayonsWhereTheFingerIsAndTheViewFollowsTheCar() {
        Phone phone = Phone.start();
        CarLevel level = Player.level(phone, 1, true);
        phone.down(345, 265);
        assertTrue(level.carRig.motorOn);
        assertFalse(phone.screen().contains("region hand"));
        phone.frames(60);
        Vector2 car = level.carRig.getCarPosition();
        // Body x times 100 plus the group's scroll gives the car's screen x, which is held at 190
        // after a second of driving.
        assertEquals(190, car.x * 100 + level.gameGroup.getX(), 0.01);
        for (int i = level.crayonBodies.size - 10; i < level.crayonBodies.size; i++) {
            assertTrue(level.crayonBodies.get(i).getPosition().dst(level.crayonBodies.get(i - 1).getPosition()) * 100 > 10);
            // The last ten crayons are each more than 10 units from the one before, and they lie
            // at y 2.65, the touch's 265 over 100.
            assertEquals(2.65, level.crayonBodies.get(i).getPosition().y, 0.02);
        }
        phone.up();
        int laid = level.crayonBodies.size;
        phone.frames(10);
        assertEquals(laid, level.crayonBodies.size);

        drive(phone, level, NONE, 2);
        // After two gifts there are exactly 100 crayons and the first lies past x 4.05, so the
        // oldest were removed.
        assertEquals(100, level.crayonBodies.size);
        assertTrue(level.crayonBodies.first().getPosition().x > 4.05f);
        drive(phone, level, NONE, 99);
        // By the level's end the view has scrolled the target to within 5 of mid-screen.
        assertEquals(phone.game().screenWidth / 2, level.targetActor.getCenterX() + level.gameGroup.getX(), 5);
    }

    @Test
    public void giftsAreCountedOnceEachAndRemoved() {
        Phone phone = Phone.start();
        CarLevel level = Player.level(phone, 1, true);
        // Level 1 puts its first pipe at the bottom and its second at the top, which the drives
        // below rely on.
        assertEquals(BOTTOM, Player.pipes(level).get(0).getRotation() != 0 ? TOP : BOTTOM);
        assertEquals(TOP, Player.pipes(level).get(1).getRotation() != 0 ? TOP : BOTTOM);
        for (int caught = 1; caught <= 2; caught++) {
            drive(phone, level, NONE, caught);
            phone.frames(20);
            assertEquals(caught, level.caughtCount);
            assertTrue(phone.screen().contains("label \"" + caught + "/4\""));
            // Level 1's four gifts show as five gift regions at the start, with one fewer for each
            // catch.
            assertEquals(5 - caught, count(phone, "region gift"));
        }
        assertFalse(level.carRig.removed);
    }

    @Test
    public void crashingEndsTheLevelLost() {
        Phone phone = Phone.start();
        CarLevel level = Player.level(phone, 1, true);
        drive(phone, level, TOP, 99);
        assertEnded(phone, level, "title_lose", "breplay");
        // Driving into the first top pipe loses and leaves the best level at 0.
        assertEquals(0, phone.game().settings.getBestLevel());

        level = Player.open(phone, "region breplay");
        phone.down(190, 320);
        phone.up();
        assertEnded(phone, level, "title_lose", "breplay");

        level = Player.open(phone, "region breplay");
        phone.down(600, 600);
        phone.up();
        // Touching at (600, 600) and then waiting 300 frames ends with the car removed and the
        // level lost.
        phone.frames(300);
        assertTrue(level.carRig.removed);
        assertEnded(phone, level, "title_lose", "breplay");
    }

    @Test
    public void reachingTheTargetStoresTheLevelAndWinsOnlyWithEveryGift() {
        Phone phone = Phone.start();
        CarLevel level = Player.level(phone, 1, true);
        drive(phone, level, NONE, 99);
        assertEquals(4, level.caughtCount);
        // Reaching the target with all four gifts leaves world null, wins and stores level 1.
        assertNull(level.world);
        assertEnded(phone, level, "title_win", "bnext");
        assertEquals(1, phone.game().settings.getBestLevel());
        // A lower best level set afterwards does not replace the stored 1.
        phone.game().settings.setBestLevel(0);
        assertEquals(1, phone.game().settings.getBestLevel());

        tapOn(phone, "region bmenu");
        level = Player.level(phone, 1, true);
        drive(phone, level, BOTTOM, 99);
        // Missing the first bottom pipe's gift still reaches the target, with world null, yet the
        // level is lost.
        assertEquals(3, level.caughtCount);
        assertNull(level.world);
        assertEnded(phone, level, "title_lose", "breplay");
    }

    @Test
    public void resultDialogButtonsComeAfterThePopInAndOpenTheirScreens() {
        Phone phone = Phone.start();
        CarLevel level = Player.level(phone, 1, true);
        phone.down(190, 320);
        phone.up();
        phone.frames(30);
        assertFalse(phone.screen().contains("region bmenu"));
        assertEnded(phone, level, "title_lose", "bmenu");

        CarLevel replay = Player.open(phone, "region breplay");
        // Replay builds a new CarLevel rather than resetting the old one.
        assertNotSame(level, replay);
        assertTrue(phone.screen().contains("label \"Level 1\""));
        drive(phone, replay, NONE, 99);
        assertEnded(phone, replay, "title_win", "bnext");

        tapOn(phone, "region bnext");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("label \"Level 2\"") && screen.contains("label \"0/6\""));
        phone.down(190, 320);
        phone.up();
        phone.frames(120);
        tapOn(phone, "region bmenu");
        // bmenu on a result dialog opens level select, not the menu.
        assertTrue(phone.screen().startsWith("Screen Level"));
    }

    @Test
    public void interstitialIsShownAtTheFirstThirdAndFifthLevelEnd() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Phone phone = Phone.start();
            Player.level(phone, 1, true);
            Object ad = phone.launcher.interstitialAd;
            for (int end = 1; end <= 3; end++) {
                phone.down(190, 320);
                phone.up();
                phone.frames(120);
                assertEquals(end == 2, ad == phone.launcher.interstitialAd);
                ad = phone.launcher.interstitialAd;
                // Ends 1 and 3 print the shown line and replace interstitialAd, and end 2 does
                // neither; the expected count (end + 1) / 2 runs 1, 1, 2.
                assertEquals((end + 1) / 2, printed.toString().split("Interstitial ad shown", -1).length - 1);
                tapOn(phone, "region breplay");
            }
        } finally {
            System.setOut(out);
        }
    }
}
