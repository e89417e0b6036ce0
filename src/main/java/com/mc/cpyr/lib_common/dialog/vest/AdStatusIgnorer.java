/*
 * A stateless single-instance callback that null-checks an ad status and discards it. AwardDialog
 * passes it where a one-argument function is expected, when it loads the message ad.
 */
package com.mc.cpyr.lib_common.dialog.vest;

import modules.ads.sdk.client.api.callback.state.AdStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdStatusIgnorer extends Lambda implements Function1 {
    public static final AdStatusIgnorer INSTANCE = new AdStatusIgnorer();

    public AdStatusIgnorer() {
        super(1);
    }

    /**
     * Does nothing with the status.
     */
    public final void handleAdStatus(AdStatus adStatus) {
        Intrinsics.checkNotNullParameter(adStatus, "adStatus");
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException if anything other than an AdStatus is passed in.
        handleAdStatus((AdStatus) obj);
        return Unit.INSTANCE;
    }
}
