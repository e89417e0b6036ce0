// Stand-in for the ad SDK's switch: ads are off unless a test's own call turns them on.
package com.tool.base.common.ext

/**
 * Whether ads are on in this app.
 */
object AdHelper {
    @JvmStatic
    var open = false

    fun adIsOpen() = open
}
