/*
 * Republishes the layout ids of three landing header variants from the scenes module's R class as
 * constants in one holder.
 */
package app.tools.scenes;

import scenes.R;

/**
 * Layout ids of the landing headers.
 */
public final class AppResourceIds {
    public static final int scenes_fragment_landing_header_clean = R.layout.scenes_fragment_landing_header_clean;
    public static final int scenes_fragment_landing_header_default = R.layout.scenes_fragment_landing_header_default;
    public static final int scenes_fragment_landing_header_speed = R.layout.scenes_fragment_landing_header_speed;

    private AppResourceIds() {
    }
}
