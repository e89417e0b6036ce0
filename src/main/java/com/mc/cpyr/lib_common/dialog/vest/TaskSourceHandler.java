/*
 * MoneyTaskDialog dispatches the shared INSTANCE after a reward ad shows successfully. Only the
 * TASK and MAKE_MONEY sources lead to a tracking call, and every other source is ignored.
 */
package com.mc.cpyr.lib_common.dialog.vest;

import modules.common.lib.core.helper.ActionType;
import modules.common.lib.core.track.RewardTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskSourceHandler extends Lambda implements Function1 {
    public static final TaskSourceHandler INSTANCE = new TaskSourceHandler();

    public TaskSourceHandler() {
        super(1);
    }

    public final void handleTask(ActionType source) {
        Intrinsics.checkNotNullParameter(source, "source");
        switch (source) {
            case TASK: 
                RewardTracker.TRACKER.trackTaskEntryClick();
                return;
            case MAKE_MONEY: 
                RewardTracker.TRACKER.trackMakeMoneyEntryClick();
                return;
            default: 
                return;
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-ActionType argument.
        handleTask((ActionType) obj);
        return Unit.INSTANCE;
    }
}
