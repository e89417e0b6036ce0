/*
 * Keeps the Wi-Fi list in LiveData. The list is filled from the subclass's repository on loadData,
 * and again on every connection value that the shared NetworkMonitor publishes. The monitor
 * observer is registered at most once per view model and is removed in onCleared, since
 * observeForever has no lifecycle to end it.
 */
package app.business.wifi.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.drakeet.multitype.MultiTypeAdapter;

import app.business.wifi.model.WifiListData;
import app.business.wifi.repository.WifiRepository;
import app.data.item.NetworkItem;
import app.data.net.info.NetworkInfo;
import app.data.net.info.monitor.NetworkMonitor;

/**
 * Holds the nearby Wi-Fi list: loaded by loadData, and again whenever the network monitor reports
 * the connection.
 */
public abstract class BaseViewModel extends ViewModel {
    private final MutableLiveData<WifiListData> wifiList = new MutableLiveData<>();
    /**
     * Every connection value, even one equal to the last, triggers a fresh read of the scan.
     */
    private final Observer<NetworkInfo> connectionObserver = info -> wifiList.setValue(getRepository().getWifiList());
    private boolean observing;

    public BaseViewModel(WifiRepository repository) {
    }

    public abstract WifiRepository getRepository();

    public void loadData() {
        // The flag makes only the first call register the observer; later calls just reload the
        // list.
        if (!observing) {
            observing = true;
            NetworkMonitor.getInstance().getConnectInfoLiveData().observeForever(connectionObserver);
        }
        wifiList.setValue(getRepository().getWifiList());
    }

    public LiveData<WifiListData> getWifiList() {
        return wifiList;
    }

    /**
     * Marks the tapped network as being joined and redraws its row.
     */
    public void onItemClick(MultiTypeAdapter adapter, int position, NetworkItem item) {
        // Tapping the connected row clears the connecting mark; tapping any other row sets it.
        item.setConnecting(!item.isConnected());
        adapter.notifyItemChanged(position);
    }

    @Override
    protected void onCleared() {
        // Without this the singleton monitor would keep holding the observer, and through it this
        // view model, after the view model is cleared.
        NetworkMonitor.getInstance().getConnectInfoLiveData().removeObserver(connectionObserver);
    }
}
