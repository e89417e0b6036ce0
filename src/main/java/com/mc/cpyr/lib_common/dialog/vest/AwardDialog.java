/*
 * Shows a reward dialog built from a base amount, a multiplier and a style. Style 1 offers to
 * double the award through a reward ad, and style 2 offers to continue. onActivityCreated reads
 * the arguments, tracks or dispatches the shown event, fetches the multiplier and fills the texts.
 * It then wires both buttons and loads a message ad into the awardAd frame. money, multiplier and
 * style are fields shared between the view code and the ad callbacks. A successful reward ad
 * switches style to 2, so later clicks and refreshes take the continue path.
 */
package com.mc.cpyr.lib_common.dialog.vest;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import modules.ads.sdk.client.api.callback.state.AdStatus;
import modules.base.framework.event.EventBus;
import modules.common.lib.core.StringRes;
import modules.common.lib.core.ad.AdLoader;
import modules.common.lib.core.databinding.LibcommonDialogAwardBinding;
import f.q.a.c.popup.BaseBindingDialog;
import modules.common.lib.core.helper.ActionDispatcher;
import modules.common.lib.core.helper.ActionType;
import modules.common.lib.core.helper.AwardState;
import modules.common.lib.core.helper.LocalizedText;
import modules.common.lib.core.helper.SpanFormatter;
import modules.common.lib.core.helper.TipToaster;
import modules.common.lib.core.money.calc.RewardCalculator;
import modules.common.lib.core.track.RewardTracker;
import app.strings.StringTable;
import ui.utils.dimen.DpUtils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The router builds this dialog by this path.
 */
@Route(path = "/libcommon/cornucopia/fm/award")
public final class AwardDialog extends BaseBindingDialog<LibcommonDialogAwardBinding> {

    /**
     * money is the base award, read from the "award_money" argument; multiplier comes from
     * RewardCalculator in onActivityCreated and defaults to 1 until then.
     */
    public float money;
    public HashMap viewCache;
    public int multiplier = 1;
    /**
     * 1 means the doubling offer and 2 means the continue action. It comes from the "award_style"
     * argument and becomes 2 after a reward ad shows successfully.
     */
    public int style = 1;
    /**
     * The AwardState is built by DefaultState on the first getState call, which is inside the
     * layout listener.
     */
    public final Lazy<AwardState> state = LazyKt.lazy(DefaultState.INSTANCE);

    public final AwardState getState() {
        return state.getValue();
    }

    @Override
    public LibcommonDialogAwardBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LibcommonDialogAwardBinding binding = LibcommonDialogAwardBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "LibcommonDialogAwardBind…flater, container, false)");
        return binding;
    }

    /**
     * With ad true, the label is fixed and the compound drawables are removed. With ad false, the
     * label goes through LocalizedText and the drawables are left as they are.
     */
    public final void setButtonText(boolean ad, String money) {
        if (ad) {
            TextView textView = getBinding().awardBtnTv;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.awardBtnTv");
            textView.setText("继续赚更多现金");
            getBinding().awardBtnTv.setCompoundDrawables(null, null, null, null);
            return;
        }
        TextView textView2 = getBinding().awardBtnTv;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.awardBtnTv");
        textView2.setText(LocalizedText.DEFAULT.translate("我要翻倍"));
    }

    public final void setBalanceText(String content) {
        TextView textView = getBinding().awardMyselfMoney;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.awardMyselfMoney");
        textView.setText("我的余额: " + content + "元");
    }

    /**
     * Example: with money 0.5 and multiplier 2, style 1 formats 1.0 and style 2 formats 0.5. The
     * title shows only in style 1. The subtitle pairs a style-dependent prefix with the amount,
     * and the amount is highlighted in yellow.
     */
    public final void refreshRewardViews(boolean ad) {
        RewardCalculator calculator;
        float amount;
        if (1 == style) {
            calculator = RewardCalculator.FACTORY.instance();
            amount = money * multiplier;
        } else {
            calculator = RewardCalculator.FACTORY.instance();
            amount = money;
        }
        String formatted = calculator.format(amount);
        // When ad is true, the doubled amount replaces the style-based one. After a shown ad,
        // style is 2 but the subtitle still shows money times multiplier.
        String amountText = ad ? RewardCalculator.FACTORY.instance().format(money * multiplier) : formatted;
        View view = getBinding().awardTitle;
        Intrinsics.checkNotNullExpressionValue(view, "binding.awardTitle");
        view.setVisibility(style == 1 ? View.VISIBLE : View.GONE);
        TextView awardTitle = getBinding().awardTitle;
        Intrinsics.checkNotNullExpressionValue(awardTitle, "binding.awardTitle");
        // Plain float concatenation is used here rather than the calculator's format, so 0.5f
        // shows as "0.5".
        awardTitle.setText("恭喜获得奖励"+money+"元");
        String subTitleText = (1 == style ? "翻倍可得" : "恭喜获得奖励")+amountText + "元";
        TextView subTitle = getBinding().awardSubTitle;
        Intrinsics.checkNotNullExpressionValue(subTitle, "binding.awardSubTitle");
        subTitle.setText(SpanFormatter.INSTANCE.highlight(
                subTitleText, amountText, '\'', Color.parseColor("#FAFF3E"), false));
    }

    @Override 
    public void onDestroyView() {
        // The close view's animation is stopped while the binding is still reachable, before the
        // base class tears the view down.
        getBinding().awardCloseView.cancelAnimation();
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

        Bundle arguments = getArguments();
        // If there are no arguments, money keeps its field default of 0 and style stays 1. A
        // missing "award_style" key also gives 1.
        if (arguments != null) {
            money = arguments.getFloat("award_money", money);
            style = arguments.getInt("award_style", 1);
        }

        // Style 1 records a shown event. Any other style hands SourceHandler to the dispatcher
        // instead.
        if (1 == style){
            RewardTracker.TRACKER.trackAwardShown();
        } else {
            ActionDispatcher.DEFAULT.dispatch(SourceHandler.INSTANCE);
        }
        
        // This must run before refreshRewardViews below. Until it runs, multiplier is 1 and the
        // doubled amount would equal the base amount.
        multiplier = RewardCalculator.FACTORY.instance().multiplierValue();

        View view = getBinding().awardDialogRoot;
        Intrinsics.checkNotNullExpressionValue(view, "binding.awardDialogRoot");
        // The listener removes itself on the first layout, so the pointer is placed once, when
        // awardBtnIv has a real width.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                view.removeOnLayoutChangeListener(this);
                ImageView imageView = getBinding().awardBtnIv;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.awardBtnIv");
                // Example at density 2 with a 200px button: offsetX is 100 - 80 = 20px and offsetY
                // is 20px.
                int offsetX = (imageView.getWidth() / 2) - DpUtils.dip(requireActivity(), 40);
                int offsetY = DpUtils.dip(requireActivity(), 10);
                ConstraintLayout constraintLayout = getBinding().awardDialogRoot;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.awardDialogRoot");
                AppCompatImageView appCompatImageView = getBinding().awardBtnIv;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.awardBtnIv");
                getState().update(constraintLayout, appCompatImageView, offsetX, offsetY, 1f);
            }
        });
        getBinding().awardCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Runs through ActionDispatcher when the close view is tapped. Its behaviour
                // depends on the style current at that moment.
                final class SourceCallback extends Lambda implements Function1 {
                    SourceCallback() {
                        super(1);
                    }

                    public final void handleSource(ActionType source) {
                        Intrinsics.checkNotNullParameter(source, "source");
                        // For style 1 a close only records the award action and skips the source
                        // switch.
                        if (1 == style) {
                            RewardTracker.TRACKER.trackAwardAction();
                            return;
                        }
                        // Only styles other than 1 reach here. Each source gives a single post or
                        // tracking call.
                        switch (source) {
                            case AWARD: 
                                EventBus.DEFAULT.post(StringTable.awardCloseKey());
                                return;
                            case DOUBLE: 
                                RewardTracker.TRACKER.trackDoubleStart();
                                return;
                            case TASK: 
                                RewardTracker.TRACKER.trackDoubleSuccess();
                                return;
                            case MAKE_MONEY: 
                                RewardTracker.TRACKER.trackDoubleFail();
                                return;
                            default: 
                                return;
                        }
                    }

                    @Override
                    public Object invoke(Object obj) {
                        handleSource((ActionType) obj);
                        return Unit.INSTANCE;
                    }
                }
                ActionDispatcher.DEFAULT.dispatch(new SourceCallback());
                // Result code -3 marks a close. dismissAllowingStateLoss still dismisses after the
                // host has saved its state.
                setResultCode(-3);
                dismissAllowingStateLoss();
            }
        });
        // Only style 2 gets the continue label at start. Style 1 gets the doubling label.
        setButtonText(style == 2, RewardCalculator.FACTORY.instance().format(money * 2));
        // Starts with the non-ad amounts, which use the multiplier just fetched.
        refreshRewardViews(false);
        setBalanceText(RewardCalculator.FACTORY.instance().balanceText());
        getBinding().awardBtnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Style 2, whether from the arguments or set after a shown ad, turns this button
                // into a continue action that closes the dialog with -3.
                if (2 == style) {
                    ActionDispatcher.DEFAULT.dispatch(DoubleSourceHandler.INSTANCE);
                    setResultCode(-3);
                    dismissAllowingStateLoss();
                    return;
                }
                // Style 1 path: the click is tracked and then a reward ad is requested.
                RewardTracker.TRACKER.trackTaskClick();
                AdLoader adLoader = AdLoader.INSTANCE;
                FragmentManager childFragmentManager = getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                final class AdStatusCallback extends Lambda implements Function1 {
                    AdStatusCallback() {
                        super(1);
                    }

                    public final void handleAdStatus(AdStatus adStatus) {
                        Intrinsics.checkNotNullParameter(adStatus, "adStatus");
                        switch (adStatus) {
                            case SHOW_SUCCESS: 
                                // Switching to style 2 means the next click takes the continue
                                // branch, and the refresh hides the title.
                                style = 2;
                                // Example: money 0.3 and multiplier 2 give 0.6. The full
                                // multiplied amount is added to the balance, not just the extra
                                // part.
                                float updatedEarnings = money * multiplier;
                                setButtonText(true, "");
                                refreshRewardViews(true);
                                // The balance is stored first, so the text shows the updated balance.
                                RewardCalculator.FACTORY.instance().addToBalance(updatedEarnings);
                                setBalanceText(RewardCalculator.FACTORY.instance().balanceText());
                                return;
                            // On error, a toast anchored to the button appears and style stays 1,
                            // so the user can tap again.
                            case ERROR:
                                String string = getString(StringRes.get_award_err);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.get_award_err)");
                                TipToaster.INSTANCE.show(string, getBinding().awardBtnIv, false);
                                return;
                            default: 
                                return;
                        }
                    }

                    @Override
                    public Object invoke(Object obj) {
                        handleAdStatus((AdStatus) obj);
                        return Unit.INSTANCE;
                    }
                }
                // The callback can fire after this method returns and writes to this dialog's
                // fields.
                adLoader.showRewardAd("double_mfzs", childFragmentManager, new AdStatusCallback());
            }
        });
        FrameLayout frameLayout = getBinding().awardAd;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.awardAd");
        // The message ad's status is passed to AdStatusIgnorer, so load results have no effect on
        // this dialog.
        AdLoader.INSTANCE.load("load_msg", frameLayout, this, null, AdStatusIgnorer.INSTANCE);
    }
}
