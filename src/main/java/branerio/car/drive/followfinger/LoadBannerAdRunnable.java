/*
 * Runs on the UI thread and requests a banner for the AdView in the launcher's layout. Any
 * exception, such as the view not being found, is swallowed, so start-up carries on without a
 * banner.
 */
package branerio.car.drive.followfinger;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

class LoadBannerAdRunnable implements Runnable {
    final CarAndroidLauncher launcher;

    LoadBannerAdRunnable(CarAndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        try {

            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = launcher.findViewById(R.id.adView);
            adView.loadAd(adRequest);

  
        } catch (Exception e) {

        }
    }
}
