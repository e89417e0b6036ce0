/*
 * Robolectric tests for FeedLoader.load that check which fragment it yields, or which error it
 * raises, for a given tab, the app settings and the factory registered on FeedFragmentProvider. A
 * recording factory captures each request it gets, and the factory is removed after every test.
 * Settings such as the network gates and feed.sdk_type live in the shared AppSettings.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.clandroidxpe.pvctsspeed.AppTestCase;
import com.clandroidxpe.pvctsspeed.MainActivity;
import com.tz.gg.thrid.ttnews.ToutiaoNews;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import app.platform.base.config.AppSettings;
import core.config.model.TabConfig;

import java.util.ArrayList;
import java.util.List;

public class FeedLoaderTest extends AppTestCase {
    private final List<String> requests = new ArrayList<>();
    private final Fragment page = new Fragment();

    private FeedLoader loader(TabConfig.FeedTab tab) {
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return new FeedLoader(tab, activity, false, true, false, true);
    }

    /** The factory that a news module would set: it records each request it gets. */
    private void setFactory() {
        FeedFragmentProvider.Companion.getInstance().setFactory((mode, args) -> {
            // Records each request as text, for example "0 other true": the mode, the request's
            // sdk type and the full-screen inset.
            requests.add(mode + " " + args.getRequest().sdkType() + " " + args.getFullScreenInset());
            return page;
        });
    }

    @After
    public void dropFactory() {
        FeedFragmentProvider.Companion.getInstance().setFactory(null);
    }

    @Test
    public void loadGivesTheToutiaoNewsPageByDefault() {
        Fragment news = loader(null).load().blockingFirst();
        assertTrue(news instanceof ToutiaoNews.NewsPage);
        assertEquals("热点", news.requireArguments().getString("category"));
    }

    @Test
    public void networkGatesHoldTheFeedInOrderEachReportingCodeThirteen() {
        // All three gates go on first, and clearing one per round shows which gate is checked
        // next. So round 1 expects blocked, round 2 flagged and round 3 limited, and each round
        // fails the load and logs one line with code 13.
        for (String gate : new String[]{"network.blocked", "network.flagged", "network.limited"}) {
            AppSettings.values().setProperty(gate, "true");
        }
        String[] reports = {"blocked 13", "flagged 13", "limited 13"};
        String[] gates = {"network.blocked", "network.flagged", "network.limited"};
        for (int i = 0; i < gates.length; i++) {
            FeedLoader loader = loader(null);
            // Cleared each round so that exactly one network log line belongs to this load.
            ShadowLog.clear();
            loader.load().test().assertError(e -> "load_failed_retry".equals(e.getMessage()));
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("network");
            assertEquals(1, logs.size());
            assertEquals(reports[i], logs.get(0).msg);
            AppSettings.values().setProperty(gates[i], "false");
        }
    }

    @Test
    public void remoteRequestComesBeforeTheTabAndALegacyTabFallsBackToThreeSixty() {
        setFactory();
        TabConfig.FeedTab legacy = new TabConfig.FeedTab("4", null);
        // Before feed.sdk_type is set, the legacy tab gets the default news page and the factory
        // records nothing.
        assertTrue(loader(legacy).load().blockingFirst() instanceof ToutiaoNews.NewsPage);
        AppSettings.values().setProperty("feed.sdk_type", "other");
        assertEquals(page, loader(legacy).load().blockingFirst());
        AppSettings.values().remove("feed.sdk_type");
        // After removal, the legacy tab still goes to the factory, now with sdk type 360.
        assertEquals(page, loader(legacy).load().blockingFirst());
        // A tab with no type passes the type check, and its own source gets the legacy request.
        assertEquals(page, loader(new TabConfig.FeedTab("", "own")).load().blockingFirst());
        // Three entries for four loads, because the first load never reached the factory.
        assertEquals(List.of("0 other true", "0 360 true", "0 360 true"), requests);
    }

    @Test
    public void loadFailsOnAnotherTabTypeAConfusedSourceOrNoFactory() {
        // Any type other than news ("4") is refused, even with a source of its own.
        loader(new TabConfig.FeedTab("1", "own")).load().test().assertError(e -> "load_failed_retry".equals(e.getMessage()));
        // With feed.sdk_type removed, a tab with neither type nor source and a null tab both fail
        // as a confused source.
        AppSettings.values().remove("feed.sdk_type");
        loader(new TabConfig.FeedTab(null, null)).load().test()
                .assertError(e -> "feed source is confusion. [null]".equals(e.getMessage()));
        loader(null).load().test().assertError(e -> e.getMessage().startsWith("feed source is confusion"));
        // No factory is registered in this test, so a news tab without a source fails with the
        // self-implementation message.
        loader(new TabConfig.FeedTab("4", null)).load().test()
                .assertError(e -> "normal feed, need self impl. sc: true".equals(e.getMessage()));
    }
}
