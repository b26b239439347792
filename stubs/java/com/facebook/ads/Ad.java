package com.facebook.ads;

/** Stand-in for an Audience Network ad; ad services are not rebuilt here, and no ad is ever filled. */
public interface Ad {
}
