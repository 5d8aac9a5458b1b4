package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

/**
 * Stand-in for the ad SDK's handler of c events (the player was reset to its start).
 */
public abstract class d extends f<c> {
    @Override
    public Class<c> a() {
        return c.class;
    }
}
