package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob native ad loader: every load reports no fill to its listener. */
public class c_2 {
    private final b_2 listener;

    private c_2(b_2 listener) {
        this.listener = listener;
    }

    /** Loads up to that many ads. */
    public void a(d request, int count) {
        if (listener != null) {
            // This fails synchronously and ignores the count; AdMob's loader reports failures
            // later.
            listener.a(d.ERROR_CODE_NO_FILL);
        }
    }

    /** The loader's builder. */
    public static class a_2 {
        private b_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(com.google.android.gms.ads.formats.j.b_2 adLoadedListener) {
            return this;
        }

        public a_2 a(b_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public c_2 a() {
            return new c_2(listener);
        }
    }
}
