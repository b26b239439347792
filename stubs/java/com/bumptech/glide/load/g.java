package com.bumptech.glide.load;

/** Stand-in for a cache key; the app sets none. */
public interface g {
}
