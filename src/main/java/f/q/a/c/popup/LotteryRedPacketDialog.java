/*
 * Shows a lottery red-packet reward popup. A factory stores the award amount in the arguments
 * bundle, and once the activity is created the dialog reads it back and shows it as "+amount元"
 * with a smaller unit. It also passes the amount to the gold view and runs a four-second countdown
 * on the close button. The countdown subscription lives in a lazily created CompositeDisposable
 * that onDestroyView disposes and nulls, so each view lifetime starts with a fresh one.
 */
package f.q.a.c.popup;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.idiom.library.common.R;
import app.idiom.library.common.databinding.LotteryRedPacketBinding;
import app.idiom.library.common.lottery.manager.LotteryManager;

import androidx.lifecycle.ViewTreeLifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class LotteryRedPacketDialog extends BaseBindingDialog<LotteryRedPacketBinding> {
    public static final Factory Companion = new Factory();
    public HashMap cachedViews;

    public CompositeDisposable disposables;
    /**
     * Award read from the "award_gold" argument in setupViews; it is 0 when there are no
     * arguments.
     */
    public float goldAmount;

    /**
     * A [Factory] class responsible for creating [LotteryRedPacketDialog]
     */
    public static final class Factory {
        public Factory() {
        }

        /**
         * Stores the amount under "award_gold", the key setupViews reads, so the value comes back
         * through the arguments bundle.
         */
        public final LotteryRedPacketDialog newInstance(float amount) {
            Bundle bundle = new Bundle();
            bundle.putFloat("award_gold", amount);
            LotteryRedPacketDialog dialog = new LotteryRedPacketDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops pending countdown ticks that would otherwise keep touching the binding
        // after the view is gone; nulling lets startCountdown build a new container.
        CompositeDisposable disposable = disposables;
        if (disposable != null) {
            disposable.dispose();
        }
        disposables = null;
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap map = cachedViews;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registers this dialog as the lifecycle owner found through the gold view, before
        // setupViews hands that view its amount.
        ViewTreeLifecycleOwner.set(getBinding().lotteryRedPacketSucGold, this);

        setupViews();
    }

    public final void setupViews() {
        // Runs on every onActivityCreated, so the lottery manager is notified each time the views
        // are set up.
        LotteryManager.onRedPacketShown();

        Bundle arguments = getArguments();
        goldAmount = arguments != null ? arguments.getFloat("award_gold", 0f) : 0f;

        // Float concatenation always prints a decimal, so 1.5 gives "+1.5元" and 2 gives "+2.0元".
        SpannableString spannableString = new SpannableString("+" + goldAmount + "元");
        int unitStart = StringsKt.indexOf(spannableString, "元", 0, false);
        // The span runs from the 元 character to the end, so in "+1.5元" only index 4 to 5 is drawn
        // at 20 dp.
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), unitStart, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = getBinding().lotteryRedPacketSucNumTv;
        textView.setText(spannableString);

        // Close and confirm behave the same: they set result code -2, then dismiss even if state
        // was already saved.
        getBinding().lotteryRedPacketSucCloseIv.setOnClickListener(v -> {
            setResultCode(-2);
            dismissAllowingStateLoss();
        });
        getBinding().lotteryRedPacketSucConfirm.setOnClickListener(v -> {
            setResultCode(-2);
            dismissAllowingStateLoss();
        });

        getBinding().lotteryRedPacketSucGold.setGoldNum(goldAmount);

        startCountdown(4);
    }

    @Override
    public LotteryRedPacketBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        LotteryRedPacketBinding binding = LotteryRedPacketBinding.inflate(inflater, container, false);
        return binding;
    }

    // Shows the remaining seconds on the close button, then enables it with the close icon.
    public final void startCountdown(long seconds) {
        // A zero count would emit no ticks, so the method returns before creating a container.
        if (seconds == 0L) {
            return;
        }
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        CompositeDisposable disposable = disposables;
        if (disposable != null) {
            // Interval emits 0,1,2,... starting at once; take(seconds) limits it to that many ticks,
            // so with 4 the ticks are 0..3, one second apart, handled on the main thread.
            Observable<Long> observable = Observable.interval(0, 1, TimeUnit.SECONDS).take(seconds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // Errors and completion are ignored, and only each tick updates the button.
            disposable.add(SubscribersKt.subscribeBy(observable, error -> Unit.INSTANCE, () -> Unit.INSTANCE, t -> {
                TextView textView = getBinding().lotteryRedPacketSucCloseIv;
                // With 4 seconds the ticks 0..3 show 3, 2, 1 and 0.
                textView.setText(String.valueOf(seconds - t - 1));
                // On the last tick the 0 is replaced at once by the close icon, and the button is
                // enabled.
                if (t == seconds - 1) {
                    textView.setEnabled(true);

                    textView.setText("");
                    textView.setBackgroundResource(
                            R.drawable.libcommon_lottery_red_packet_close_icon);
                }
                return Unit.INSTANCE;
            }));
        }
    }
}
