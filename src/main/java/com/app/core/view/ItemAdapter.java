package com.app.core.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import java.util.List;

/**
 * Item binder of a MultiTypeAdapter whose view holders bind their item through a binding, with a
 * callback for clicks on an item.
 */
public abstract class ItemAdapter<T> extends ItemViewBinder<T, RecyclerView.ViewHolder> {
    private ItemClickCallback<T> itemClickCallback;

    public void setItemClickListener(ItemClickCallback<T> itemClickCallback) {
        // This replaces any earlier callback; holders read it at tap time through
        // itemClickCallback().
        this.itemClickCallback = itemClickCallback;
    }

    public ItemClickCallback<T> itemClickCallback() {
        return itemClickCallback;
    }

    /**
     * The items of the adapter that this binder draws for.
     */
    public DataSource dataSource() {
        // The adapter's items are read again on each call, so the list reflects later changes.
        return this::getAdapterItems;
    }

    /**
     * Every holder created for this binder must be a BaseViewHolder, or this cast throws
     * ClassCastException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, T item) {
        ((BaseViewHolder<T, ?>) holder).bind(item);
    }

    public interface ItemClickCallback<T> {
        void onItemClick(View view, int position, T item);
    }

    public interface DataSource {
        List<?> items();
    }

    /**
     * View holder over the binding of its item layout.
     */
    public abstract static class BaseViewHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B mBinding;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // This binds the already inflated item view, so the item layout must be a data-binding
            // layout.
            mBinding = DataBindingUtil.bind(itemView);
        }

        public abstract void bind(T item);
    }
}
