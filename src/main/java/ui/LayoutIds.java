package ui;

import com.clandroidxpe.pvctsspeed.R;

/**
 * Layouts of the ui widgets.
 */
public final class LayoutIds {
    /**
     * Points at the app module's R, so the value follows that module's resources.
     */
    public static final int sls__layout_state_view = R.layout.sls__layout_state_view;

    private LayoutIds() {
    }
}
