/*
 * Adapts ad status callbacks into a Kotlin function so they can be handed to the ad loader. It
 * reports a "Z_idiom_pop_ad_show" event tagged type "wrong" only when an ad shows successfully.
 */
package f.q.a.c.popup;

import modules.ads.sdk.client.api.callback.state.AdStatus;
import app.platform.base.stat.EventReporter;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class WrongTipsAdCallback implements Function1<AdStatus, Unit> {
    public static final WrongTipsAdCallback INSTANCE = new WrongTipsAdCallback();

    public WrongTipsAdCallback() {
    }

    @Override
    public Unit invoke(AdStatus status) {
        onAdStatus(status);
        return Unit.INSTANCE;
    }

    public final void onAdStatus(AdStatus status) {
        switch (status) {
            case SHOW_SUCCESS:
                EventReporter.report("Z_idiom_pop_ad_show", MapsKt.mapOf(TuplesKt.to("type", "wrong")));
                return;
            // Every other status returns without reporting anything.
            default:
                return;
        }
    }
}
