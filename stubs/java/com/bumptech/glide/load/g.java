package com.bumptech.glide.load;

/** Stand-in for a cache key; no job sets one. */
public interface g {
}
