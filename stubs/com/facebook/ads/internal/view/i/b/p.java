package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

/**
 * Stand-in for the ad SDK's handler of o events (a position update of the player).
 */
public abstract class p extends f<o> {
    @Override
    public Class<o> a() {
        return o.class;
    }
}
