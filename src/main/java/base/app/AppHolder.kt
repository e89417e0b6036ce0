package base.app

import android.content.Context
import app.common.context.AppContextHolder

/**
 * Gives the application's context to code that has none of its own.
 */
class AppHolder private constructor() {

    fun context(): Context = AppContextHolder.get()

    companion object {
        // JvmStatic lets Java call AppHolder.getInstance(); the context is fetched on each call.
        @JvmStatic
        val instance = AppHolder()
    }
}
