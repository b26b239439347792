package com.bumptech.glide.load.n;

/** Stand-in for the disk-cache strategy; the app sets none, and nothing is cached. */
public class j {
}
