/*
 * Defines the tab with id 502, which loads its page from a route path; init returns null, and the
 * label and icon are fixed.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.platform.base.stat.EventReporter;
import app.platform.content.route.RouteFragmentLoader;
import app.tabcore.BaseTab;
import com.clandroidxpe.pvctsspeed.R;

public final class WeatherRedPackTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        return 502;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        // WeatherTab reports the same event and shows the same label and icon, so only the id and
        // route path separate the two.
        EventReporter.report("nav_weather_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        return "天气";
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        return null;
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        return new RouteFragmentLoader("/weather/redPack/fragment");
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_weather;
    }
}
