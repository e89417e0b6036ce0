/*
 * Binds a layout whose root is a RecyclerView, exposed as speedRecycler, with no variables. The
 * only state is the dirty flag: invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.app.scenes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import scenes.R;

/**
 * Binding for the landing content of the speed style, with no variables.
 */
public class LandingContentSpeedBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public final RecyclerView speedRecycler;

    public long mDirtyFlags;

    public LandingContentSpeedBinding(DataBindingComponent bindingComponent, View root) {
        // Creates a single slot, and it holds the root. The empty id map adds nothing more.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public LandingContentSpeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root sits in slot 0, so casting it needs the layout's root element to be a
        // RecyclerView, or construction throws ClassCastException.
        this.speedRecycler = (RecyclerView) bindings[0];

        this.mDirtyFlags = -1L;

        setRootTag(root);

        // Leaves mDirtyFlags at 1 and requests a pass, so hasPendingBindings stays true until that
        // pass clears it.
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
            this.mDirtyFlags = 0L;
        }
    }
}
