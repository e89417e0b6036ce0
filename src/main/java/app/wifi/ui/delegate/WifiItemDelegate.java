/*
 * Supplies the MultiType binder for NetworkItem rows. It inflates wifi_item_wifi, binds each item
 * through the holder's ItemWifiBinding, and forwards row taps to the callback given at
 * construction.
 */
package app.wifi.ui.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.view.ItemAdapter;

import app.data.item.NetworkItem;
import app.system.services.ImageResources;
import app.wifi.databinding.ItemWifiBinding;
import scenes.R;

/**
 * Draws a nearby Wi-Fi network as a row (signal icon, name, state) and reports taps on it.
 */
public final class WifiItemDelegate extends ItemAdapter<NetworkItem> {

    public WifiItemDelegate(ItemClickCallback<NetworkItem> callback) {
        setItemClickListener(callback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new WifiViewHolder(inflater.inflate(R.layout.wifi_item_wifi, parent, false));
    }

    final class WifiViewHolder extends BaseViewHolder<NetworkItem, ItemWifiBinding> {

        WifiViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(view -> {
                // The position is read at tap time, so it indexes the adapter's current item list,
                // and the callback gets the view, that position and the item there.
                int position = getLayoutPosition();
                itemClickCallback().onItemClick(view, position, (NetworkItem) dataSource().items().get(position));
            });
        }

        @Override
        public void bind(NetworkItem item) {
            // For example, a level of -55 is at least -60 and shows the strong icon, while -70
            // shows the weak one.
            ImageResources.setIcon(mBinding.iconIv, item.getLevel() >= -60 ? R.drawable.wifi_signal_strong : R.drawable.wifi_signal_weak);
            mBinding.nameTv.setText(item.getName());
            // The states are checked in order: connected, then connecting, then secured, else
            // open.
            mBinding.descTv.setText(item.isConnected() ? "已连接" : item.isConnecting() ? "连接中" : item.isSecured() ? "加密" : "开放");
        }
    }
}
