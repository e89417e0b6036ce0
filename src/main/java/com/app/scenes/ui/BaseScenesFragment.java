package com.app.scenes.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.app.base.callback.Consumer;
import com.app.base.ui.fragment.BaseFragment;

/**
 * Scene screen whose steps run one after another through their consumers once its views,
 * listeners and observers are set up. It knows two sets of steps, each ending in its result: task
 * state, animation and completed state, then notifyResult; or start, Wi-Fi and stop of the
 * animation, then setResult. A step that a scene does not use passes on at once.
 */
public abstract class BaseScenesFragment<B extends ViewDataBinding, VM extends ViewModel> extends BaseFragment<B, VM> {

    /**
     * Runs the steps in order, each one when the one before reports true; the result gets the
     * last step's report, or false as soon as a step reports false.
     */
    @SafeVarargs
    public static void runSteps(Consumer<Boolean> result, Consumer<Consumer<Boolean>>... steps) {
        // Needs at least one step, because an empty array throws ArrayIndexOutOfBoundsException.
        runStep(0, steps, result);
    }

    private static void runStep(int index, Consumer<Consumer<Boolean>>[] steps, Consumer<Boolean> result) {
        // A step that never calls its consumer stops the chain, so the result is never called.
        // Steps that answer at once recurse one level deeper each.
        steps[index].accept(passed -> {
            if (passed && index + 1 < steps.length) {
                runStep(index + 1, steps, result);
            } else {
                // Example: steps reporting true, then false give false, and a third step never
                // runs.
                result.accept(passed);
            }
        });
    }

    public void showTaskState(Consumer<Boolean> consumer) {
        consumer.accept(true);
    }

    public void observeAnimation(Consumer<Boolean> consumer) {
        consumer.accept(true);
    }

    public void showCompletedState(Consumer<Boolean> consumer) {
        consumer.accept(true);
    }

    public void notifyResult(boolean result) {
    }

    public void startLottie(Consumer<Boolean> consumer) {
        consumer.accept(true);
    }

    public void observeWifi(Consumer<Boolean> consumer) {
        consumer.accept(true);
    }

    public void stopLottie(Consumer<Boolean> consumer) {
        consumer.accept(true);
    }

    public void setResult(boolean result) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unused steps pass at once, so a scene overriding none gets both results as true during
        // this call. The second chain starts when the first one's calls return, not after its
        // result.
        runSteps(this::notifyResult, this::showTaskState, this::observeAnimation, this::showCompletedState);
        runSteps(this::setResult, this::startLottie, this::observeWifi, this::stopLottie);
    }
}
