/*
 * Robolectric tests for the clock hands. A direct tick sets rotations that match the wall clock,
 * destroying the activity stops later ticks, and back finishes the screen.
 */
package com.zenrodor.beautifulclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.clock.app.ClockTimerTask;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {
    @Test
    public void tickTurnsHandsToTheTime() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Calendar before;
        Calendar after;
        // Retries until the second is the same before and after the tick. The expected angles then
        // match what the task read. A tick across a second boundary would be off by 6 degrees or
        // more.
        do {
            before = Calendar.getInstance();
            // The test runs on the main thread, where runOnUiThread runs its Runnable at once, so
            // the rotations are set when run returns.
            new ClockTimerTask(activity).run();
            after = Calendar.getInstance();
        } while (before.get(Calendar.SECOND) != after.get(Calendar.SECOND));
        int hour = before.get(Calendar.HOUR);
        int minute = before.get(Calendar.MINUTE);
        int second = before.get(Calendar.SECOND);
        // minute / 2f equals the task's minute * 0.5f, and the 0.01 tolerance absorbs float
        // rounding.
        assertEquals(hour * 30 + minute / 2f, activity.hourHand.getRotation(), 0.01);
        assertEquals(minute * 6 + second / 10f, activity.minuteHand.getRotation(), 0.01);
        assertEquals(second * 6, activity.secondHand.getRotation(), 0.01);
    }

    @Test
    public void destroyStopsTheTick() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        controller.destroy();
        // A sentinel angle that no tick produces; any tick after destroy would overwrite it.
        activity.secondHand.setRotation(-1);
        // Real time passes for any tick still scheduled on its own thread, then idle runs whatever
        // it posted.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, activity.secondHand.getRotation(), 0);
    }

    @Test
    public void backLeavesTheClock() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
