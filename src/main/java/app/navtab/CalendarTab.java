/*
 * Defines the tab with id 600, which opens a calendar page through a route loader; init returns
 * null, and the click event, label and selector icon are fixed.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.platform.base.stat.EventReporter;
import app.platform.content.route.RouteFragmentLoader;
import app.tabcore.BaseTab;
import com.clandroidxpe.pvctsspeed.R;

public final class CalendarTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        return 600;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        EventReporter.report("nav_calendar_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        return "日历";
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        return null;
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        return new RouteFragmentLoader("/calendar/home/fragment");
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        // FortuneTab uses this same icon selector, so changing the drawable changes both tabs.
        return R.drawable.selector_bottom_calendar;
    }
}
