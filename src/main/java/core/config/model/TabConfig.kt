package core.config.model

/**
 * Tab configs of the remote config.
 */
class TabConfig {

    /**
     * A news tab: its type ("4" is news) and its own feed source, if any.
     */
    class FeedTab(private val tabType: String?, private val tabSource: String?) {
        fun type(): String? = tabType

        /**
         * Null when the tab has no feed source of its own.
         */
        fun source(): String? = tabSource
    }
}
