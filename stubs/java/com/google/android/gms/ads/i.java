package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for an AdMob interstitial: every load reports no fill, and none is ever loaded. */
public class i {
    private b_2 listener;

    public i(Context context) {
    }

    /** Sets the ad unit. */
    public void a(String adUnitId) {
    }

    /** Loads an ad. */
    public void a(d request) {
        if (listener != null) {
            // This fails synchronously, inside the load call; AdMob reports a failed load later.
            listener.a(d.ERROR_CODE_NO_FILL);
        }
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return false;
    }

    /** Shows the ad. */
    public void c() {
    }
}
