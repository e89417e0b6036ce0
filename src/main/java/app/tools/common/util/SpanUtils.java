package app.tools.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * Text with some of its parts set apart.
 */
public final class SpanUtils {
    public static final SpanUtils INSTANCE = new SpanUtils();

    private SpanUtils() {
    }

    /**
     * The text with the first place of each key shown at the given size in dp.
     */
    public CharSequence highlight(String text, String[] keys, int sizeDp) {
        SpannableString span = new SpannableString(text);
        for (String key : keys) {
            // Only the first place of each key is sized. highlight("12 GB of 64 GB", {"GB"}, 20)
            // enlarges only the first "GB".
            int start = text.indexOf(key);
            if (start >= 0) {
                // true reads the size as dp. Exclusive ends keep text typed at the span's edges at
                // the normal size.
                span.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }
}
