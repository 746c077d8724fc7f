/*
 * Robolectric tests for the ad paths. They cover the banner click guard that turns ads off and
 * closes the screen, the launch conditions that keep ads off, and the interstitial button's
 * show-and-reload cycle. The tests share AdManager's static fields and the app's preferences file,
 * so each test resets the statics first.
 */
package com.zenrodor.beautifulclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;

import com.clock.app.support.AdManager;
import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The same file the app uses, found through strPrefFile, so tests can seed and read the
     * guard's values.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(RuntimeEnvironment.getApplication().getString(R.string.strPrefFile), Context.MODE_PRIVATE);

    @Before
    public void resetAds() {
        AdManager.adHost = null;
        AdManager.interstitialAd = null;
        AdManager.retryCount = 0;
    }

    private MainActivity launchAndWait() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the paused main looper one second, so work the activity posts with a delay at
        // launch runs. The interstitial test shows the ad button turns visible only after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void fourthBannerClickTurnsAdsOffAndCloses() {
        // Starts from a stored count of 3. The assertions show the screen still finishes only on
        // the fourth click of this launch, so the seed alone does not trip the guard.
        prefs.edit().putInt("CountClicks", 3).commit();
        MainActivity activity = launchAndWait();
        View banner = activity.findViewById(R.id.adView);
        for (int i = 0; i < 3; i++)
            banner.performClick();
        assertFalse(activity.isFinishing());
        // No expiry exists before the tripping click; 0 is the default for a missing key.
        assertEquals(0, prefs.getLong("EXPIREDATE", 0));
        banner.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(prefs.getLong("EXPIREDATE", 0) > System.currentTimeMillis());
    }

    @Test
    public void adsStayOffUntilExpireDateOrOnRelease601InADebuggableBuild() {
        // An expiry a minute ahead keeps ads off: the ad button stays hidden and no interstitial
        // is created.
        prefs.edit().putLong("EXPIREDATE", System.currentTimeMillis() + 60000).commit();
        assertEquals(View.GONE, launchAndWait().adButton.getVisibility());
        assertNull(AdManager.interstitialAd);
        prefs.edit().clear().commit();
        // Clearing removes the expiry. Android 6.0.1 together with a debuggable app is the second
        // case that keeps ads off.
        ShadowBuild.setVersionRelease("6.0.1");
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals(View.GONE, launchAndWait().adButton.getVisibility());
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void interstitialButtonShowsAdAndLoadsTheNext() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing has loaded before the looper runs, so the button is still hidden.
        assertEquals(View.GONE, activity.adButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.adButton.getVisibility());
        InterstitialAd shown = AdManager.interstitialAd;
        activity.adButton.performClick();
        // show clears loaded and fires onAdClosed, which makes AdManager create and load a new
        // InterstitialAd object.
        assertFalse(shown.isLoaded());
        assertNotSame(shown, AdManager.interstitialAd);
        assertTrue(AdManager.interstitialAd.isLoaded());
    }
}
