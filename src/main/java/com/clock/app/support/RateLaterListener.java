/*
 * Handles the Later button. It overwrites the launch counter with a small random value from the
 * shared Random, commits, and closes the dialog. The first-launch time is left as it is.
 */
package com.clock.app.support;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Random;

/** Rate prompt's "Later": lowers the launch count so the prompt comes back in one to three launches. */
public class RateLaterListener implements View.OnClickListener {
    private final SharedPreferences.Editor edit;
    private final Random rand;
    private final Dialog dlg;

    public RateLaterListener(SharedPreferences.Editor edit, Random rand, Dialog dlg) {
        this.edit = edit;
        this.rand = rand;
        this.dlg = dlg;
    }

    @Override
    public void onClick(View v) {
        // nextInt(3) gives 0, 1 or 2, stored as a long like the other countLaunches writes.
        // RatePromptTest shows that a stored 2 brings the prompt back on the next launch.
        edit.putLong("countLaunches", rand.nextInt(3));
        edit.commit();
        dlg.dismiss();
    }
}
