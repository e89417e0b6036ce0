/*
 * Binds a file-scene row layout to typed view fields. The short constructor maps the root's views
 * into a four-slot array through the id table, and the long one casts slots 1 to 3 into the icon
 * and two text fields. The row has no variables, so its dirty state is a single flag:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 */
package scenes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import scenes.R;

/**
 * Binding for a file scene row: icon, title and description, with no variables.
 */
public class ScenesItemFileMenuBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.item_icon_iv, 1);
        sViewsWithIds.put(R.id.item_title_iv, 2);
        sViewsWithIds.put(R.id.item_desc_iv, 3);
    }

    public final ImageView itemIconIv;
    public final TextView itemTitleIv;
    public final TextView itemDescIv;

    public long mDirtyFlags;

    public ScenesItemFileMenuBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root at 0 plus the three ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ScenesItemFileMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemIconIv = (ImageView) bindings[1];
        this.itemTitleIv = (TextView) bindings[2];
        this.itemDescIv = (TextView) bindings[3];

        this.mDirtyFlags = -1L;

        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flag.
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
        // No observable fields are bound, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
