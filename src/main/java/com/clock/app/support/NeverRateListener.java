/*
 * Click handler that sets neverAgain through an editor the caller supplies, commits it, and closes
 * the prompt dialog. The caller builds both the editor and the dialog.
 */
package com.clock.app.support;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/** Rate prompt's "No": stops counting launches, so the prompt never shows again. */
public class NeverRateListener implements View.OnClickListener {
    private final SharedPreferences.Editor edit;
    private final Dialog dlg;

    public NeverRateListener(SharedPreferences.Editor edit, Dialog dlg) {
        this.edit = edit;
        this.dlg = dlg;
    }

    @Override
    public void onClick(View v) {
        edit.putBoolean("neverAgain", true);
        // commit writes synchronously, so the flag is stored before the dialog goes away.
        edit.commit();
        dlg.dismiss();
    }
}
