// Stand-in for the ad SDK's interstitial ad, under a name like its neighbours': a load is reported
// at once, and showing one (no ad is drawn) reports it closed.
package c.c.b.a.a;

import android.content.Context;

public class g {
    private c_2 listener;
    private boolean loaded;

    public g(Context context) {
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    public void c(e request) {
        loaded = true;
        listener.onAdLoaded();
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean a() {
        return loaded;
    }

    public void f() {
        loaded = false;
        listener.onAdClosed();
    }
}
