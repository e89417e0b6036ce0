/*
 * Drives the Wi-Fi home fragment against Robolectric's shadow Wi-Fi, location, connectivity and
 * permission state. The fragment is reached either through the main activity's third tab or
 * through its ARouter route. Tests change that shadow state and then call onResume directly to
 * make the fragment read it again. They compare the visible texts in tree order, the hint and
 * button for the first failing check, the settings screen each tap opens, and the state of a
 * network row after it is tapped.
 */
package app.wifi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.clandroidxpe.pvctsspeed.AppTestCase;
import com.clandroidxpe.pvctsspeed.MainActivity;
import com.clandroidxpe.pvctsspeed.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import kits.tab.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WifiHeaderFragmentTest extends AppTestCase {
    /**
     * The application whose shadow grants and denies permissions. It is set anew before each test.
     */
    private Application app;
    /**
     * The Wi-Fi manager whose shadow holds the connection info and scan results the fragment
     * reads.
     */
    private WifiManager wifi;

    @Before
    public void readyPlatform() {
        app = RuntimeEnvironment.getApplication();
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        wifi.setWifiEnabled(true);
    }

    /**
     * Replaces the active network with a connected NetworkInfo of the given type and subtype.
     */
    private void activeNetwork(int type, int subtype) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Makes Wi-Fi the active network and sets a connection with the given SSID and network id 1 as
     * the Wi-Fi manager's connection info.
     */
    private void connectTo(String name) {
        activeNetwork(ConnectivityManager.TYPE_WIFI, 0);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(name);
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /**
     * Builds the main activity through setup and idles the looper so that its posted work has run
     * before the test looks at it.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The Wi-Fi home as another part of the app opens it: from its route, in an activity.
     */
    private static WifiHeaderFragment open(MainActivity activity) {
        // commitNow attaches the fragment and creates its view at once; the idle then runs any
        // work the view posted.
        WifiHeaderFragment fragment = (WifiHeaderFragment) ARouter.getInstance().build("/v_wi/fragment/home").navigation();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static List<String> texts(WifiHeaderFragment fragment) {
        List<String> texts = new ArrayList<>();
        collect(fragment.requireView(), texts);
        return texts;
    }

    /**
     * Walks the view tree depth first in child order. It adds text only from text views that are
     * shown, which means the view and each of its ancestors are visible and attached.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void wifiTabShowsTheConnectedWifiAndTheNearbyNetworks() {
        connectTo("HomeNet");
        // Cafe is scanned before HomeNet, yet the expected texts list HomeNet first, so the
        // fragment does not keep the scan order.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Cafe", "02:00:00:00:00:02", "[OPEN]", -75, 2412),
                ShadowScanResult.newInstance("HomeNet", "02:00:00:00:00:01", "[WPA2-PSK-CCMP]", -40, 2412)));
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        // Tab 2 is the first "wifi" tab in the main activity's tab list.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.main_pager);
        Fragment page = ((TabPagerAdapter) pager.getAdapter()).getItem(2);
        assertTrue(page instanceof WifiHeaderFragment);
        // HomeNet appears twice: once in the connection line and once as the "已连接" row in the
        // nearby list.
        assertEquals(Arrays.asList("HomeNet", "网速较慢,建议加速", "一键测速", "HomeNet", "已连接", "Cafe", "开放"),
                texts((WifiHeaderFragment) page));
    }

    @Test
    public void connectionLineNamesTheNetworkByItsType() {
        MainActivity activity = start();
        // The LTE subtype is set before the fragment opens, so the first render reads it.
        activeNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        WifiHeaderFragment fragment = open(activity);
        assertEquals("当前4G网络", fragment.getBinding().wifiNameTv.getText().toString());

        activeNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR);
        // Calling onResume directly makes the fragment read the new active network without going
        // through the lifecycle.
        fragment.onResume();
        assertEquals("当前5G网络", fragment.getBinding().wifiNameTv.getText().toString());

        activeNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UNKNOWN);
        fragment.onResume();
        assertEquals("未知网络", fragment.getBinding().wifiNameTv.getText().toString());

        // With no active network at all, the whole view shows only these three texts.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fragment.onResume();
        assertEquals(Arrays.asList("当前无网络", "请连接WiFi", "立即连接"), texts(fragment));
    }

    @Test
    public void hintAndButtonFollowTheFirstMissingCheck() {
        connectTo("HomeNet");
        MainActivity activity = start();
        // All three checks are failed after the activity starts and before the fragment opens. The
        // hint names the location permission first; each later hint appears only once the checks
        // before it pass.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        wifi.setWifiEnabled(false);
        WifiHeaderFragment fragment = open(activity);
        assertEquals(Arrays.asList("HomeNet", "请开启定位权限", "立即开启"), texts(fragment));
        fragment.getBinding().smartBtn.performClick();
        // For the permission hint, the button asks the activity for fine location permission.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        fragment.onResume();
        assertEquals(Arrays.asList("HomeNet", "请开启定位开关", "立即开启"), texts(fragment));
        fragment.getBinding().smartBtn.performClick();
        // For the location switch hint, the button starts the location source settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        fragment.onResume();
        assertEquals(Arrays.asList("HomeNet", "请开启WiFi开关", "立即开启"), texts(fragment));
        fragment.getBinding().smartBtn.performClick();
        // For the Wi-Fi switch hint, the button starts the Wi-Fi settings screen.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void tappingAnotherNetworkOpensTheWifiSettingsAndMarksItJoining() {
        connectTo("HomeNet");
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "02:00:00:00:00:01", "[WPA2-PSK-CCMP]", -40, 2412),
                ShadowScanResult.newInstance("Office", "02:00:00:00:00:03", "[WPA2-PSK-CCMP]", -70, 2412)));
        MainActivity activity = start();
        WifiHeaderFragment fragment = open(activity);
        RecyclerView list = fragment.getBinding().wifiRecycler;

        // Row 0 is the connected HomeNet, and tapping it starts nothing.
        list.getChildAt(0).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        list.getChildAt(1).performClick();
        // The settings intent and the row update are read after an idle, so anything the tap
        // posted has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
        // Row 1's description now shows the joining label. Its id comes from scenes.R because the
        // imported R is the app's.
        assertEquals("连接中", ((TextView) list.getChildAt(1).findViewById(scenes.R.id.item_desc_tv)).getText().toString());
    }
}
