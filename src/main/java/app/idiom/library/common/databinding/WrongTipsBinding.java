/*
 * Data binding for the wrong tips dialog: it finds four views by id once, at construction, and
 * exposes them as final fields. The layout has no variables, so the dirty flag only records
 * whether the first pass has run, and executeBindings just clears it.
 */
package app.idiom.library.common.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.idiom.library.common.R;

/**
 * Binding for the wrong tips dialog: ad slot, count, close and confirm buttons, with no variables.
 */
public class WrongTipsBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.wrong_tips_fly, 1);
        sViewsWithIds.put(R.id.wrong_tips_close, 2);
        sViewsWithIds.put(R.id.wrong_tips_suc_close, 3);
        sViewsWithIds.put(R.id.wrong_tips_confirm, 4);
    }

    public final FrameLayout wrongTipsFly;
    public final TextView wrongTipsClose;
    public final View wrongTipsSucClose;
    public final View wrongTipsConfirm;

    public long mDirtyFlags;

    public WrongTipsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids above at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public WrongTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed fields, since nothing in the layout is observed.
        super(bindingComponent, root, 0);
        // The ad slot must be a FrameLayout and the count a TextView; the last two views are kept
        // as plain View, so any view type is accepted there.
        this.wrongTipsFly = (FrameLayout) bindings[1];
        this.wrongTipsClose = (TextView) bindings[2];
        this.wrongTipsSucClose = (View) bindings[3];
        this.wrongTipsConfirm = (View) bindings[4];

        this.mDirtyFlags = -1L;

        setRootTag(root);

        // Marks the binding as pending and requests its first rebind.
        invalidateAll();
    }

    public static WrongTipsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout through DataBindingUtil; the same layout id is paired with this
        // class in DataBinderMapperImpl.getDataBinder.
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_wrong_tips, root, attachToRoot);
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
        // Returns false because no observable is ever registered, so no field change calls for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
