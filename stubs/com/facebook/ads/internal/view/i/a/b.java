package com.facebook.ads.internal.view.i.a;

import com.facebook.ads.internal.view.i.a_2;

/**
 * Stand-in for the ad SDK's player plug-in type: a view that is attached to a player with a(player)
 * and detached with b(player).
 */
public interface b {
    void a(a_2 player);

    void b(a_2 player);
}
