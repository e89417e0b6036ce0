package modules.common.lib.core.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the source of the current reward flow to the handlers of the dialogs; the award page is
 * the source until the module that starts a flow names another.
 */
public enum ActionDispatcher {
    DEFAULT;

    private ActionType source = ActionType.AWARD;

    public void setSource(ActionType source) {
        this.source = source;
    }

    public void dispatch(Function1<? super ActionType, Unit> handler) {
        // The handler runs at once on the caller's thread and receives the source set last.
        handler.invoke(source);
    }
}
