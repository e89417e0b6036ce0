/*
 * Data binding for a landing header layout with a Lottie view and two text views. It declares no
 * variables, so binding only clears the dirty flag. The constructor maps the views from the root
 * by id into slots, then marks the binding dirty and requests a rebind.
 */
package app.tools.scenes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import scenes.R;

/**
 * Binding for the clean landing header: animation, name and description, with no variables.
 */
public class LandingHeaderCleanBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.landing_header_lottie_view, 1);
        sViewsWithIds.put(R.id.landing_header_name_tv, 2);
        sViewsWithIds.put(R.id.landing_header_desc_tv, 3);
    }

    public final LottieAnimationView landingHeaderLottieView;
    public final TextView landingHeaderNameTv;
    public final TextView landingHeaderDescTv;

    public long mDirtyFlags;

    public LandingHeaderCleanBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the slot count, the root at 0 plus the three ids in sViewsWithIds; mapBindings
        // fills the array that the next constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LandingHeaderCleanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0);
        this.landingHeaderLottieView = (LottieAnimationView) bindings[1];
        this.landingHeaderNameTv = (TextView) bindings[2];
        this.landingHeaderDescTv = (TextView) bindings[3];

        // invalidateAll below sets this to 1; both values count as pending.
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
        // The rebind runs executeBindings later, which only resets the flag to 0.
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
