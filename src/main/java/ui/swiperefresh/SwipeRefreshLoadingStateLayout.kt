/*
 * Extends SwipeRefreshLayout with two state views, empty and error, that are inflated from
 * styleable layout attributes and can carry their own icon and text. A click on either state view
 * goes to onReloadingListener as an empty or error reload request. When these views are among the
 * children, onMeasure and onLayout measure them against the padded size and center them
 * horizontally at the top padding. Refresh changes re-apply the views' state through ViewUtils,
 * except while instance state is being restored. Both saving and restoring of view state are
 * disabled for the layout itself.
 */
package ui.swiperefresh

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.system.services.ImageResources
import base.view.ViewUtils
import ui.Attrs
import ui.LayoutIds
import ui.StyleableIds
import z.hol.loadingstate.LoadingStateLayout

class SwipeRefreshLoadingStateLayout(
    context: Context, attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {

    /**
     * checkLayoutParams accepts only this type, so any other params are converted in
     * generateLayoutParams. Conversion from a plain ViewGroup.LayoutParams copies only width and
     * height, so margins start at zero.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
    }

    /**
     * This flag is true only inside onRestoreInstanceState. It stops setRefreshing from
     * re-applying view states while the superclass restores.
     */
    private var restoring = false

    var onReloadingListener: LoadingStateLayout.OnReloadingListener? = null

    /**
     * Clicks are routed by comparing the clicked view with each state view's root. The empty view
     * triggers onEmptyReloading(), and the error view triggers onErrorReloading().
     */
    private val clickListener = View.OnClickListener {
        // Compares against the StateView's own rootView property, not View.getRootView. A click on
        // any other view does nothing.
        when (it) {
            emptyView.rootView -> {
                onReloadingListener?.onEmptyReloading()
            }
            errorView.rootView -> {
                onReloadingListener?.onErrorReloading()
            }
        }
    }

    class StateView(val rootView: View) {

        /**
         * Either view is null if the inflated layout has no view with that id, and later text or
         * icon setup is then skipped.
         */
        var textView: TextView? = rootView.findViewById(android.R.id.text1)

        var iconView: ImageView? = rootView.findViewById(android.R.id.icon)

    }

    lateinit var emptyView: StateView

    lateinit var errorView: StateView

    /**
     * Both layout attributes fall back to the same default state layout. The views are inflated
     * with attachToRoot false, so they are created here but not added as children.
     */
    init {
        context.obtainStyledAttributes(
            attrs, StyleableIds.SwipeRefreshLoadingStateLayout, Attrs.loadingStateStyle, 0
        ).apply {

            val emptyResId = getResourceId(
                StyleableIds.SwipeRefreshLoadingStateLayout_lsEmptyLayout,
                LayoutIds.sls__layout_state_view
            )

            val errorResId = getResourceId(
                StyleableIds.SwipeRefreshLoadingStateLayout_lsErrorLayout,
                LayoutIds.sls__layout_state_view
            )

            LayoutInflater.from(context).let {

                emptyView = it.inflate(emptyResId, this@SwipeRefreshLoadingStateLayout, false)
                    .let { root -> StateView(root) }

                errorView = it.inflate(errorResId, this@SwipeRefreshLoadingStateLayout, false)
                    .let { root -> StateView(root) }
            }

            emptyView.rootView.setOnClickListener(clickListener)
            errorView.rootView.setOnClickListener(clickListener)

            // A value of 0 means no icon was set, and the layout's own icon is kept. Likewise, a
            // null or empty text leaves the layout's text in place.
            getResourceId(StyleableIds.SwipeRefreshLoadingStateLayout_lsEmptyIcon, 0).let { icon ->

                if (icon != 0) {
                    emptyView.iconView?.run { ImageResources.setIcon(this, icon) }
                }
            }

            getText(StyleableIds.SwipeRefreshLoadingStateLayout_lsEmptyText).let { txt ->
                if (!txt.isNullOrEmpty()) {
                    emptyView.textView?.text = txt
                }
            }

            getResourceId(StyleableIds.SwipeRefreshLoadingStateLayout_lsErrorIcon, 0).let { ico ->
                if (ico != 0) {
                    errorView.iconView?.run { ImageResources.setIcon(this, ico) }
                }
            }

            getText(StyleableIds.SwipeRefreshLoadingStateLayout_lsErrorText).let { txt ->
                if (!txt.isNullOrEmpty()) {
                    errorView.textView?.text = txt
                }
            }

            recycle()
        }

        // 禁止本布局保存和恢复视图状态.
        isSaveEnabled = false
        isSaveFromParentEnabled = false

        // This must run after both lateinit views have been assigned above, or accessing them
        // throws.
        refreshState()
    }

    fun refreshState() {
        applyViewStates()
    }

    private fun applyViewStates() {
        ViewUtils.applyState(emptyView.rootView)
        ViewUtils.applyState(errorView.rootView)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p != null && p is LayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Params that already pass checkLayoutParams are returned as the same object, not a copy.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return if (checkLayoutParams(p)) {
            p
        } else {
            LayoutParams(p)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Horizontal centering uses the full measured width and ignores padding. For example,
        // w=1080 and cw=600 give leftOffset 240. If the child is wider than w, the offset is
        // clamped to 0 and the child starts at its left margin.
        val w = measuredWidth

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == emptyView.rootView || child == errorView.rootView) {
                // This cast relies on checkLayoutParams and generateLayoutParams having converted
                // every child's params to this class.
                val lp = child.layoutParams as LayoutParams
                val cw = child.measuredWidth
                val ch = child.measuredHeight

                // 状态视图水平居中
                val leftOffset = ((w - cw).takeIf { it > 0 } ?: 0) / 2

                child.layout(
                    lp.leftMargin + leftOffset,
                    paddingTop + lp.topMargin,
                    leftOffset + lp.leftMargin + cw,
                    paddingTop + lp.topMargin + ch
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == emptyView.rootView || child == errorView.rootView) {
                val lp = child.layoutParams
                // Any size other than MATCH_PARENT is capped at the padded size.
                val widthMode =
                    if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
                val heightMode =
                    if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST

                // Re-measures the state views after the superclass. For example, a 1080-wide
                // layout with 32 padding on each side gives a 1016 limit: exact for MATCH_PARENT,
                // an upper bound otherwise.
                child.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        measuredWidth - paddingLeft - paddingRight, widthMode
                    ), View.MeasureSpec.makeMeasureSpec(
                        measuredHeight - paddingTop - paddingBottom, heightMode
                    )
                )
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        restoring = true

        // The refreshing flag is captured before restore and set back afterwards, so restoring
        // cannot change it. The reassignment below runs while restoring is still true, so it does
        // not re-apply view states either.
        val refreshing = isRefreshing

        super.onRestoreInstanceState(state)

        isRefreshing = refreshing

        restoring = false
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)

        // Outside of restoring, every setRefreshing call re-applies the state of both state views,
        // whether refreshing starts or stops.
        if (!restoring) {
            applyViewStates()
        }
    }

}
