/*
 * Defines the tab with id 101, which loads its page from a route path; init returns null, and the
 * label, icon and click event match WifiHomeTab.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.platform.base.stat.EventReporter;
import app.platform.content.route.RouteFragmentLoader;
import app.tabcore.BaseTab;
import com.clandroidxpe.pvctsspeed.R;

public final class WifiRedEnvelopeTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        return 101;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        EventReporter.report("nav_home_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        return "wifi";
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        return null;
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        // Unlike WifiHomeTab, this class does not override isHidden, so its visibility rests on
        // BaseTab's version.
        return new RouteFragmentLoader("/v_wi/fragment/home_red_envelope");
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_wifi;
    }
}
