package com.zenrodor.beautifulclock;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import b.b.k.h;
import b.b.k.k;
import b.b.k.s;
import b.b.k.v;

/**
 * About screen: shows the app version and offers buttons to rate the app, open the developer's
 * store page, or close.
 */
public class ActAbout  extends h implements View.OnClickListener {
    public Button visitStoreButton;
    public Button rateItButton;
    public Button okButton;
    public TextView textLabel;
    public TextView versionLabel;
    public TextView rateTextLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Install the toolbar as the action bar of this activity
        k delegate = (k) o();
        if (delegate.d_3 instanceof Activity) {
            delegate.F();
            b.b.k.a_2 actionBar = delegate.i_2;
            // An action bar of type v cannot be replaced by a toolbar, so this fails fast instead
            // of leaving two bars.
            if (actionBar instanceof v) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.j_2 = null;
            if (actionBar != null) {
                // The previous action bar gets h() before it is dropped, so it must happen before
                // i_2 is overwritten.
                actionBar.h();
            }
            if (myToolbar != null) {
                Object host = delegate.d_3;
                // The title comes from the host Activity when there is one, otherwise from the
                // delegate's k_3.
                s toolbarActionBar = new s(myToolbar,
                        host instanceof Activity ? ((Activity) host).getTitle() : delegate.k_3,
                        delegate.g_3);
                delegate.i_2 = toolbarActionBar;
                delegate.f_3.setCallback(toolbarActionBar.c);
            } else {
                // With no toolbar, the window callback falls back to g_3 so the window still has a
                // callback.
                delegate.i_2 = null;
                delegate.f_3.setCallback(delegate.g_3);
            }
            delegate.g();
        }
        View childView = myToolbar.getChildAt(1);
        if (childView!=null)
            childView.setPadding(2,10,5,10);
        textLabel = (TextView) findViewById(R.id.lblText);
        versionLabel = (TextView) findViewById(R.id.lblVersion);
        rateTextLabel = (TextView) findViewById(R.id.lblTextRate);
        rateItButton = (Button) findViewById(R.id.cmdRateIt);
        visitStoreButton = (Button) findViewById(R.id.cmdVisitStore);
        okButton = (Button) findViewById(R.id.cmdOK);
        try {
            // If the package lookup fails, the version label keeps whatever text the layout gave
            // it.
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionLabel.setText(pinfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        visitStoreButton.setOnClickListener(this);
        rateItButton.setOnClickListener(this);
        okButton.setOnClickListener(this);


    }
    @Override
    public void onBackPressed()
    {
        finish();
        return;
    }

    @Override
    public void onClick(View v) {
        int clk = v.getId();
        switch (clk) {
            case R.id.cmdRateIt:
                // The market: scheme needs a store app to handle it; without one, startActivity
                // throws and a toast is shown.
                Uri videoUri = Uri.parse("market://details?id=" + getPackageName());
                Intent linkIntent = new Intent(Intent.ACTION_VIEW, videoUri);
                try
                {
                    startActivity(linkIntent);
                }
                catch (ActivityNotFoundException ex)
                {
                    Toast.makeText(this,getString(R.string.strTextRateFail),Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.cmdVisitStore:
                // The market: link is tried first; if no app handles it, the same intent is
                // retried with an https link.
                Intent storeIntent = new Intent("android.intent.action.VIEW");
                storeIntent.setData(Uri.parse(
                        "market://dev?id=" + getString(R.string.strLinkAppStoreCompany)));
                boolean success = true;
                try {
                    startActivity(storeIntent);
                } catch (ActivityNotFoundException e) {
                    success = false;
                }
                if (!success)
                {
                    // Fall back to the web store page when no market app is available
                    storeIntent.setData(Uri.parse(
                            "https://play.google.com/store/apps/dev?id="
                                    + getString(R.string.strLinkAppStoreCompany)));
                    success = true;
                    try {
                        startActivity(storeIntent);
                    } catch (ActivityNotFoundException e) {
                        success = false;
                    }
                    // The failure toast appears only when both the market: and the https attempts
                    // fail.
                    if (!success)
                        Toast.makeText(this,getString(R.string.strTextRateFail),Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.cmdOK:
                finish();
                break;

        }
    }
}
