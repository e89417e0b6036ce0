package com.app.base.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Text with some of its parts in another colour.
 */
class TextHighlighter {
    companion object {
        /**
         * The text with the first place of each key shown in the given colour.
         */
        fun highlight(text: String, keys: Array<String>, color: Int): CharSequence {
            val span = SpannableString(text)
            for (key in keys) {
                // Only the first place is coloured; for example, key "ab" in "abcab" colours
                // characters 0 to 2.
                val start = text.indexOf(key)
                if (start >= 0) {
                    // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge does not take
                    // the colour.
                    span.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return span
        }
    }
}
