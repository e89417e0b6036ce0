package modules.common.lib.core.helper;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Text with some of its parts in a colour of their own.
 */
public final class SpanFormatter {
    public static final SpanFormatter INSTANCE = new SpanFormatter();

    private SpanFormatter() {
    }

    /**
     * The text with the first place of each key in the color (bold if asked); keys holds one key
     * or several parted by the separator.
     */
    public CharSequence highlight(String text, String keys, char separator, int color, boolean bold) {
        SpannableString span = new SpannableString(text);
        // The separator is quoted, so '.' or '|' splits literally rather than as a regex: "a|b"
        // with '|' gives "a" and "b".
        for (String key : keys.split(java.util.regex.Pattern.quote(String.valueOf(separator)))) {
            // An empty key, as from "a||b", would match at 0 and span nothing, so it is skipped.
            int start = key.isEmpty() ? -1 : text.indexOf(key);
            if (start >= 0) {
                span.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (bold) {
                    span.setSpan(new StyleSpan(Typeface.BOLD), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return span;
    }

    /**
     * The text with every place of each key in the color.
     */
    public CharSequence highlightAll(String text, String[] keys, int color) {
        SpannableString span = new SpannableString(text);
        for (String key : keys) {
            // The search resumes after each match, so overlapping matches are not colored: "aa" in
            // "aaa" is colored once, at 0.
            for (int start = key.isEmpty() ? -1 : text.indexOf(key); start >= 0; start = text.indexOf(key, start + key.length())) {
                span.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }
}
