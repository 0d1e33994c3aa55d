/*
 * JUnit tests under Robolectric for app start and the menu: window flags and layout, the ads, the
 * sound toggle and how it persists across restarts, the Play and exit buttons, the back key, and
 * the privacy page online and offline. Each test starts a fresh app through the Phone class, and
 * the music checks read the background Music from the asset loader.
 */
package branerio.car.drive.followfinger;

import static branerio.car.drive.followfinger.Player.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.badlogic.gdx.audio.Music;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import branerio.car.assets.AssetLoader;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    static Music music(Phone phone) {
        return phone.game().assets.getMusic(AssetLoader.BG_MUSIC);
    }

    @Test
    public void startGoesFullscreenLoadsAdsAndShowsTheMenuWithMusic() {
        Phone phone = Phone.start();
        int flags = phone.launcher.getWindow().getAttributes().flags;
        // Only the fullscreen and keep-screen-on bits are compared, so other window flags may also
        // be set.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                flags & (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        assertEquals(1137, phone.game().screenWidth, 0);
        assertEquals(640, phone.game().screenHeight, 0);
        assertSame(((com.badlogic.gdx.backends.android.AndroidGraphics) phone.launcher.getGraphics()).getView(),
                ((ViewGroup) phone.launcher.findViewById(R.id.content)).getChildAt(0));
        // Only AdView.loadAd sets this description, so it shows that the banner was requested.
        assertEquals("banner ad", phone.launcher.findViewById(R.id.adView).getContentDescription());
        assertTrue(phone.launcher.interstitialAd.isLoaded());
        String screen = phone.screen();
        assertTrue(screen, screen.startsWith("Screen Menu\n  image images/menubg.png"));
        for (String shown : new String[] {"images/menu_title_en.png", "images/privacy_press.png", "region bsound",
                "region bplay", "region bexit"}) {
            assertTrue(shown, screen.contains(shown));
        }
        assertTrue(music(phone).isPlaying());
    }

    @Test
    public void soundToggleIsKeptAcrossStartsAndPausesOrPlaysTheMusic() {
        Phone phone = Phone.start();
        tapOn(phone, "region bsound");
        // Tapping bsound swaps it for bsoundoff and stops the music; both remain after a restart,
        // since the setting is stored.
        assertTrue(phone.screen().contains("region bsoundoff"));
        assertFalse(music(phone).isPlaying());

        phone.restart();
        assertTrue(phone.screen().contains("region bsoundoff"));
        assertFalse(music(phone).isPlaying());
        tapOn(phone, "region bsoundoff");
        assertTrue(music(phone).isPlaying());
        assertTrue(phone.game().settings.getSoundOn());

        // The level screen has the same toggle, and turning it off there also clears the stored
        // setting.
        Player.level(phone, 1, true);
        tapOn(phone, "region bsound");
        assertTrue(phone.screen().contains("region bsoundoff"));
        assertFalse(music(phone).isPlaying());
        assertFalse(phone.game().settings.getSoundOn());
    }

    @Test
    public void playOpensLevelSelect() {
        Phone phone = Phone.start();
        tapOn(phone, "region bplay");
        assertTrue(phone.screen().startsWith("Screen Level"));
    }

    @Test
    public void exitAndTheBackKeyOnTheMenuEndTheApp() {
        Phone phone = Phone.start();
        tapOn(phone, "region bexit");
        assertTrue(phone.finished());

        phone.restart();
        phone.back();
        assertTrue(phone.finished());
    }

    @Test
    public void privacyLoadsTheRemotePageOnlineAndTheBundledOneOffline() {
        Phone phone = Phone.start();
        // The privacy image starts CarPrivacyPolicyActivity with a waiting dialog, which has been
        // dismissed by the time the page has finished.
        tapOn(phone, "images/privacy_press.png");
        assertTrue(phone.top instanceof CarPrivacyPolicyActivity);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(ShadowDialog.getShownDialogs().contains(wait));
        assertFalse(wait.isShowing());
        assertTrue(phone.screen(), phone.screen().contains("page: http://"));
        // Phone.loadPage fails every remote URL with a host-lookup error, and the activity shows
        // that error as a toast.
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        tapOn(phone, "fback");
        // fback finishes the activity, and Phone drops a finished activity on its next idle, so
        // the menu shows again.
        assertNull(phone.top);
        assertTrue(phone.screen().startsWith("Screen Menu"));

        phone.net(false);
        tapOn(phone, "images/privacy_press.png");
        // Offline, the activity loads the bundled page instead and toasts a request to connect.
        assertTrue(phone.screen().contains("page: file:///android_asset/Privacypolicy.html"));
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        phone.back();
        assertNull(phone.top);
    }
}
