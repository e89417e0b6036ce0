/*
 * Exercises the calendar tab's page inside MainActivity with the current date pinned to 2024-02-10
 * through DateHelper. It checks the header texts, the card list, the date and constellation
 * pickers, refresh, the knowledge change, and the pull cover. Every test calls start() first: it
 * sets the date before the activity exists, puts the tab's route fragment in place of the content,
 * and returns the activity-scoped CalendarViewModel whose values the page's cards hold. Reported
 * events are read from ShadowLog under the tag "event".
 */
package com.tool.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.clandroidxpe.pvctsspeed.AppTestCase;
import com.clandroidxpe.pvctsspeed.MainActivity;
import com.tool.calendar.R;
import com.tool.calendar.data.model.CardItem;
import com.tool.calendar.data.model.DateHelper;
import com.tool.calendar.data.model.DateInfo;
import com.tool.calendar.ui.adapter.CalendarAdapter;
import com.tool.calendar.viewmodel.CalendarViewModel;
import com.tool.calendar.viewmodel.CalendarViewModelFactory;
import com.tool.calendar.widget.PullCoverLayout;
import com.tz.gg.thrid.ttnews.ToutiaoNews;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.navtab.CalendarTab;
import app.platform.base.config.AppSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Config(qualifiers = "w360dp-h1400dp")
public class CalendarFragmentTest extends AppTestCase {
    private MainActivity activity;

    /** Opens the Calendar tab's page on 2024-02-10 (lunar new year's day). */
    private CalendarViewModel start() {
        Calendar day = Calendar.getInstance();
        // clear() drops the current time of day and the other fields, so only the set date
        // remains.
        day.clear();
        day.set(2024, Calendar.FEBRUARY, 10);
        DateHelper.INSTANCE.getCurrentDate().setValue(DateInfo.fromCalendar(day));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // blockingFirst waits for the route's first fragment, so the transaction below always has
        // a page to place.
        Fragment page = new CalendarTab().createRoute().blockingFirst();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        idle();
        // The same owner and factory return the model instance the page already holds, which is
        // why the assertSame checks against the cards pass.
        return new ViewModelProvider(activity, new CalendarViewModelFactory()).get(CalendarViewModel.class);
    }

    private static void idle() {
        // idleFor moves the shadow clock on by 100 ms, so messages posted with short delays also
        // run, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("event")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void calendarHomeShowsTheDayAndItsCardsAndEachCardTakesItsOwnData() {
        CalendarViewModel model = start();
        assertEquals("2024年2月10日 周六", text(R.id.title_iv));
        assertEquals("农历正月初一", text(R.id.calendar_lunar_tv));
        assertTrue(text(R.id.calendar_ganzhi_tv).startsWith("甲辰年【龙】"));
        assertEquals("白羊座", text(R.id.calendar_constellation_tv));

        CalendarAdapter adapter = (CalendarAdapter) ((RecyclerView) activity.findViewById(R.id.recycle_view)).getAdapter();
        List<CardItem> cards = adapter.getData();
        // The expected card types are listed in order. Positions 1, 3 and 5 carry the almanac,
        // luck and knowledge data, and the last card carries no entity.
        int[] types = {0, 1, 3, 2, 3, 4, 3};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], cards.get(i).getType());
        }
        assertSame(model.getYellowCalendarData().getValue(), cards.get(1).getEntity());
        assertSame(model.getLuckData().getValue(), cards.get(3).getEntity());
        assertSame(model.getKnowledgeData().getValue(), cards.get(5).getEntity());
        assertNull(cards.get(6).getEntity());
    }

    @Test
    public void datePickerAppliesGregorianAndLunarChoicesAndConstellationPickerStoresTheName() {
        CalendarViewModel model = start();
        click(R.id.time_iv);
        // The wheel values are zero-based: month value 2 is March and day value 0 is the 1st,
        // giving 2024-03-01.
        LinearLayout wheels = activity.findViewById(R.id.timepicker);
        ((NumberPicker) wheels.getChildAt(1)).setValue(2);
        ((NumberPicker) wheels.getChildAt(2)).setValue(0);
        click(R.id.tv_pickerview_confirm);
        assertNull(activity.findViewById(R.id.timepicker));
        assertEquals("2024-03-01 00:00:00", ShadowToast.getTextOfLatestToast());
        assertEquals("2024年3月1日 周五", text(R.id.title_iv));
        // 2024-02-10 is lunar day 1. February 2024 has 29 days, so March 1 is 20 days later, which
        // is lunar day 21 (廿一).
        assertEquals("农历正月廿一", text(R.id.calendar_lunar_tv));

        // Lunar wheels: the first column wider; the fifteenth of the first month is 2024-02-24.
        click(R.id.time_iv);
        // Switching to lunar wheels keeps the chosen date, so the day wheel opens on 廿一. The wheel
        // weights change to 1.4 for the first column and 0.8 for the third.
        click(R.id.tv_pickerview_choose_tradition);
        assertEquals(1.4f, ((LinearLayout.LayoutParams) wheels.getChildAt(0).getLayoutParams()).weight, 0f);
        assertEquals(0.8f, ((LinearLayout.LayoutParams) wheels.getChildAt(2).getLayoutParams()).weight, 0f);
        NumberPicker lunarDay = (NumberPicker) wheels.getChildAt(2);
        assertEquals("廿一", lunarDay.getDisplayedValues()[lunarDay.getValue()]);
        // Value 14 is lunar day 15. That is 14 days after 2024-02-10, which gives 2024-02-24.
        lunarDay.setValue(14);
        click(R.id.tv_pickerview_confirm);
        assertEquals("2024年2月24日 周六", text(R.id.title_iv));
        click(R.id.time_iv);
        click(R.id.tv_pickerview_choose_gregorian);
        assertEquals(1.0f, ((LinearLayout.LayoutParams) wheels.getChildAt(0).getLayoutParams()).weight, 0f);
        // Cancelling after switching back to Gregorian wheels leaves the date unchanged.
        click(R.id.tv_pickerview_cancel);

        // Option 4 of the constellation wheel is 狮子座. Confirming stores it in the model and shows
        // it in the header.
        click(R.id.cl_constellation);
        ((NumberPicker) ((ViewGroup) activity.findViewById(R.id.optionspicker)).getChildAt(0)).setValue(4);
        click(R.id.tv_pickerview_confirm);
        assertEquals("狮子座", model.getSelectedConstellation().getValue());
        assertEquals("狮子座", text(R.id.calendar_constellation_tv));
        assertTrue(events().contains("calendar_date_change"));
        assertTrue(events().contains("calendar_star_change"));
    }

    @Test
    public void refreshStopsTheSpinnerAndReloadsAndKnowledgeChangeGoesThroughTheAd() throws Exception {
        CalendarViewModel model = start();
        SwipeRefreshLayout refreshing = activity.findViewById(R.id.refreshing);
        Object almanac = model.getYellowCalendarData().getValue();
        // Reflection reads the layout's private refresh listener so that a refresh can be fired
        // without a touch gesture. The spinner is set running first, so the test can see the page
        // stop it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refreshing.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshing)).onRefresh();
        idle();
        assertFalse(refreshing.isRefreshing());
        // The reload must produce an almanac value that is not equal to the one held before.
        assertNotEquals(almanac, model.getYellowCalendarData().getValue());

        String title = text(R.id.calendar_knowledge_title_tv);
        click(R.id.ll_knowledge_change);
        // No ad fills: the knowledge card changes all the same.
        assertNotEquals(title, text(R.id.calendar_knowledge_title_tv));
        // After the change the model's knowledge-card flag reads false.
        assertFalse(model.getKnowledgeCardVisible().getValue());
        assertTrue(events().contains("calendar_teach_change"));

        // The almanac logo and the settings link lead to routes that this program does not hold.
        click(R.id.yellow_logo);
        click(R.id.time);
        // Neither click starts an activity, yet both still report their events.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(events().contains("calendar_jump"));
        assertTrue(events().contains("calendar_setup"));
    }

    @Test
    public void pullCoverHoldsTheNewsPageAndAPullSwapsTheToolbar() {
        start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.calendar_news) instanceof ToutiaoNews.NewsPage);
        PullCoverLayout cover = activity.findViewById(R.id.pull_cover);
        // With the settings as start() finds them, the page holds the news fragment and the cover
        // does not scroll.
        assertFalse(cover.isScrollEnabled());

        // Without a feed, scrolling is enabled; a pull past a third of the width uncovers.
        AppSettings.values().remove("feed.sdk_type");
        // A second start() builds a new activity and page, so that the removed feed setting takes
        // effect.
        start();
        cover = activity.findViewById(R.id.pull_cover);
        assertTrue(cover.isScrollEnabled());
        // A pull over 0.2 of the width stays below the one-third mark and leaves NORMAL; a pull
        // over 0.6 passes it.
        pull(cover, 0.2f);
        assertEquals(PullCoverLayout.Mode.NORMAL, cover.getMode());
        pull(cover, 0.6f);
        assertEquals(PullCoverLayout.Mode.COVER, cover.getMode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.new_top_layout).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertTrue(events().contains("calendar_side_slip_show"));
        click(R.id.pull_cover_reset);
        assertEquals(PullCoverLayout.Mode.NORMAL, cover.getMode());
        assertEquals(View.GONE, activity.findViewById(R.id.new_top_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
    }

    private static void pull(View view, float fraction) {
        // The pull starts at 90% of the width and moves left. For a fraction of 0.6 it ends at 0.3
        // of the width. A move at the midpoint comes before the final move, so the layout sees a
        // drag in progress before the release. All events share one down time and keep y at 300.
        float from = view.getWidth() * 0.9f;
        float to = from - view.getWidth() * fraction;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, to, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, to, 300, 0));
    }
}
