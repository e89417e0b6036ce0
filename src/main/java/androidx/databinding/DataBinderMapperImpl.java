package androidx.databinding;

import android.view.View;

import kits.databinding.TabItemBinding;

/**
 * The app's layouts that have a binding class, and that class for each.
 */
final class DataBinderMapperImpl {
    private DataBinderMapperImpl() {
    }

    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == kits.R.layout.kits_item_tab) {
            return new TabItemBinding(component, view);
        }
        throw new IllegalArgumentException("no binding for layout " + layoutId);
    }
}
