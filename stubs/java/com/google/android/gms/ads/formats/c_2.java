package com.google.android.gms.ads.formats;

/** Stand-in for AdMob native ad options. */
public class c_2 {
    /** The options' builder. */
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
