package modules.common.lib.core.dialog.mapping;

import modules.ads.sdk.client.api.callback.state.AdStatus;
import modules.common.lib.core.helper.ActionType;

/**
 * The case numbers of the dialogs' switches, by the ordinal of the value switched on; 0 is no
 * case.
 */
public final class SwitchMappings {
    public static final int[] closeActionMapping = cases(ActionType.values().length,
            ActionType.AWARD, ActionType.DOUBLE, ActionType.TASK, ActionType.MAKE_MONEY);
    public static final int[] showActionMapping = closeActionMapping.clone();
    public static final int[] continueActionMapping = closeActionMapping.clone();
    /**
     * A shown ad is case 1 and a failed one case 2; a closed ad has no case.
     */
    public static final int[] adStatusMapping = cases(AdStatus.values().length, AdStatus.SHOW_SUCCESS, AdStatus.ERROR);

    private SwitchMappings() {
    }

    private static int[] cases(int size, Enum<?>... branches) {
        int[] mapping = new int[size];
        for (int i = 0; i < branches.length; i++) {
            mapping[branches[i].ordinal()] = i + 1;
        }
        return mapping;
    }
}
