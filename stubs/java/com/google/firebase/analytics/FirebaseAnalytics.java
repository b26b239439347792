package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for analytics: analytics services are not rebuilt here; each event goes to the log. */
public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** Logs the event. */
    public void a(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
