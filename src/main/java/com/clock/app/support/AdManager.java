/*
 * Keeps one shared interstitial in static fields that outlive any screen. loadInterstitial
 * replaces the ad with a fresh one. Its listener refreshes the registered host's button when the
 * ad loads, and starts the next load when a shown ad closes, so a new ad follows each one shown.
 */
package com.clock.app.support;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitial ad: loads one, tells the ad host when it is ready, and loads the next one
 * when a shown ad closes.
 */
public class AdManager {
    // Null while ads are off.
    public static AdHost adHost;
    public static InterstitialAd interstitialAd;
    public static int retryCount;

    public static void loadInterstitial(final Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // No host may be registered when a load finishes, so the callback is skipped
                // rather than called on null.
                if (adHost != null)
                    adHost.updateAdButtonVisibility();
            }

            @Override
            public void onAdClosed() {
                // Every later ad is built from the context captured by the first call.
                loadInterstitial(context);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
