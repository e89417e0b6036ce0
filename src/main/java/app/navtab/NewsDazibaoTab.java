/*
 * Extends NewsTab with id 800, its own icon and a different route, and is always hidden; the
 * label, click event and init come from NewsTab. createRoute repeats NewsTab's ordered gate: audit
 * mode first, then three network status checks, then a config lookup for position "4". The first
 * check that fails gives a null route. Once every check passes, it enables the KL service found in
 * ServiceRegistry and then returns the loader.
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
import app.platform.service.registry.ServiceRegistry;
import com.clandroidxpe.pvctsspeed.R;
import com.tz.gg.pipe.kl.KL;

public final class NewsDazibaoTab extends NewsTab {
    @Override // app.navtab.NewsTab, app.tabcore.BaseTab
    public int getTabId() {
        return 800;
    }

    @Override // app.navtab.NewsTab, app.tabcore.BaseTab
    public io.reactivex.rxjava3.core.Observable<Fragment> createRoute() {
        // no route while audit mode is on or a status check fails
        if (AuditMode.isActive()) {
            Logger.tag("tab").log("at, ig HFP ns");
            return null;
        } else if (NetworkStatus.isBlocked(AppContextHolder.get())) {
            // Each failing status check records its state with code 13, the same code NewsTab
            // uses, before logging the reason.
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
        } else if (KLConfigStore.getPositionConfig("4") == null) {
            return null;
        } else {
            // The registry may hold no KL service; the null check then skips enabling it, but the
            // route is still returned.
            KL kl = (KL) ServiceRegistry.find("/kls/kl");
            if (kl != null) {
                kl.setEnabled(true);
            }
            return new RouteFragmentLoader("/dazibao/fragment/news");
        }
    }

    @Override // app.navtab.NewsTab, app.tabcore.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_newsx;
    }

    @Override // app.navtab.NewsTab, app.tabcore.BaseTab
    public boolean isHidden() {
        return true;
    }
}
