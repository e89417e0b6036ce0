package app.feed

import androidx.fragment.app.Fragment
import core.config.model.FeedRequest
import java.util.function.BiFunction

/**
 * Where a news module of the app puts the factory of its feed fragments (mode 0: one category,
 * 1: several); none is set while no such module is in the program.
 */
class FeedFragmentProvider private constructor() {
    /**
     * Null until a news module sets one; callers must handle both a null factory and a null
     * fragment from it.
     */
    private var factory: BiFunction<Int, Args, Fragment?>? = null

    fun factory() = factory

    fun setFactory(factory: BiFunction<Int, Args, Fragment?>?) {
        this.factory = factory
    }

    /**
     * What a feed fragment is made from.
     */
    class Args(val request: FeedRequest, val insetCompat: Boolean, val allowRetry: Boolean) {
        /**
         * False unless applyFullScreenInset sets it; only this class can write it.
         */
        var fullScreenInset = false
            private set

        fun applyFullScreenInset(fullScreen: Boolean) {
            fullScreenInset = fullScreen
        }
    }

    companion object {
        /**
         * The one shared instance; the constructor is private.
         */
        val instance = FeedFragmentProvider()
    }
}
