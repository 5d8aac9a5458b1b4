/*
 * Draws a horizontal progress bar that follows a video player's position by running short linear
 * animations between position events. Once a player is attached through a(a_2), four handlers on
 * its event bus drive the bar: the two position handlers call animateAheadOfPosition, the stop
 * handler cancels the running animator, and the reset handler snaps the bar to zero. At most one
 * animator runs at a time, held in progressAnimator, and lastStartPosition keeps a new one from
 * starting at or before a position already animated from. b(a_2) unregisters the handlers and
 * drops the player.
 */
package com.facebook.ads.internal.view.i.c;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.i.a_2;
import com.facebook.ads.internal.view.i.b.p;
import com.facebook.ads.internal.w.b.x;

import java.util.concurrent.atomic.AtomicInteger;

public class o extends RelativeLayout implements com.facebook.ads.internal.view.i.a.b {

    /**
     * Six times x.b, truncated to int; the one-argument constructor uses it as the bar's layout
     * height in pixels.
     */
    private static final int DEFAULT_HEIGHT = (int) (6 * x.b);

    private ProgressBar progressBar;

    /**
     * Playback position in milliseconds that the last progress animation started from.
     */
    private AtomicInteger lastStartPosition = new AtomicInteger(-1);
    /**
     * The single in-flight animation, or null when none runs; every new animation goes through
     * cancelAnimation first so two never fight over the bar.
     */
    private ObjectAnimator progressAnimator;
    @Nullable
    private a_2 player;

    private com.facebook.ads.internal.o.f positionUpdateHandler = new p() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.o event) {
            // Reads position and duration from the player rather than from the event.
            animateAheadOfPosition();
        }
    };

    private com.facebook.ads.internal.o.f stopHandler = new com.facebook.ads.internal.view.i.b.j() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.i event) {
            // Only cancels, so the bar stays at whatever value the animation had reached.
            cancelAnimation();
        }
    };

    private com.facebook.ads.internal.o.f positionEventHandler = new com.facebook.ads.internal.view.i.b.l() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.k event) {
            animateAheadOfPosition();
        }
    };

    /**
     * Snaps the bar to 0 with a zero-length animation. Setting lastStartPosition to 0 means a later
     * event at position 0 will not animate.
     */
    private com.facebook.ads.internal.o.f resetHandler = new com.facebook.ads.internal.view.i.b.d() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.c event) {
            if (player != null) {
                cancelAnimation();

                // A 0-to-0 animation of zero length is stored in progressAnimator like any other,
                // so a later cancelAnimation stops it the same way.
                progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 0);
                progressAnimator.setDuration(0);
                progressAnimator.setInterpolator(new LinearInterpolator());
                progressAnimator.start();
                lastStartPosition.set(0);
            }
        }
    };

    public o(final Context context) {
        // Uses the default height and a blue built from RGB components.
        this(context, DEFAULT_HEIGHT, Color.rgb(64, 128, 255));
    }

    public o(final Context context, final int height, final int color) {
        super(context);
        // The horizontal style gives a determinate bar whose progress drawable is replaced below.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        progressBar.setLayoutParams(layoutParams);
        // Must run after progressBar is created, since it sets that bar's drawable.
        setProgressBarColor(color);
        // Must stay 10000 to match the scaling in animateAheadOfPosition.
        progressBar.setMax(10000);
        addView(progressBar);
    }

    /**
     * Does nothing when no animator exists; clearing the target drops the animator's reference to
     * the bar before the field is nulled.
     */
    private void cancelAnimation() {
        if (progressAnimator == null) {
            return;
        }
        progressAnimator.cancel();
        progressAnimator.setTarget(null);
        progressAnimator = null;
        progressBar.clearAnimation();
    }

    /**
     * Starts a short linear animation ahead of the current position, so the bar moves smoothly
     * between position events. Both kinds of position event run it.
     */
    private void animateAheadOfPosition() {
        if (player != null) {
            final int duration = player.getDuration();
            final int currentPositionInMillis = player.getCurrentPositionInMillis();
            cancelAnimation();
            // Cancelling has already happened, so a repeated event at the same position stops the
            // bar without restarting it; for example last start 1000 and current 1000 returns
            // here.
            if (lastStartPosition.get() >= currentPositionInMillis) {
                return;
            }
            // animate from the current position up to 250 ms ahead of it
            if (currentPositionInMillis >= duration) {
                // With a duration of 0 any non-negative position returns here, so the divisions
                // below never divide by zero.
                return;
            }
            // The long product avoids int overflow past about 214748 ms; for duration 10000 and
            // position 2500, start is 2500 and end is min(2750, 10000) scaled to 2750.
            final int startValue = (int) (currentPositionInMillis * 10000L / duration);
            final int endValue = (int) (Math.min(currentPositionInMillis + 250, duration) * 10000L / duration);
            progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", startValue, endValue);
            // Near the end the span shrinks: position 9900 of 10000 gives end 10000 and a 100 ms
            // animation, keeping the bar at playback speed.
            progressAnimator.setDuration(Math.min(250, duration - currentPositionInMillis));
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.start();
            lastStartPosition.set(currentPositionInMillis);
        }
    }

    /**
     * After this the handlers find player null and do nothing.
     */
    public void a() {
        cancelAnimation();
        progressBar = null;
        player = null;
    }

    @Override
    public void a(a_2 player) {
        this.player = player;
        // Keeps the player for the handlers, which read its position on each event.
        player.getEventBus().a(stopHandler, positionEventHandler, positionUpdateHandler, resetHandler);
    }

    @Override
    public void b(a_2 player) {
        // Removes the same four handlers before dropping the player, so no handler runs with a
        // stale reference.
        player.getEventBus().b(positionUpdateHandler, positionEventHandler, stopHandler, resetHandler);
        this.player = null;
    }

    public void setProgressBarColor(int color) {
        // ProgressBar sets the level of the progress layer; scaling width by 1 from the START edge
        // makes the fill grow with progress, while -1 leaves the height unscaled.
        final ScaleDrawable scaleDrawable =
            new ScaleDrawable(new ColorDrawable(color), Gravity.START, 1, -1);
        final LayerDrawable layerDrawable =
            new LayerDrawable(
                new Drawable[] {
                    new ColorDrawable(Color.TRANSPARENT), new ColorDrawable(Color.TRANSPARENT), scaleDrawable
                });
        // The ids tell ProgressBar which layer is which; background and secondary layers are
        // transparent, so only the colored fill shows.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        progressBar.setProgressDrawable(layerDrawable);
    }
}
