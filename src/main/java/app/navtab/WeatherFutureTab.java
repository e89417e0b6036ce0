/*
 * Defines the tab with id 501, whose page is route-loaded from a fixed path; init returns null,
 * and it reports its own click event.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.platform.base.stat.EventReporter;
import app.platform.content.route.RouteFragmentLoader;
import app.tabcore.BaseTab;
import com.clandroidxpe.pvctsspeed.R;

public final class WeatherFutureTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        return 501;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        EventReporter.report("nav_weather_future_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        // WeatherTab and WeatherRedPackTab use the same label and icon and share one click event,
        // so this tab's click event is the only one of the three that differs.
        return "天气";
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        return null;
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        return new RouteFragmentLoader("/weather/future/fragment");
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_weather;
    }
}
