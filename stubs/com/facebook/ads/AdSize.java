package com.facebook.ads;

/**
 * Stand-in for the ad SDK's AdSize: the banner's height in dp.
 */
public enum AdSize {
    BANNER_HEIGHT_50(50);

    private final int height;

    AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
