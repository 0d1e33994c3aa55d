/*
 * Shows the privacy policy in a WebView behind a progress dialog. It loads the online page when
 * NetworkChecker reports a connection, and otherwise the copy bundled in the app's assets plus a
 * toast asking for a connection. The back button and the WebView client are both handed this
 * activity. Here the dialog is dismissed only when loadUrl throws.
 */
package branerio.car.drive.followfinger;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

public class CarPrivacyPolicyActivity extends Activity {

    ProgressDialog progressDialog;
    WebView webView;
    ImageView backButton;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caractivity_privacy_policy);
     
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);        
        
        // The dialog can be cancelled with back or an outside touch, so the user can get rid of it
        // even if the page never finishes loading.
        progressDialog = new ProgressDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        
        backButton = findViewById(R.id.fback);
        webView = findViewById(R.id.webView1);
        backButton.setOnClickListener(new PrivacyBackClickListener(this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new PrivacyWebViewClient(this,this));
        // The answer picks which copy of the policy is loaded; JavaScript is enabled for either
        // one.
        boolean isConnected = NetworkChecker.getInstance(this.getApplicationContext()).isOnline(this.getApplicationContext());
        if (isConnected) {
            progressDialog.show();
            try {
               webView.loadUrl("http://studio.example/privacypolicy.html");
            } catch (Exception e) {
                progressDialog.dismiss();
            }
       } else {
           // Offline path: same dialog handling, but the page comes from the APK's assets folder.
           progressDialog.show();
            try {
                webView.loadUrl("file:///android_asset/Privacypolicy.html");
            } catch (Exception e) {
                progressDialog.dismiss();
            }
            Toast.makeText(CarPrivacyPolicyActivity.this.getApplicationContext(),
                    "Please connect to internet! ", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
