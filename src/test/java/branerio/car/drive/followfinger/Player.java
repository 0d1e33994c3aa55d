/*
 * Test helpers that turn Phone.screen text into touches. tapOn and count parse screen lines, level
 * and open walk from the menu into a level, and drive steers the car along a road built from the
 * pipes that pipes lists. They keep no state of their own.
 */
package branerio.car.drive.followfinger;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import phone.Phone;

/** Plays through the phone stand-in as a person would: reads the screen and touches what it shows. */
final class Player {
    static final int NONE = -1, BOTTOM = 0, TOP = 1;

    /** Taps the middle of the first thing on the screen whose line contains the text. */
    static void tapOn(Phone phone, String what) {
        // Finds the first line with the text and its " at x,y size wxh" ending, then taps the
        // middle: "region bplay at 500,200 size 120x60" is tapped at (560, 230).
        Matcher at = Pattern.compile(Pattern.quote(what) + ".* at (-?\\d+),(-?\\d+) size (\\d+)x(\\d+)")
                .matcher(phone.screen());
        assertTrue(what + " is not on the screen:\n" + phone.screen(), at.find());
        phone.tap(Integer.parseInt(at.group(1)) + Integer.parseInt(at.group(3)) / 2f,
                Integer.parseInt(at.group(2)) + Integer.parseInt(at.group(4)) / 2f);
    }

    static int count(Phone phone, String what) {
        // Limit -1 keeps trailing empty pieces, so pieces minus one counts the matches: "a b a"
        // split on "a" gives three pieces, which means two matches.
        return phone.screen().split(Pattern.quote(what), -1).length - 1;
    }

    /** From the menu or level select: Play, the level's tile, then the boy or the girl. */
    static CarLevel level(Phone phone, int level, boolean boy) {
        if (phone.screen().startsWith("Screen Menu")) {
            tapOn(phone, "region bplay");
        }
        tapOn(phone, "label \"" + level + "\"");
        return open(phone, boy ? "region cc_boy" : "region cc_girl");
    }

    /** Taps what opens a level, and waits until its car has come to rest. */
    static CarLevel open(Phone phone, String what) {
        tapOn(phone, what);
        phone.frames(60);
        return (CarLevel) phone.game().getScreen();
    }

    static List<Actor> pipes(CarLevel level) {
        List<Actor> pipes = new ArrayList<>();
        for (Actor actor : level.gameGroup.getChildren()) {
            if ("pipe".equals(actor.getName()) && actor.getX() > 1000) {
                pipes.add(actor);
            }
        }
        pipes.sort((a, b) -> Float.compare(a.getX(), b.getX()));
        return pipes;
    }

    /**
     * Holds the finger ahead of the car on a road that passes each pipe where its gift is caught,
     * until the level ends or the given count of gifts is caught. The first pipe on the given side,
     * if any, is taken wrongly: over a bottom pipe's gift, or into a top pipe.
     */
    static void drive(Phone phone, CarLevel level, int wrongSide, int gifts) {
        List<float[]> road = new ArrayList<>();
        float height = 279;
        road.add(new float[] {405, height});
        for (Actor pipe : pipes(level)) {
            boolean top = pipe.getRotation() != 0;
            float tip = top ? pipe.getY() : pipe.getY() + pipe.getHeight();
            // Each pipe clamps the road height into a band: a bottom pipe with its tip at 200
            // allows 214 to 253, so a height of 279 becomes 253.
            float low = top ? tip - 186 : tip + 14;
            float high = top ? tip - 140 : tip + 53;
            if (wrongSide == (top ? TOP : BOTTOM)) {
                // The wrong side shrinks the band to one height, and only once, because wrongSide
                // then becomes NONE.
                low = high = top ? tip - 80 : tip + 95;
                wrongSide = NONE;
            }
            height = Math.max(low, Math.min(high, height));
            road.add(new float[] {pipe.getX() - 180, height});
            road.add(new float[] {pipe.getX() + 280, height});
        }
        float fingerX = 345;
        phone.down(fingerX, height(road, fingerX - level.gameGroup.getX()) - 7);
        for (int i = 0; i < 3000 && level.endDialog == null && level.caughtCount < gifts; i++) {
            Vector2 car = level.carRig.getCarPosition();
            if (car != null) {
                // The finger gains 5 units a step but stays at most 330 ahead of the car's screen
                // x. Each move runs one frame, so 3000 steps cap a drive at 50 seconds.
                fingerX = Math.min(fingerX + 5, car.x * 100 + level.gameGroup.getX() + 330);
            }
            phone.move(fingerX, height(road, fingerX - level.gameGroup.getX()) - 7);
        }
        phone.up();
    }

    static float height(List<float[]> road, float x) {
        for (int i = 1; i < road.size(); i++) {
            float[] a = road.get(i - 1), b = road.get(i);
            if (x < b[0]) {
                // On the segment from (405, 279) to (820, 300), x 612.5 gives 289.5. Left of the
                // first point gives that point's height, and past the last point the last height
                // applies.
                return x < a[0] ? a[1] : a[1] + (b[1] - a[1]) * (x - a[0]) / (b[0] - a[0]);
            }
        }
        return road.get(road.size() - 1)[1];
    }
}
