/*
 * Binds the network check screen's five views by id. The header row becomes a nested
 * ScenesLayoutHeaderBinding. There is also a Lottie animation view, two TextViews for the Wi-Fi
 * name and the device count, and a RecyclerView for the device list. Nothing is bound from
 * variables, so the public fields serve only as handles to those views. The dirty flag tracks
 * whether a pass has run since invalidateAll.
 */
package com.app.scenes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import scenes.R;

/**
 * Binding for the network check: header, animation, Wi-Fi name, device count and device list, with
 * no variables.
 */
public class NetworkCheckBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.network_check_lottie, 2);
        sViewsWithIds.put(R.id.wifi_name_tv, 3);
        sViewsWithIds.put(R.id.network_check_count_tv, 4);
        sViewsWithIds.put(R.id.network_check_recycler, 5);
    }

    public final ScenesLayoutHeaderBinding headerLayout;
    public final LottieAnimationView networkCheckLottie;
    public final TextView wifiNameTv;
    public final TextView networkCheckCountTv;
    public final RecyclerView networkCheckRecycler;

    public long mDirtyFlags;

    public NetworkCheckBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5. If the inflated layout lacks one of
        // the four plain views, its slot stays null and so does the cast field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public NetworkCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The header slot holds the included layout's root. The nested binding casts it to
        // LinearLayout and finds the toolbar beneath it by id.
        this.headerLayout = new ScenesLayoutHeaderBinding(bindingComponent, (View) bindings[1]);
        this.networkCheckLottie = (LottieAnimationView) bindings[2];
        this.wifiNameTv = (TextView) bindings[3];
        this.networkCheckCountTv = (TextView) bindings[4];
        this.networkCheckRecycler = (RecyclerView) bindings[5];

        // Minus one marks all bits dirty. The invalidateAll call below replaces it with 1, and
        // either value keeps hasPendingBindings true.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag. No variable exists, so there is nothing to write into the views.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
