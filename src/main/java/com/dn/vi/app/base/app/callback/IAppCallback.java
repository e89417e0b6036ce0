package com.dn.vi.app.base.app.callback;

import android.app.Application;
import android.content.Context;

/**
 * A part of the app that follows the application's lifecycle; the application calls each in the
 * order of getPriority().
 */
public interface IAppCallback {
    int getPriority();

    /**
     * code is the trim level that the application receives in onTrimMemory.
     */
    void onTrimMemory(Application application, int code);

    /**
     * The application's attachBaseContext runs before its onCreate, so this comes before onCreate.
     */
    void attachBaseContext(Application application, Context context);

    void onCreate(Application application);

    void onTerminate(Application application);

    void onLowMemory(Application application);
}
