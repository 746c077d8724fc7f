/*
 * Shows the about screen: it puts the app's version name from the package manager into a label and
 * routes three buttons to the single onClick handler by view id. The rate button opens this app's
 * store listing through a market URI. The store button opens the developer page, first through a
 * market URI and then through an https fallback. A toast appears when nothing can handle the link,
 * and OK or the back key finish the activity.
 */
package com.zenrodor.beautifulclock;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class ActAbout  extends AppCompatActivity implements View.OnClickListener {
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
        setSupportActionBar(myToolbar);
        // The child at index 1 is padded only if it exists, because getChildAt returns null when
        // the toolbar has fewer children.
        View childView = myToolbar.getChildAt(1);
        if (childView!=null)
            childView.setPadding(2,10,5,10);
        textLabel = (TextView) findViewById(R.id.lblText);
        versionLabel = (TextView) findViewById(R.id.lblVersion);
        rateTextLabel = (TextView) findViewById(R.id.lblTextRate);
        rateItButton = (Button) findViewById(R.id.cmdRateIt);
        visitStoreButton = (Button) findViewById(R.id.cmdVisitStore);
        okButton = (Button) findViewById(R.id.cmdOK);
        // If the package lookup fails, the version label keeps its layout text and only a stack
        // trace is printed.
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionLabel.setText(pinfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // All three buttons share this activity as listener, so onClick tells them apart by view
        // id.
        visitStoreButton.setOnClickListener(this);
        rateItButton.setOnClickListener(this);
        okButton.setOnClickListener(this);


    }
    @Override
    public void onBackPressed()
    {
        // Back finishes the about screen directly, the same as the OK button.
        finish();
        return;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cmdRateIt:
                // The market scheme with this package name targets the app's own listing, and it
                // resolves only if an app handles that scheme.
                Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                Intent linkIntent = new Intent(Intent.ACTION_VIEW, marketUri);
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
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                storeIntent.setData(Uri.parse(
                        "market://dev?id=" + getString(R.string.strLinkAppStoreCompany)));
                // success records whether the market URI was handled, so the same intent can be
                // retried with an https URI. The toast appears only after both attempts fail.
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
