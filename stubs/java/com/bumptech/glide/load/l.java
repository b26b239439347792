package com.bumptech.glide.load;

/** Stand-in for an image transformation; the app sets none. */
public interface l<T> {
}
