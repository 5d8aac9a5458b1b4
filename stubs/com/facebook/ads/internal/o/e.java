package com.facebook.ads.internal.o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ad SDK's event bus of a video player: a(f...) subscribes handlers, b(f...)
 * unsubscribes them and c(event) posts an event to the subscribed handlers of its kind.
 */
public class e {

    private final List<f> handlers = new ArrayList<>();

    public void a(f... subscribed) {
        handlers.addAll(Arrays.asList(subscribed));
    }

    public void b(f... unsubscribed) {
        handlers.removeAll(Arrays.asList(unsubscribed));
    }

    @SuppressWarnings("unchecked")
    public void c(Object event) {
        for (f handler : new ArrayList<>(handlers)) {
            if (handler.a().isInstance(event)) {
                handler.a(event);
            }
        }
    }
}
