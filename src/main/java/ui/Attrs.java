package ui;

import com.clandroidxpe.pvctsspeed.R;

/**
 * Theme attributes of the ui widgets.
 */
public final class Attrs {
    /**
     * Points at the app module's R, so the value follows that module's resources.
     */
    public static final int loadingStateStyle = R.attr.loadingStateStyle;

    private Attrs() {
    }
}
