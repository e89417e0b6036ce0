package com.app.list.row.model.action;

import android.view.View;

/**
 * A row that runs the given listener on a tap.
 */
public class ClickAction extends ItemAction {
    private final View.OnClickListener listener;

    public ClickAction(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View.OnClickListener clickListener() {
        // This returns the listener as given; null gives the same result as the base default.
        return listener;
    }
}
