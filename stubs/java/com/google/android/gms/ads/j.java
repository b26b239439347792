package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob start-up: does nothing. */
public class j {
    public static void a(Context context, String appId) {
    }
}
