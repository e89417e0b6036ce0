/*
 * Data binding for a tab item layout: the constructor maps the tagged views into four public
 * fields by slot. executeBindings sets no view values, so the dirty flag only tracks whether a
 * rebind is pending. invalidateAll marks it dirty and asks for a rebind; executeBindings just
 * clears it.
 */
package kits.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kits.R;

/**
 * Binding for the tab item layout with no variables: the icon, the name and the two badge views.
 */
public class TabItemBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the tagged views start at 1.
        sViewsWithIds.put(R.id.item_tab_iv, 1);
        sViewsWithIds.put(R.id.item_tab_tv, 2);
        sViewsWithIds.put(R.id.item_tab_badge_view, 3);
        sViewsWithIds.put(R.id.item_tab_badge_tv, 4);
    }

    public final ImageView itemTabIv;
    public final TextView itemTabTv;
    public final View itemTabBadgeView;
    public final TextView itemTabBadgeTv;

    public long mDirtyFlags;

    public TabItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four tagged views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemTabIv = (ImageView) bindings[1];
        this.itemTabTv = (TextView) bindings[2];
        this.itemTabBadgeView = (View) bindings[3];
        this.itemTabBadgeTv = (TextView) bindings[4];

        // All bits are set before invalidateAll narrows the flag to 1; in either state
        // hasPendingBindings reports true until executeBindings runs.
        this.mDirtyFlags = -1L;

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no bound variables, no observed field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
