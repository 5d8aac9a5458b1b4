package com.facebook.ads;

/**
 * Stand-in for the ad SDK's AdError: the reason a load failed, as the listeners read it.
 */
public class AdError {

    /**
     * What every load of this stand-in answers: the ad service is not rebuilt, so it has no ad.
     */
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
