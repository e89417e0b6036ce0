/*
 * Data binding for the lottery red packet dialog: it finds four views by id once, at construction,
 * and exposes them as final fields. The layout has no variables, so the dirty flag only records
 * whether the first pass has run, and executeBindings just clears it.
 */
package app.idiom.library.common.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import app.idiom.library.common.widget.GoldView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.idiom.library.common.R;

/**
 * Binding for the lottery red packet dialog: amount, gold, close and confirm buttons, with no variables.
 */
public class LotteryRedPacketBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the bound views start at 1.
        sViewsWithIds.put(R.id.lottery_red_packet_suc_num_tv, 1);
        sViewsWithIds.put(R.id.lottery_red_packet_suc_gold, 2);
        sViewsWithIds.put(R.id.lottery_red_packet_suc_close_iv, 3);
        sViewsWithIds.put(R.id.lottery_red_packet_suc_confirm, 4);
    }

    public final TextView lotteryRedPacketSucNumTv;
    public final GoldView lotteryRedPacketSucGold;
    public final AppCompatTextView lotteryRedPacketSucCloseIv;
    public final View lotteryRedPacketSucConfirm;

    public long mDirtyFlags;

    public LotteryRedPacketBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids above at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LotteryRedPacketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed fields, since nothing in the layout is observed.
        super(bindingComponent, root, 0);
        this.lotteryRedPacketSucNumTv = (TextView) bindings[1];
        // The view at this id must be a GoldView, and the close view an AppCompatTextView, or
        // these casts throw ClassCastException.
        this.lotteryRedPacketSucGold = (GoldView) bindings[2];
        this.lotteryRedPacketSucCloseIv = (AppCompatTextView) bindings[3];
        this.lotteryRedPacketSucConfirm = (View) bindings[4];

        this.mDirtyFlags = -1L;

        setRootTag(root);

        // Marks the binding as pending and requests its first rebind.
        invalidateAll();
    }

    public static LotteryRedPacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout through DataBindingUtil; the same layout id is paired with this
        // class in DataBinderMapperImpl.getDataBinder.
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_lottery_red_packet, root, attachToRoot);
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
        // There is nothing to apply, so running the bindings only clears the pending flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
