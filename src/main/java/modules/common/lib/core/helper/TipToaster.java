/*
 * Builds a padded TextView, shows it in a popup dropped below the anchor, and schedules its
 * dismissal on the anchor's message queue.
 */
package modules.common.lib.core.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.lib.res.R;

/**
 * Shows a short tip just below a view, for a while.
 */
public final class TipToaster {
    public static final TipToaster INSTANCE = new TipToaster();
    private static final long SHORT_MS = 2000L;
    private static final long LONG_MS = 3500L;

    private TipToaster() {
    }

    public PopupWindow show(String message, View anchor, boolean longer) {
        TextView text = new TextView(anchor.getContext());
        text.setText(message);
        text.setTextColor(ContextCompat.getColor(anchor.getContext(), R.color.libcommon_tip_text));
        text.setBackgroundResource(R.color.libcommon_tip_background);
        // 8 dp converted to pixels and rounded: at density 2.75 that is 22 px.
        int padding = Math.round(8 * anchor.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        PopupWindow tip = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tip.showAsDropDown(anchor);
        // The tip stays 2 s, or 3.5 s when longer is set; the caller can still dismiss it earlier
        // through the returned popup.
        anchor.postDelayed(tip::dismiss, longer ? LONG_MS : SHORT_MS);
        return tip;
    }
}
