/*
 * Data binding for the money task dialog layout: a constructor maps five tagged views, held at
 * slots 1 to 5, into public fields, and inflate builds it from libcommon_dialog_money_task through
 * DataBindingUtil. No variables are bound, so the dirty flag only tells whether a rebind is
 * pending. invalidateAll sets it and requests a rebind; executeBindings clears it without touching
 * a view.
 */
package modules.common.lib.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import modules.common.lib.core.widget.MoneyProgressView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.lib.res.R;

/**
 * Binding for the money task dialog: close button, money, tip, progress bar and ad button, with no variables.
 */
public class LibcommonDialogMoneyTaskBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.dialog_money_task_close, 1);
        sViewsWithIds.put(R.id.dialog_money_task_content_tv, 2);
        sViewsWithIds.put(R.id.dialog_money_task_tip_tv, 3);
        sViewsWithIds.put(R.id.dialog_money_task_progress, 4);
        sViewsWithIds.put(R.id.dialog_money_task_btn, 5);
    }

    public final TextView dialogMoneyTaskClose;
    public final TextView dialogMoneyTaskContentTv;
    public final TextView dialogMoneyTaskTipTv;
    public final MoneyProgressView dialogMoneyTaskProgress;
    public final AppCompatButton dialogMoneyTaskBtn;

    public long mDirtyFlags;

    public LibcommonDialogMoneyTaskBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, which no field keeps, and the five tagged views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LibcommonDialogMoneyTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dialogMoneyTaskClose = (TextView) bindings[1];
        this.dialogMoneyTaskContentTv = (TextView) bindings[2];
        this.dialogMoneyTaskTipTv = (TextView) bindings[3];
        // The progress slot is cast to MoneyProgressView, so the layout's view with that id must
        // be one or this throws ClassCastException.
        this.dialogMoneyTaskProgress = (MoneyProgressView) bindings[4];
        this.dialogMoneyTaskBtn = (AppCompatButton) bindings[5];

        // Starts with all bits set; invalidateAll then sets it to 1, and hasPendingBindings stays
        // true until executeBindings zeroes it.
        this.mDirtyFlags = -1L;

        setRootTag(root);

        invalidateAll();
    }

    public static LibcommonDialogMoneyTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_dialog_money_task, root, attachToRoot);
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
            // This block takes the binding's own monitor, the same one executeBindings takes, so
            // setting and clearing the flag never interleave.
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
