/*
 * Defines the tab with id 300 for a cleaning page; whether it is shown depends on the tab mode
 * that TabConfig holds for this id. Calling init triggers a CleanTaskManager refresh and returns
 * null. The page itself comes from the route loader in createRoute.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.platform.base.stat.EventReporter;
import app.platform.content.route.RouteFragmentLoader;
import app.platform.service.clean.CleanTaskManager;
import app.tabcore.BaseTab;
import app.tabcore.config.TabConfig;
import com.clandroidxpe.pvctsspeed.R;

public final class CleanTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        return 300;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        EventReporter.report("nav_clean_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        return "清理";
    }

    /**
     * Example: a mode of 6 is in the list, so this returns false and the tab shows; a mode of 9 is
     * not in the list, so it returns true and the tab is hidden.
     */
    @Override // app.tabcore.BaseTab
    public boolean isHidden() {
        // shown only for tab modes 4 to 8
        return !kotlin.collections.CollectionsKt.listOf(new Integer[]{4, 5, 6, 7, 8}).contains(Integer.valueOf(TabConfig.getInstance().getTabMode(getTabId())));
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        return new RouteFragmentLoader("/v_cl/fragment/home");
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_clean;
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        refreshBadge();
        return null;
    }

    public final void refreshBadge() {
        CleanTaskManager.getInstance().refresh(2);
    }
}
