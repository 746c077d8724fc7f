// Stand-in for app-compat's activity base class, under the name a minified build gives it.
// It hands on to the framework's Activity.
package b.b.k;

import android.app.Activity;

public class h extends Activity {
    private k delegate;

    /** Runs the framework's own Back, so a subclass's onBackPressed can call it without looping. */
    public final Back f_3 = new Back();

    public class Back {
        public void a() {
            h.super.onBackPressed();
        }
    }

    /** The activity's one delegate, made when first asked for (the window exists by then). */
    public k o() {
        if (delegate == null)
            delegate = new k(this);
        return delegate;
    }
}
