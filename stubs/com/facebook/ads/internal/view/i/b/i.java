package com.facebook.ads.internal.view.i.b;

/**
 * Stand-in for the ad SDK's player event: the player stopped.
 */
public class i {
}
