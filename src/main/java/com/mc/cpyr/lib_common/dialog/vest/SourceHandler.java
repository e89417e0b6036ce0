/*
 * AwardDialog dispatches the single INSTANCE once in onActivityCreated, but only when the style is
 * not 1, in place of the plain shown tracking. The other handlers in this package follow the same
 * switch-on-source shape.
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
 * Routes show-related actions: a post to the event bus or one of three tracking calls, chosen by
 * the source.
 */
public final class SourceHandler extends Lambda implements Function1 {
    public static final SourceHandler INSTANCE = new SourceHandler();

    public SourceHandler() {
        super(1);
    }

    public final void handleSource(ActionType source) {
        Intrinsics.checkNotNullParameter(source, "source");
        switch (source) {
            case AWARD: 
                EventBus.DEFAULT.post(StringTable.awardShowKey());
                return;
            case DOUBLE: 
                RewardTracker.TRACKER.trackDoubleTap();
                return;
            case TASK: 
                RewardTracker.TRACKER.trackTaskDone();
                return;
            case MAKE_MONEY: 
                RewardTracker.TRACKER.trackTaskFail();
                return;
            // Any source outside the four listed has no effect.
            default: 
                return;
        }
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the generic argument, throwing ClassCastException for a non-ActionType, and
        // returns Unit to satisfy Function1.
        handleSource((ActionType) obj);
        return Unit.INSTANCE;
    }
}
