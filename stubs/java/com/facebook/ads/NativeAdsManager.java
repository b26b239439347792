package com.facebook.ads;

import android.content.Context;

/** Stand-in for the native ads manager: loads nothing and gives no ad. */
public class NativeAdsManager {
    public NativeAdsManager(Context context, String placementId, int count) {
    }

    public void loadAds(NativeAdBase.MediaCacheFlag flag) {
    }

    public NativeAd nextNativeAd() {
        return null;
    }
}
