package com.google.android.gms.ads;

/** Stand-in for an AdMob ad request. */
public class d {
    /** No ad is ever filled here. */
    static final int ERROR_CODE_NO_FILL = 3;

    /** The request's builder. */
    public static class a_2 {
        public d a() {
            return new d();
        }
    }
}
