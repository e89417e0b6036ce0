/*
 * Builds the adapter for the device list. It is a zero-argument function that creates a
 * MultiTypeAdapter and registers DeviceItemBinder for DeviceInfo items. Its shared INSTANCE is
 * passed to a lazy delegate, so the adapter is only built on first use.
 */
package app.scenes.networkcheck;

import com.app.scenes.model.DeviceInfo;
import scenes.ui.adapter.DeviceItemBinder;

import com.drakeet.multitype.MultiTypeAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceAdapterFactory extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {

    public static final DeviceAdapterFactory INSTANCE = new DeviceAdapterFactory();

    public DeviceAdapterFactory() {
        super(0);
    }

    @Override
    public final MultiTypeAdapter invoke() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(DeviceInfo.class, new DeviceItemBinder());
        return adapter;
    }
}
