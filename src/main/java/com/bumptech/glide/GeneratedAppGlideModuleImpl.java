package com.bumptech.glide;

import android.content.Context;

import com.obriren.confusedaatma.GlideRequestManager;
import com.obriren.confusedaatma.MyGlideApp;

/**
 * The part that the image loader generates for each app, written by hand: it holds the app's
 * module, MyGlideApp, and makes GlideRequestManager the request manager type, which GlideHelper's
 * casts rely on. The loader finds it by this name.
 */
@SuppressWarnings("unused")
public final class GeneratedAppGlideModuleImpl implements c.b.a.e.Generated {
    /**
     * MyGlideApp is built here with no arguments, so it must keep a no-argument constructor.
     */
    private final MyGlideApp appGlideModule = new MyGlideApp();

    @Override
    public c.b.a.m build(c.b.a.e glide, c.b.a.q.h requestTracker, c.b.a.q.m lifecycle, Context context) {
        return new GlideRequestManager(glide, requestTracker, lifecycle, context);
    }
}
