package com.app.scenes;

import scenes.R;

/**
 * View ids of the scene screens.
 */
public final class ResourceIds {
    /**
     * Same view id that TaskSceneBinding maps to its task frame in slot 4.
     */
    public static final int task_layout = R.id.task_layout;

    private ResourceIds() {
    }
}
