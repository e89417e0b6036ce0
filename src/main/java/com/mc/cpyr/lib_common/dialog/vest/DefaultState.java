package com.mc.cpyr.lib_common.dialog.vest;

import modules.common.lib.core.helper.AwardState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for AwardState: no pointer yet, the default icon, not placed.
 */
public final class DefaultState extends Lambda<AwardState> implements Function0<AwardState> {
    public static final DefaultState INSTANCE = new DefaultState();

    public DefaultState() {
        super(0);
    }

    @Override
    public final AwardState invoke() {
        return new AwardState(null, null, false);
    }
}
