/*
 * Sends a click on an Android view to the privacy activity's back handling, the same as pressing
 * the system back key.
 */
package branerio.car.drive.followfinger;

import android.view.View;

class PrivacyBackClickListener implements View.OnClickListener {
    final CarPrivacyPolicyActivity activity;

    PrivacyBackClickListener(CarPrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
