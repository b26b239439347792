package com.bumptech.glide.load.p.c;

/** Stand-in for the downsample strategy; the app sets none. */
public class j {
}
