package com.app.core.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

/**
 * Fragment over a binding of its layout and a view model: it inflates the binding, creates the
 * view model, then runs initView and onViewReady.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends ViewModel> extends Fragment {
    private B binding;
    private VM viewModel;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    /**
     * Sets up the views, once the binding and the view model exist.
     */
    public void initView() {
    }

    /**
     * Runs after initView, when the views are ready for their data.
     */
    public void onViewReady() {
    }

    public void clearViewCache() {
    }

    public B requireBinding() {
        if (binding == null) {
            throw new IllegalStateException("Fragment " + this + " has no view.");
        }
        return binding;
    }

    public VM requireViewModel() {
        if (viewModel == null) {
            throw new IllegalStateException("Fragment " + this + " has no view model yet.");
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the root to the container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new call on every view creation; createViewModel decides whether the instance is
        // shared.
        viewModel = createViewModel();
        // initView, then onViewReady, both after the binding and the view model exist.
        initView();
        onViewReady();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is unbound and dropped, so requireBinding throws once the view is gone; the
        // view model is kept.
        binding.unbind();
        binding = null;
    }
}
