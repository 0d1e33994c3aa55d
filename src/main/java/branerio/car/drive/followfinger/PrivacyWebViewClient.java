package branerio.car.drive.followfinger;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Web view callbacks for the privacy activity. It closes the activity's progress dialog once a
 * page finishes, and on a load error it shows the error description in a short toast.
 */
class PrivacyWebViewClient extends WebViewClient {

    final CarPrivacyPolicyActivity activity;
    private final Activity context;

    PrivacyWebViewClient(CarPrivacyPolicyActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The dialog is closed on every finished page, so the activity must have created
        // progressDialog before loading starts.
        this.activity.progressDialog.dismiss();
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The error is only shown to the user, and the progress dialog is not closed on this path.
        Toast.makeText(context, description, Toast.LENGTH_SHORT).show();
    }
}
