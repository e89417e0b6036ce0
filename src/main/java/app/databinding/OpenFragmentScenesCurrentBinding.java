/*
 * Data binding for the current-scene layout: it finds four views by id once, at construction, and
 * exposes them as final fields. The layout has no variables, so the dirty flag only records
 * whether the first pass has run, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import scenes.R;

/**
 * Binding for the current scene: animation, step title, step description and close button, with no
 * variables.
 */
public class OpenFragmentScenesCurrentBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.current_lottie_view, 1);
        sViewsWithIds.put(R.id.current_title_tv, 2);
        sViewsWithIds.put(R.id.current_desc_tv, 3);
        sViewsWithIds.put(R.id.current_close_iv, 4);
    }

    public final LottieAnimationView currentLottieView;
    public final TextView currentTitleTv;
    public final TextView currentDescTv;
    public final ImageView currentCloseIv;

    public long mDirtyFlags;

    public static OpenFragmentScenesCurrentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout through DataBindingUtil; the same layout id is paired with this
        // class in DataBinderMapperImpl.getDataBinder.
        return DataBindingUtil.inflate(inflater, R.layout.open_fragment_scenes_current, root, attachToRoot);
    }

    public OpenFragmentScenesCurrentBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids above at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OpenFragmentScenesCurrentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed fields, since the layout binds no observables.
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        this.currentLottieView = (LottieAnimationView) bindings[1];
        this.currentTitleTv = (TextView) bindings[2];
        this.currentDescTv = (TextView) bindings[3];
        this.currentCloseIv = (ImageView) bindings[4];

        this.mDirtyFlags = -1L;

        setRootTag(root);

        // Marks the binding as pending and requests its first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read and written under this object's lock, so hasPendingBindings,
        // invalidateAll and executeBindings see the same value across threads.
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
