/*
 * Inherits NeverRateListener's click handling unchanged: it sets the same neverAgain flag and
 * closes the dialog.
 */
package com.clock.app.support;

import android.app.Dialog;
import android.content.SharedPreferences;

/** Rate prompt's "Already rated": like "No", the prompt never shows again. */
public class AlreadyRatedListener extends NeverRateListener {
    public AlreadyRatedListener(SharedPreferences.Editor edit, Dialog dlg) {
        super(edit, dlg);
    }
}
