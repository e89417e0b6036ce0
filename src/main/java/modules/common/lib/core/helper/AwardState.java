package modules.common.lib.core.helper;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.lib.res.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The pointer that guides to the award dialog's button: placed over the button once its size is
 * known.
 */
public final class AwardState {
    private View pointer;
    private final int icon;
    private boolean placed;

    public AwardState(View pointer, Integer icon, boolean placed) {
        this.pointer = pointer;
        this.icon = icon == null ? R.drawable.libcommon_award_pointer : icon;
        this.placed = placed;
    }

    /**
     * The bits 1, 2 and 4 of mask leave pointer, icon and placed at their defaults (made on the
     * first update, the placeholder pointer, false).
     */
    public AwardState(View pointer, Integer icon, boolean placed, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : pointer, (mask & 2) != 0 ? null : icon, (mask & 4) == 0 && placed);
    }

    /**
     * Puts the pointer at the anchor's position moved by the offsets, at the given scale, once;
     * without a pointer one is made and added to the root.
     */
    public void update(ConstraintLayout root, AppCompatImageView anchor, int offsetX, int offsetY, float scale) {
        if (placed) {
            return;
        }
        if (pointer == null) {
            ImageView image = new ImageView(root.getContext());
            image.setImageResource(icon);
            // Added after the layout pass that called this, so that the next pass lays it out.
            root.post(() -> root.addView(image, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT)));
            pointer = image;
        }
        pointer.setX(anchor.getX() + offsetX);
        pointer.setY(anchor.getY() + offsetY);
        pointer.setScaleX(scale);
        pointer.setScaleY(scale);
        placed = true;
    }

    /**
     * update() with the scale at 1 when bit 16 of mask is set.
     */
    public static void update$default(AwardState state, ConstraintLayout root, AppCompatImageView anchor, int offsetX, int offsetY,
                                      float scale, int mask, Object marker) {
        state.update(root, anchor, offsetX, offsetY, (mask & 16) != 0 ? 1f : scale);
    }
}
