/*
 * Defines the tab with id 601, which opens a route-loaded page under a calendar path with its own
 * click event and label; init returns null.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.platform.base.stat.EventReporter;
import app.platform.content.route.RouteFragmentLoader;
import app.tabcore.BaseTab;
import com.clandroidxpe.pvctsspeed.R;

public final class FortuneTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        return 601;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        EventReporter.report("nav_calendar_lucky_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        return "运势";
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        return null;
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        return new RouteFragmentLoader("/calendar/constellation/fragment");
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        // This is the same icon selector CalendarTab uses, so the two tabs look alike unless this
        // drawable changes.
        return R.drawable.selector_bottom_calendar;
    }
}
