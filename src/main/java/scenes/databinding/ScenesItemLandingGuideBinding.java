/*
 * Binds a guide-row layout to typed view fields. The short constructor maps the root's views into
 * a five-slot array using the id table, and the long one casts slots 1 to 4 into the icon, name,
 * description and button fields. Dirty state is one flag: invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it, because the row has no variables.
 */
package scenes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import scenes.R;

/**
 * Binding for a guide row: icon, name, description and button, with no variables.
 */
public class ScenesItemLandingGuideBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.item_iv, 1);
        sViewsWithIds.put(R.id.item_name_tv, 2);
        sViewsWithIds.put(R.id.item_desc_tv, 3);
        sViewsWithIds.put(R.id.item_btn, 4);
    }

    public final ImageView itemIv;
    public final TextView itemNameTv;
    public final TextView itemDescTv;
    public final Button itemBtn;

    public long mDirtyFlags;

    public ScenesItemLandingGuideBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and the four mapped ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ScenesItemLandingGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemIv = (ImageView) bindings[1];
        this.itemNameTv = (TextView) bindings[2];
        this.itemDescTv = (TextView) bindings[3];
        // Each cast must match the view type at that id in the layout, or construction throws
        // ClassCastException.
        this.itemBtn = (Button) bindings[4];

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
        // Nothing observable is bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
