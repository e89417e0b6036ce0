package modules.common.lib.core;

import com.common.lib.res.R;

/**
 * String resource ids of the reward dialogs.
 */
public final class StringRes {
    /**
     * The same id as R.string.get_award_err, usable wherever that is.
     */
    public static final int get_award_err = R.string.get_award_err;

    private StringRes() {
    }
}
