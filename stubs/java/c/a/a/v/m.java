package c.a.a.v;

import android.content.Context;

import c.a.a.n;

/** Stand-in for the request library's entry point. */
public class m {
    /** Makes a request queue. */
    public static n a(Context context) {
        return new n();
    }
}
