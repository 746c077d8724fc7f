/*
 * Runs the clock screen together with its rating prompt and ad handling, almost all set up in
 * onCreate. A Timer drives ClockTimerTask every second. A launch counter in private preferences
 * decides when to build a rate dialog, whose buttons are handled by separate listener classes. Ad
 * state lives in static AdManager fields: the activity registers itself as adHost when ads are on,
 * clears that on destroy, and shows or hides the ad button from the interstitial's loaded state on
 * create and resume. Banner clicks go through incrementClicksAndExit, which saves an expiry date
 * and ends the app once four clicks are counted.
 */
package com.zenrodor.beautifulclock;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.clock.app.ClockTimerTask;
import com.clock.app.support.AdHost;
import com.clock.app.support.AdManager;
import com.clock.app.support.AdPrefs;
import com.clock.app.support.AlreadyRatedListener;
import com.clock.app.support.NeverRateListener;
import com.clock.app.support.RateLaterListener;
import com.clock.app.support.RateNowListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;
import java.util.Timer;

public class MainActivity extends AppCompatActivity implements AdHost{
    public Button adButton;
    public ImageButton aboutButton;
    public ImageView hourHand;
    public ImageView minuteHand;
    public ImageView secondHand;
    public Timer clockTimer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adButton = (Button) findViewById(R.id.cmdAD);
        aboutButton = (ImageButton) findViewById(R.id.cmdAbout);
        hourHand = (ImageView)findViewById(R.id.imgPonteiro);
        minuteHand = (ImageView)findViewById(R.id.imgPonteiro2);
        secondHand = (ImageView)findViewById(R.id.imgPonteiro3);
        // ClockTimerTask runs on the Timer's own background thread, first at once and then every
        // 1000 ms, until onDestroy cancels the timer.
        clockTimer = new Timer();
        //Set the schedule function and rate
        clockTimer.schedule(new ClockTimerTask(this),
                //Set how long before to start calling the TimerTask (in milliseconds)
                0,
                //Set the amount of time between each execution (in milliseconds)
                1000);
        // The launch counter and first-launch time are only updated while neverAgain is false in
        // this preference file.
        final SharedPreferences prefs = getSharedPreferences(getString(R.string.strPrefFile), Context.MODE_PRIVATE);
        boolean neverAgain = prefs.getBoolean("neverAgain", false);
        if (!neverAgain) {
            SharedPreferences.Editor edit = prefs.edit();
            long countLaunches = prefs.getLong("countLaunches", 0) + 1;
            edit.putLong("countLaunches", countLaunches);
            // getLong yields 0 when the key is absent, so 0 marks the first run and the current
            // time is stored just once.
            Long dtFirst = prefs.getLong("dtFirstLaunch", 0);
            if (dtFirst == 0) {
                dtFirst = System.currentTimeMillis();
                edit.putLong("dtFirstLaunch", dtFirst);
            }
            // The dialog needs at least three launches and at least three days since the first
            // launch, where 3*24*60*60*1000 = 259,200,000 ms and still fits in an int. Example: a
            // third launch two days after the first fails the time test, while any later launch
            // after day three passes it.
            if (countLaunches >= 3 && System.currentTimeMillis() >= dtFirst + (3 * 24 * 60 * 60 * 1000)) {
                try {
                    final Random rand = new Random();
                    rand.setSeed(System.currentTimeMillis());
                    final Dialog dlg = new Dialog(this);
                    dlg.setTitle(getString(R.string.strRate) + " " + getString(R.string.app_name));
                    LinearLayout lay = new LinearLayout(this);
                    lay.setOrientation(LinearLayout.VERTICAL);

                    TextView rText = new TextView(this);
                    rText.setText(getString(R.string.strTextRateDialog));
                    rText.setWidth(240);
                    rText.setPadding(4, 0, 4, 10);
                    lay.addView(rText);
                    Button ok = new Button(this);
                    ok.setText(getString(R.string.strRateNow));
                    // RateLaterListener, AlreadyRatedListener and NeverRateListener receive the
                    // same editor that is committed below, along with the dialog.
                    // RateLaterListener also gets the time-seeded Random.
                    ok.setOnClickListener(new RateNowListener(this,dlg));
                    lay.addView(ok);
                    Button cancel = new Button(this);
                    cancel.setText(getString(R.string.strRateLater));
                    cancel.setOnClickListener(new RateLaterListener(edit, rand, dlg));
                    lay.addView(cancel);
                    Button alreadyRated = new Button(this);
                    alreadyRated.setText(getString(R.string.strAlreadyRated));
                    alreadyRated.setOnClickListener(new AlreadyRatedListener(edit, dlg));
                    lay.addView(alreadyRated);
                    Button no = new Button(this);
                    no.setText(getString(R.string.strRateNo));
                    no.setOnClickListener(new NeverRateListener(edit, dlg));
                    lay.addView(no);
                    dlg.setContentView(lay);
                    dlg.show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ERROR", e.getMessage());
                }
            }
            // commit runs whether or not the dialog was built, so the new count and first-launch
            // time are saved on every launch that reaches this block.
            edit.commit();
        }

        boolean skipAds = false;
        try {
            String strV = Build.VERSION.RELEASE;
            Log.e("INFO", "Version: " + strV);
            // Ads are skipped only in a debuggable build when the release string is exactly "6.0.1".
            if (strV != null && strV.trim().equals("6.0.1") && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                skipAds = true;
        }
        catch (Exception ex){}
        if (!skipAds) {
            SharedPreferences shPrefs = getSharedPreferences(getString(R.string.strPrefFile), Context.MODE_PRIVATE);
            Long expireDate = shPrefs.getLong("EXPIREDATE", 0);
            // Ads are also skipped while the stored EXPIREDATE is later than now; otherwise
            // CountClicks is reset to 0.
            if (expireDate > System.currentTimeMillis())
                skipAds = true;
            else
            {
                // Because this reset happens on each launch with ads enabled, the four-click limit
                // in incrementClicksAndExit counts clicks made since the most recent reset.
                AdPrefs.saveInt("CountClicks" , 0, this);
            }
        }
        if (!skipAds) {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.setRequestAgent("android_studio:ad_template");
            AdRequest adRequest = adRequestBuilder.build();
            mAdView.loadAd(adRequest);
            // Every banner click goes through incrementClicksAndExit, which may close the app.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {

                    incrementClicksAndExit(MainActivity.this);
                }
            });

            // loadAdRunnable runs one second later on the main thread and loads an interstitial
            // only if AdManager holds none yet. The adHost set next is what
            // updateAdButtonVisibility checks to know ads are enabled.
            handler.postDelayed(loadAdRunnable, 1000);
            AdManager.adHost = this;
        }
        else
            AdManager.adHost = null;
        updateAdButtonVisibility();
        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context curContext = getApplicationContext();
                try
                {
                    // If no interstitial is loaded, the click does nothing.
                    if (AdManager.interstitialAd!=null && AdManager.interstitialAd.isLoaded())
                    {
                        AdManager.interstitialAd.show();
                        AdManager.retryCount=0;
                    }

                }
                catch (Exception e)
                {
                    // An exception while showing allows at most two reload attempts, as retryCount
                    // goes 0, then 1, then 2 and stops, until a successful show resets it to 0.
                    if (AdManager.retryCount<=1)
                    {
                        AdManager.retryCount++;
                        AdManager.loadInterstitial(curContext);
                    }
                    e.printStackTrace();
                    Log.e("ERROR", e.getMessage());
                }

            }
        });
        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context curContext = getApplicationContext();
                Intent myIntent = new Intent(curContext, ActAbout.class);
                startActivity(myIntent);
            }
        });
    }

    /**
     * Example: a stored CountClicks of 3 becomes 4 here, which reaches the limit, saves an
     * EXPIREDATE and closes the app.
     */
    public static void incrementClicksAndExit(MainActivity activity) {
        Context appContext = activity.getApplicationContext();
        SharedPreferences shPrefs = appContext.getSharedPreferences(appContext.getString(R.string.strPrefFile), Context.MODE_PRIVATE);
        // getInt returns 0 when CountClicks is missing, so the first click stores 1.
        int cntClicks = 1+ shPrefs.getInt("CountClicks",0);
        AdPrefs.saveInt("CountClicks",cntClicks, activity.getApplicationContext());
        // At four or more clicks the expiry date is saved before exiting. finishAndRemoveTask
        // needs Lollipop, and older versions fall back to System.exit(0), which ends the whole
        // process.
        if (cntClicks>=4) {
            AdPrefs.saveExpireDate(activity.getApplicationContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                activity.finishAndRemoveTask();
            else
                System.exit(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the dispatcher, which runs any registered callbacks and otherwise the
        // default back behaviour.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further ClockTimerTask runs once the activity is being
        // destroyed.
        clockTimer.cancel();
        // adHost is cleared only if it still points to this instance, so a newer MainActivity that
        // has already registered itself stays registered.
        if (AdManager.adHost == this)
            AdManager.adHost = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is checked again on resume because the interstitial's loaded state can change
        // while the activity is in the background.
        updateAdButtonVisibility();
    }

    public final void updateAdButtonVisibility() {
        if ( adButton != null ) {
            // Visible only when ads are on, an interstitial exists, and it is loaded.
            final int shouldBeVisible = AdManager.adHost != null && AdManager.interstitialAd != null && AdManager.interstitialAd.isLoaded()
                    ? View.VISIBLE
                    : View.GONE;
            if ( shouldBeVisible == View.VISIBLE ) {
                adButton.setVisibility(View.VISIBLE);
            }
            else {
                adButton.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Created while the activity is constructed on the main thread, so this Handler posts to the
     * main looper.
     */
    public final Handler handler = new Handler();

    public final Runnable loadAdRunnable = new Runnable() {
        @Override
        public void run() {
            if (AdManager.interstitialAd==null) {
                AdManager.loadInterstitial(MainActivity.this.getApplicationContext());
            }
        }
    };

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
