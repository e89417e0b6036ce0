/*
 * Shows how much money the user has against a withdrawal threshold and offers a reward ad to earn
 * more. onActivityCreated reads the current and threshold amounts from the arguments, then builds
 * the texts, buttons, pulse animation and progress bar from them. onResume starts the progress
 * bar. Ad statuses from the button are passed to forwardAdStatus. There, success tracks the event
 * and dispatches TaskSourceHandler, close dismisses with result -2, and an error shows a toast.
 * The dialog fills the screen height less 74dp over a transparent background.
 */
package com.mc.cpyr.lib_common.dialog.vest;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import modules.ads.sdk.client.api.callback.state.AdStatus;
import modules.common.lib.core.StringRes;
import modules.common.lib.core.ad.AdLoader;
import modules.common.lib.core.anim.ButtonAnimator;
import modules.common.lib.core.databinding.LibcommonDialogMoneyTaskBinding;
import f.q.a.c.popup.BaseBindingDialog;
import modules.common.lib.core.helper.ActionDispatcher;
import modules.common.lib.core.helper.LocalizedText;
import modules.common.lib.core.helper.SpanFormatter;
import modules.common.lib.core.helper.TipToaster;
import modules.common.lib.core.track.RewardTracker;
import modules.toolkit.core.android.base.device.AppHolder;
import modules.toolkit.core.android.base.device.ScreenInfo;
import ui.utils.dimen.DpUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * The router builds this dialog by this path.
 */
@Route(path = "/libcommon/cornucopia/fm/video/dialog")
public final class MoneyTaskDialog extends BaseBindingDialog<LibcommonDialogMoneyTaskBinding> {

    public float fillMoney;
    public float currentMoney;
    public HashMap viewCache;

    @Override
    public LibcommonDialogMoneyTaskBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LibcommonDialogMoneyTaskBinding binding = LibcommonDialogMoneyTaskBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "LibcommonDialogMoneyTask…flater, container, false)");
        return binding;
    }

    @Override
    public int getDialogHeight() {
        // Example: a 2000px screen at density 3 gives 2000 - 222 = 1778px.
        return ScreenInfo.SCREEN.height() - DpUtils.dip(AppHolder.INSTANCE.application(), 74);
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override 
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The arguments must be read before setupViews. Otherwise the texts and progress bar are
        // built from the zero defaults.
        readArguments();

        setupViews();
        onReady();
    }

    /**
     * Only a CLOSE status dismisses the dialog. A successful show leaves it open, and statuses
     * other than the three listed do nothing.
     */
    public final void forwardAdStatus(AdStatus status) {
        switch (status) {
            case SHOW_SUCCESS: {
                RewardTracker.TRACKER.trackTaskSuccess();
                ActionDispatcher.DEFAULT.dispatch(TaskSourceHandler.INSTANCE);
                return;
            }
            case CLOSE: {
                setResultCode(-2);
                dismissAllowingStateLoss();
                return;
            }
            case ERROR: {
                String string = getString(StringRes.get_award_err);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.get_award_err)");
                // The toast is anchored to the close button, and the dialog stays open so the ad
                // can be retried.
                TipToaster.INSTANCE.show(string, getBinding().dialogMoneyTaskClose, false);
                return;
            }
            default:
                return;
        }
    }

    //region ui
    public final void setupViews() {

        RewardTracker.TRACKER.trackTaskShown();


        // 当前内容
        setContentText(currentMoney);
        // 提示文案
        setTipText(currentMoney, fillMoney);
        // 对底部按钮进行设置
        setupButton();

        // 关闭按钮
        getBinding().dialogMoneyTaskClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                RewardTracker.TRACKER.trackTaskDialogClose();

                // This plain dismiss sets no result code, unlike the -2 set when an ad closes.
                dismiss();
            }
        });

        AppCompatButton appCompatButton = getBinding().dialogMoneyTaskBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.dialogMoneyTaskBtn");
        // The pulse animation is tied to the view's lifecycle owner.
        ButtonAnimator.startPulse(appCompatButton, getViewLifecycleOwner());

        getBinding().dialogMoneyTaskProgress.setMMoney(currentMoney);

        // The maximum is truncated to an int, so a threshold of 9.9 gives 9.
        getBinding().dialogMoneyTaskProgress.setMMax((int)fillMoney);
    }

    public final void setContentText(float money) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // "%1.3f" keeps three decimals, so 1.23456 becomes "1.235". The default locale may use a
        // comma, but the highlight searches for the same formatted string, so it still matches.
        String format = String.format(Locale.getDefault(), "%1.3f", money);
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        TextView textView = getBinding().dialogMoneyTaskContentTv;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.dialogMoneyTaskContentTv");
        textView.setText(SpanFormatter.INSTANCE.highlight(format + "元", format, '?', Color.parseColor("#F12236"), false));
    }

    public final void setupButton() {
        Button button = getBinding().dialogMoneyTaskBtn;
        Intrinsics.checkNotNullExpressionValue(button, "binding.dialogMoneyTaskBtn");
        // The label is fixed and does not depend on the amounts.
        button.setText(LocalizedText.DEFAULT.translate("最高领5元"));
        getBinding().dialogMoneyTaskBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                RewardTracker.TRACKER.trackMakeMoneyClick();

                AdLoader adLoader = AdLoader.INSTANCE;
                FragmentManager childFragmentManager = getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                final class TaskAdCallback extends Lambda implements Function1 {
                    TaskAdCallback() {
                        super(1);
                    }

                    public final void handleAdStatus(AdStatus status) {
                        Intrinsics.checkNotNullParameter(status, "status");
                        forwardAdStatus(status);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        handleAdStatus((AdStatus) obj);
                        return Unit.INSTANCE;
                    }
                }
                // This uses the same ad placement key as AwardDialog's doubling ad.
                adLoader.showRewardAd("double_mfzs", childFragmentManager, new TaskAdCallback());
            }
        });
    }

    public final void setTipText(float currentMoney, float fillMoney) {
        // The gap is clamped to 0 when the current amount already exceeds the threshold. Example:
        // current 3.2 and threshold 10 give "6.800" and "10".
        float needFill = fillMoney >= currentMoney ? fillMoney - currentMoney : 0.0F;

        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = String.format(Locale.getDefault(), "%1.3f", Arrays.copyOf(new Object[]{Float.valueOf(needFill)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        // The threshold is truncated, so 10.9 shows as "10".
        String fill = String.valueOf((int) fillMoney);
        String tip = "再得" + format + "元可提现" + fill + "元";

        TextView textView = getBinding().dialogMoneyTaskTipTv;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.dialogMoneyTaskTipTv");
        // Both the gap and the threshold substrings are highlighted in the same color.
        textView.setText(SpanFormatter.INSTANCE.highlightAll(tip, new String[]{format, fill}, Color.parseColor("#F7B500")));
    }

    public final void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getFloat returns 0 for a missing key. A null bundle leaves both fields at 0.
            currentMoney = bundle.getFloat("key_cur_money");
            fillMoney = bundle.getFloat("key_fill_money");
        }
    }

    public final void onReady() {
    }


    @Override
    public void onResume() {
        super.onResume();

        // The progress animation restarts on every resume, including after returning from the
        // reward ad.
        getBinding().dialogMoneyTaskProgress.start();
    }


    //endregion
}
