package com.facebook.ads;

import android.view.View;

import java.util.List;

/** Stand-in for an Audience Network native ad; none is ever filled, so none is ever made. */
public abstract class NativeAd extends NativeAdBase {
    public abstract void unregisterView();

    public abstract String getAdvertiserName();

    public abstract String getAdBodyText();

    public abstract String getAdSocialContext();

    public abstract boolean hasCallToAction();

    public abstract String getAdCallToAction();

    public abstract String getSponsoredTranslation();

    public abstract void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView,
            List<View> clickableViews);

    public abstract boolean isAdLoaded();

    public abstract boolean isAdInvalidated();
}
