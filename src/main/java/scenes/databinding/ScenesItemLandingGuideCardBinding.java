/*
 * Binds a guide-card layout to typed views. The short constructor maps the root's views into a
 * four-slot array through the id table, and the long one casts slots 1 to 3 into the name text,
 * the warning list and the button. Nothing in this class sets the warning RecyclerView's adapter
 * or items. The dirty flag is set by invalidateAll and cleared by executeBindings, which binds
 * nothing.
 */
package scenes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import scenes.R;

/**
 * Binding for a guide card: name, warnings and button, with no variables.
 */
public class ScenesItemLandingGuideCardBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.item_name_tv, 1);
        sViewsWithIds.put(R.id.item_warning_recycler, 2);
        sViewsWithIds.put(R.id.item_btn, 3);
    }

    public final TextView itemNameTv;
    public final RecyclerView itemWarningRecycler;
    public final Button itemBtn;

    public long mDirtyFlags;

    public ScenesItemLandingGuideCardBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, then the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ScenesItemLandingGuideCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemNameTv = (TextView) bindings[1];
        this.itemWarningRecycler = (RecyclerView) bindings[2];
        this.itemBtn = (Button) bindings[3];

        // Starts dirty; invalidateAll below replaces it with 1, so hasPendingBindings stays true
        // until the first executeBindings.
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
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
