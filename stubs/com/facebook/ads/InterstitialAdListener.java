package com.facebook.ads;

/**
 * Stand-in for the ad SDK's InterstitialAdListener: the banner callbacks plus the full-screen ones.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
