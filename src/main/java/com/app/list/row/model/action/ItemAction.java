package com.app.list.row.model.action;

import android.view.View;

/**
 * What a list row does: the size of its text and what a tap on it does.
 */
public abstract class ItemAction {

    public float textSizeSp() {
        return 16f;
    }

    public View.OnClickListener clickListener() {
        // Null by default; of these actions, only ClickAction returns a listener.
        return null;
    }
}
