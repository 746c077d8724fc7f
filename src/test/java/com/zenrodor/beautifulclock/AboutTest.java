/*
 * Robolectric tests for the About screen. The main screen's about button opens ActAbout, and the
 * screen shows its version and title. Its rate and store buttons start market: intents. Links with
 * no handler fall back to a toast, or to an https page once a browser exists, and OK or back
 * finishes the screen.
 */
package com.zenrodor.beautifulclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * JUnit makes a new instance per test method, so every test gets a freshly set-up ActAbout.
     */
    private final ActAbout about = Robolectric.buildActivity(ActAbout.class).setup().get();

    @Test
    public void aboutButtonOpensAbout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.aboutButton.performClick();
        // getNextStartedActivity returns the intent the activity asked to start; nothing is really
        // launched.
        assertEquals(ActAbout.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsVersionAndTitleAndOpensStoreLinks() {
        assertEquals("1.0", about.versionLabel.getText().toString());
        assertEquals("About", ((Toolbar) about.findViewById(R.id.toolbar)).getTitle().toString());
        about.rateItButton.performClick();
        assertEquals("market://details?id=com.zenrodor.beautifulclock",
                shadowOf(about).getNextStartedActivity().getDataString());
        about.visitStoreButton.performClick();
        // The developer id comes from a string resource, so the expected link reads the same
        // resource rather than a literal.
        assertEquals("market://dev?id=" + about.getString(R.string.strLinkAppStoreCompany),
                shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void unhandledLinksFallBackThenToast() {
        // With checkActivities on, an intent that no registered activity resolves throws
        // ActivityNotFoundException, as on a device with no store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.rateItButton.performClick();
        assertEquals(about.getString(R.string.strTextRateFail), ShadowToast.getTextOfLatestToast());
        about.visitStoreButton.performClick();
        // Rate gives one toast. Visit store, with no market handler and no browser, gives the
        // second.
        assertEquals(2, ShadowToast.shownToastCount());
        ComponentName browser = new ComponentName("browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // Registers a fake browser activity that handles https views, so the store link's web
        // fallback can resolve.
        shadowOf(about.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(about.getPackageManager()).addIntentFilterForActivity(browser, web);
        about.visitStoreButton.performClick();
        assertEquals("https", shadowOf(about).getNextStartedActivity().getScheme());
        // The count stays at 2, so once the https fallback resolves, no toast is added.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void okAndBackClose() {
        about.okButton.performClick();
        assertTrue(about.isFinishing());
        ActAbout other = Robolectric.buildActivity(ActAbout.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
