/*
 * Extends VideoTab with id 801, its own icon and a different route path, and inherits the label,
 * click event and init. createRoute runs the same ordered gate as VideoTab: audit mode, then three
 * network status checks recorded with code 5, then the config for position "3". The first check
 * that fails yields a null route.
 */
package app.navtab;

import androidx.fragment.app.Fragment;

import app.common.context.AppContextHolder;
import app.common.log.Logger;
import app.strings.StringTable;
import app.platform.base.NetworkStatus;
import app.platform.base.mode.AuditMode;
import app.platform.content.klconfig.KLConfigStore;
import app.platform.content.route.RouteFragmentLoader;
import com.clandroidxpe.pvctsspeed.R;

public final class VideoDazibaoTab extends VideoTab {
    @Override // app.navtab.VideoTab, app.tabcore.BaseTab
    public int getTabId() {
        return 801;
    }

    @Override // app.navtab.VideoTab, app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        // no route while audit mode is on or a status check fails
        if (AuditMode.isActive()) {
            // Only this branch logs through the "tab" logger; the status branches print their
            // reason strings instead.
            Logger.tag("tab").log("adt, ignore HFP video");
            return null;
        } else if (NetworkStatus.isBlocked(AppContextHolder.get())) {
            NetworkStatus.markBlocked(5);
            Logger.print("v " + StringTable.blockedReason());
            return null;
        } else if (NetworkStatus.isLimited()) {
            NetworkStatus.markLimited(5);
            Logger.print("v " + StringTable.limitedReason());
            return null;
        } else if (NetworkStatus.isFlagged()) {
            NetworkStatus.markFlagged(5);
            Logger.print("v " + StringTable.flaggedReason());
            return null;
        } else if (KLConfigStore.getPositionConfig("3") != null) {
            // Unlike NewsDazibaoTab, this tab enables no KL service; the loader is returned as
            // soon as the config exists.
            return new RouteFragmentLoader("/dazibao/fragment/video");
        } else {
            return null;
        }
    }

    @Override // app.navtab.VideoTab, app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_videox;
    }
}
