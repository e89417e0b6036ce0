package app.common.view.lifecycle;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Ties a view to a lifecycle: the view takes clicks only while the lifecycle is resumed, and lets
 * go of its click listener when the lifecycle ends.
 */
public final class LifecycleViewBinder {
    private LifecycleViewBinder() {
    }

    public static void bind(View view, Lifecycle lifecycle) {
        // addObserver replays the events up to the current state, so the enabled flag is set at
        // once.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            // Runs on every event: the view is enabled on resume and disabled again from pause
            // onward.
            view.setEnabled(source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Drops the listener so the view no longer holds what it captured once the
                // lifecycle ends.
                view.setOnClickListener(null);
            }
        });
    }
}
