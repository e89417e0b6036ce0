/*
 * Holds the permission dialog's views and pushes its two string variables into them. Each setter
 * stores its value, sets its bit in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings later takes and clears the flags under the same lock and sets only the text
 * views whose bits were set. Construction maps the views by id into a five-slot array, marks
 * everything dirty and requests the first pass. The buttons are exposed only as fields, and no
 * click handling is attached to them here.
 */
package app.tools.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import scenes.R;

/**
 * Binding for the permission request dialog: its title and content variables shown in their
 * text views, and its two buttons.
 */
public class PermissionRequestBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot index that the three-argument constructor reads back from the
        // mapped array.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.content_tv, 2);
        sViewsWithIds.put(R.id.positive_button, 3);
        sViewsWithIds.put(R.id.negative_button, 4);
    }

    public final TextView titleTv;
    public final TextView contentTv;
    public final Button positiveButton;
    public final Button negativeButton;

    public String mTitle;
    public String mContent;
    public long mDirtyFlags;

    public static PermissionRequestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.scenes_layout_setting_permission_request, root, attachToRoot);
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    public void setContent(String content) {
        this.mContent = content;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    public PermissionRequestBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are used: the root at 0 and the four ids above at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PermissionRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleTv = (TextView) bindings[1];
        this.contentTv = (TextView) bindings[2];
        this.positiveButton = (Button) bindings[3];
        this.negativeButton = (Button) bindings[4];

        // All bits are set, so hasPendingBindings is true until invalidateAll, called at the end
        // of this constructor, narrows the flags to 4.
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // For example, setTitle alone leaves the flags at 1. Then 1 & 5 is nonzero, so the title
        // is set, while 1 & 6 is zero, so the content keeps its text.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a setter that runs after this point marks new bits
            // for the next pass instead of having them wiped.
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is the title, bit 2 the content, bit 4 everything.
        if ((dirtyFlags & 5L) != 0L) {
            this.titleTv.setText(mTitle);
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.contentTv.setText(mContent);
        }
    }
}
