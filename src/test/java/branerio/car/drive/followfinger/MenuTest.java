package branerio.car.drive.followfinger;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void startShowsMenuWithButtonsOnceLoaded() {
        Phone phone = Phone.start();
        String screen = phone.screen();
        System.out.println(screen);
        assertTrue(screen, screen.startsWith("Screen Menu"));
        assertTrue(screen, screen.contains("region bplay") && screen.contains("region bexit") && screen.contains("region bsound"));
    }
}
