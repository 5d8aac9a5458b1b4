package com.facebook.ads.internal.view.i;

import com.facebook.ads.internal.o.e;

/**
 * Stand-in for the ad SDK's video player, which is not rebuilt: it holds a video's duration and
 * playback position and the event bus on which it tells its plug-ins what happens.
 */
public class a_2 {

    private final e eventBus = new e();
    private final int duration;
    private int currentPositionInMillis;

    public a_2(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public int getCurrentPositionInMillis() {
        return currentPositionInMillis;
    }

    public void seekTo(int positionInMillis) {
        currentPositionInMillis = positionInMillis;
    }

    public e getEventBus() {
        return eventBus;
    }
}
