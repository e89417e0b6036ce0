package com.tool.base.common.ext

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the route at a path; a path that no route serves is left to ARouter's own handling.
 */
fun Context.navigation(path: String): Any? = ARouter.getInstance().build(path).navigation(this)

/**
 * Opens a container route that shows the fragment at fragmentPath.
 */
fun Context.navigation(containerPath: String, fragmentPath: String): Any? =
    ARouter.getInstance().build(containerPath)
        .withString(FRAGMENT_PATH, fragmentPath)
        .navigation(this)

/** The extra that names the fragment route a container shows. */
const val FRAGMENT_PATH = "fragment_path"
