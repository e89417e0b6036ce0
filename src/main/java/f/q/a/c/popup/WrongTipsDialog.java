/*
 * Shows a wrong-answer tip popup with an ad area and a close button that appears only after a
 * countdown. When the activity is created, it starts a four-second countdown, reports a pop-show
 * event and loads an ad into wrongTipsFly, with WrongTipsAdCallback reporting the ad's display.
 * Close and confirm each report a close event, set result code -2 and dismiss. onStart pins the
 * dialog window to the top, and onDestroyView disposes the countdown subscription.
 */
package f.q.a.c.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.platform.base.stat.EventReporter;
import modules.common.lib.core.ad.AdLoader;
import app.idiom.library.common.databinding.WrongTipsBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class WrongTipsDialog extends BaseBindingDialog<WrongTipsBinding> {
    public static final Factory Companion = new Factory();
    public HashMap cachedViews;

    public CompositeDisposable disposables;

    /**
     * A [Factory] class responsible for creating [WrongTipsDialog]
     */
    public static final class Factory {
        public Factory() {
        }

        /**
         * The arguments are an empty bundle, and nothing is read back from them.
         */
        public final WrongTipsDialog newInstance() {
            Bundle bundle = new Bundle();
            WrongTipsDialog dialog = new WrongTipsDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing halts countdown ticks that would otherwise touch the binding after the view is
        // destroyed; nulling makes the next countdown create a new container.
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
        // With 4, the close button stays hidden for about three seconds, since the last tick
        // arrives three seconds after the first.
        startCountdown(4);

        EventReporter.report("Z_idiom_pop_show", MapsKt.mapOf(TuplesKt.to("type", "wrong")));

        // Passes this dialog as the third argument and WrongTipsAdCallback as the status listener,
        // which reports only successful shows.
        AdLoader.INSTANCE.loadAd("load_msg", getBinding().wrongTipsFly, this, null, WrongTipsAdCallback.INSTANCE);

        // Both buttons report a close event tagged "wrong" before they set the result and dismiss.
        getBinding().wrongTipsSucClose.setOnClickListener(view2 -> {
            EventReporter.report("Z_idiom_pop_close", MapsKt.mapOf(TuplesKt.to("type", "wrong")));
            setResultCode(-2);
            dismissAllowingStateLoss();
        });
        getBinding().wrongTipsConfirm.setOnClickListener(view2 -> {
            EventReporter.report("Z_idiom_pop_close", MapsKt.mapOf(TuplesKt.to("type", "wrong")));
            setResultCode(-2);
            dismissAllowingStateLoss();
        });
    }

    @Override
    public WrongTipsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        WrongTipsBinding binding = WrongTipsBinding.inflate(inflater, container, false);
        return binding;
    }

    // Hides the close button and counts down the seconds until it is shown again.
    public final void startCountdown(long seconds) {
        if (seconds == 0L) {
            return;
        }
        View view = getBinding().wrongTipsSucClose;
        // The button is hidden synchronously, before the first tick can arrive on the main thread.
        view.setVisibility(View.GONE);
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        CompositeDisposable disposable = disposables;
        if (disposable != null) {
            Observable<Long> observable = Observable.interval(0, 1, TimeUnit.SECONDS).take(seconds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            disposable.add(SubscribersKt.subscribeBy(observable, error -> Unit.INSTANCE, () -> Unit.INSTANCE, t -> {
                // The numbers go to wrongTipsClose, a separate view from the hidden
                // wrongTipsSucClose button; with 4 it shows 3, 2, 1 and 0.
                TextView textView = getBinding().wrongTipsClose;
                textView.setText(String.valueOf(seconds - t - 1));
                // On the last tick the count text is cleared and the close button becomes visible
                // again.
                if (t == seconds - 1) {
                    textView.setText("");
                    getBinding().wrongTipsSucClose.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start; the dialog, its window and its attributes are each null-checked, and
        // nothing changes if any is missing.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // Anchors the window to the top edge of the screen.
                    attributes.gravity = Gravity.TOP;
                    window.setAttributes(attributes);
                }
            }
        }
    }
}
