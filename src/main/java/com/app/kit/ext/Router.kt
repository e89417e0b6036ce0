package com.app.kit.ext

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a route of the app, with the extras that the given block puts on its postcard.
 */
object Router {
    @JvmStatic
    fun navigate(context: Context, path: String, extras: (Postcard) -> Unit) {
        val postcard = ARouter.getInstance().build(path)
        // Extras go on the postcard before navigation, so the target receives them.
        extras(postcard)
        postcard.navigation(context)
    }
}
