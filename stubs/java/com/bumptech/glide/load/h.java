package com.bumptech.glide.load;

/** Stand-in for a named option; the app sets none. */
public class h<T> {
}
