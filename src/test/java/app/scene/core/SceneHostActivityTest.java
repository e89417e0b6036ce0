/*
 * Robolectric tests that open SceneHostActivity with a scene key and follow it from its scene
 * fragment to the landing page. Time is driven by idling the main looper in steps of ITEM, the
 * header view model's item interval. System animations are scaled to zero so that each reported
 * item advances the scene at once. A screen is compared as the list of its visible texts in view
 * order, with checked boxes marked and toolbars given by their title. Each test first seeds system
 * state, such as battery temperature, running processes, junk files, a neighbour table file or
 * Wi-Fi info, and then asserts what the scene shows.
 */
package app.scene.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.feed.item.ContentItem;
import com.app.list.row.model.action.ClickAction;
import com.app.list.row.model.action.SecondaryAction;
import com.app.scenes.data.card.LandingCard;
import com.clandroidxpe.pvctsspeed.AppTestCase;
import com.cleaner.scenes.ui.landing.task.TaskFragment;
import com.toolkit.android.base.data.store.MemoryStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import app.cooldown.CoolDownFragment;
import app.junk.JunkFragment;
import app.platform.base.config.AppSettings;
import app.platform.base.stat.EventReporter;
import app.scene.landing.LandingFragment;
import app.scene.landing.content.CardContentFragment;
import app.scene.landing.content.MixedSpeedContentFragment;
import app.scene.landing.content.SpeedContentFragment;
import app.scene.task.TaskSceneFragment;
import app.scenes.networkcheck.DeviceSummaryFragment;
import app.scenes.networkcheck.NetworkCheckFragment;
import app.scenes.landing.header.SpeedHeaderFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SceneHostActivityTest extends AppTestCase {
    /**
     * One item interval; runFor(ITEM) advances the looper by the time of one reported item.
     */
    private static final long ITEM = LandingHeaderViewModel.ITEM_INTERVAL_MS;

    @Before
    public void animationsOff() {
        // Runs Lottie tasks on the calling thread, so animations load synchronously in tests.
        LottieTask.EXECUTOR = Runnable::run;
        // Animations off, as on a test device: each animation step ends at once, so a scene moves
        // on as its items are reported.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    }

    private static SceneHostActivity open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneHostActivity.class).putExtra(SceneHostActivity.KEY, key);
        SceneHostActivity activity = Robolectric.buildActivity(SceneHostActivity.class, intent).setup().get();
        // Idles the looper so that work posted during setup, such as the first fragment
        // transaction, is done before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void runFor(long millis) {
        // Advances the main looper's clock and runs every task that falls due within that many
        // milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Fragment shown(SceneHostActivity activity) {
        // The fragment in the content container, which is the scene or the landing page currently
        // shown.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Searches one level deep: the top-level fragments, then each one's direct children. Deeper
     * nesting is not searched, and null means nothing was found.
     */
    private static <T extends Fragment> T find(SceneHostActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    /**
     * Walks the views depth first in child order. A shown TextView adds its text, with " ✓" added
     * for a checked CheckBox. A Toolbar adds "title " and its title, and its children are not
     * walked. A hidden group's children are still visited, but isShown checks ancestors, so their
     * TextViews are skipped.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString() + (view instanceof CheckBox && ((CheckBox) view).isChecked() ? " ✓" : ""));
        } else if (view instanceof Toolbar) {
            texts.add("title " + ((Toolbar) view).getTitle());
        }
        if (view instanceof ViewGroup && !(view instanceof Toolbar)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static List<String> screen(SceneHostActivity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static ActivityManager.RunningAppProcessInfo process(String name) {
        // Only the process name is set; the cool-down test expects these names in its list.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = name;
        return info;
    }

    private static File junkFile(String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes size zero bytes, so the file's length is exactly size.
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void coolDownShowsTemperatureAndTicksEachAppThenLands() {
        Context context = RuntimeEnvironment.getApplication();
        // The temperature extra is in tenths of a degree: 423 is 42.3, shown as 42.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 423));
        // The app's own process is listed too but does not appear on screen, so only the two other
        // apps are listed and ticked.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(
                process(context.getPackageName()), process("com.example.game"), process("com.example.video")));
        SceneHostActivity activity = open("cool_down");

        assertTrue(shown(activity) instanceof CoolDownFragment);
        assertEquals(Arrays.asList("title 手机降温", "42℃", "com.example.game", "com.example.video"), screen(activity));
        // The first interval ticks the first app, and the second interval finishes the scene and
        // lands.
        runFor(ITEM);
        // Not finished before the last item has been reported.
        assertEquals(Arrays.asList("title 手机降温", "42℃", "com.example.game ✓", "com.example.video"), screen(activity));
        runFor(ITEM);
        assertTrue(shown(activity) instanceof LandingFragment);
    }

    @Test
    public void coolDownWithoutOtherAppsHasNoTaskListAndLandsAfterOneReport() {
        SceneHostActivity activity = open("cool_down");

        // Without seeded processes, no TaskFragment is found, yet one interval still lands.
        assertNull(find(activity, TaskFragment.class));
        runFor(ITEM);
        assertTrue(shown(activity) instanceof LandingFragment);
    }

    @Test
    public void junkShowsTheTotalSizeOfItsFilesThenLands() throws IOException {
        // 1536 + 512 bytes is 2048, shown as 2.0 KB; the two files take two intervals.
        MemoryStore.Companion.getInstance().put("junk_list", Arrays.asList(junkFile("a.log", 1536), junkFile("b.tmp", 512)));
        SceneHostActivity activity = open("junk");

        assertTrue(shown(activity) instanceof JunkFragment);
        assertEquals(Arrays.asList("title 垃圾清理", "2.0", "KB", "a.log", "b.tmp"), screen(activity));
        runFor(2 * ITEM);
        assertTrue(shown(activity) instanceof LandingFragment);
        // Resets the shared store so that later tests see an empty junk list.
        MemoryStore.Companion.getInstance().put("junk_list", new ArrayList<>());
    }

    @Test
    public void taskSceneListsItsTaskAndCompletesOnTheLastItem() {
        SceneHostActivity activity = open("speed");

        TaskSceneFragment scene = (TaskSceneFragment) shown(activity);
        TextView name = TaskSceneFragment.getBinding(scene).taskNameTv;
        // Three steps are listed. After two intervals the first two are ticked, and the third
        // interval completes the task and lands.
        assertEquals(Arrays.asList("title 手机加速", "释放内存", "关闭后台应用", "优化运行速度"), screen(activity));
        runFor(2 * ITEM);
        assertEquals(Arrays.asList("title 手机加速", "释放内存 ✓", "关闭后台应用 ✓", "优化运行速度"), screen(activity));
        runFor(ITEM);
        // The name view was captured before landing, so its final text can still be read after the
        // scene is replaced.
        assertEquals("手机加速完成", name.getText().toString());
        assertTrue(shown(activity) instanceof LandingFragment);
    }

    @Test
    public void taskSceneWithoutTaskShowsItsTitleInProgress() {
        SceneHostActivity activity = open("battery");

        TextView name = TaskSceneFragment.getBinding((TaskSceneFragment) shown(activity)).taskNameTv;
        // A scene without steps shows only its in-progress title, and one interval completes it.
        assertEquals(Arrays.asList("title 省电优化", "省电优化中"), screen(activity));
        runFor(ITEM);
        assertEquals("省电优化完成", name.getText().toString());
    }

    @Test
    public void landingOffersOtherScenesAroundItsSubtitleAndOpensATappedOne() {
        SceneHostActivity activity = open("cool_down");
        runFor(ITEM);

        CardContentFragment content = find(activity, CardContentFragment.class);
        List<Object> items = content.getCardAdapter().getItems();
        // With two cards the subtitle goes between them.
        assertEquals("junk", ((LandingCard) items.get(0)).getKey());
        assertEquals("手机温度已恢复正常", ((ContentItem) items.get(1)).getText());
        assertEquals("speed", ((LandingCard) items.get(2)).getKey());
        // Checks that three of the card texts are visible, in any position.
        assertTrue(screen(activity).containsAll(Arrays.asList("垃圾清理", "缓存垃圾较多", "立即清理")));

        // Cleared so that the click's event is the first line under the reporter tag.
        ShadowLog.clear();
        RecyclerView cards = content.requireView().findViewById(scenes.R.id.card_recycler);
        // Clicking the first card's button reports landing_cool_down, starts a new host for junk
        // and finishes this host.
        cards.getChildAt(0).findViewById(scenes.R.id.item_btn).performClick();
        assertEquals("landing_cool_down", ShadowLog.getLogsForTag(EventReporter.TAG).get(0).msg);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SceneHostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("junk", next.getStringExtra(SceneHostActivity.KEY));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void speedLandingShowsTheSpeedHeaderAndContentByItsCards() {
        SceneHostActivity speed = open("speed");
        runFor(3 * ITEM);
        assertTrue(find(speed, SpeedHeaderFragment.class) != null);
        List<Object> items = find(speed, MixedSpeedContentFragment.class).getSpeedAdapter().getItems();
        assertEquals(2, items.size());
        // The speed landing's second item carries a SecondaryAction; the battery landing's only
        // item carries a ClickAction.
        assertTrue(((ContentItem) items.get(1)).getModel().getAction() instanceof SecondaryAction);

        SceneHostActivity battery = open("battery");
        runFor(ITEM);
        assertTrue(find(battery, SpeedHeaderFragment.class) != null);
        List<Object> only = find(battery, SpeedContentFragment.class).getSpeedAdapter().getItems();
        assertEquals(1, only.size());
        assertTrue(((ContentItem) only.get(0)).getModel().getAction() instanceof ClickAction);
    }

    @Test
    public void landingBackReportsOnceThenSetsTheBackEvent() {
        SceneHostActivity activity = open("battery");
        runFor(ITEM);
        LandingFragment landing = (LandingFragment) shown(activity);
        // The back handling goes with the landing page's view and comes back with it.
        activity.getSupportFragmentManager().beginTransaction().detach(landing).commitNow();
        // While detached, the landing page has no view, so no back callback is enabled.
        assertFalse(activity.getOnBackPressedDispatcher().hasEnabledCallbacks());
        activity.getSupportFragmentManager().beginTransaction().attach(landing).commitNow();
        LandingHeaderViewModel viewModel = landing.requireViewModel();

        // The first back press finishes the activity without setting the back event; the second
        // press sets the event to true.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(viewModel.getBackEvent().getValue());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Boolean.TRUE, viewModel.getBackEvent().getValue());
    }

    @Test
    public void networkCheckNamesTheWifiAndCountsEachFoundDeviceThenShowsThemOnLanding() throws IOException {
        File table = new File(RuntimeEnvironment.getApplication().getCacheDir(), "arp");
        try (FileOutputStream out = new FileOutputStream(table)) {
            // The .21 row, with flags 0x0 and an all-zero hardware address, is never counted, so
            // only .20 and .22 are found.
            out.write(("IP address       HW type     Flags       HW address            Mask     Device\n"
                    + "192.168.1.20     0x1         0x2         aa:bb:cc:00:00:01     *        wlan0\n"
                    + "192.168.1.21     0x1         0x0         00:00:00:00:00:00     *        wlan0\n"
                    + "192.168.1.22     0x1         0x2         aa:bb:cc:00:00:02     *        wlan0\n").getBytes());
        }
        // Points the scene's neighbour table setting at the file written above.
        AppSettings.values().setProperty("network.neighbour_table", table.getPath());
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        // A valid network id, unlike the -1 of the no-Wi-Fi test, marks the Wi-Fi as connected.
        shadowOf(wifi).setNetworkId(1);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        SceneHostActivity activity = open("network");

        assertTrue(shown(activity) instanceof NetworkCheckFragment);
        // Devices are revealed one per interval: 0 at open, 1 after the first interval, and 2 on
        // the landing after two more.
        assertEquals(Arrays.asList("title 网络检测", "已连接:HomeNet", "发现0台设备"), screen(activity));
        runFor(ITEM);
        assertEquals(Arrays.asList("title 网络检测", "已连接:HomeNet", "发现1台设备", "192.168.1.20  aa:bb:cc:00:00:01"), screen(activity));
        TextView count = ((NetworkCheckFragment) shown(activity)).getBinding().networkCheckCountTv;
        Spanned counted = (Spanned) count.getText();
        // Only the count digit is coloured, so the first foreground span covers exactly "1".
        ForegroundColorSpan highlight = counted.getSpans(0, counted.length(), ForegroundColorSpan.class)[0];
        assertEquals("1", counted.subSequence(counted.getSpanStart(highlight), counted.getSpanEnd(highlight)).toString());
        runFor(2 * ITEM);

        assertTrue(shown(activity) instanceof LandingFragment);
        assertTrue(screen(activity).containsAll(Arrays.asList("发现2台设备", "点击查看连接设备 >>")));
        // In ARouter debug mode a failed navigation shows a toast with its path, so the click's
        // target can be read from that toast.
        ARouter.openDebug();
        find(activity, DeviceSummaryFragment.class).getBinding().contentDetailDescTv.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/scenes/fragment/wifi_device_detail"));
    }

    @Test
    public void networkCheckWithoutWifiShowsTheMessageAndEndsTheHost() {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // Network id -1 stands for no connected network.
        shadowOf(wifi).setNetworkId(-1);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        SceneHostActivity activity = open("network");

        // The scene shows its not-connected toast as soon as it opens.
        assertEquals("WiFi未连接", ShadowToast.getTextOfLatestToast());
        // The scene reported false at once: the host ends without a landing page.
        assertTrue(activity.isFinishing());
        assertNull(find(activity, LandingFragment.class));
    }

    @Test
    public void currentSceneRunsItsStepsThenLands() {
        SceneHostActivity activity = open("charge");

        assertTrue(shown(activity) instanceof LandingFragment);
        // The charge scene has landed by the end of open, and its first reported event names the
        // scene.
        assertEquals("run_steps charge", ShadowLog.getLogsForTag(EventReporter.TAG).get(0).msg);
    }

    @Test
    public void aHostRecreatedDuringItsSceneRunsTheSceneAgainAndLands() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneHostActivity.class).putExtra(SceneHostActivity.KEY, "cool_down");
        ActivityController<SceneHostActivity> host = Robolectric.buildActivity(SceneHostActivity.class, intent).setup();
        // runFor(0) only runs tasks that are already due, so the scene has started but no item has
        // been reported yet.
        runFor(0);
        // After recreation the scene starts over and still needs one interval to land.
        host.recreate();
        runFor(0);
        assertTrue(shown(host.get()) instanceof CoolDownFragment);
        runFor(ITEM);
        assertTrue(shown(host.get()) instanceof LandingFragment);
    }
}
