// Stand-in for app-compat's window-decor action bar, under the name a minified build gives it.
package b.b.k;

public class v extends a_2 {
}
