package com.app.base.ui.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * Fragment over a binding and a view model that sets up its views, then its listeners, then its
 * observers.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends ViewModel> extends com.app.core.view.fragment.BaseFragment<B, VM> {

    public B getBinding() {
        // This throws IllegalStateException while the fragment has no view.
        return requireBinding();
    }

    public VM getBaseViewModel() {
        return requireViewModel();
    }

    public void initViews() {
    }

    public void onInitListeners() {
    }

    public void initObservers() {
    }

    public void clearCache() {
    }

    @Override
    public void initView() {
        // Views come first, then listeners, then observers, so observers find views and listeners
        // already set.
        initViews();
        onInitListeners();
        initObservers();
    }
}
