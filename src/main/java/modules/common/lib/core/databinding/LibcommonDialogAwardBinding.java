/*
 * Data binding for the award dialog layout: a constructor maps the root and seven tagged views
 * into public fields by slot, and inflate builds it from libcommon_dialog_award through
 * DataBindingUtil. The layout binds no variables, so the dirty flag only records whether a rebind
 * is pending. invalidateAll sets it and asks for a rebind; executeBindings clears it and touches
 * no view.
 */
package modules.common.lib.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.lib.res.R;

/**
 * Binding for the award dialog: title, subtitle, button, balance, close view and message ad slot, with no variables.
 */
public class LibcommonDialogAwardBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.award_title, 1);
        sViewsWithIds.put(R.id.award_sub_title, 2);
        sViewsWithIds.put(R.id.award_btn_iv, 3);
        sViewsWithIds.put(R.id.award_btn_tv, 4);
        sViewsWithIds.put(R.id.award_myself_money, 5);
        sViewsWithIds.put(R.id.award_close_view, 6);
        sViewsWithIds.put(R.id.award_ad, 7);
    }

    public final ConstraintLayout awardDialogRoot;
    public final TextView awardTitle;
    public final TextView awardSubTitle;
    public final AppCompatImageView awardBtnIv;
    public final TextView awardBtnTv;
    public final TextView awardMyselfMoney;
    public final LottieAnimationView awardCloseView;
    public final FrameLayout awardAd;

    public long mDirtyFlags;

    public LibcommonDialogAwardBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven tagged views at 1 to 7; this array feeds the
        // other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LibcommonDialogAwardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root, cast here to ConstraintLayout, so the layout's root must be one
        // or the cast throws ClassCastException.
        this.awardDialogRoot = (ConstraintLayout) bindings[0];
        this.awardTitle = (TextView) bindings[1];
        this.awardSubTitle = (TextView) bindings[2];
        this.awardBtnIv = (AppCompatImageView) bindings[3];
        this.awardBtnTv = (TextView) bindings[4];
        this.awardMyselfMoney = (TextView) bindings[5];
        this.awardCloseView = (LottieAnimationView) bindings[6];
        this.awardAd = (FrameLayout) bindings[7];

        // All bits are set before invalidateAll narrows the flag to 1; hasPendingBindings is true
        // in either state until executeBindings zeroes it.
        this.mDirtyFlags = -1L;

        setRootTag(root);

        invalidateAll();
    }

    public static LibcommonDialogAwardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root, as with LayoutInflater;
        // otherwise root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_dialog_award, root, attachToRoot);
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
        // No variables are observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
