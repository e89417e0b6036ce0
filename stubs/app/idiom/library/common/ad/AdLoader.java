// Stand-in for the idiom library's ad loader (an ad SDK no registry here serves): a message ad has
// no fill (it reports ERROR) unless a test's own call to fill() gives its position one.
package app.idiom.library.common.ad;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import modules.ads.sdk.client.api.callback.state.AdStatus;

import java.util.HashSet;
import java.util.Set;

/**
 * Loads message ads into a container by position id, reporting each one's status.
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

    public void loadAd(String posId, View container, Fragment owner, Object options, Function1<? super AdStatus, Unit> callback) {
        callback.invoke(filled.contains(posId) ? AdStatus.SHOW_SUCCESS : AdStatus.ERROR);
    }

    /**
     * loadAd() with the options left out when bit 8 of mask is set.
     */
    public static void loadAd$default(AdLoader loader, String posId, View container, Fragment owner, Object options,
                                      Function1<? super AdStatus, Unit> callback, int mask, Object marker) {
        loader.loadAd(posId, container, owner, (mask & 8) != 0 ? null : options, callback);
    }
}
