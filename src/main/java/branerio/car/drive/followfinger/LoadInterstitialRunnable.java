/*
 * Creates a new interstitial ad with the ad unit ID from the string resource and starts loading
 * it. It stores the ad in the launcher, where ShowInterstitialRunnable later checks it. It runs on
 * the UI thread through loadInterstitialAd, and each run replaces the earlier ad object. Failures
 * are ignored, leaving the field as far as it got.
 */
package branerio.car.drive.followfinger;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class LoadInterstitialRunnable implements Runnable {
    final CarAndroidLauncher launcher;

    LoadInterstitialRunnable(CarAndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        try {
            // Create an ad.
            launcher.interstitialAd = new InterstitialAd(launcher.getApplicationContext());
            // Set the ad unit ID.
            launcher.interstitialAd.setAdUnitId(launcher.getApplicationContext().getString(R.string.full));
            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();
            // Begin loading the interstitial.
            launcher.interstitialAd.loadAd(adRequest);
        } catch (Exception e) {

        }
    }
}
