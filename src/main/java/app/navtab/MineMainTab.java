/*
 * Defines the tab with id 202, whose page comes from a route loader; init returns null, and the
 * label and icon are fixed.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.platform.base.stat.EventReporter;
import app.platform.content.route.RouteFragmentLoader;
import app.tabcore.BaseTab;
import com.clandroidxpe.pvctsspeed.R;

public final class MineMainTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        return 202;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        // MineTab reports this same event and uses the same label and icon, so the two tabs differ
        // only in id and route path.
        EventReporter.report("nav_my_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        return "我的";
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        return null;
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        return new RouteFragmentLoader("/mine/fm/main");
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_mine;
    }
}
