/*
 * Speed-result header whose setUpViews plays its own Lottie animation in full, sets a fixed title
 * and shows a random percentage with the number highlighted. Unlike the other headers, it takes no
 * text from the view model and has no second animation stage.
 */
package app.scenes.landing.header;

import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.lifecycle.ViewModelProvider;

import app.tools.common.ui.base.BaseFragment;
import app.tools.common.util.SpanUtils;
import app.tools.scenes.AppResourceIds;
import app.tools.scenes.databinding.LandingHeaderSpeedBinding;
import app.scene.core.LandingHeaderViewModel;
import app.scene.core.ViewModelFactory;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.random.Random;

public final class SpeedHeaderFragment extends BaseFragment<LandingHeaderSpeedBinding, LandingHeaderViewModel> {
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void setUpViews() {
        LottieAnimationView lottieAnimationView = ((LandingHeaderSpeedBinding) getBinding()).landingHeaderLottieView;
        lottieAnimationView.setImageAssetsFolder("scenes/lottieFiles/landing_header_speed/images");
        lottieAnimationView.setAnimation("scenes/lottieFiles/landing_header_speed/data.json");
        lottieAnimationView.setSpeed(1.0f);
        // A repeat count of 1 plays the whole animation twice; no frame range is set, so all
        // frames run.
        lottieAnimationView.setRepeatCount(1);
        lottieAnimationView.playAnimation();
        TextView textView = ((LandingHeaderSpeedBinding) getBinding()).landingHeaderNameTv;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.landingHeaderNameTv");
        // Fixed title string rather than data from the view model.
        textView.setText("手机加速成功");
        // Shown percentage is a random value between 20 and 30.
        String percent = String.valueOf(RangesKt.random(new IntRange(20, 30), Random.Default));
        TextView descTv = getBinding().landingHeaderDescTv;
        Intrinsics.checkNotNullExpressionValue(descTv, "mBinding.landingHeaderDescTv");
        // For a draw of 25 the text becomes 25% and the substring 25 is passed to highlight, so
        // the percent sign is not among the highlighted parts.
        descTv.setText(SpanUtils.INSTANCE.highlight(percent + "%", new String[]{percent}, 44));
    }

    @Override
    public int getLayoutId() {
        return AppResourceIds.scenes_fragment_landing_header_speed;
    }

    @Override
    public LandingHeaderViewModel createViewModel() {
        // Scoped to the activity; this fragment never reads the view model.
        return new ViewModelProvider(requireActivity(), new ViewModelFactory()).get(LandingHeaderViewModel.class);
    }
}
