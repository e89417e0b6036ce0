/*
 * Landing header that hides its title and description, plays Lottie frames 0 to 30 as an intro,
 * then shows the text and plays frames 30 to 268. setUpViews starts the intro through
 * hideHeaderForAnimation and fills the text from the activity-scoped view model. An
 * IntroEndListener on the Lottie view calls onAnimationFinished when the intro ends or is
 * cancelled, and that runs showHeaderAndPlay. The Lottie view keeps its asset paths, speed and
 * repeat count between the two segments, so showHeaderAndPlay depends on hideHeaderForAnimation
 * having run first.
 */
package app.scenes.landing.header;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.lifecycle.ViewModelProvider;

import app.tools.common.ui.base.BaseFragment;
import app.tools.scenes.AppResourceIds;
import app.tools.scenes.databinding.LandingHeaderCleanBinding;
import app.scene.core.LandingHeaderViewModel;
import app.scene.core.ViewModelFactory;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CleanHeaderFragment extends BaseFragment<LandingHeaderCleanBinding, LandingHeaderViewModel> {
    /**
     * In this class it is only read, never assigned; clearing skips it while it is null.
     */
    public HashMap viewCache;

    // Called by the animator listener once the intro segment has finished.
    public static final void onAnimationFinished(CleanHeaderFragment fragment) {
        fragment.showHeaderAndPlay();
    }

    /**
     * Both TextViews go GONE so only the animation shows; checkNotNullExpressionValue throws a
     * NullPointerException if a binding field is null.
     */
    public final void hideHeaderForAnimation() {
        TextView textView = ((LandingHeaderCleanBinding) getBinding()).landingHeaderNameTv;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.landingHeaderNameTv");
        textView.setVisibility(View.GONE);
        TextView textView2 = ((LandingHeaderCleanBinding) getBinding()).landingHeaderDescTv;
        Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.landingHeaderDescTv");
        textView2.setVisibility(View.GONE);
        LottieAnimationView lottieAnimationView = ((LandingHeaderCleanBinding) getBinding()).landingHeaderLottieView;
        lottieAnimationView.setImageAssetsFolder("scenes/lottieFiles/landing_header_clean/images");
        lottieAnimationView.setAnimation("scenes/lottieFiles/landing_header_clean/data.json");
        lottieAnimationView.setSpeed(1.0f);
        // A repeat count of 1 plays each segment twice before onAnimationEnd fires, and the value
        // stays in force for the second segment too.
        lottieAnimationView.setRepeatCount(1);
        // Only the intro frames play first; the rest follows when they end.
        lottieAnimationView.setMinAndMaxFrame(0, 30);
        // Each call adds a new listener; the listener removes itself and any other listeners when
        // it fires.
        lottieAnimationView.addAnimatorListener(new IntroEndListener(lottieAnimationView, this));
        lottieAnimationView.playAnimation();
    }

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
        // Hiding first means the text below is set while GONE and only appears once the intro
        // ends.
        hideHeaderForAnimation();
        TextView textView = ((LandingHeaderCleanBinding) getBinding()).landingHeaderNameTv;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.landingHeaderNameTv");
        textView.setText(getViewModel().getHeaderInfo().getTitle());
        TextView textView2 = ((LandingHeaderCleanBinding) getBinding()).landingHeaderDescTv;
        Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.landingHeaderDescTv");
        textView2.setText(getViewModel().getHeaderInfo().getDescription());
    }

    @Override
    public int getLayoutId() {
        return AppResourceIds.scenes_fragment_landing_header_clean;
    }

    public final void showHeaderAndPlay() {
        TextView textView = ((LandingHeaderCleanBinding) getBinding()).landingHeaderNameTv;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.landingHeaderNameTv");
        textView.setVisibility(View.VISIBLE);
        TextView textView2 = ((LandingHeaderCleanBinding) getBinding()).landingHeaderDescTv;
        Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.landingHeaderDescTv");
        textView2.setVisibility(View.VISIBLE);
        LottieAnimationView lottieAnimationView = ((LandingHeaderCleanBinding) getBinding()).landingHeaderLottieView;
        // Starting at frame 30, where the intro stopped, continues the animation without a jump;
        // these bounds replace the 0 to 30 bounds set earlier.
        lottieAnimationView.setMinAndMaxFrame(30, 268);
        lottieAnimationView.playAnimation();
    }

    @Override
    public LandingHeaderViewModel createViewModel() {
        // Keyed to the activity, so the header fragments here all get the same
        // LandingHeaderViewModel, and with it the same header info, within one activity.
        return new ViewModelProvider(requireActivity(), new ViewModelFactory()).get(LandingHeaderViewModel.class);
    }
}
