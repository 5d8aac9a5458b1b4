package com.facebook.ads;

/**
 * Stand-in for the ad SDK's Ad: what the ad listeners are handed. The ad service is not rebuilt,
 * so no ad is ever filled.
 */
public interface Ad {
}
