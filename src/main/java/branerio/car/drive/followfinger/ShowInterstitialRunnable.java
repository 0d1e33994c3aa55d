/*
 * Runs on the UI thread and shows the launcher's interstitial only if it has finished loading; a
 * missing ad or any error is ignored, and nothing is shown.
 */
package branerio.car.drive.followfinger;

class ShowInterstitialRunnable implements Runnable {
    final CarAndroidLauncher launcher;

    ShowInterstitialRunnable(CarAndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        try {
            if (launcher.interstitialAd.isLoaded()) {
                launcher.interstitialAd.show();
            }            
        } catch (Exception e) {

        }
    }
}
