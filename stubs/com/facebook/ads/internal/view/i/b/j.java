package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

/**
 * Stand-in for the ad SDK's handler of i events (the player stopped).
 */
public abstract class j extends f<i> {
    @Override
    public Class<i> a() {
        return i.class;
    }
}
