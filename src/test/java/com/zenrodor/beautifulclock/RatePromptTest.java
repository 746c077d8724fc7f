/*
 * Robolectric tests for the rate prompt shown at launch. Launches are counted in countLaunches,
 * and the first launch time is kept in dtFirstLaunch. The prompt appears on the third launch once
 * the first launch is old enough: one day is too recent, four days is enough. The prompt's buttons
 * are reached by child index in the dialog's layout, and each test checks what a button writes
 * back.
 */
package com.zenrodor.beautifulclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(RuntimeEnvironment.getApplication().getString(R.string.strPrefFile), Context.MODE_PRIVATE);

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Launches with two launches counted since a first launch days ago; returns the prompt's layout. */
    private ViewGroup prompt(long days) {
        // Seeds two counted launches so the launch below is the third, and backdates the first
        // launch by the given number of days.
        prefs.edit().putLong("countLaunches", 2).putLong("dtFirstLaunch", System.currentTimeMillis() - days * DAY).commit();
        launch();
        Dialog dlg = ShadowDialog.getLatestDialog();
        // Gives null when no dialog was shown; otherwise gives the first child of the content
        // frame, which is the prompt's own layout.
        return dlg == null ? null : (ViewGroup) ((ViewGroup) dlg.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void promptNeedsThreeLaunchesAndThreeDays() {
        long start = System.currentTimeMillis();
        launch();
        // A first launch counts 1 and records a time no earlier than the test's start.
        assertEquals(1, prefs.getLong("countLaunches", 0));
        assertTrue(prefs.getLong("dtFirstLaunch", 0) >= start);
        // The third launch with a first launch only one day old shows no dialog.
        assertNull(prompt(1));
        ViewGroup lay = prompt(4);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The tests below click index 1 for Rate now, 2 for Later, 3 for No and 4 for Already
        // rated.
        assertEquals(5, lay.getChildCount());
    }

    @Test
    public void laterPutsThePromptOff() {
        prompt(4).getChildAt(2).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The default of 9 makes the check fail if the key were missing. Later stores 0, 1 or 2.
        assertTrue(prefs.getLong("countLaunches", 9) < 3);
    }

    @Test
    public void noAndAlreadyRatedStopTheCounting() {
        for (int button = 3; button <= 4; button++) {
            // Clears before each button, so the second round starts without the first round's flag
            // or count.
            prefs.edit().clear().commit();
            prompt(4).getChildAt(button).performClick();
            launch();
            assertTrue(prefs.getBoolean("neverAgain", false));
            // With neverAgain set, the next launch leaves the counter at 3 instead of counting a
            // fourth launch.
            assertEquals(3, prefs.getLong("countLaunches", 0));
        }
    }

    @Test
    public void rateNowOpensTheStorePage() {
        prompt(4).getChildAt(1).performClick();
        assertEquals("market://details?id=com.zenrodor.beautifulclock",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
