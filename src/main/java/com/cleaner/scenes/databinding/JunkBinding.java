/*
 * Holds the junk scene layout's views, found once through the static id-to-slot table. The
 * two-argument constructor has the root mapped into a six-slot array, and the three-argument
 * constructor casts each slot to its field. The header's view becomes a binding of its own. No
 * layout variables exist, so a pending rebind only means the dirty flag is set. invalidateAll sets
 * that flag and asks for a rebind, and executeBindings just clears it.
 */
package com.cleaner.scenes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.scenes.databinding.ScenesLayoutHeaderBinding;

import com.cleaner.scenes.R;

/**
 * Binding for the junk scene: header, animation, size, unit and task list, with no variables.
 */
public class JunkBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.header_layout, 1);
        // Slot numbers must match the indexes read in the three-argument constructor; swapping two
        // puts would cast the wrong view.
        sViewsWithIds.put(R.id.junk_lottie, 2);
        sViewsWithIds.put(R.id.junk_size_tv, 3);
        sViewsWithIds.put(R.id.junk_unit_tv, 4);
        sViewsWithIds.put(R.id.task_layout, 5);
    }

    public final ScenesLayoutHeaderBinding headerLayout;
    public final LottieAnimationView junkLottie;
    public final TextView junkSizeTv;
    public final TextView junkUnitTv;
    public final FrameLayout taskLayout;

    public long mDirtyFlags;

    public JunkBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public JunkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, so field-change callbacks never need
        // handling here.
        super(bindingComponent, root, 0);
        this.headerLayout = new ScenesLayoutHeaderBinding(bindingComponent, (View) bindings[1]);
        this.junkLottie = (LottieAnimationView) bindings[2];
        this.junkSizeTv = (TextView) bindings[3];
        this.junkUnitTv = (TextView) bindings[4];
        this.taskLayout = (FrameLayout) bindings[5];

        // Starts with every bit set; invalidateAll then replaces that with 1 and schedules the
        // rebind.
        this.mDirtyFlags = -1L;

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until the scheduled executeBindings runs.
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
        // Nothing is observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
