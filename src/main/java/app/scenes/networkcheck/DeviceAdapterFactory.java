package app.scenes.networkcheck;

import com.app.scenes.model.DeviceInfo;
import scenes.ui.adapter.DeviceItemBinder;

import f.k.a.f_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy initializer for the device adapter. The single shared INSTANCE builds a new adapter on each
 * invoke.
 */
public final class DeviceAdapterFactory extends Lambda<f_2> implements Function0<f_2> {

    public static final DeviceAdapterFactory INSTANCE = new DeviceAdapterFactory();

    public DeviceAdapterFactory() {
        super(0);
    }

    @Override
    public final f_2 invoke() {
        f_2 adapter = new f_2(null, 0, null, 7, null);
        // Registers DeviceItemBinder for DeviceInfo items, so lists passed to the adapter are
        // expected to hold DeviceInfo.
        adapter.K(Reflection.getOrCreateKotlinClass(DeviceInfo.class), new DeviceItemBinder());
        return adapter;
    }
}
