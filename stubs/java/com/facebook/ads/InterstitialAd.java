package com.facebook.ads;

import android.content.Context;

/** Stand-in for an Audience Network interstitial: every load reports no fill, and none is ever loaded. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // This error comes synchronously, inside loadAd; Audience Network reports a failed
            // load later, after the call returns.
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
