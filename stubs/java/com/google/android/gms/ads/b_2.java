package com.google.android.gms.ads;

/** Stand-in for the AdMob ad listener: {@code a()} when an ad is closed, {@code a(int)} when a load fails. */
public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }
}
