/*
 * Adapts ContentItem entries to list rows built in code instead of inflated from a layout. Each
 * holder wraps a plain TextView styled once with the module's padding and text colour. Binding
 * copies the item's text, plus its action's text size and click listener, onto that row.
 */
package com.app.scenes.ui.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.view.ItemAdapter;
import com.app.feed.item.ContentItem;
import com.app.list.row.model.action.ItemAction;

import scenes.R;

/**
 * Draws a content item as a row of text, sized and tappable as its model's action says.
 */
public class ContentItemBinder extends ItemAdapter<ContentItem> {
    private final FragmentActivity activity;

    public ContentItemBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        TextView row = new TextView(activity);
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.scenes_row_padding);
        row.setPadding(padding, padding, padding, padding);
        row.setTextColor(ContextCompat.getColor(activity, R.color.scenes_item_text));
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. It carries
        // nothing beyond itemView.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ContentItem item) {
        TextView row = (TextView) holder.itemView;
        ItemAction action = item.getModel().getAction();
        row.setText(item.getText());
        // The size is in sp, so it scales with the user's font setting.
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, action.textSizeSp());
        // Set on every bind, replacing whatever listener the recycled row held for its previous
        // item.
        row.setOnClickListener(action.clickListener());
    }
}
