// Stand-in for app-compat's action bar, under the name a minified build gives it.
package b.b.k;

public class a_2 {
    /** Called when the action bar is dropped; this stand-in holds nothing to release. */
    public void h() {
    }
}
