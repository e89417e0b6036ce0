package core

import android.content.Context

/**
 * The network gates of the news feed, over the same "network.*" settings as the tabs' gates
 * (restricted is the tabs' flagged gate); each report names the content held back by its code.
 */
object NetworkStatus {
    fun isBlocked(context: Context) = app.platform.base.NetworkStatus.isBlocked(context)

    /**
     * "Restricted" here is the platform's flagged state; the name differs but it is the same gate.
     */
    fun isRestricted() = app.platform.base.NetworkStatus.isFlagged()

    fun isLimited() = app.platform.base.NetworkStatus.isLimited()

    /**
     * Each mark records the code of the content that was held back.
     */
    fun onBlocked(code: Int) = app.platform.base.NetworkStatus.markBlocked(code)

    fun onRestricted(code: Int) = app.platform.base.NetworkStatus.markFlagged(code)

    fun onLimited(code: Int) = app.platform.base.NetworkStatus.markLimited(code)
}
