// Stand-in for the ad SDK's ad listener, under the name a minified build gives it.
package c.c.b.a.a;

public abstract class c_2 {
    /** The ad was clicked. */
    public void C() {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
