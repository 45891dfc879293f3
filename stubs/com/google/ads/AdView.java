/* Stand-in for the ad service's banner view: a solid box where the banner goes; it fetches nothing. */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    public AdView(Activity activity, AdSize size, String publisherId) {
        super(activity);
        setBackgroundColor(Color.DKGRAY);
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
