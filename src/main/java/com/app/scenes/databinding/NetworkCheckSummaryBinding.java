/*
 * Binds the summary header's two TextViews by id, one for the name and one for the description. No
 * variables exist, so construction and the dirty-flag methods do all the work. invalidateAll marks
 * the binding dirty and schedules a pass, and executeBindings clears the mark.
 */
package com.app.scenes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import scenes.R;

/**
 * Binding for the network check landing header: device count and the link to the devices, with no
 * variables.
 */
public class NetworkCheckSummaryBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.content_detail_name_tv, 1);
        sViewsWithIds.put(R.id.content_detail_desc_tv, 2);
    }

    public final TextView contentDetailNameTv;
    public final TextView contentDetailDescTv;

    public long mDirtyFlags;

    public NetworkCheckSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two ids at 1 and 2. This count has to exceed the
        // highest index registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NetworkCheckSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root in slot 0 is not kept as a field. Only the two text views are exposed.
        this.contentDetailNameTv = (TextView) bindings[1];
        this.contentDetailDescTv = (TextView) bindings[2];

        this.mDirtyFlags = -1L;

        setRootTag(root);

        // Called after both fields are assigned, so the scheduled pass runs against a complete
        // binding.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The lock pairs with invalidateAll's write, so a flag set on another thread is not
            // read half-updated.
            this.mDirtyFlags = 0L;
        }
    }
}
