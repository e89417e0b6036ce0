package app.tools.common.ui.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * Fragment over a binding and a view model that fills its views in setUpViews, after initView.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends ViewModel> extends com.app.core.view.fragment.BaseFragment<B, VM> {

    public void setUpViews() {
    }

    public void clearFindViewByIdCache() {
    }

    public B getBinding() {
        return requireBinding();
    }

    public VM getViewModel() {
        return requireViewModel();
    }

    @Override
    public void onViewReady() {
        // Subclasses fill their views in setUpViews, not by overriding onViewReady.
        setUpViews();
    }
}
