package com.facebook.ads;

/** Stand-in for the base of native ads; no native ad is ever filled. */
public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag {
        ALL
    }
}
