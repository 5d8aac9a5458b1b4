/*
 * Posts event objects on player's event bus at chosen playback positions. It then reads the child
 * ProgressBar right after each post, and again after 300 ms of main-looper time. Values run on a 0
 * to 10000 scale, position over duration times 10000, so 3000 ms of 12000 gives 2500.
 */
package com.facebook.ads.internal.view.i.c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import com.facebook.ads.internal.view.i.a_2;
import com.facebook.ads.internal.view.i.b.c;
import com.facebook.ads.internal.view.i.b.i;
import com.facebook.ads.internal.view.i.b.k;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressBarTest {

    /**
     * The duration is 12000 ms, so each 1000 ms of position is about 833 progress units.
     */
    private final a_2 player = new a_2(12000);
    private o bar;
    private ProgressBar progress;

    @Before
    public void setUp() {
        bar = new o(RuntimeEnvironment.getApplication());
        progress = (ProgressBar) bar.getChildAt(0);
        bar.a(player);
    }

    /** Posts an event at a playback position; the bar's value right after it. */
    private int post(Object event, int positionInMillis) {
        player.seekTo(positionInMillis);
        player.getEventBus().c(event);
        return progress.getProgress();
    }

    /** Lets a running animation end; the bar's value then. */
    private int run() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return progress.getProgress();
    }

    @Test
    public void positionEventAnimatesAheadOfThePosition() {
        assertEquals(10000, progress.getMax());
        assertEquals(2500, post(new com.facebook.ads.internal.view.i.b.o(), 3000));
        // 2708 is 3250 ms of 12000, scaled to 10000 and rounded down, which is a point about 250
        // ms past the posted position.
        assertEquals(2708, run());
    }

    @Test
    public void longVideoKeepsTheScaleForBothPositionEvents() {
        a_2 longPlayer = new a_2(600000);   // a 10 min video
        bar.b(player);
        bar.a(longPlayer);
        longPlayer.seekTo(300000);
        longPlayer.getEventBus().c(new com.facebook.ads.internal.view.i.b.o());
        assertEquals(5000, progress.getProgress());
        // 5004 here and 7504 below again match about 250 ms past the position, so the lead stays
        // the same in milliseconds with a 600000 ms duration.
        assertEquals(5004, run());
        longPlayer.seekTo(450000);
        longPlayer.getEventBus().c(new k());
        assertEquals(7500, progress.getProgress());
        assertEquals(7504, run());
    }

    @Test
    public void positionAtOrBeforeLastStartOrAtTheEndStartsNothing() {
        post(new k(), 12000);
        assertEquals(0, run());
        assertEquals(2500, post(new k(), 3000));
        // Posting the same position again, or then the earlier 2000, leaves 2500 after the wait
        // instead of moving on toward 2708.
        post(new k(), 3000);
        assertEquals(2500, run());
        post(new com.facebook.ads.internal.view.i.b.o(), 2000);
        assertEquals(2500, run());
    }

    @Test
    public void resetSnapsToZeroAndStopHalts() {
        post(new k(), 3000);
        assertEquals(2708, run());
        post(new c(), 3000);
        assertEquals(0, run());
        post(new k(), 0);
        assertEquals(0, run());
        assertEquals(2500, post(new k(), 3000));
        // After posting i, the wait ends at 2500, not at the 2708 reached above without it.
        post(new i(), 3000);
        assertEquals(2500, run());
    }

    @Test
    public void detachedBarIgnoresEvents() {
        bar.b(player);
        // Both event types must leave the bar at 0 once bar.b(player) has run.
        for (Object event : new Object[]{new com.facebook.ads.internal.view.i.b.o(), new k()}) {
            post(event, 3000);
            assertEquals(0, run());
        }
    }
}
