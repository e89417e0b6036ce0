package com.app.list.row.model.action;

/**
 * A row below the secondary ones: smallest text, nothing on a tap.
 */
public class TertiaryAction extends ItemAction {
    @Override
    public float textSizeSp() {
        // The smallest size, below secondary 14 and default 16.
        return 12f;
    }
}
