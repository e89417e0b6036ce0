/*
 * Sends reward-flow events to EventReporter. Each public method passes a fixed step name to track,
 * which prepends "reward_", so trackDoubleStart reports "reward_double_start".
 */
package modules.common.lib.core.track;

import app.platform.base.stat.EventReporter;

/**
 * Records the steps of the reward flows in the app's event log, as "reward_" and the step.
 */
public enum RewardTracker {
    /**
     * A one-constant enum gives a single shared tracker, reached as RewardTracker.TRACKER.
     */
    TRACKER;

    /**
     * Static and private, so every event leaves through this one line; changing the prefix here
     * changes every reported name at once.
     */
    private static void track(String step) {
        EventReporter.report("reward_" + step);
    }

    public void trackAwardShown() {
        track("award_shown");
    }

    public void trackAwardAction() {
        track("award_action");
    }

    public void trackDoubleStart() {
        track("double_start");
    }

    public void trackDoubleSuccess() {
        track("double_success");
    }

    public void trackDoubleFail() {
        track("double_fail");
    }

    public void trackDoubleTap() {
        track("double_tap");
    }

    public void trackTaskClick() {
        track("task_click");
    }

    public void trackTaskDone() {
        track("task_done");
    }

    public void trackTaskFail() {
        track("task_fail");
    }

    /**
     * task_entry_click and task_click are separate names, so the two clicks are counted apart.
     */
    public void trackTaskEntryClick() {
        track("task_entry_click");
    }

    public void trackTaskSuccess() {
        track("task_success");
    }

    public void trackTaskShown() {
        track("task_shown");
    }

    public void trackTaskDialogClose() {
        track("task_dialog_close");
    }

    public void trackMakeMoneyShown() {
        track("make_money_shown");
    }

    public void trackMakeMoneyDone() {
        track("make_money_done");
    }

    public void trackMakeMoneyFail() {
        track("make_money_fail");
    }

    public void trackMakeMoneyEntryClick() {
        track("make_money_entry_click");
    }

    public void trackMakeMoneyClick() {
        track("make_money_click");
    }
}
