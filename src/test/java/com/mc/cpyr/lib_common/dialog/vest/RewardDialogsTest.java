/*
 * Opens two reward dialogs through their routes on top of MainActivity: an award dialog that
 * offers to double a sum, and a money-task dialog that shows progress towards a goal. Each dialog
 * reports how it ended as an int through the fragment result under BaseBindingDialog.RESULT_KEY,
 * which start() collects into `results`. Ad outcomes are steered with AdLoader.INSTANCE.fill on
 * the "double_mfzs" slot. Reported events are read back from ShadowLog under EventReporter's tag.
 * Tips are read from the latest popup window.
 */
package com.mc.cpyr.lib_common.dialog.vest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.base.callback.Consumer;
import com.clandroidxpe.pvctsspeed.AppTestCase;
import com.clandroidxpe.pvctsspeed.MainActivity;
import com.common.lib.res.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.platform.base.config.AppSettings;
import app.platform.base.stat.EventReporter;
import f.q.a.c.popup.BaseBindingDialog;
import modules.base.framework.event.EventBus;
import modules.common.lib.core.ad.AdLoader;
import modules.common.lib.core.databinding.LibcommonDialogAwardBinding;
import modules.common.lib.core.databinding.LibcommonDialogMoneyTaskBinding;
import modules.common.lib.core.money.calc.RewardCalculator;

import java.util.ArrayList;
import java.util.List;

public class RewardDialogsTest extends AppTestCase {
    private final List<Integer> results = new ArrayList<>();
    private FragmentActivity activity;

    @Before
    public void start() {
        // A zero animator duration scale makes animations end at once, so one idle settles the
        // views.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The listener is tied to the activity's lifecycle and receives results while the activity
        // is started, which setup() has already ensured.
        activity.getSupportFragmentManager().setFragmentResultListener(BaseBindingDialog.RESULT_KEY, activity,
                (key, result) -> results.add(result.getInt(BaseBindingDialog.RESULT_CODE)));
        // Logs from the launch are dropped here, so reported() sees only events that the test
        // itself triggers.
        ShadowLog.clear();
    }

    @After
    public void noFill() {
        // The ad fill is shared singleton state, so it is reset after every test so that a filled
        // slot cannot carry into the next one.
        AdLoader.INSTANCE.fill("double_mfzs", false);
    }

    @SuppressWarnings("unchecked")
    private <T extends BaseBindingDialog<?>> T show(Postcard postcard) {
        // At run time the cast checks only BaseBindingDialog. The caller's narrower type is
        // checked where the caller uses the result.
        T dialog = (T) postcard.navigation();
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        // Idling runs the show transaction, so the dialog's binding exists when the caller reads
        // it.
        idle();
        return dialog;
    }

    /**
     * `award_money` is the sum offered. `award_style` picks the layout: 1 offers doubling and 2
     * shows the sum alone, as the style test checks.
     */
    private LibcommonDialogAwardBinding award(float money, int style) {
        return ((AwardDialog) show(ARouter.getInstance().build("/libcommon/cornucopia/fm/award")
                .withFloat("award_money", money).withInt("award_style", style))).getBinding();
    }

    /**
     * `key_cur_money` is the amount reached so far and `key_fill_money` is the goal it is measured
     * against.
     */
    private MoneyTaskDialog moneyTask(float current, float goal) {
        return show(ARouter.getInstance().build("/libcommon/cornucopia/fm/video/dialog")
                .withFloat("key_cur_money", current).withFloat("key_fill_money", goal));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String tip() {
        // This expects that a popup window has been shown and that its content view is a TextView.
        return text((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    private static boolean reported(String event) {
        // Only a log message equal to the whole event name counts, not one that merely contains
        // it.
        return ShadowLog.getLogsForTag(EventReporter.TAG).stream().anyMatch(log -> log.msg.equals(event));
    }

    @Test
    public void awardDoublesWithAFilledAdThenCloseEndsWithMinusThree() {
        List<Object> posted = new ArrayList<>();
        Consumer<Object> receiver = posted::add;
        EventBus.DEFAULT.register(receiver);
        LibcommonDialogAwardBinding binding = award(0.5f, 1);
        assertEquals("恭喜获得奖励0.5元", text(binding.awardTitle));
        Spanned sub = (Spanned) binding.awardSubTitle.getText();
        assertEquals("翻倍可得1.0元", sub.toString());
        // In "翻倍可得1.0元" the colour span starts at index 4, the first character of "1.0", after the
        // four-character lead.
        assertEquals(4, sub.getSpanStart(sub.getSpans(0, sub.length(), ForegroundColorSpan.class)[0]));
        assertEquals("我要翻倍", text(binding.awardBtnTv));
        assertEquals("我的余额: 0.0元", text(binding.awardMyselfMoney));

        // The slot is filled only after the first checks, so until the click the setup matches the
        // no-fill test.
        AdLoader.INSTANCE.fill("double_mfzs", true);
        binding.awardBtnIv.performClick();
        idle();
        // The ad's close after its show changes nothing: the dialog stays, in style 2.
        assertTrue(binding.getRoot().isAttachedToWindow());
        assertEquals(View.GONE, binding.awardTitle.getVisibility());
        assertEquals("恭喜获得奖励1.0元", text(binding.awardSubTitle));
        assertEquals("继续赚更多现金", text(binding.awardBtnTv));
        // The balance moves from 0.0 to 1.0, the doubled 0.5, and the dialog's balance line
        // follows it.
        assertEquals("1.0", RewardCalculator.FACTORY.instance().balanceText());
        assertEquals("我的余额: 1.0元", text(binding.awardMyselfMoney));

        binding.awardCloseView.performClick();
        idle();
        // There is one result only: the ad's close did not end the dialog, so the single -3 comes
        // from the close button.
        assertEquals(List.of(-3), results);
        assertTrue(posted.contains("award_close_key"));
        EventBus.DEFAULT.unregister(receiver);
    }

    @Test
    public void awardWithoutFillShowsTheErrorTipAndCloseRecordsTheAction() {
        LibcommonDialogAwardBinding binding = award(0.5f, 1);
        binding.awardBtnIv.performClick();
        idle();
        // With no fill, the click shows the error tip and leaves the style-1 offer unchanged.
        assertEquals(activity.getString(R.string.get_award_err), tip());
        assertEquals("翻倍可得1.0元", text(binding.awardSubTitle));

        binding.awardCloseView.performClick();
        idle();
        assertTrue(reported("reward_award_action"));
        assertEquals(List.of(-3), results);
    }

    @Test
    public void styleOneShowsMoneyTimesMultiplierAndStyleTwoTheMoneyAlone() {
        // With a multiplier of 3, style 1 offers 0.5 × 3 = 1.5.
        AppSettings.values().setProperty("reward.multiplier", "3");
        assertEquals("翻倍可得1.5元", text(award(0.5f, 1).awardSubTitle));
        LibcommonDialogAwardBinding two = award(0.5f, 2);
        assertEquals(View.GONE, two.awardTitle.getVisibility());
        assertEquals("恭喜获得奖励0.5元", text(two.awardSubTitle));
        assertEquals("继续赚更多现金", text(two.awardBtnTv));
    }

    @Test
    public void moneyTaskShowsWhatIsLeftToTheGoalAndEndsWithMinusTwoAfterItsAd() {
        MoneyTaskDialog dialog = moneyTask(3.2f, 5f);
        LibcommonDialogMoneyTaskBinding binding = dialog.getBinding();
        // Worked example: with 3.2 reached and a goal of 5, the amount left is 5 − 3.2 = 1.8,
        // shown with three decimals. The bar reads 3.2 / 5 = 0.64, compared within 0.001 because
        // progress and max are ints.
        assertEquals("3.200元", text(binding.dialogMoneyTaskContentTv));
        assertEquals("再得1.800元可提现5元", text(binding.dialogMoneyTaskTipTv));
        assertEquals("最高领5元", text(binding.dialogMoneyTaskBtn));
        assertEquals(0.64f, binding.dialogMoneyTaskProgress.getProgress() / (float) binding.dialogMoneyTaskProgress.getMax(), 0.001f);

        // The first click has no fill, so it shows the tip and keeps the dialog. The second click,
        // with the slot filled, ends the dialog with -2 and reports success.
        binding.dialogMoneyTaskBtn.performClick();
        idle();
        assertEquals(activity.getString(R.string.get_award_err), tip());
        assertTrue(dialog.isAdded());

        AdLoader.INSTANCE.fill("double_mfzs", true);
        binding.dialogMoneyTaskBtn.performClick();
        idle();
        assertTrue(reported("reward_task_success"));
        assertFalse(dialog.isAdded());
        assertEquals(List.of(-2), results);
    }

    @Test
    public void moneyTaskPastItsGoalNeedsNothingMoreAndItsCloseEndsIt() {
        MoneyTaskDialog dialog = moneyTask(6f, 5.8f);
        // Reached 6 is past the goal 5.8, so the amount left is shown as 0.000 rather than the
        // negative 6 − 5.8.
        assertEquals("再得0.000元可提现5元", text(dialog.getBinding().dialogMoneyTaskTipTv));
        dialog.getBinding().dialogMoneyTaskClose.performClick();
        idle();
        assertTrue(reported("reward_task_dialog_close"));
        assertFalse(dialog.isAdded());
    }
}
