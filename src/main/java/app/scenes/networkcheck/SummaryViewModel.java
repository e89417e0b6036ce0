package app.scenes.networkcheck;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.common.data.Resource;
import com.app.scenes.model.DeviceInfo;
import com.app.scenes.repository.DeviceRepository;

import java.util.ArrayList;
import java.util.List;

import app.data.net.info.NetworkInfo;
import app.scene.core.LandingHeaderViewModel;
import kotlin.jvm.functions.Function1;

/**
 * The network check's state: the connected Wi-Fi, or why there is none, and the devices found on
 * its network, listed one by one.
 */
public final class SummaryViewModel extends LandingHeaderViewModel {
    private final DeviceRepository repository;
    private final MutableLiveData<Resource<NetworkInfo>> wifiInfo = new MutableLiveData<>();
    private final MutableLiveData<List<DeviceInfo>> deviceList = new MutableLiveData<>(new ArrayList<>());
    /**
     * This handler is separate from the superclass's, and each onCleared clears its own.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SummaryViewModel(DeviceRepository repository) {
        this.repository = repository;
        // The Wi-Fi info is read once, when the model is built.
        wifiInfo.setValue(repository.getWifiInfo());
    }

    public LiveData<Resource<NetworkInfo>> getWifiInfo() {
        return wifiInfo;
    }

    public LiveData<List<DeviceInfo>> getDeviceList() {
        return deviceList;
    }

    /**
     * Looks for the devices, lists each found one in turn, then tells the listener that the check
     * has finished.
     */
    public void observeCheckFinished(Function1<Boolean, ?> listener) {
        // The lookup runs on the calling thread, before anything is listed.
        List<DeviceInfo> devices = repository.findDevices();
        ArrayList<DeviceInfo> found = new ArrayList<>();
        // With 2 devices, they are listed at 400 and 800 ms, and the listener is told at 1200 ms.
        // With none, it is told at 400 ms.
        for (int i = 0; i < devices.size(); i++) {
            DeviceInfo device = devices.get(i);
            handler.postDelayed(() -> {
                found.add(device);
                // A new copy each time, so observers get a new list instance.
                deviceList.setValue(new ArrayList<>(found));
            }, ITEM_INTERVAL_MS * (i + 1));
        }
        handler.postDelayed(() -> listener.invoke(true), ITEM_INTERVAL_MS * (devices.size() + 1));
    }

    @Override
    protected void onCleared() {
        // Super clears the superclass's pending reports.
        super.onCleared();
        handler.removeCallbacksAndMessages(null);
    }
}
