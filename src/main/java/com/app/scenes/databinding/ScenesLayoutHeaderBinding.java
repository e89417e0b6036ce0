/*
 * Binds the shared header row that several scene bindings build from an included view, one
 * instance per include. It exposes the row's LinearLayout root and the Toolbar found by id. It
 * holds no variables, and its dirty flag only tracks whether executeBindings has run.
 */
package com.app.scenes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import scenes.R;

/**
 * Binding for the scene header row: its layout and the toolbar, with no variables.
 */
public class ScenesLayoutHeaderBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public final LinearLayout headerLayout;
    public final Toolbar toolbar;

    public long mDirtyFlags;

    public ScenesLayoutHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root and 1 for the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ScenesLayoutHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root comes from slot 0 rather than from an id. The included layout's root must
        // therefore be a LinearLayout, or this cast throws ClassCastException.
        this.headerLayout = (LinearLayout) bindings[0];
        this.toolbar = (Toolbar) bindings[1];

        // Starts with all bits dirty. The invalidateAll call at the end of the constructor sets it
        // to 1.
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
        // Asks the base class to schedule a binding pass. Here that pass only resets mDirtyFlags.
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
