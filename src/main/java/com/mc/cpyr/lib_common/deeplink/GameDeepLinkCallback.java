/*
 * Registers deep link names against router paths when the application is created, as one hook of
 * the app callback interface. The other lifecycle hooks only check that their arguments are
 * non-null, throwing if one is null. getPriority returns a fixed 0.
 */
package com.mc.cpyr.lib_common.deeplink;

import android.app.Application;
import android.content.Context;

import com.dn.vi.app.base.app.callback.IAppCallback;

import modules.base.framework.link.router.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

public final class GameDeepLinkCallback implements IAppCallback {
    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onTrimMemory(Application application, int code) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void attachBaseContext(Application application, Context context) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");

        // The builder chain adds four name-to-path pairs in one pass. Each name is the key an
        // incoming link uses, and the path is the route it opens.
        DeepLinkRouter.ROUTES.builder()
                .register("lottery", "/lottery/main")
                .register("phrase", "/phrase/main")
                //刮刮卡
                .register("scratch", "/scratchers/pages/main")
                //桌面红包
                .register("redpacket", "/desktop/redpacket");
    }

    @Override
    public void onTerminate(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onLowMemory(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
