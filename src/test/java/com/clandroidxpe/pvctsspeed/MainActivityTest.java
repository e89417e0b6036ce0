/*
 * Starts the main activity, optionally with an intent, and checks its tab bar. It covers which
 * tabs show and how tab_mode settings remove some, each tab's custom icon and name view, the click
 * report and pager page on selection, the page a registered ARouter route supplies, and the badges
 * on the clean tabs. A final test checks that a deep link's key leads to its path.
 */
package com.clandroidxpe.pvctsspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.platform.base.config.AppSettings;
import app.platform.base.stat.EventReporter;
import kits.tab.adapter.TabPagerAdapter;
import kits.tab.view.TabItemView;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTestCase {

    /**
     * A null intent gives a plain launch. setup runs the activity through create, start, resume
     * and visible, and the idle then runs the work that was posted.
     */
    private static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static TabLayout tabsOf(MainActivity activity) {
        return activity.findViewById(R.id.main_tabs);
    }

    /**
     * Names come from each tab's TabItemView rather than the TabLayout tab text.
     */
    private static List<String> tabNames(MainActivity activity) {
        List<String> names = new ArrayList<>();
        TabLayout tabs = tabsOf(activity);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(((TabItemView) tabs.getTabAt(i).getCustomView()).getMName().toString());
        }
        return names;
    }

    @Test
    public void showsEveryTabThatItsModeDoesNotHide() {
        MainActivity activity = start(null);
        List<String> names = tabNames(activity);
        // Repeated names are separate tabs: index 2 and index 3 are both "wifi", for example.
        assertEquals(List.of("视频", "头条", "wifi", "wifi", "我的", "赚钱", "成语", "我的", "清理",
                "拼图", "天气", "天气", "天气", "日历", "运势", "修图", "壁纸", "视频", "清理", "答题"), names);
        // The pager's own list, passed back, keeps every tab.
        TabPagerAdapter adapter = (TabPagerAdapter) ((ViewPager) activity.findViewById(R.id.main_pager)).getAdapter();
        adapter.setTabs(adapter.getTabs());
        assertEquals(20, adapter.getCount());

        // These settings apply to a newly started activity. The count falls from 20 to 18, and the
        // first eight tabs no longer include the second "wifi" tab or the "清理" tab that was at
        // index 8.
        AppSettings.values().setProperty("tab_mode.100", "4");
        AppSettings.values().setProperty("tab_mode.300", "9");
        names = tabNames(start(null));
        assertEquals(18, names.size());
        assertEquals(List.of("视频", "头条", "wifi", "我的", "赚钱", "成语", "我的", "拼图"), names.subList(0, 8));
    }

    @Test
    public void tabViewShowsTheTabsIconAndName() {
        // Index 9 is the "拼图" tab, and its view keeps the icon's drawable resource id.
        TabItemView view = (TabItemView) tabsOf(start(null)).getTabAt(9).getCustomView();
        assertEquals(R.drawable.selector_bottom_puzzle, view.getMResId());
        assertEquals("拼图", ((TextView) view.findViewById(kits.R.id.item_tab_tv)).getText().toString());
        assertTrue(view.findViewById(kits.R.id.item_tab_iv).isShown());
    }

    @Test
    public void selectingATabReportsItsClickAndShowsItsPage() {
        MainActivity activity = start(null);
        // The log is cleared so that the first entry under the reporter tag is this selection's
        // click.
        ShadowLog.clear();
        // Index 10 is the first "天气" tab.
        tabsOf(activity).getTabAt(10).select();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("nav_weather_click", ShadowLog.getLogsForTag(EventReporter.TAG).get(0).msg);
        ViewPager pager = activity.findViewById(R.id.main_pager);
        assertEquals(10, pager.getCurrentItem());
        // No page is registered at the weather route here: the page stays empty.
        Fragment page = ((TabPagerAdapter) pager.getAdapter()).getItem(10);
        // The adapter hands back a plain Fragment with no view.
        assertSame(Fragment.class, page.getClass());
        assertNull(page.getView());
    }

    @Test
    public void tabRouteDeliversItsPage() {
        // The route group is added before the activity starts, mapping the weather fragment path
        // to WeatherPage so that tab 10 can be resolved to that page.
        ARouter.getInstance().addRouteGroup(group -> group.put("/weather/home/fragment",
                RouteMeta.build(RouteType.FRAGMENT, WeatherPage.class, "/weather/home/fragment",
                        "weather", null, -1, Integer.MIN_VALUE)));
        MainActivity activity = start(null);
        tabsOf(activity).getTabAt(10).select();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.main_pager);
        Fragment page = ((TabPagerAdapter) pager.getAdapter()).getItem(10);
        assertTrue(page instanceof WeatherPage);
        // The page's view is the one WeatherPage builds, and it is on screen.
        assertTrue(page.getView().isShown());
    }

    @Test
    public void cleanTabsBadgeThePendingCleanTasks() {
        TabLayout tabs = tabsOf(start(null));
        // Indexes 8 and 18 are the two "清理" tabs. Both show a badge of "2", while tab 0 keeps its
        // badge gone.
        for (int index : new int[]{8, 18}) {
            TextView badge = tabs.getTabAt(index).getCustomView().findViewById(kits.R.id.item_tab_badge_tv);
            assertTrue(badge.isShown());
            assertEquals("2", badge.getText().toString());
        }
        assertEquals(View.GONE, tabs.getTabAt(0).getCustomView().findViewById(kits.R.id.item_tab_badge_tv).getVisibility());
    }

    @Test
    public void deepLinkOpensThePathOfItsKey() {
        // Debug mode is switched on first, so that ARouter reports the path it could not find as a
        // toast.
        ARouter.openDebug();
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("pvctsspeed://lottery")));
        // Nothing is registered at that path in this program: ARouter's missing-route tip names it.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/lottery/main"));

    }

    /**
     * A public static fragment with a no-argument constructor, so the route's class can be
     * instantiated. Its whole view is a single text view.
     */
    public static class WeatherPage extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView view = new TextView(inflater.getContext());
            view.setText("weather");
            return view;
        }
    }
}
