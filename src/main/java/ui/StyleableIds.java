/*
 * Re-exports the app's styleable ids for SwipeRefreshLoadingStateLayout as constants in the ui
 * package, so widget code can read these attributes without the app's R class.
 */
package ui;

import com.clandroidxpe.pvctsspeed.R;

/**
 * Styleable attributes of the ui widgets.
 */
public final class StyleableIds {
    /**
     * The attribute array to pass to obtainStyledAttributes. Each index constant below is a
     * position in this array, not a resource id.
     */
    public static final int[] SwipeRefreshLoadingStateLayout = R.styleable.SwipeRefreshLoadingStateLayout;
    public static final int SwipeRefreshLoadingStateLayout_lsEmptyLayout = R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyLayout;
    public static final int SwipeRefreshLoadingStateLayout_lsErrorLayout = R.styleable.SwipeRefreshLoadingStateLayout_lsErrorLayout;
    public static final int SwipeRefreshLoadingStateLayout_lsEmptyIcon = R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyIcon;
    public static final int SwipeRefreshLoadingStateLayout_lsEmptyText = R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyText;
    public static final int SwipeRefreshLoadingStateLayout_lsErrorIcon = R.styleable.SwipeRefreshLoadingStateLayout_lsErrorIcon;
    public static final int SwipeRefreshLoadingStateLayout_lsErrorText = R.styleable.SwipeRefreshLoadingStateLayout_lsErrorText;

    private StyleableIds() {
    }
}
