/*
 * Handles the Rate now button. It closes the dialog first, then builds a market: URI from the
 * running app's package name and asks the system to view it. If no activity handles that scheme, a
 * long toast with strTextRateFail appears instead of the exception escaping.
 */
package com.clock.app.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zenrodor.beautifulclock.R;

/** Rate prompt's "Rate now": opens the app's store page. */
public class RateNowListener implements View.OnClickListener {
    private final Activity activity;
    private final Dialog dlg;

    public RateNowListener(Activity activity, Dialog dlg) {
        this.activity = activity;
        this.dlg = dlg;
    }

    @Override
    public void onClick(View v) {
        dlg.dismiss();
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, activity.getString(R.string.strTextRateFail), Toast.LENGTH_LONG).show();
        }
    }
}
