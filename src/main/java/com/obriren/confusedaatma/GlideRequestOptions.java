/*
 * Adds no fields or logic of its own: every override except F forwards to the superclass method
 * with the same signature and casts the result to GlideRequestOptions, so a chain of option calls
 * keeps this type. F instead calls super.F() and returns this. Behaviour is therefore whatever the
 * c.b.a.t.f methods do.
 */
package com.obriren.confusedaatma;

import android.graphics.Bitmap;

import c.b.a.j;

import com.bumptech.glide.load.g;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

/**
 * Request options whose option methods return this type.
 */
@SuppressWarnings("unused")
public final class GlideRequestOptions extends c.b.a.t.f implements Cloneable {
  /**
   * Unlike the other overrides, the superclass result is discarded and this instance is returned,
   * so the caller always gets the receiver back whatever super.F() returns.
   */
  public GlideRequestOptions F() {
    super.F();
    return this;
  }

  public GlideRequestOptions G() {
    return (GlideRequestOptions)super.G();
  }

  public GlideRequestOptions H() {
    return (GlideRequestOptions)super.H();
  }

  public GlideRequestOptions I() {
    return (GlideRequestOptions)super.I();
  }

  public GlideRequestOptions a() {
    return (GlideRequestOptions)super.a();
  }

  public GlideRequestOptions a(float value) {
    return (GlideRequestOptions)super.a( value);
  }

  public GlideRequestOptions a(int resourceId) {
    return (GlideRequestOptions)super.a( resourceId);
  }

  public GlideRequestOptions a(int width, int height) {
    return (GlideRequestOptions)super.a( width,  height);
  }

  public GlideRequestOptions a(j priority) {
    return (GlideRequestOptions)super.a( priority);
  }

  public GlideRequestOptions a(c.b.a.t.a_2<?> options) {
    return (GlideRequestOptions)super.a( options);
  }

  public GlideRequestOptions a(g key) {
    return (GlideRequestOptions)super.a( key);
  }

  public <Y> GlideRequestOptions a(h<Y> option, Y value) {
    return (GlideRequestOptions)super.a( option,  value);
  }

  public GlideRequestOptions a(l<Bitmap> transformation) {
    return (GlideRequestOptions)super.a( transformation);
  }

  public GlideRequestOptions a(com.bumptech.glide.load.n.j cacheStrategy) {
    return (GlideRequestOptions)super.a( cacheStrategy);
  }

  public GlideRequestOptions a(com.bumptech.glide.load.p.c.j downsampleStrategy) {
    return (GlideRequestOptions)super.a( downsampleStrategy);
  }

  public GlideRequestOptions a(Class<?> resourceClass) {
    return (GlideRequestOptions)super.a( resourceClass);
  }

  public GlideRequestOptions a(boolean flag) {
    return (GlideRequestOptions)super.a( flag);
  }

  public GlideRequestOptions b(boolean flag) {
    return (GlideRequestOptions)super.b( flag);
  }

  /**
   * Covariant override: the result of super.clone() is cast, so callers get a GlideRequestOptions
   * without casting at the call site.
   */
  public GlideRequestOptions clone() {
    return (GlideRequestOptions)super.clone();
  }
}
