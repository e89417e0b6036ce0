/*
 * Defines the tab with id 201, which loads its page from a fixed route path; init returns null,
 * and the label, icon and click event are constants.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.platform.base.stat.EventReporter;
import app.platform.content.route.RouteFragmentLoader;
import app.tabcore.BaseTab;
import com.clandroidxpe.pvctsspeed.R;

public final class PhraseTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        // Id 201 sits next to 200 and 202, which MoneyTab and MineMainTab use; every tab id in
        // this package is distinct.
        return 201;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        EventReporter.report("nav_phrase_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        return "成语";
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        return null;
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        return new RouteFragmentLoader("/phrase/new");
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_phrase;
    }
}
