package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Stand-in for an AdMob native ad; none is ever filled, so none is ever made. */
public abstract class j {
    /** The advertiser. */
    public abstract String a();

    /** The body. */
    public abstract String b();

    /** The call to action. */
    public abstract String c();

    /** The headline. */
    public abstract String d();

    /** The icon. */
    public abstract Image e();

    /** The media. */
    public abstract MediaContent g();

    /** The price. */
    public abstract String h();

    /** The star rating. */
    public abstract Double i();

    /** The store. */
    public abstract String j();

    /** A native ad's image. */
    public abstract static class Image {
        public abstract Drawable a();
    }

    /** A native ad's media. */
    public interface MediaContent {
    }

    /** Gets each native ad that loads. */
    public interface b_2 {
        void a(j nativeAd);
    }
}
