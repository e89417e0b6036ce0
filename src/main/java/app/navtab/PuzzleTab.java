/*
 * Defines the tab with id 400, whose page comes from a route loader; init returns null, and the
 * label, icon and click event are fixed.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.platform.base.stat.EventReporter;
import app.platform.content.route.RouteFragmentLoader;
import app.tabcore.BaseTab;
import com.clandroidxpe.pvctsspeed.R;

public final class PuzzleTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        return 400;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        // No other tab in this package reports this event name.
        EventReporter.report("nav_photo_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        return "拼图";
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        return null;
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        return new RouteFragmentLoader("/fmPlay/gamefm");
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_puzzle;
    }
}
