package app.system.services

import android.widget.ImageView

/**
 * Sets an image view's picture from a drawable resource.
 */
object ImageResources {
    /**
     * Lets Java call ImageResources.setIcon without going through INSTANCE.
     */
    @JvmStatic
    fun setIcon(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }
}
