/*
 * Defines the video tab with id 3 and is the base class of VideoDazibaoTab. createRoute returns a
 * route loader only when audit mode is off, none of the three network status checks holds, and a
 * config exists for position "3". In every other case it returns null, which callers must handle.
 * The label, click event and icon are fixed, and since isHidden is not overridden, visibility
 * rests on BaseTab's version.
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

public class VideoTab extends BaseTab {
    @Override // app.tabcore.BaseTab
    public int getTabId() {
        return 3;
    }

    @Override // app.tabcore.BaseTab
    public void reportClick() {
        EventReporter.report("nav_video_click");
    }

    @Override // app.tabcore.BaseTab
    public String getTabName() {
        return "视频";
    }

    @Override // app.tabcore.BaseTab
    public Fragment init() {
        return null;
    }

    @Override // app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        // no route while audit mode is on or a status check fails
        if (AuditMode.isActive()) {
            Logger.tag("tab").log("at, ignore HFP ns");
            return null;
        } else if (NetworkStatus.isBlocked(AppContextHolder.get())) {
            // The status branches record code 5 here, where the news tabs use 13; the first
            // matching check wins, so at most one mark call runs per invocation.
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
            return new RouteFragmentLoader("/open/tab/video");
        } else {
            // With no config for position "3", the method returns null without logging or marking
            // any status.
            return null;
        }
    }

    @Override // app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_video;
    }
}
