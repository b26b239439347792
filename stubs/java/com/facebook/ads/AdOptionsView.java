package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the native ad's choices view: a plain, empty row. */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}
