package com.bumptech.glide.load;

/** Stand-in for an image transformation; no job sets one. */
public interface l<T> {
}
