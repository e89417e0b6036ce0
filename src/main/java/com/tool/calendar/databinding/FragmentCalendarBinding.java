/*
 * Holds the calendar home layout's views. A static table maps each id to a slot, and the
 * constructor casts each slot into a field. Because the layout declares no variables, the dirty
 * flag is the only binding state. invalidateAll sets the flag and requests a rebind.
 * executeBindings just clears it, and hasPendingBindings reports whether that flag is still set.
 */
package com.tool.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.calendar.R;
import com.tool.calendar.widget.PullCoverLayout;

import ui.swiperefresh.SwipeRefreshLoadingStateLayout;

/**
 * Binding for the calendar home: toolbar and news header, the pull cover with the news page
 * beneath and the refreshable card list above, with no variables.
 */
public class FragmentCalendarBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot, and the three-argument constructor reads those same indexes.
        // A new view needs its put, its cast and a larger slot count in step.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title_iv, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.new_top_layout, 4);
        sViewsWithIds.put(R.id.pull_cover_reset, 5);
        sViewsWithIds.put(R.id.pull_cover, 6);
        sViewsWithIds.put(R.id.refreshing, 7);
        sViewsWithIds.put(R.id.recycle_view, 8);
    }

    public final View toolbar;
    public final TextView titleIv;
    public final View time;
    public final View newTopLayout;
    public final View pullCoverReset;
    public final PullCoverLayout pullCover;
    public final SwipeRefreshLoadingStateLayout refreshing;
    public final RecyclerView recycleView;

    public long mDirtyFlags;

    public FragmentCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 plus the eight ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which matches onFieldChange never asking for a rebind.
        super(bindingComponent, root, 0);
        // Toolbar, time, header and reset views are kept as plain Views, so only View methods are
        // reachable through these fields.
        this.toolbar = (View) bindings[1];
        this.titleIv = (TextView) bindings[2];
        this.time = (View) bindings[3];
        this.newTopLayout = (View) bindings[4];
        this.pullCoverReset = (View) bindings[5];
        this.pullCover = (PullCoverLayout) bindings[6];
        this.refreshing = (SwipeRefreshLoadingStateLayout) bindings[7];
        this.recycleView = (RecyclerView) bindings[8];

        // All bits set at first; invalidateAll then sets the one bit this class uses.
        this.mDirtyFlags = -1L;

        setRootTag(root);

        // Schedules the first binding pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Synchronized with the setters, so a read never sees a half-finished update from
            // another thread.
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
            // Nothing to bind, so finishing a pass is just clearing the flag.
            this.mDirtyFlags = 0L;
        }
    }
}
