/*
 * Defines the tab with id 701, which opens a route-loaded page; init returns null, and the label,
 * icon and click event are fixed values.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.platform.base.stat.EventReporter;
import app.platform.content.route.RouteFragmentLoader;
import app.tabcore.BaseTab;
import com.clandroidxpe.pvctsspeed.R;

public final class WallpaperTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        return 701;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        EventReporter.report("nav_wallpaper_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        return "壁纸";
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        return null;
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        // The route path is the only link between this tab and its page, and a new loader is
        // created on each call.
        return new RouteFragmentLoader("/wallpaper/main");
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_wallpaper;
    }
}
