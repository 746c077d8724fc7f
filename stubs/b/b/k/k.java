// Stand-in for app-compat's activity delegate, under the name a minified build gives it: only the
// members the app reaches. Its nested class i is the app's own preference helper.
package b.b.k;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuInflater;
import android.view.Window;

import com.zenrodor.beautifulclock.R;

public class k {
    public Object d_3;
    public Window f_3;
    public Window.Callback g_3;
    public a_2 i_2;
    public MenuInflater j_2;
    public CharSequence k_3;

    public k(Activity activity) {
        d_3 = activity;
        f_3 = activity.getWindow();
        g_3 = f_3.getCallback();
        k_3 = activity.getTitle();
    }

    /** Takes up the window's own action bar, if it has one and none is set yet. */
    public void F() {
        if (i_2 == null && f_3.hasFeature(Window.FEATURE_ACTION_BAR))
            i_2 = new v();
    }

    public void g() {
        ((Activity) d_3).invalidateOptionsMenu();
    }

    /** The app's preference helper: writes to the strPrefFile preferences. */
    public static class i {
        private static SharedPreferences.Editor edit(Context context) {
            return context.getSharedPreferences(context.getString(R.string.strPrefFile), 0).edit();
        }

        public static void l1(String key, int value, Context context) {
            edit(context).putInt(key, value).commit();
        }

        /** Keeps ads off for one day from now. */
        public static void i1(Context context) {
            edit(context).putLong("EXPIREDATE", System.currentTimeMillis() + 24 * 60 * 60 * 1000L).commit();
        }
    }
}
