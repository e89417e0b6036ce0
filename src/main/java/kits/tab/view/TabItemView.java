/*
 * Tab view that shows an icon, a label and either a numeric badge or a dot badge from a
 * data-binding layout. Setters store the icon id, label and badge state in fields and touch the
 * views only when a binding exists, so before the first attach they only store. Each attach clears
 * the children, inflates a new binding, applies the shared TabConfig text settings and then
 * replays the stored fields. Detach unbinds but keeps the binding reference, so later setters
 * still write into the previous views until the next attach replaces them.
 */
package kits.tab.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.system.services.ImageResources;

import kits.R;
import kits.databinding.TabItemBinding;
import kits.tab.entity.TabConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tab item with icon, text and badge.
 */
@SuppressWarnings({
        "unused",
})
public final class TabItemView
        extends FrameLayout
        implements TabBadge {
    // Null until the first attach; the setters check it and return early while it is null.
    public TabItemBinding binding;

    // Stored state replayed on every attach; name starts non-null, and setText and setMName reject
    // null, so the label text is never null.
    public CharSequence name;
    public int imageResId;
    public int badgeNumber;
    public boolean badgeShow;

    // TabViewProvider's default creator calls this with null attrs and style 0; nothing is
    // inflated until attach.
    public TabItemView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        name = "";
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final int getMBadgeNumber() {
        return badgeNumber;
    }

    public final boolean getMBadgeShow() {
        return badgeShow;
    }

    public final CharSequence getMName() {
        return name;
    }

    public final int getMResId() {
        return imageResId;
    }

    // Inflates a fresh binding on every attach, in place of the one before, then pushes config and
    // stored fields into it, because setters called while detached only store their value.
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Drops the views of any earlier attach so that a reattach does not stack a second copy of
        // the layout.
        removeAllViews();
        // Init with a DataBinding
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.kits_item_tab, this, true);

        // Init
        TabConfig config = TabConfig.instance;
        // Applied for any size of zero or more; a negative configured size keeps the layout's own
        // text size.
        if (config.getTextSize() >= 0.0f) {
            TabItemBinding tabItemBinding = binding;
            if (tabItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TextView textView = tabItemBinding.itemTabTv;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.itemTabTv");
            textView.setTextSize(config.getTextSize());
        }
        // Zero means no colour resource; any other id is resolved as a ColorStateList, so
        // state-dependent colours in that resource take effect with the selected state set below.
        if (config.getTextColor() != 0) {
            ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), config.getTextColor());
            TabItemBinding tabItemBinding = binding;
            if (tabItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            tabItemBinding.itemTabTv.setTextColor(colorStateList);
        }
        // Set TypeFace
        TabItemBinding tabItemBinding = binding;
        if (tabItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView textView = tabItemBinding.itemTabTv;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.itemTabTv");
        Typeface typeface = Typeface.DEFAULT;
        // Code 0, or any value other than 1 and 2, leaves Typeface.DEFAULT.
        switch (config.getTypeface()) {
            case 0: {
                typeface = Typeface.DEFAULT;
                break;
            }
            case 1: {
                typeface = Typeface.DEFAULT_BOLD;
                break;
            }
            case 2: {
                typeface = Typeface.SANS_SERIF;
                break;
            }
        }
        textView.setTypeface(typeface);

        // Set Res
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ImageView imageView = binding.itemTabIv;
        Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.itemTabIv");
        // Replays the icon id stored by setImageResource or setMResId, which may have been set
        // before attach.
        ImageResources.setIcon(imageView, imageResId);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView textView2 = binding.itemTabTv;
        Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.itemTabTv");
        textView2.setText(name);

        ViewDataBinding viewDataBinding = binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View view = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.root");
        // Copies this view's own selected state onto the freshly inflated root, which would
        // otherwise not reflect it.
        view.setSelected(isSelected());

        // Each badge form hides the other's view, so the boolean call, made last, decides the
        // result: with badgeShow false both badge views end hidden, and with true only the dot
        // shows.
        setBadge(badgeNumber);
        setBadge(badgeShow);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewDataBinding viewDataBinding = binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The field is left set, so the setters' null checks no longer stop them and they keep
        // writing into these unbound views.
        viewDataBinding.unbind();
    }

    /**
     * Set badge
     *
     * @param num   > 0 ? show : hide
     */
    @Override
    public void setBadge(int num) {
        // Stored first so that the next attach can replay it even when no binding exists yet.
        badgeNumber = num;
        if (binding == null) {
            return;
        }
        View view = binding.itemTabBadgeView;
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.itemTabBadgeView");
        // Hides the dot before the number is handled, so this call leaves at most the number
        // visible; for example 3 shows the text 3, while 0 or -1 hides both badge views.
        view.setVisibility(View.GONE);
        if (num > 0) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TextView textView = binding.itemTabBadgeTv;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.itemTabBadgeTv");
            textView.setVisibility(View.VISIBLE);

            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TextView textView2 = binding.itemTabBadgeTv;
            Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.itemTabBadgeTv");
            textView2.setText(String.valueOf(num));
        } else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TextView textView3 = binding.itemTabBadgeTv;
            Intrinsics.checkNotNullExpressionValue(textView3, "mBinding.itemTabBadgeTv");
            textView3.setVisibility(View.GONE);
        }
    }

    /**
     * Set badge
     *
     * @param isShow    Should show badge view
     */
    @Override
    public void setBadge(boolean isShow) {
        // Stored first for replay on attach; the number stays stored but is not shown again until
        // a later setBadge(int) call.
        this.badgeShow = isShow;
        if (binding == null) {
            return;
        }
        TextView textView = binding.itemTabBadgeTv;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.itemTabBadgeTv");
        // Hides the number text first, so after this call at most the dot is visible, whatever
        // badgeNumber holds.
        textView.setVisibility(View.GONE);
        if (isShow) {
            TabItemBinding tabItemBinding = binding;
            if (tabItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            View view = tabItemBinding.itemTabBadgeView;
            Intrinsics.checkNotNullExpressionValue(view, "mBinding.itemTabBadgeView");
            view.setVisibility(View.VISIBLE);
        } else {
            TabItemBinding tabItemBinding = binding;
            if (tabItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            View view = tabItemBinding.itemTabBadgeView;
            Intrinsics.checkNotNullExpressionValue(view, "mBinding.itemTabBadgeView");
            view.setVisibility(View.GONE);
        }
    }

    // Stores the id and, once a binding exists, hands it to ImageResources.setIcon right away.
    public final void setImageResource(int resId) {
        imageResId = resId;
        if (binding == null) {
            return;
        }
        ImageView imageView = binding.itemTabIv;
        Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.itemTabIv");
        ImageResources.setIcon(imageView, imageResId);
    }

    // Unlike setBadge, setImageResource and setText, the M setters only store their value and
    // never touch the views, so a change shows at the next attach.
    public final void setMBadgeNumber(int set) {
        this.badgeNumber = set;
    }

    public final void setMBadgeShow(boolean set) {
        this.badgeShow = set;
    }

    public final void setMName(CharSequence set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        name = set;
    }

    public final void setMResId(int set) {
        imageResId = set;
    }

    // Stores the label like setMName and also updates the label view at once when a binding
    // exists; null text throws.
    public final void setText(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        name = charSequence;
        if (binding == null) {
            return;
        }
        TextView textView = binding.itemTabTv;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.itemTabTv");
        textView.setText(charSequence);
    }

}
