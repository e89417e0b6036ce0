package com.cleaner.scenes.model;

/**
 * An entry of the file scene menu: icon, title, description and the key of its scene.
 */
public final class SceneItem {
    private final int iconRes;
    private final String title;
    private final String desc;
    private final String key;

    /**
     * No argument is checked, so title, desc and key may be null. Every field is fixed here.
     */
    public SceneItem(int iconRes, String title, String desc, String key) {
        this.iconRes = iconRes;
        this.title = title;
        this.desc = desc;
        this.key = key;
    }

    public int icon() {
        return iconRes;
    }

    public String title() {
        return title;
    }

    public String description() {
        return desc;
    }

    public String key() {
        return key;
    }
}
