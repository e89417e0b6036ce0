// Stand-in for the ad SDK's loader, which no registry here serves: an ad has no fill (it reports
// ERROR) unless a test's own call to fill() gives its position one.
package modules.common.lib.core.ad;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import modules.ads.sdk.client.api.callback.state.AdStatus;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows reward ads and loads message ads into a container by position id, reporting each one's
 * status (the ad loader of the app's modules and of the idiom library).
 */
public final class AdLoader {
    public static final AdLoader INSTANCE = new AdLoader();

    private final Set<String> filled = new HashSet<>();

    private AdLoader() {
    }

    /**
     * Gives the position an ad from now on (true) or takes it away (false).
     */
    public void fill(String posId, boolean hasFill) {
        if (hasFill) {
            filled.add(posId);
        } else {
            filled.remove(posId);
        }
    }

    /**
     * A filled reward ad is shown and then closed; otherwise it fails.
     */
    public void showRewardAd(String posId, FragmentManager fragmentManager, Function1<? super AdStatus, Unit> callback) {
        if (filled.contains(posId)) {
            callback.invoke(AdStatus.SHOW_SUCCESS);
            callback.invoke(AdStatus.CLOSE);
        } else {
            callback.invoke(AdStatus.ERROR);
        }
    }

    public void load(String posId, FrameLayout container, Fragment owner, Object options, Function1<? super AdStatus, Unit> callback) {
        loadAd(posId, container, owner, options, callback);
    }

    public void loadAd(String posId, View container, Fragment owner, Object options, Function1<? super AdStatus, Unit> callback) {
        callback.invoke(filled.contains(posId) ? AdStatus.SHOW_SUCCESS : AdStatus.ERROR);
    }
}
