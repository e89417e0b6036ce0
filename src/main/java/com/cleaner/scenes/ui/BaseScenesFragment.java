package com.cleaner.scenes.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.app.base.callback.Consumer;
import com.app.core.view.fragment.BaseFragment;

/**
 * Scene screen that prepares its data, sets up its toolbar and observers, then shows, runs and
 * hides its animation one step after another and hands on the result.
 */
public abstract class BaseScenesFragment<B extends ViewDataBinding, VM extends ViewModel> extends BaseFragment<B, VM> {

    /**
     * getLayoutId returns this value, so each scene names its layout here.
     */
    public abstract int getLayoutRes();

    public abstract void setupToolbar();

    public abstract void showAnimation(Consumer<Boolean> consumer);

    public abstract void startAnimation(Consumer<Boolean> consumer);

    public abstract void hideAnimation(Consumer<Boolean> consumer);

    public abstract void notifyResult(boolean result);

    public void onPrepareData() {
    }

    public void observeData() {
    }

    public B getBinding() {
        return requireBinding();
    }

    public VM getLandingViewModel() {
        return requireViewModel();
    }

    @Override
    public int getLayoutId() {
        return getLayoutRes();
    }

    @Override
    public void initView() {
        // The data is prepared before the toolbar is set up, and observers are attached last,
        // after the views they update.
        onPrepareData();
        setupToolbar();
        observeData();
    }

    @Override
    public void onViewReady() {
        // Hands over the three animation steps in the order they run, with notifyResult taking the
        // outcome.
        com.app.scenes.ui.BaseScenesFragment.runSteps(this::notifyResult, this::showAnimation, this::startAnimation, this::hideAnimation);
    }
}
