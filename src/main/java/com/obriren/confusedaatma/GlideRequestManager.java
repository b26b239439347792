/*
 * Request manager subclass that creates GlideRequestBuilder objects for its typed builders and
 * passes options to the parent only as GlideRequestOptions. loadUrl is a String-argument entry
 * point that hands back a Drawable builder.
 */
package com.obriren.confusedaatma;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.b.a.m;
import c.b.a.q.h;

public class GlideRequestManager extends m {


    public GlideRequestManager(c.b.a.e glide, h requestTracker, c.b.a.q.m lifecycle, Context context) {
        super(glide, requestTracker, lifecycle, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(b, this, resourceClass, c_4);
    }

    public GlideRequestBuilder<Drawable> loadUrl(String url) {
        return (GlideRequestBuilder<Drawable>) super.a(url);
    }

    @Override
    protected void a(c.b.a.t.f options) {
        // An options object that is already a GlideRequestOptions goes through as is; any other is
        // first passed to a() on a new GlideRequestOptions.
        super.a((options instanceof GlideRequestOptions)
                ? options
                : new GlideRequestOptions().a(options));
    }

    @Override
    public GlideRequestBuilder<Bitmap> b() {
        return (GlideRequestBuilder<Bitmap>) super.b();
    }

    @Override
    public GlideRequestBuilder<Drawable> c() {
        return (GlideRequestBuilder<Drawable>) super.c();
    }
}
