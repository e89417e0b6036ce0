/*
 * Holds tab text size, colour resource and typeface code in static fields, so every instance,
 * including the shared one TabItemView reads on each attach, sees the same values.
 */
package kits.tab.entity;

import kits.R;

@SuppressWarnings({
        "unused",
})
public final class TabConfig {
    public static final TabConfig instance = new TabConfig();

    public static int textColor;
    public static float textSize;
    // 0: default, 1: bold, 2: sans serif
    public static int typeface;

    static {
        // TabItemView passes 14 to TextView.setTextSize(float), which reads it as sp; typeface
        // stays 0.
        textSize = 14.0f;
        textColor = R.color.kits_bottom_text;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final float getTextSize() {
        return textSize;
    }

    public final int getTypeface() {
        return typeface;
    }

    public final void setTextColor(int colorRes) {
        textColor = colorRes;
    }

    public final void setTextSize(float size) {
        textSize = size;
    }

}
