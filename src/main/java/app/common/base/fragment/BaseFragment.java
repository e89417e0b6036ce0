package app.common.base.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * Fragment over a binding and a view model that sets up its views, then its observers, then its
 * listeners.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends ViewModel> extends com.app.core.view.fragment.BaseFragment<B, VM> {

    public void initViews() {
    }

    public void initObserver() {
    }

    public void bindListeners() {
    }

    public B getBinding() {
        return requireBinding();
    }

    public VM getViewModel() {
        return requireViewModel();
    }

    @Override
    public void initView() {
        // Views are set up before observers and listeners, so both may use them.
        initViews();
        initObserver();
        bindListeners();
    }
}
