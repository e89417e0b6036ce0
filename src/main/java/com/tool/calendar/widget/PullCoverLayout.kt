package com.tool.calendar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.min

/**
 * A layout whose last child covers the others: pulled to the left (while scrolling is enabled) it
 * slides away and uncovers the page beneath (COVER); released short of a third of the width, or
 * set back, it covers it again (NORMAL).
 */
class PullCoverLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    enum class Mode { NORMAL, COVER }

    /**
     * Follows the pull: its offset (fraction in percent of the width) and the mode it ends in.
     */
    interface OnPullCoverListener {
        fun onScroll(fraction: Int, offset: Int)

        fun afterScroll(mode: Mode)
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var enableScroll = false
    private var listener: OnPullCoverListener? = null
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    var mode = Mode.NORMAL
        private set

    fun setEnableScroll(enable: Boolean) {
        enableScroll = enable
    }

    fun isScrollEnabled() = enableScroll

    fun setOnPullCoverListener(listener: OnPullCoverListener?) {
        this.listener = listener
    }

    fun setMode(mode: Mode) {
        this.mode = mode
        // The cover is placed at once, with no animation: COVER moves it one full width to the
        // left, out of view. afterScroll fires even when the mode is unchanged.
        cover()?.translationX = if (mode == Mode.COVER) -width.toFloat() else 0f
        listener?.afterScroll(mode)
    }

    /**
     * The cover is the last child, drawn on top. With one child or none there is nothing to slide,
     * and the pull only reports to the listener.
     */
    private fun cover(): View? = if (childCount > 1) getChildAt(childCount - 1) else null

    /**
     * The children keep the touches until the pull turns into a leftward drag. From that event on,
     * this layout takes the rest of the gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = track(ev) && dragging

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!track(ev)) {
            return false
        }
        if (dragging) {
            // Clamped to zero or below, so the cover only ever moves left of its resting place.
            val offset = min(0f, ev.x - downX)
            when (ev.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    cover()?.translationX = offset
                    // The fraction is in percent of the width: a 270 px pull on a 1080 px layout
                    // gives 25. A zero width gives 0 instead of dividing by it.
                    listener?.onScroll(if (width > 0) (-offset * 100 / width).toInt() else 0, -offset.toInt())
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    dragging = false
                    // Released past a third of the width (360 of 1080) the cover stays away;
                    // anything shorter puts it back.
                    setMode(if (-offset > width / 3f) Mode.COVER else Mode.NORMAL)
                }
            }
        }
        return true
    }

    /**
     * Notes where a pull starts and when it turns into a leftward drag; false while no pull can
     * start.
     */
    private fun track(ev: MotionEvent): Boolean {
        // Once uncovered, no pull starts. Within this class, only setMode brings the cover back.
        if (!enableScroll || mode == Mode.COVER) {
            return false
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Each gesture starts undragged, whatever the last one ended in.
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging) {
                val dx = ev.x - downX
                // A drag starts only when the move is leftward, beyond the touch slop, and more
                // sideways than vertical. Once started, it lasts until release.
                dragging = -dx > touchSlop && abs(dx) > abs(ev.y - downY)
            }
        }
        return true
    }
}
