/*
 * Sets up the application. The constructor sorts the lifecycle callbacks once by ascending
 * priority, and every Application lifecycle event is forwarded to each callback in that order. In
 * onCreate, the global context holder is filled first and ARouter's generated route indexes are
 * registered before ARouter.init. Only after both do the callbacks run.
 */
package com.clandroidxpe.pvctsspeed;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.vi.app.base.app.callback.IAppCallback;
import com.mc.cpyr.lib_common.deeplink.GameDeepLinkCallback;

import app.common.context.AppContextHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Starts ARouter with the app's route groups and runs every app callback in the application's
 * lifecycle, in the order of their priority.
 */
public class App extends Application {
    private final List<IAppCallback> callbacks = new ArrayList<>();

    public App() {
        callbacks.add(new GameDeepLinkCallback());
        // Ascending order, so a callback with a lower getPriority value receives each event first.
        callbacks.sort(Comparator.comparingInt(IAppCallback::getPriority));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so callbacks see the base context before AppContextHolder holds
        // the application.
        for (IAppCallback callback : callbacks) {
            callback.attachBaseContext(this, base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Filled before routes and callbacks, so anything they reach through AppContextHolder
        // already finds the application.
        AppContextHolder.set(this);
        // Routes must be registered before ARouter.init so that init finds the indexes.
        registerRoutes();
        ARouter.init(this);
        for (IAppCallback callback : callbacks) {
            callback.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (IAppCallback callback : callbacks) {
            callback.onTerminate(this);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (IAppCallback callback : callbacks) {
            callback.onLowMemory(this);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for (IAppCallback callback : callbacks) {
            callback.onTrimMemory(this, level);
        }
    }

    /**
     * Hands ARouter the route indexes that its compiler generated (ARouter's own and the app's),
     * as ARouter's register build plugin would.
     */
    private static void registerRoutes() {
        try {
            // ARouter declares register as a private static method, so it is looked up by
            // reflection and opened with setAccessible.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : new String[]{"arouterapi", "app"}) {
                for (String kind : new String[]{"Root", "Providers", "Interceptors"}) {
                    // For example, kind "Providers" with module "app" gives
                    // com.alibaba.android.arouter.routes.ARouter$$Providers$$app.
                    String index = "com.alibaba.android.arouter.routes.ARouter$$" + kind + "$$" + module;
                    try {
                        Class.forName(index);
                    } catch (ClassNotFoundException e) {
                        // A module without this kind of index has nothing to register. Skipping it
                        // avoids passing a class name that cannot be loaded.
                        continue;
                    }
                    register.invoke(null, index);
                }
            }
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible register method makes startup fail at once instead of
            // leaving the routes empty.
            throw new IllegalStateException("ARouter's route register can't be called", e);
        }
    }
}
