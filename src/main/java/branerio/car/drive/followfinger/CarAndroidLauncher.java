/*
 * Android entry activity that sizes the game's virtual screen from the display, hosts the libGDX
 * game view and drives the ad calls. onCreate publishes itself through the static instance and
 * builds a MainGame whose short side is 640 units, with scale factors against 960. It embeds the
 * game view in the content layout, then posts a banner load and an interstitial load to the UI
 * thread. showInterstitialAd and loadInterstitialAd also post to the UI thread, so the game thread
 * can call them. A show only happens once the load runnable has created interstitialAd and the ad
 * reports loaded.
 */
package branerio.car.drive.followfinger;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.InterstitialAd;

import branerio.car.assets.Platform;

public class CarAndroidLauncher extends AndroidApplication {

    
    /**
     * Banner container looked up in onCreate; static so code without a reference to the activity
     * can reach it.
     */
    public static RelativeLayout adLayout;
    public static CarAndroidLauncher instance;
    /**
     * Not changed anywhere in this class except the reset in onCreate.
     */
    public static int levelEndCount = 0;    

    /**
     * Set by LoadInterstitialRunnable on the UI thread; it stays null until that runs, and each
     * loadInterstitialAd call replaces it with a new ad object.
     */
    public InterstitialAd interstitialAd;
    
    /**
     * Returns at once; the check and the show happen later on the UI thread, where the ad object
     * is handled.
     */
    public void showInterstitialAd() {
        runOnUiThread(new ShowInterstitialRunnable(this));
    }    
    
    public void loadInterstitialAd() {
        runOnUiThread(new LoadInterstitialRunnable(this));
    }
    
    /**
     * Starts CarPrivacyPolicyActivity on top of the game activity.
     */
    public void openPrivacyPolicy() {
        Intent i = new Intent(this.getApplicationContext(),CarPrivacyPolicyActivity.class);
        startActivity(i);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("BabyDrivingCar", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        // Set before anything else so static callers see this activity from the start of onCreate.
        // levelEndCount restarts at 0 on every creation.
        instance = this;
        levelEndCount = 0;
        
        super.onCreate(savedInstanceState);
        
        // Fixed at false, so the portrait branches below are the ones taken.
        boolean landscape = false;
        
        // Fallback sizes; the display metrics overwrite both when they can be read.
        double sw = 0.0;
        double sh = 960.0;

        DisplayMetrics metrics = null;
        try {
            metrics = getResources().getDisplayMetrics();
        }
        catch (Exception e) {
            metrics = null;
            e.printStackTrace();
        }
        
        if (metrics!=null) {
        try {
            sw = metrics.widthPixels;
            sh = metrics.heightPixels;
        } catch (Exception e) {
            if (landscape) {
                sh = 960;
                sw = 640;
            }
            else {
                sw = 960;
                sh = 640;
            }
        }
        }
        else {
            sh = 0;
        }

        if (landscape) {
            if (sw>sh) {
                // all good
            }
            else {
                double temp = sw;
                sw = sh;
                sh = temp;
            }
        }
        else {
            // Portrait makes sw the shorter side: 1080x1920 stays as is, while 1920x1080 swaps to
            // sw=1080, sh=1920.
            if (sw<sh) {
                // all good
            }
            else {
                double temp = sw;
                sw = sh;
                sh = temp;
            }
        }
        

        float scrw,scrh;
        float scrxs,scrys;
        

        
        if (landscape) {
            scrw = 640;
            scrh = (int) (640 * sw / sh);
            scrxs = 1;
            scrys = scrh/960;
        }
        else {
            // scrh is pinned at 640 and scrw takes the longer side in proportion. For sw=1080,
            // sh=1920: scrw = (int)(640*1920/1080) = 1137, scrxs = 1137/960 ≈ 1.184, scrys = 1.
            scrh = 640;
            scrw = (int) (640 * sh / sw);
            scrxs = scrw/960;
            scrys = 1;
        }
        
        
        // Window flags are set before setContentView: the screen stays on and the status bar is
        // hidden.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.caractivity_main);
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// R.id.content only exists once setContentView has run; initializeForView then creates the
		// libGDX view for MainGame from the computed sizes and scales.
		RelativeLayout gameLayout = findViewById(R.id.content);
		// The game view goes into R.id.content. The ads live in the separate adLayout.
		View gameView = initializeForView(new MainGame(Platform.ANDROID, scrw, scrh, scrxs, scrys), config);
		gameLayout.addView(gameView);

		
        // The banner AdView lives in this separate layout, so it is not part of the game view.
        adLayout = findViewById(R.id.addLayout);
        this.runOnUiThread(new LoadBannerAdRunnable(this));
            
        // Starts loading the first interstitial at launch, so one may be ready by the time
        // showInterstitialAd is called.
        loadInterstitialAd();		
	}
	
	@Override
    protected void onPause() 
	{
		 super.onPause();
	}
	
	@Override
    protected void onResume() 
	{
		 super.onResume();
	}
	
	@Override
    protected void onDestroy() 
	{
		 super.onDestroy();
	}	
	
}
