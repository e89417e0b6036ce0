/*
 * Defines the tab with id 700, whose page is route-loaded from a fixed path; it is never hidden,
 * init returns null, and the label, icon and click event are fixed.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.platform.base.stat.EventReporter;
import app.platform.content.route.RouteFragmentLoader;
import app.tabcore.BaseTab;
import com.clandroidxpe.pvctsspeed.R;

public final class PhotoEditTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        return 700;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        EventReporter.report("nav_camera_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        return "修图";
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        return null;
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        // A new loader is built on each call, so repeated calls return distinct Observable
        // instances.
        return new RouteFragmentLoader("/magic/camera/home");
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_camera;
    }

    @Override // app.tabcore.BaseTab
    public boolean isHidden() {
        return false;
    }
}
