package modules.toolkit.core.android.base.device;

/**
 * The device screen's size.
 */
public enum ScreenInfo {
    SCREEN;

    /**
     * The screen height in pixels.
     */
    public int height() {
        // Read on each call, not stored.
        return AppHolder.INSTANCE.application().getResources().getDisplayMetrics().heightPixels;
    }
}
