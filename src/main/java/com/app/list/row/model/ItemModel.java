package com.app.list.row.model;

import com.app.list.row.model.action.ItemAction;

/**
 * How a list row looks and acts.
 */
public final class ItemModel {
    private final ItemAction action;

    /**
     * This is package-private, so code outside makes models through ItemModels.create.
     */
    ItemModel(ItemAction action) {
        this.action = action;
    }

    public ItemAction getAction() {
        return action;
    }
}
