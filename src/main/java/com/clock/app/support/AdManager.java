package com.clock.app.support;

import android.content.Context;

import c.c.b.a.a.c_2;
import c.c.b.a.a.e;
import c.c.b.a.a.g;

/**
 * Holds the interstitial ad: loads one, tells the ad host when it is ready, and loads the next one
 * when a shown ad closes.
 */
public class AdManager {
    // Null while ads are off.
    public static AdHost adHost;
    public static g interstitialAd;
    public static int retryCount;

    public static void loadInterstitial(final Context context) {
        interstitialAd = new g(context);
        interstitialAd.b(new c_2() {
            @Override
            public void onAdLoaded() {
                if (adHost != null)
                    adHost.updateAdButtonVisibility();
            }

            @Override
            public void onAdClosed() {
                loadInterstitial(context);
            }
        });
        interstitialAd.c(new e(new e.a_2()));
    }
}
