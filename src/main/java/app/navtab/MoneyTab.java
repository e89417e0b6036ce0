/*
 * Defines the tab with id 200, whose page is route-loaded from a fixed path; init returns null,
 * and the label and icon are fixed.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.platform.base.stat.EventReporter;
import app.platform.content.route.RouteFragmentLoader;
import app.tabcore.BaseTab;
import com.clandroidxpe.pvctsspeed.R;

public final class MoneyTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        return 200;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        // WifiHomeTab and WifiRedEnvelopeTab report this same event name, so the event alone does
        // not tell these three tabs apart.
        EventReporter.report("nav_home_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        return "赚钱";
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        return null;
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        return new RouteFragmentLoader("/vest/cornucopia/fm/home");
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_money;
    }
}
