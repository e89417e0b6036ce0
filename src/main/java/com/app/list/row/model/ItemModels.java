package com.app.list.row.model;

import com.app.list.row.model.action.ItemAction;

/**
 * Makes the models of list rows.
 */
public final class ItemModels {
    private ItemModels() {
    }

    public static ItemModel create(ItemAction action) {
        // The action is stored as given, null included.
        return new ItemModel(action);
    }
}
