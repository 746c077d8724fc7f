// Stand-in for the ad SDK's banner view: shows no ad, keeps the request it is asked to load and
// reports a click on the banner to its listener once a request is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void loadAd(AdRequest request) {
        // Only keeps the request; the real AdView fetches and draws an ad.
        this.request = request;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        if (request != null && listener != null)
            listener.onAdClicked();
        return super.performClick();
    }
}
