// Stand-in for Google's ads SDK, which no package registry serves: a banner view that loads at once
// and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Only labels the view here; the SDK's loadAd fetches and shows a banner.
        setContentDescription("banner ad");
    }
}
