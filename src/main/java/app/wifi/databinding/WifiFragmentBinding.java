/*
 * Gives typed access to the Wi-Fi header's four views, found by id when the binding is built. It
 * has no variables, so its dirty flag only tracks whether a first pass is still pending.
 * Construction and invalidateAll set the flag and request a rebind, and executeBindings just
 * clears it without touching any view.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import scenes.R;

/**
 * Binding for the Wi-Fi header: connection line, hint, button and the nearby Wi-Fi list, with no
 * variables.
 */
public class WifiFragmentBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.wifi_name_tv, 1);
        sViewsWithIds.put(R.id.content_network_desc_tv, 2);
        sViewsWithIds.put(R.id.smart_btn, 3);
        sViewsWithIds.put(R.id.wifi_recycler, 4);
    }

    public final TextView wifiNameTv;
    public final TextView contentNetworkDescTv;
    public final Button smartBtn;
    public final RecyclerView wifiRecycler;

    public long mDirtyFlags;

    public WifiFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are used: the root at 0 and the four ids above at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public WifiFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.wifiNameTv = (TextView) bindings[1];
        this.contentNetworkDescTv = (TextView) bindings[2];
        this.smartBtn = (Button) bindings[3];
        this.wifiRecycler = (RecyclerView) bindings[4];

        // All bits are set until invalidateAll, called at the end of this constructor, narrows the
        // flag to 1.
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
        // Returns false because no observable fields are bound, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, and once it is 0, hasPendingBindings reports false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
