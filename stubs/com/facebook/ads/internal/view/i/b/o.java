package com.facebook.ads.internal.view.i.b;

/**
 * Stand-in for the ad SDK's player event: a position update of the player.
 */
public class o {
}
