package com.mc.cpyr.lib_common.dialog.vest;

import modules.base.framework.event.EventBus;
import modules.common.lib.core.dialog.mapping.SwitchMappings;
import modules.common.lib.core.helper.ActionType;
import modules.common.lib.core.track.RewardTracker;
import app.strings.StringTable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the continue-to-earn action: an event bus post or a make-money tracking call, chosen by
 * continueActionMapping.
 */
public final class DoubleSourceHandler extends Lambda implements Function1 {
    public static final DoubleSourceHandler INSTANCE = new DoubleSourceHandler();

    public DoubleSourceHandler() {
        super(1);
    }

    public final void handleSource(ActionType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Any unmapped ActionType does nothing.
        switch (SwitchMappings.continueActionMapping[it.ordinal()]) {
            case 1: 
                EventBus.DEFAULT.post(StringTable.awardContinueKey());
                return;
            case 2: 
                RewardTracker.TRACKER.trackMakeMoneyShown();
                return;
            case 3: 
                RewardTracker.TRACKER.trackMakeMoneyDone();
                return;
            case 4: 
                RewardTracker.TRACKER.trackMakeMoneyFail();
                return;
            default: 
                return;
        }
    }

    @Override
    public Object invoke(Object obj) {
        handleSource((ActionType) obj);
        return Unit.INSTANCE;
    }
}
