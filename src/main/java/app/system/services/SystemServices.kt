/*
 * Context extensions fetching the download and window system services, cast to their types.
 */
package app.system.services

import android.app.DownloadManager
import android.content.Context
import android.view.WindowManager

fun Context.getDownloadManager(): DownloadManager {
    // A null lookup makes this non-null cast throw.
    return this.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}

fun Context.getWindowManager(): WindowManager {
    return this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
