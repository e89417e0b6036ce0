/*
 * Maps each ActionType to one side effect for the style-2 award button. AwardDialog hands the
 * shared INSTANCE to ActionDispatcher.dispatch when that button is clicked, just before the dialog
 * is dismissed with result -3.
 */
package com.mc.cpyr.lib_common.dialog.vest;

import modules.base.framework.event.EventBus;
import modules.common.lib.core.helper.ActionType;
import modules.common.lib.core.track.RewardTracker;
import app.strings.StringTable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the continue-to-earn action: an event bus post or a make-money tracking call, chosen by
 * the source.
 */
public final class DoubleSourceHandler extends Lambda implements Function1 {
    public static final DoubleSourceHandler INSTANCE = new DoubleSourceHandler();

    public DoubleSourceHandler() {
        super(1);
    }

    public final void handleSource(ActionType source) {
        Intrinsics.checkNotNullParameter(source, "source");
        switch (source) {
            case AWARD: 
                EventBus.DEFAULT.post(StringTable.awardContinueKey());
                return;
            case DOUBLE: 
                RewardTracker.TRACKER.trackMakeMoneyShown();
                return;
            case TASK: 
                RewardTracker.TRACKER.trackMakeMoneyDone();
                return;
            case MAKE_MONEY: 
                RewardTracker.TRACKER.trackMakeMoneyFail();
                return;
            // Any other source is ignored.
            default: 
                return;
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-ActionType argument.
        handleSource((ActionType) obj);
        return Unit.INSTANCE;
    }
}
