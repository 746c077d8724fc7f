/*
 * Reads the current hour, minute and second on whatever thread runs the task, then posts the
 * rotations to the activity's UI thread, because views may only be changed there. The activity
 * owns the three hand views.
 */
package com.clock.app;

import com.zenrodor.beautifulclock.MainActivity;

import java.util.Calendar;
import java.util.TimerTask;

/**
 * Clock tick: turns the main screen's hour, minute and second hands to the current time. 0 degrees
 * is twelve o'clock.
 */
public class ClockTimerTask extends TimerTask {
    private final MainActivity activity;

    public ClockTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Calendar now = Calendar.getInstance();
        final int hour = now.get(Calendar.HOUR);
        final int minute = now.get(Calendar.MINUTE);
        final int second = now.get(Calendar.SECOND);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The hour hand moves 30 degrees per hour plus half a degree per minute, so 3:30
                // gives 90 + 15 = 105. HOUR runs from 0 to 11, so noon reads 0.
                activity.hourHand.setRotation(hour * 30 + minute * 0.5f);
                activity.minuteHand.setRotation(minute * 6 + second * 0.1f);
                activity.secondHand.setRotation(second * 6);
            }
        });
    }
}
