package app.cooldown;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.common.context.AppContextHolder;

/**
 * The phone's temperature, read from the battery's last report, and the other running apps that
 * keep it warm.
 */
public final class CoolDownViewModel extends ViewModel {
    private final MutableLiveData<Integer> temperature = new MutableLiveData<>();
    private final List<String> items;

    /**
     * Reads both once, at construction; neither is refreshed later. Must run on the main thread,
     * as setValue requires.
     */
    public CoolDownViewModel() {
        Context context = AppContextHolder.get();
        // A null receiver only reads the last battery broadcast, which the system keeps; nothing
        // is registered, so nothing needs unregistering.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Without a battery report the temperature stays unset and observers get no value. Integer
        // division drops the fraction: 357 gives 35.
        if (battery != null && battery.hasExtra(BatteryManager.EXTRA_TEMPERATURE)) {
            // The battery reports tenths of a degree.
            temperature.setValue(battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10);
        }
        List<String> apps = new ArrayList<>();
        List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Leaves this app's own process out.
                if (!process.processName.equals(context.getPackageName())) {
                    apps.add(process.processName);
                }
            }
        }
        // An empty list becomes null, so callers must check for null rather than for emptiness.
        items = apps.isEmpty() ? null : apps;
    }

    public LiveData<Integer> getTemperature() {
        return temperature;
    }

    /**
     * The running apps other than this one, or null when there are none.
     */
    public List<String> getItems() {
        return items;
    }
}
