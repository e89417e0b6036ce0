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
     * Scales the view between from and to and back, again and again, until the owner is
     * destroyed. The bits 2, 4 and 8 of mask leave from, to and duration at their defaults.
     */
    public static ValueAnimator startPulse(View view, LifecycleOwner owner, float from, float to, long duration, int mask, Object marker) {
        float start = (mask & 2) != 0 ? PULSE_FROM : from;
        float end = (mask & 4) != 0 ? PULSE_TO : to;
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, start, end),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, start, end));
        pulse.setDuration((mask & 8) != 0 ? PULSE_DURATION_MS : duration);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                pulse.cancel();
            }
        });
        pulse.start();
        return pulse;
    }
}
