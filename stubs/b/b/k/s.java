// Stand-in for app-compat's toolbar action bar, under the name a minified build gives it.
package b.b.k;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class s extends a_2 {
    public final Window.Callback c;

    public s(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        toolbar.setTitle(title);
        c = callback;
    }
}
