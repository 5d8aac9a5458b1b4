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

/**
 * Thin horizontal progress bar for a player, driven by its event bus; progress is kept on a
 * 0..10000 scale instead of milliseconds.
 */
public class o extends RelativeLayout implements com.facebook.ads.internal.view.i.a.b {

    private static final int a = (int) (6 * x.b);

    private ProgressBar d;

    /**
     * Playback position in milliseconds that the last progress animation started from.
     */
    private AtomicInteger c = new AtomicInteger(-1);
    private ObjectAnimator b;
    @Nullable
    private a_2 e;

    /**
     * Starts a short linear animation ahead of the current position, so the bar moves smoothly
     * between position events.
     */
    private com.facebook.ads.internal.o.f f = new p() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.o event) {
            if (o.this.e != null) {
                final int duration = o.this.e.getDuration();
                final int currentPositionInMillis = o.this.e.getCurrentPositionInMillis();
                // Cancels any running animation first, so a stale or repeated event still stops it
                // even when nothing new starts.
                o.this.b();
                // Skips positions at or before the last animation start. The initial -1 lets the
                // first event at position 0 through.
                if (o.this.c.get() >= currentPositionInMillis) {
                    return;
                }
                // animate from the current position up to 250 ms ahead of it
                if (currentPositionInMillis >= duration) {
                    // Also keeps a zero duration out of the divisions below.
                    return;
                }
                // Example: position 3000 of 12000 ms gives 2500; the end is 3250 of 12000 ms,
                // which gives 2708.
                final int startValue = (int) (currentPositionInMillis * 10000L / duration);
                final int endValue = (int) (Math.min(currentPositionInMillis + 250, duration) * 10000L / duration);
                o.this.b = ObjectAnimator.ofInt(o.this.d, "progress", startValue, endValue);
                // Near the end the step shrinks to the time left, so the animation never runs past
                // the duration.
                o.this.b.setDuration(Math.min(250, duration - currentPositionInMillis));
                o.this.b.setInterpolator(new LinearInterpolator());
                o.this.b.start();
                o.this.c.set(currentPositionInMillis);
            }
        }
    };

    /**
     * Any event of this kind only stops the current animation and leaves the bar where it is.
     */
    private com.facebook.ads.internal.o.f g = new com.facebook.ads.internal.view.i.b.j() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.i event) {
            o.this.b();
        }
    };

    private com.facebook.ads.internal.o.f h = new com.facebook.ads.internal.view.i.b.l() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.k event) {
            if (o.this.e != null) {
                final int duration = o.this.e.getDuration();
                final int currentPositionInMillis = o.this.e.getCurrentPositionInMillis();
                o.this.b();
                if (o.this.c.get() >= currentPositionInMillis) {
                    return;
                }
                // animate from the current position up to 250 ms ahead of it
                if (currentPositionInMillis >= duration) {
                    return;
                }
                final int startValue = (int) (currentPositionInMillis * 10000L / duration);
                final int endValue = (int) (Math.min(currentPositionInMillis + 250, duration) * 10000L / duration);
                o.this.b = ObjectAnimator.ofInt(o.this.d, "progress", startValue, endValue);
                o.this.b.setDuration(Math.min(250, duration - currentPositionInMillis));
                o.this.b.setInterpolator(new LinearInterpolator());
                o.this.b.start();
                o.this.c.set(currentPositionInMillis);
            }
        }
    };

    /**
     * Snaps the bar to 0 with a zero-length animation. Setting c to 0 means a later event at
     * position 0 will not animate.
     */
    private com.facebook.ads.internal.o.f i = new com.facebook.ads.internal.view.i.b.d() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.c event) {
            if (o.this.e != null) {
                o.this.b();

                o.this.b = ObjectAnimator.ofInt(o.this.d, "progress", 0, 0);
                o.this.b.setDuration(0);
                o.this.b.setInterpolator(new LinearInterpolator());
                o.this.b.start();
                o.this.c.set(0);
            }
        }
    };

    public o(final Context context) {
        this(context, a, Color.rgb(64, 128, 255));
    }

    public o(final Context context, final int height, final int color) {
        super(context);
        d = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        d.setLayoutParams(layoutParams);
        setProgressBarColor(color);
        // Must stay 10000 to match the scaling in the event handlers.
        d.setMax(10000);
        addView(d);
    }

    /**
     * Detaching the target keeps the cancelled animator from holding a reference to the bar.
     */
    private void b() {
        if (b == null) {
            return;
        }
        b.cancel();
        b.setTarget(null);
        b = null;
        d.clearAnimation();
    }

    /**
     * After this the handlers find e null and do nothing.
     */
    public void a() {
        b();
        d = null;
        e = null;
    }

    @Override
    public void a(a_2 player) {
        this.e = player;
        // The same four handlers must be passed to b(player) so that all of them are removed.
        player.getEventBus().a(g, h, f, i);
    }

    @Override
    public void b(a_2 player) {
        player.getEventBus().b(f, h, g, i);
        this.e = null;
    }

    public void setProgressBarColor(int color) {
        // The width scales from the start edge with the progress level; the height is never
        // scaled.
        final ScaleDrawable scaleDrawable =
            new ScaleDrawable(new ColorDrawable(color), Gravity.START, 1, -1);
        final LayerDrawable layerDrawable =
            new LayerDrawable(
                new Drawable[] {
                    new ColorDrawable(Color.TRANSPARENT), new ColorDrawable(Color.TRANSPARENT), scaleDrawable
                });
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        d.setProgressDrawable(layerDrawable);
    }
}
