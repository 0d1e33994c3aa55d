/*
 * Bridges a plain main to a Robolectric test: main puts its arguments in the play.steps property,
 * JUnitCore runs play() under the Robolectric runner, and each failure's trace is printed before
 * the exit code, which is 0 on success and 1 otherwise.
 */
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/**
 * The start: runs the game on the phone stand-in and plays the steps given on the command line
 * or, where there are none, typed one a line on standard input, printing the screen after each.
 * Steps: tap x y, down x y, move x y, up, back, wait n, net off, net on, restart.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    public static void main(String[] args) {
        // JUnit creates the test class itself and passes it no arguments, so this property is the
        // only way the steps reach play().
        System.setProperty("play.steps", String.join(" ", args));
        Result result = JUnitCore.runClasses(Play.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() {
        String steps = System.getProperty("play.steps", "");
        // A blank property means steps come from standard input until it ends; the steps "tap 100
        // 200 wait 30" call tap(100, 200) and then frames(30).
        Scanner in = new Scanner(steps.isBlank() ? System.in : new java.io.ByteArrayInputStream(steps.getBytes()));
        Phone phone = Phone.start();
        System.out.print(phone.screen());
        while (in.hasNext()) {
            String step = in.next();
            System.out.println("> " + step);
            switch (step) {
                case "tap": phone.tap(in.nextFloat(), in.nextFloat()); break;
                case "down": phone.down(in.nextFloat(), in.nextFloat()); break;
                case "move": phone.move(in.nextFloat(), in.nextFloat()); break;
                case "up": phone.up(); break;
                case "back": phone.back(); break;
                case "wait": phone.frames(in.nextInt()); break;
                case "net": phone.net(in.next().equals("on")); break;
                case "restart": phone.restart(); break;
                // An unknown word prints no screen; a step missing its number makes the Scanner
                // throw, which fails the test.
                default: System.out.println("Unknown step: " + step); continue;
            }
            System.out.print(phone.screen());
        }
    }
}
