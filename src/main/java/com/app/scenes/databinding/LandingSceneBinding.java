/*
 * Binds the landing page root to three child views found by id. The title row is wrapped in its
 * own ScenesLayoutHeaderBinding, which makes its toolbar reachable. The header and content slots
 * are two FrameLayouts. With no variables, the dirty flag only records whether executeBindings has
 * run since the last invalidateAll.
 */
package com.app.scenes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import scenes.R;

/**
 * Binding for the landing page: title row and the frames of header and content, with no variables.
 */
public class LandingSceneBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
    }

    public final ScenesLayoutHeaderBinding titleLayout;
    public final FrameLayout headerLayout;
    public final FrameLayout contentLayout;

    public long mDirtyFlags;

    public LandingSceneBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three registered ids at 1 to 3. This count must stay above
        // the highest index put into sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LandingSceneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The title slot holds the included row's root view. The nested binding then maps that
        // view's own toolbar, and it casts that root to LinearLayout.
        this.titleLayout = new ScenesLayoutHeaderBinding(bindingComponent, (View) bindings[1]);
        this.headerLayout = (FrameLayout) bindings[2];
        this.contentLayout = (FrameLayout) bindings[3];

        this.mDirtyFlags = -1L;

        setRootTag(root);

        // Runs last, once every field is assigned. Any pass it schedules therefore sees a fully
        // built binding.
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
            // Written under the same lock that executeBindings uses to clear it, so
            // hasPendingBindings reads a consistent value across threads.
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
