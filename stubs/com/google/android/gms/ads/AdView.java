// Stand-in for the ad SDK's banner view: shows no ad, keeps the request it is asked to load and
// reports a click on the banner to its listener once a request is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.c.b.a.a.c_2;
import c.c.b.a.a.e;

public class AdView extends View {
    private e request;
    private c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void a(e request) {
        this.request = request;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        if (request != null && listener != null)
            listener.C();
        return super.performClick();
    }
}
