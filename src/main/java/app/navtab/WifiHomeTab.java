/*
 * Defines the tab with id 100, whose visibility depends on the tab mode that TabConfig returns for
 * that id. The page comes from a route loader, init returns null, and the click event is shared
 * with MoneyTab and WifiRedEnvelopeTab.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.platform.base.stat.EventReporter;
import app.platform.content.route.RouteFragmentLoader;
import app.tabcore.BaseTab;
import app.tabcore.config.TabConfig;
import com.clandroidxpe.pvctsspeed.R;

public final class WifiHomeTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        return 100;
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

    /**
     * Example: mode 12 is in the list, so isHidden returns false and the tab shows; mode 10 is not
     * in the list, so it returns true and the tab is hidden.
     */
    @Override // app.tabcore.BaseTab
    public boolean isHidden() {
        // shown only for tab modes 9, 12 and 14
        return !kotlin.collections.CollectionsKt.listOf(new Integer[]{9, 12, 14}).contains(Integer.valueOf(TabConfig.getInstance().getTabMode(getTabId())));
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        return new RouteFragmentLoader("/v_wi/fragment/home");
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_wifi;
    }
}
