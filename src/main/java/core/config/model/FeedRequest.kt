package core.config.model

import app.platform.base.config.AppSettings

/**
 * A request for a news feed: the SDK that serves it and its ad position ("feed.vapid").
 */
class FeedRequest(private var sdkType: String? = null) {

    fun sdkType(): String? = sdkType

    /**
     * An exact, case-sensitive match with "toutiao"; a null type is never Toutiao.
     */
    fun isToutiao(): Boolean = sdkType == TOUTIAO

    /**
     * The ad position id that the feed shows its ads under.
     */
    fun vapid(): String = AppSettings.get("feed.vapid").orEmpty()

    /**
     * Changes this request in place, so every holder of it sees the new type.
     */
    fun changeSdkType(type: String) {
        sdkType = type
    }

    override fun toString() = "FeedRequest($sdkType)"

    companion object {
        const val TOUTIAO = "toutiao"
    }
}
