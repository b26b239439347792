/*
 * Subclass of the parent builder l whose overrides only narrow return types. Each one passes its
 * arguments unchanged to the superclass method with the same signature and hands back a
 * GlideRequestBuilder, so a chain of calls keeps this type without casts at the call site. Most
 * overrides cast the superclass's return value, while the listener, Object and String overloads
 * discard it and return this. No fields are added, so all state lives in the parent.
 */
package com.obriren.confusedaatma;

import android.content.Context;
import android.graphics.Bitmap;

import c.b.a.j;
import c.b.a.l;
import c.b.a.m;

import com.bumptech.glide.load.g;
import com.bumptech.glide.load.h;

public class GlideRequestBuilder<TranscodeType> extends l<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only classes in this package, such as GlideRequestManager, can construct
     * one; all four arguments go straight to the parent constructor.
     */
    GlideRequestBuilder(c.b.a.e glide, m requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The copy comes from the parent's clone and is cast back, which holds only if that copy has
     * this runtime class.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * As in every casting override here, the cast succeeds only while the parent returns an
     * instance of this class; any other result throws ClassCastException on this line.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a(c.b.a.t.a_2<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    /**
     * Returns this instead of the parent's result, so the caller always gets back the builder it
     * called on.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a(c.b.a.t.e<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> G() {
        return (GlideRequestBuilder<TranscodeType>) super.G();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> H() {
        return (GlideRequestBuilder<TranscodeType>) super.H();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> I() {
        return (GlideRequestBuilder<TranscodeType>) super.I();
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a(h<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(j priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.n.j strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.p.c.j downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(g signature) {
        return (GlideRequestBuilder<TranscodeType>) super.a(signature);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.l<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(int size) {
        return (GlideRequestBuilder<TranscodeType>) super.a(size);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.a(width, height);
    }

    /**
     * Same return-this form as the listener overload; the String overload below follows it too.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a(Object o) {
        super.a(o);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(String s) {
        super.a(s);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(float f) {
        return (GlideRequestBuilder<TranscodeType>) super.a(f);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.b(b);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(boolean retainImms) {
        return (GlideRequestBuilder<TranscodeType>) super.a(retainImms);
    }
}
