package com.facebook.ads.internal.o;

/**
 * Stand-in for the ad SDK's event handler type: handles the events of one kind, which a() names
 * so that the event bus can hand each event to the handlers of its kind.
 */
public abstract class f<E> {

    public abstract Class<E> a();

    public abstract void a(E event);
}
