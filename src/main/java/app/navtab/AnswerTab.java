/*
 * Defines the navigation tab with id 1200, whose page comes from a route loader for a fixed path.
 * Its init method builds nothing and returns null, and its click event, label and selector icon
 * are fixed values.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.platform.base.stat.EventReporter;
import app.platform.content.route.RouteFragmentLoader;
import app.tabcore.BaseTab;
import com.clandroidxpe.pvctsspeed.R;

public final class AnswerTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        // No other tab in this package uses id 1200.
        return 1200;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        EventReporter.report("Z_nav_home_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        return "答题";
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        return null;
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        return new RouteFragmentLoader("/answer/fragment/home");
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_answer;
    }
}
