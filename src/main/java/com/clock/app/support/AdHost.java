/*
 * Callback through which AdManager tells a screen that an interstitial finished loading.
 */
package com.clock.app.support;

/** A screen that shows the interstitial ad button. */
public interface AdHost {
    void updateAdButtonVisibility();
}
