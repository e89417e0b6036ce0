package com.app.feed.item;

import com.app.list.row.model.ItemModel;

/**
 * A row of text in a list, shown and acting as its model says.
 */
public final class ContentItem {
    /**
     * All three are set once; data is carried for users of the row and is not read here.
     */
    private final String text;
    private final ItemModel model;
    private final Object data;

    public ContentItem(String text, ItemModel model, Object data) {
        this.text = text;
        this.model = model;
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public ItemModel getModel() {
        return model;
    }

    public Object getData() {
        return data;
    }
}
