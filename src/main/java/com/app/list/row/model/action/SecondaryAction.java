package com.app.list.row.model.action;

/**
 * A row below the main ones: smaller text, nothing on a tap.
 */
public class SecondaryAction extends ItemAction {
    @Override
    public float textSizeSp() {
        // Between the default 16 and the tertiary 12.
        return 14f;
    }
}
