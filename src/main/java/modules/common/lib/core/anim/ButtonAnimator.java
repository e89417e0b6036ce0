/*
 * Starts a looping scale pulse on a view and ties its end to a lifecycle; the returned animator
 * lets the caller stop it sooner.
 */
package modules.common.lib.core.anim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Draws attention to a button.
 */
public final class ButtonAnimator {
    private static final float PULSE_FROM = 1f;
    private static final float PULSE_TO = 1.1f;
    private static final long PULSE_DURATION_MS = 600L;

    private ButtonAnimator() {
    }

    /**
     * Scales the view up a little and back, again and again, until the owner is destroyed.
     */
    public static ValueAnimator startPulse(View view, LifecycleOwner owner) {
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, PULSE_FROM, PULSE_TO),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, PULSE_FROM, PULSE_TO));
        pulse.setDuration(PULSE_DURATION_MS);
        // INFINITE with REVERSE swings the scale from 1.0 to 1.1 and back, each half taking 600
        // ms, so one full pulse lasts 1.2 s.
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        // Cancelling on ON_DESTROY stops the endless repeat, so it doesn't keep running on the
        // view of a destroyed screen.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                pulse.cancel();
            }
        });
        pulse.start();
        return pulse;
    }
}
