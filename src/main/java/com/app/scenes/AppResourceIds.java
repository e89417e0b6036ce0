/*
 * Copies the scene screens' layout ids from the scenes R class into constants of the same names in
 * this package. Each field takes the R.layout value of its name, and the private constructor
 * prevents instances.
 */
package com.app.scenes;

import scenes.R;

/**
 * Layout ids of the scene screens.
 */
public final class AppResourceIds {
    public static final int scenes_fragment_landing = R.layout.scenes_fragment_landing;
    public static final int scenes_fragment_landing_content_card = R.layout.scenes_fragment_landing_content_card;
    public static final int scenes_fragment_landing_content_speed = R.layout.scenes_fragment_landing_content_speed;
    public static final int scenes_fragment_scenes_anim = R.layout.scenes_fragment_scenes_anim;
    public static final int scenes_fragment_landing_header_network_check = R.layout.scenes_fragment_landing_header_network_check;
    public static final int scenes_fragment_network_check = R.layout.scenes_fragment_network_check;

    private AppResourceIds() {
    }
}
