/*
 * Defines the tab with id 1000 for a cleanup page. Unlike CleanTab it is never hidden by tab mode,
 * although it shares that tab's label, icon and click event. Calling init triggers a
 * CleanTaskManager refresh and returns null, while the page comes from a route loader.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.platform.base.stat.EventReporter;
import app.platform.content.route.RouteFragmentLoader;
import app.platform.service.clean.CleanTaskManager;
import app.tabcore.BaseTab;
import com.clandroidxpe.pvctsspeed.R;

public final class CleanupTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        return 1000;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        EventReporter.report("nav_clean_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        return "清理";
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        return new RouteFragmentLoader("/vest_cleanupx/fragment/home");
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_clean;
    }

    @Override // app.tabcore.BaseTab
    public boolean isHidden() {
        return false;
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        // refreshBadge runs as a side effect every time init is called, before the null return.
        refreshBadge();
        return null;
    }

    public final void refreshBadge() {
        CleanTaskManager.getInstance().refresh(2);
    }
}
