package com.bumptech.glide.load.n;

/** Stand-in for the disk-cache strategy; no job sets one, and nothing is cached. */
public class j {
}
