/*
 * Holds a single shared instance that returns the running Application, cast from
 * AppContextHolder's context on every call.
 */
package modules.toolkit.core.android.base.device;

import android.app.Application;

import app.common.context.AppContextHolder;

/**
 * The running application.
 */
public final class AppHolder {
    public static final AppHolder INSTANCE = new AppHolder();

    private AppHolder() {
    }

    public Application application() {
        return (Application) AppContextHolder.get();
    }
}
