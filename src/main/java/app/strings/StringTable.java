package app.strings;

/**
 * The texts that the code keeps out of its sources; each stands here under an identifier of its
 * own.
 */
public final class StringTable {
    private StringTable() {
    }

    public static String blockedReason() {
        return "blocked_reason";
    }

    public static String limitedReason() {
        return "limited_reason";
    }

    public static String flaggedReason() {
        return "flagged_reason";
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
