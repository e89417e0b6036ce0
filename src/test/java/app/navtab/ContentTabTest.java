/*
 * Robolectric tests of which content tabs produce a route under the app settings, and of
 * RouteFragmentLoader delivering only a fragment that is registered at its path. Settings are
 * changed on the shared AppSettings, and each gate is turned back off before the next one, so only
 * one gate holds at a time.
 */
package app.navtab;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.clandroidxpe.pvctsspeed.AppTestCase;

import org.junit.Test;

import app.platform.base.config.AppSettings;
import app.platform.content.route.RouteFragmentLoader;
import app.tabcore.BaseTab;

public class ContentTabTest extends AppTestCase {
    private static final BaseTab[] CONTENT_TABS = {
            new NewsTab(), new NewsDazibaoTab(), new VideoTab(), new VideoDazibaoTab()};

    @Test
    public void contentTabsLoadNoRouteWhileAuditModeOrANetworkGateHolds() {
        for (BaseTab tab : CONTENT_TABS) {
            assertNotNull(tab.createRoute());
        }
        // Each gate alone must make all four tabs return a null route; a failure message names the
        // gate and the tab.
        for (String gate : new String[]{"audit_mode", "network.blocked", "network.limited", "network.flagged"}) {
            AppSettings.values().setProperty(gate, "true");
            for (BaseTab tab : CONTENT_TABS) {
                assertNull(gate + " " + tab.getTabId(), tab.createRoute());
            }
            AppSettings.values().setProperty(gate, "false");
        }
    }

    @Test
    public void newsNeedsKLPositionFourAndVideoPositionThree() {
        // Without kl.position.4, both news tabs lose their route while both video tabs keep
        // theirs. With it on and kl.position.3 removed, the roles swap.
        AppSettings.values().remove("kl.position.4");
        assertNull(new NewsTab().createRoute());
        assertNull(new NewsDazibaoTab().createRoute());
        assertNotNull(new VideoTab().createRoute());
        assertNotNull(new VideoDazibaoTab().createRoute());

        AppSettings.values().setProperty("kl.position.4", "on");
        AppSettings.values().remove("kl.position.3");
        assertNotNull(new NewsTab().createRoute());
        assertNull(new VideoTab().createRoute());
        assertNull(new VideoDazibaoTab().createRoute());
    }

    @Test
    public void routeLoaderDeliversOnlyAFragmentRegisteredAtItsPath() {
        // Registers a fragment route at runtime so the loader has something to find.
        ARouter.getInstance().addRouteGroup(group -> group.put("/page/fragment",
                RouteMeta.build(RouteType.FRAGMENT, Fragment.class, "/page/fragment", "page", null, -1, Integer.MIN_VALUE)));
        Fragment page = new RouteFragmentLoader("/page/fragment").blockingFirst();
        assertNotNull(page);

        // An unregistered path and a path that holds no fragment both end in IllegalStateException
        // rather than in an item.
        new RouteFragmentLoader("/none/fragment").test().assertError(IllegalStateException.class);
        // A provider is registered there, not a fragment.
        new RouteFragmentLoader("/kls/kl").test().assertError(IllegalStateException.class);
    }
}
