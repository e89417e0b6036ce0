/*
 * Links the Lottie intro segment to CleanHeaderFragment: whether the animation ends or is
 * cancelled, it detaches every listener from the view and asks the fragment to show its text and
 * play the rest.
 */
package app.scenes.landing.header;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

public final class IntroEndListener extends AnimatorListenerAdapter {
    public final LottieAnimationView lottieView;
    public final CleanHeaderFragment fragment;

    public IntroEndListener(LottieAnimationView lottieAnimationView, CleanHeaderFragment cleanHeaderFragment) {
        this.lottieView = lottieAnimationView;
        this.fragment = cleanHeaderFragment;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        // Listeners are removed before the callback so that when the second playAnimation in
        // showHeaderAndPlay ends, it does not call back into this listener.
        this.lottieView.removeAllAnimatorListeners();
        CleanHeaderFragment.onAnimationFinished(this.fragment);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.lottieView.removeAllAnimatorListeners();
        CleanHeaderFragment.onAnimationFinished(this.fragment);
    }
}
