package app.strings;

/**
 * The texts that the code keeps out of its sources; each stands here under an identifier of its
 * own.
 */
public final class StringTable {
    private StringTable() {
    }

    /**
     * Each method gives a fixed identifier, not display text; blockedReason() gives
     * "blocked_reason".
     */
    public static String blockedReason() {
        return "blocked_reason";
    }

    public static String limitedReason() {
        return "limited_reason";
    }

    public static String flaggedReason() {
        return "flagged_reason";
    }

    /**
     * The table needs no loading: its identifiers are constants.
     */
    public static void prepare() {
    }

    /**
     * prepare does nothing, so callers may call it any number of times.
     */
    public static String runStepsText() {
        return "run_steps";
    }

    public static String destroyViewText() {
        return "destroy_view";
    }

    public static String awardCloseKey() {
        return "award_close_key";
    }

    public static String awardContinueKey() {
        return "award_continue_key";
    }

    public static String awardShowKey() {
        return "award_show_key";
    }

    public static String loadFailedRetry() {
        return "load_failed_retry";
    }

    public static String blockedMessage() {
        return "blocked_message";
    }

    public static String restrictedMessage() {
        return "restricted_message";
    }

    public static String limitedMessage() {
        return "limited_message";
    }
}
