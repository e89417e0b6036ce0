package modules.common.lib.core.helper;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.lib.res.R;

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
        // A null icon takes the default pointer drawable. The icon is used only when update makes
        // the pointer itself.
        this.icon = icon == null ? R.drawable.libcommon_award_pointer : icon;
        this.placed = placed;
    }

    /**
     * Puts the pointer at the anchor's position moved by the offsets, at the given scale, once;
     * without a pointer one is made and added to the root.
     */
    public void update(ConstraintLayout root, AppCompatImageView anchor, int offsetX, int offsetY, float scale) {
        // Placed once only: later calls leave the pointer where it is, even if the anchor has
        // moved.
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
        // getX and setX work in each view's parent coordinates, so the pointer lines up only when
        // it shares the anchor's parent.
        pointer.setX(anchor.getX() + offsetX);
        pointer.setY(anchor.getY() + offsetY);
        pointer.setScaleX(scale);
        pointer.setScaleY(scale);
        placed = true;
    }
}
