package base.log

import android.util.Log

/**
 * Log of the base modules: debug and info under the "base" tag, or debug under a given tag.
 */
object Logger {
    private const val TAG = "base"

    /**
     * Debug and info both log under the "base" tag.
     */
    fun debug(message: String) = tag(TAG).debug(message)

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun tag(name: String) = Tagged(name)

    /**
     * The log under one tag.
     */
    class Tagged(private val tag: String) {
        fun debug(message: String) {
            // Debug lines go under this tag, not under "base".
            Log.d(tag, message)
        }
    }
}
