package com.bumptech.glide.load.p.c;

/** Stand-in for the downsample strategy; no job sets one. */
public class j {
}
