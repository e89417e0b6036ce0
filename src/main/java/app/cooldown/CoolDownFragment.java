/*
 * Drives a screen that shows a temperature reading and a Lottie animation through the hooks of
 * BaseScenesFragment. CoolDownViewModel supplies the temperature and the item list, and the
 * activity-scoped LandingHeaderViewModel plays each animation phase. showAnimation plays the intro
 * and adds a TaskFragment when items exist. startAnimation prepares the animation and steps
 * through the items, finishing after the last one, and hideAnimation plays the outro. Each phase
 * passes its own Consumer<Boolean> to the header view model, while notifyResult reports to the
 * consumer given through Companion.newInstance.
 */
package app.cooldown;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;

import com.app.base.callback.Consumer;
import com.app.base.callback.ResultCallback;
import com.cleaner.common.util.FragmentUtils;
import com.cleaner.scenes.R;
import com.cleaner.scenes.databinding.CoolDownBinding;
import com.cleaner.scenes.ui.BaseScenesFragment;
import app.scene.core.LandingHeaderViewModel;
import app.scene.core.ViewModelFactory;
import com.cleaner.scenes.ui.landing.task.TaskFragment;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class CoolDownFragment extends BaseScenesFragment<CoolDownBinding,LandingHeaderViewModel> {
    // cached views, cleared when the view is destroyed
    public HashMap viewCache;
    /**
     * Built on the first getViewModel call and keyed to the host activity, so fragments of that
     * activity asking for CoolDownViewModel get the same instance; requireActivity throws if the
     * fragment is not attached at that moment.
     */
    public final Lazy viewModel = LazyKt.lazy(new Function0<CoolDownViewModel>(){
        @Override
        public CoolDownViewModel invoke() {
            return new ViewModelProvider(requireActivity(),new CoolDownViewModelFactory()).get(CoolDownViewModel.class);
        }
    });
    @Override
    public int getLayoutRes() {
        return R.layout.scenes_fragment_cool_down;
    }

    @Override
    public LandingHeaderViewModel createViewModel() {
        // Activity scope lets this fragment share one LandingHeaderViewModel with other fragments
        // of the same activity.
        return new ViewModelProvider(this.requireActivity(), new ViewModelFactory()).get(LandingHeaderViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    public final CoolDownViewModel getViewModel(){
        return (CoolDownViewModel) viewModel.getValue();
    }

    @Override
    public void onPrepareData() {
        super.onPrepareData();
    }

    @Override
    public void setupToolbar() {
       LinearLayout headerLayout=getBinding().headerLayout.headerLayout;
        // transparent header background
        headerLayout.setBackgroundResource(android.R.color.transparent);
        Toolbar toolbar=getBinding().headerLayout.toolbar;
        toolbar.setTitle(getLandingViewModel().getScene().getTitle());
        // The activity is looked up at click time and is null once the fragment is detached, in
        // which case the click does nothing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ComponentActivity activity =  CoolDownFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
    }

    @Override
    public void observeData() {
        super.observeData();
        // The view lifecycle owner stops updates once the view is destroyed; a value of 42 is
        // shown as 42℃.
        getViewModel().getTemperature().observe(this.getViewLifecycleOwner(),new Observer<Integer>() {
            @Override
            public final void onChanged(Integer it) {
                TextView temperatureView = CoolDownFragment.this.getBinding().coolDownTemperatureTv;
                temperatureView.setText(it + "℃");
            }
        });
    }

    @Override
    public void showAnimation(Consumer<Boolean> consumer) {
        TextView temperatureView = this.getBinding().coolDownTemperatureTv;
        temperatureView.setVisibility(View.VISIBLE);
        // The task list fragment is added only when the view model holds items; otherwise just the
        // intro animation plays.
        if (getViewModel().getItems() != null) {
            FragmentManager fragmentManager = this.getChildFragmentManager();
            FragmentUtils.INSTANCE.showFragment(fragmentManager, new TaskFragment(), R.id.task_layout, null);
        }

        LandingHeaderViewModel landingViewModel = this.getLandingViewModel();
        LottieAnimationView lottieView =this.getBinding().coolDownLottie;
        landingViewModel.playIn(lottieView, consumer);
    }

    @Override
    public void hideAnimation(Consumer<Boolean> consumer) {
        TextView temperatureView = this.getBinding().coolDownTemperatureTv;
        temperatureView.setVisibility(View.GONE);
        LandingHeaderViewModel landingViewModel = this.getLandingViewModel();
        LottieAnimationView lottieView = this.getBinding().coolDownLottie;
        landingViewModel.playOut(lottieView, consumer);
    }

    /**
     * Set by Companion.newInstance; notifyResult does nothing while it is null.
     */
    public Consumer<Boolean> consumer;
    @Override
    public void notifyResult(boolean flag) {
        if(this.consumer!=null){
            consumer.accept(flag);
        }
    }

    @Override
    public void startAnimation(Consumer<Boolean> consumer) {
        LandingHeaderViewModel landingViewModel = this.getLandingViewModel();
        LottieAnimationView lottieView = this.getBinding().coolDownLottie;

        landingViewModel.prepare(lottieView, consumer);
        // Inside the callback, consumer is this method's parameter, not the field. finish runs
        // when num is the last index: with size 3, num 2 gives 3 - 3 = 0 and finishes, while num 0
        // gives 2 and waits; size 0 with num 0 gives -1 and also finishes.
        this.getLandingViewModel().animateItems(getViewModel().getItems(), new ResultCallback<Integer, Integer, Boolean>() {
        @Override
        public final void onResult(Integer size, Integer num, Boolean result) {
                // finish once the last item has been reported
                if (size - (num + 1) <= 0) {
                    LandingHeaderViewModel headerViewModel = CoolDownFragment.this.getLandingViewModel();
                    LottieAnimationView animationView = CoolDownFragment.this.getBinding().coolDownLottie;
                    headerViewModel.finish(animationView, consumer);
                }
            }
        });
    }

    public CoolDownFragment() {
        super();
    }
    public final static Companion COMPANION =new Companion();

    public static final class Companion {
        /**
         * Returns a new fragment whose consumer field receives the flag passed to notifyResult.
         */
        public final CoolDownFragment newInstance(Consumer<Boolean> consumer) {
            CoolDownFragment fragment = new CoolDownFragment();
            fragment.consumer = consumer;
            return fragment;
        }

        public Companion() {
        }
    }

}
