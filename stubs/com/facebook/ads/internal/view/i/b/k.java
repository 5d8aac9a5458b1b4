package com.facebook.ads.internal.view.i.b;

/**
 * Stand-in for the ad SDK's player event: another position event of the player.
 */
public class k {
}
