/*
 * Reads each Toutiao feed parameter again from the "feed.toutiao." settings on every call; a
 * missing one reads as empty.
 */
package core.config.model

import android.graphics.Color
import app.platform.base.config.AppSettings

/**
 * The parameters of a Toutiao news feed ("feed.toutiao.*" settings) for one request.
 */
class ToutiaoParams(private val request: FeedRequest) {

    private fun value(key: String) = AppSettings.get("feed.toutiao.$key").orEmpty()

    fun appId() = value("app_id")

    fun appName() = value("app_name")

    fun partner() = value("partner")

    fun cid() = value("cid")

    fun cp() = value("cp")

    fun rPullText() = value("pull_text")

    fun rPullCateName() = value("pull_category")

    /**
     * Only "true", in any letter case, reads as true.
     */
    fun rTitleVisibility() = value("title_visible").toBoolean()

    /**
     * An empty value falls back to white; a value parseColor can't read throws
     * IllegalArgumentException.
     */
    fun backgroundColor() = Color.parseColor(value("background").ifEmpty { "#FFFFFF" })

    override fun toString() = "ToutiaoParams(${request.sdkType()}, app=${appId()}, cid=${cid()})"
}
