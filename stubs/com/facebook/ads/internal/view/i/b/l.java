package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

/**
 * Stand-in for the ad SDK's handler of k events (another position event of the player).
 */
public abstract class l extends f<k> {
    @Override
    public Class<k> a() {
        return k.class;
    }
}
