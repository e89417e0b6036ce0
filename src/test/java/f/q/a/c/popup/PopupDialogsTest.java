/*
 * Checks two countdown popups, a lottery red-packet dialog and a wrong-answer tips dialog, through
 * their texts, close countdowns, reported events and fragment result codes. The computation
 * scheduler is replaced by a TestScheduler, so countdown seconds pass only when tick() moves it
 * on. IO work runs inline on the trampoline. stop() resets both handlers and the "load_msg" fill
 * so nothing carries into other tests. Results arrive under BaseBindingDialog.RESULT_KEY into
 * `results`.
 */
package f.q.a.c.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.clandroidxpe.pvctsspeed.AppTestCase;
import com.clandroidxpe.pvctsspeed.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import modules.common.lib.core.ad.AdLoader;
import app.idiom.library.common.databinding.LotteryRedPacketBinding;
import app.idiom.library.common.databinding.WrongTipsBinding;
import app.platform.base.stat.EventReporter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PopupDialogsTest extends AppTestCase {
    private final TestScheduler clock = new TestScheduler();
    private final List<Integer> results = new ArrayList<>();
    private FragmentActivity activity;

    @Before
    public void start() {
        // The handlers are set before the activity and dialogs exist, so every timer they create
        // runs on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getSupportFragmentManager().setFragmentResultListener(BaseBindingDialog.RESULT_KEY, activity,
                (key, result) -> results.add(result.getInt(BaseBindingDialog.RESULT_CODE)));
        // Launch logs are cleared, so events() lists only what the dialogs report.
        ShadowLog.clear();
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        AdLoader.INSTANCE.fill("load_msg", false);
    }

    private void show(BaseBindingDialog<?> dialog) {
        dialog.show(activity.getSupportFragmentManager(), "popup");
        shadowOf(Looper.getMainLooper()).idle();
        // tick(0) runs the work the test clock holds for time zero, and then the main-thread
        // messages that work posted.
        tick(0);
    }

    private void tick(long seconds) {
        // advanceTimeBy runs every task that comes due up to the new virtual time. The idle after
        // it delivers the results those tasks posted to the main thread.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        ShadowLog.getLogsForTag(EventReporter.TAG).forEach(log -> events.add(log.msg));
        return events;
    }

    @Test
    public void lotteryRedPacketShowsItsAmountAndCountsDownItsClose() {
        LotteryRedPacketDialog dialog = LotteryRedPacketDialog.Companion.newInstance(5f);
        show(dialog);
        LotteryRedPacketBinding binding = dialog.getBinding();
        Spanned amount = (Spanned) binding.lotteryRedPacketSucNumTv.getText();
        assertEquals("+5.0元", amount.toString());
        AbsoluteSizeSpan size = amount.getSpans(0, amount.length(), AbsoluteSizeSpan.class)[0];
        // In "+5.0元" the indices are + at 0, 5 at 1, . at 2, 0 at 3 and 元 at 4, so the 20-size
        // span starts on 元.
        assertEquals(4, amount.getSpanStart(size));
        assertEquals(20, size.getSize());
        assertEquals("5.0", binding.lotteryRedPacketSucGold.getText().toString());
        assertEquals(List.of("lottery_red_packet_shown"), events());

        // Each tick(1) lowers the count by one and the close stays disabled throughout. After the
        // third tick the close is enabled, its text is cleared and its background is set.
        for (String count : new String[]{"3", "2", "1"}) {
            assertEquals(count, binding.lotteryRedPacketSucCloseIv.getText().toString());
            assertFalse(binding.lotteryRedPacketSucCloseIv.isEnabled());
            tick(1);
        }
        assertTrue(binding.lotteryRedPacketSucCloseIv.isEnabled());
        assertEquals("", binding.lotteryRedPacketSucCloseIv.getText().toString());
        assertNotNull(binding.lotteryRedPacketSucCloseIv.getBackground());

        binding.lotteryRedPacketSucCloseIv.performClick();
        // The click's dismissal is flushed by this tick before the checks.
        tick(0);
        assertFalse(dialog.isAdded());
        assertEquals(List.of(-2), results);
    }

    @Test
    public void wrongTipsHidesItsCloseWhileCountingAndReportsItsEvents() {
        WrongTipsDialog dialog = WrongTipsDialog.Companion.newInstance();
        show(dialog);
        WrongTipsBinding binding = dialog.getBinding();
        assertEquals(Gravity.TOP, dialog.requireDialog().getWindow().getAttributes().gravity);
        assertEquals(List.of("Z_idiom_pop_show {type=wrong}"), events());
        for (String count : new String[]{"3", "2", "1"}) {
            assertEquals(count, binding.wrongTipsClose.getText().toString());
            assertEquals(View.GONE, binding.wrongTipsSucClose.getVisibility());
            tick(1);
        }
        assertEquals("", binding.wrongTipsClose.getText().toString());
        assertEquals(View.VISIBLE, binding.wrongTipsSucClose.getVisibility());

        binding.wrongTipsConfirm.performClick();
        tick(0);
        // Index 1 holds because the show event is first and nothing else is reported before the
        // close.
        assertEquals("Z_idiom_pop_close {type=wrong}", events().get(1));
        assertFalse(dialog.isAdded());
        assertEquals(List.of(-2), results);
    }

    @Test
    public void wrongTipsReportsItsAdOnlyWhenTheAdIsShown() {
        // The slot is filled before show, because the ad is tried when the dialog opens.
        AdLoader.INSTANCE.fill("load_msg", true);
        show(WrongTipsDialog.Companion.newInstance());
        assertTrue(events().contains("Z_idiom_pop_ad_show {type=wrong}"));
    }
}
