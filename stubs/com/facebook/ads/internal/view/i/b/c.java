package com.facebook.ads.internal.view.i.b;

/**
 * Stand-in for the ad SDK's player event: the player was reset to its start.
 */
public class c {
}
