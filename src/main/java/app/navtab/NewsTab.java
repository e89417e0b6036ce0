/*
 * Defines the news tab with id 4 and is the base class of NewsDazibaoTab. createRoute acts as a
 * gate: it returns a route loader only when audit mode is off, none of the three network status
 * checks holds, and a config exists for position "4". In every other case it returns null, so
 * callers of createRoute must allow for a null route. The label, click event and icon are fixed.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.common.context.AppContextHolder;
import app.common.log.Logger;
import app.strings.StringTable;
import app.platform.base.NetworkStatus;
import app.platform.base.mode.AuditMode;
import app.platform.base.stat.EventReporter;
import app.platform.content.klconfig.KLConfigStore;
import app.platform.content.route.RouteFragmentLoader;
import app.tabcore.BaseTab;
import com.clandroidxpe.pvctsspeed.R;

public class NewsTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        return 4;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        EventReporter.report("nav_news_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        return "头条";
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        return null;
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        // no route while audit mode is on or a status check fails
        if (AuditMode.isActive()) {
            Logger.tag("tab").log("adt, ignore HFP news");
            return null;
        } else if (NetworkStatus.isBlocked(AppContextHolder.get())) {
            // The checks run in order and each returns at once, so when a device is both blocked
            // and limited, only markBlocked is called.
            NetworkStatus.markBlocked(13);
            Logger.print("n " + StringTable.blockedReason());
            return null;
        } else if (NetworkStatus.isLimited()) {
            NetworkStatus.markLimited(13);
            Logger.print("n " + StringTable.limitedReason());
            return null;
        } else if (NetworkStatus.isFlagged()) {
            NetworkStatus.markFlagged(13);
            Logger.print("n " + StringTable.flaggedReason());
            return null;
        } else if (KLConfigStore.getPositionConfig("4") != null) {
            return new RouteFragmentLoader("/open/tab/news");
        } else {
            // A missing position config returns null without logging or recording any status,
            // unlike the status checks above.
            return null;
        }
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_news;
    }

    @Override // app.tabcore.BaseTab
    public boolean isHidden() {
        return false;
    }
}
