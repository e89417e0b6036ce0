package com.clandroidxpe.pvctsspeed;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.platform.base.config.AppSettings;

import java.util.Properties;

/**
 * Runs a test in the started app; the settings a test changes and ARouter's routes are reset
 * after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Copy of the settings as they were before the test.
     */
    private Properties settings;

    @Before
    public void keepSettings() {
        // The clone holds its own table, so changes during the test leave the copy untouched.
        settings = (Properties) AppSettings.values().clone();
    }

    @After
    public void reset() {
        // Clearing first also removes keys the test added, not only the ones it changed.
        AppSettings.values().clear();
        AppSettings.values().putAll(settings);
        // ARouter's state is static: the next test's application registers and starts it anew.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }
}
