package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's full-screen InterstitialAd. The ad service is not rebuilt: a load
 * fills no ad and tells a set listener so through onError, and show has nothing to display.
 */
public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            adListener.onError(this, AdError.NO_FILL);
        }
    }

    /** Releases the ad: its listener hears nothing more. */
    public void destroy() {
        adListener = null;
    }

    public boolean show() {
        return false;
    }
}
