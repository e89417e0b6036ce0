/*
 * Robolectric tests of the recents-exclusion helpers and the system service getters. The exclusion
 * test gives the ActivityManager two fake app tasks and excludes both. It then calls the
 * conditional unset twice: with recents.keep_excluded true the tasks stay excluded, and with it
 * false both are cleared. The unset's result is waited for rather than read at once.
 */
package app.recents;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.clandroidxpe.pvctsspeed.AppTestCase;
import com.clandroidxpe.pvctsspeed.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAppTask;

import app.platform.base.config.AppSettings;
import app.system.services.SystemServicesKt;

import java.util.List;

public class RecentsTest extends AppTestCase {

    private static boolean excluded(ActivityManager.AppTask task) {
        // Reads the exclusion flag from the Robolectric shadow of the task.
        return ((ShadowAppTask) org.robolectric.shadow.api.Shadow.extract(task)).isExcludedFromRecents();
    }

    private static void await(ActivityManager.AppTask task, boolean excluded) throws InterruptedException {
        // Polls every 10 ms for up to 500 tries, about 5 seconds. It returns quietly on timeout
        // and leaves the assert that follows to fail.
        for (int i = 0; i < 500 && excluded(task) != excluded; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void excludeUpdatesEveryTaskAndTheConditionKeepsThemExcluded() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = List.of(ShadowAppTask.newInstance(), ShadowAppTask.newInstance());
        shadowOf(manager).setAppTasks(tasks);

        ActivitiesKt.setExcludeFromRecents(activity, true, false);
        assertTrue(excluded(tasks.get(0)) && excluded(tasks.get(1)));

        AppSettings.values().setProperty("recents.keep_excluded", "true");
        ActivitiesKt.unsetExcludeFromRecentsWithCondition(activity);
        // A fixed wait gives any change time to land before the check that the task is still
        // excluded.
        Thread.sleep(100);
        assertTrue(excluded(tasks.get(1)));

        AppSettings.values().setProperty("recents.keep_excluded", "false");
        ActivitiesKt.unsetExcludeFromRecentsWithCondition(activity);
        await(tasks.get(1), false);
        assertFalse(excluded(tasks.get(0)) || excluded(tasks.get(1)));
    }

    @Test
    public void systemServicesOfTheRunningApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(SystemServicesKt.getDownloadManager(activity));
        assertNotNull(SystemServicesKt.getWindowManager(activity));
    }
}
