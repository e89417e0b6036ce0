package app.idiom.library.common.lottery.manager;

import app.platform.base.stat.EventReporter;

/**
 * The lottery's records: each red packet shown goes to the app's event log.
 */
public final class LotteryManager {
    public static final String RED_PACKET_SHOWN = "lottery_red_packet_shown";

    private LotteryManager() {
    }

    /**
     * Logs one RED_PACKET_SHOWN event per call, so calling it twice for one packet logs it twice.
     */
    public static void onRedPacketShown() {
        EventReporter.report(RED_PACKET_SHOWN);
    }
}
