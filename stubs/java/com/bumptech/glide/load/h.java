package com.bumptech.glide.load;

/** Stand-in for a named option; no job sets one. */
public class h<T> {
}
