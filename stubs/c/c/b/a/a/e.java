// Stand-in for the ad SDK's ad request, under the name a minified build gives it; its builder a_2
// fills in a request a, whose n is the request agent.
package c.c.b.a.a;

public class e {
    public String n;

    private e() {
    }

    public e(a_2 builder) {
        n = builder.a.n;
    }

    public static class a_2 {
        public final e a = new e();
    }
}
