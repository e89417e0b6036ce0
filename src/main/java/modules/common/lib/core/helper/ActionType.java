package modules.common.lib.core.helper;

/**
 * Where a reward flow was started from: the cornucopia award page, the double offer, a task or
 * the make-money entry.
 */
public enum ActionType {
    /**
     * AWARD is the source a dispatcher gives before any source is set.
     */
    AWARD,
    DOUBLE,
    TASK,
    MAKE_MONEY
}
