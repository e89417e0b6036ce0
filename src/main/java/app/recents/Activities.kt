package app.recents

import android.app.ActivityManager
import android.content.Context
import base.app.ActivityHost
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun ActivityHost.setExcludeFromRecents(
    exclude: Boolean,
    async: Boolean = true
) {
    // When async, the update runs on a coroutine in GlobalScope, so this returns before the tasks
    // change and the work is not tied to any lifecycle. Otherwise every app task is updated on the
    // caller's thread.
    if (async) {
        // 放到协程里异步更新所有任务
        GlobalScope.launch {
            (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.appTasks
                ?.forEach {
                    // If the activity manager can't be had, the as? cast and the safe calls make
                    // this do nothing.
                    it.setExcludeFromRecents(exclude)
                }
        }
    } else {
        (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.appTasks
            ?.forEach {
                // appTasks lists only this app's tasks.
                it.setExcludeFromRecents(exclude)
            }
    }
}

fun ActivityHost.unsetExcludeFromRecentsWithCondition(
) {
    // Tasks are shown in recents again only when the condition is not met. This uses the default,
    // asynchronous update.
    if (!RecentsCondition.isMet()) {
        // With the default async = true, this returns before the tasks change.
        setExcludeFromRecents(false)
    }
}
