/*
 * Drives a screen that shows the total junk size and a Lottie animation through the hooks of
 * BaseScenesFragment. Before the base preparation it loads the junk list from MemoryStore into a
 * fragment-scoped JunkViewModel, whose total size is shown as a number and a unit. showAnimation
 * hides the size, plays the intro and adds a TaskFragment when items exist; startAnimation reveals
 * the size and steps through the items, finishing after the last one; hideAnimation hides the size
 * and plays the outro. The activity-scoped LandingHeaderViewModel plays each phase with the
 * consumer it is given.
 */
package app.junk;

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
import com.cleaner.scenes.databinding.JunkBinding;
import com.cleaner.scenes.ui.BaseScenesFragment;
import app.scene.core.LandingHeaderViewModel;
import app.scene.core.ViewModelFactory;
import com.cleaner.scenes.ui.landing.task.TaskFragment;
import com.toolkit.android.base.data.store.MemoryStore;
import com.toolkit.android.base.util.file.FileSizeFormatter;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class JunkFragment extends BaseScenesFragment<JunkBinding, LandingHeaderViewModel> {
    // cached views, cleared when the view is destroyed
    public HashMap viewCache;
    /**
     * Keyed to this fragment rather than the activity, so each JunkFragment gets its own
     * JunkViewModel that is not shared with other fragments; built on the first getViewModel call.
     */
    public final Lazy viewModel = LazyKt.lazy(new Function0<JunkViewModel>() {
        @Override
        public JunkViewModel invoke() {
            return new ViewModelProvider(JunkFragment.this,new JunkViewModelFactory()).get(JunkViewModel.class);
        }
    } );
    @Override
    public int getLayoutRes() {
        return R.layout.scenes_fragment_junk;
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
    public final JunkViewModel getViewModel(){
        return (JunkViewModel) viewModel.getValue();
    }

    @Override
    public void onPrepareData() {
        MemoryStore.Companion companion = MemoryStore.Companion;
        companion.getInstance();
        // the junk list is handed over through the shared in-memory store
        Object object =companion.getInstance().get("junk_list");
        // A stored value that is not a List, including a missing entry, leaves the items null,
        // which later keeps showAnimation from adding the TaskFragment.
        getViewModel().setItems((List)(object instanceof List ? object : null));
        // Items are set first so they are in place when the base preparation runs.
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
                ComponentActivity activity = JunkFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
    }

    @Override
    public void observeData() {
        super.observeData();
        // The same byte count is formatted once for the number and once for the unit, so both
        // views change together; updates stop when the view is destroyed.
        getViewModel().getTotalSize().observe(this.getViewLifecycleOwner(),new Observer<Long>() {
                    @Override
                    public final void onChanged(Long it) {
                        TextView textView = getBinding().junkSizeTv;
                        FileSizeFormatter formatter = FileSizeFormatter.INSTANCE;
                        textView.setText(formatter.getSizeNumber(it.longValue()));
                        textView = getBinding().junkUnitTv;
                        textView.setText(formatter.getSizeUnit(it.longValue()));
                    }
        });
    }



    @Override
    public void showAnimation(Consumer<Boolean> consumer) {
        // The size views stay hidden during the intro; startAnimation makes them visible.
        TextView textView = this.getBinding().junkSizeTv;
        textView.setVisibility(View.GONE);
        textView = this.getBinding().junkUnitTv;
        textView.setVisibility(View.GONE);
        // The task list fragment is added only when the items loaded in onPrepareData are
        // non-null.
        if (getViewModel().getItems() != null) {
            FragmentManager fragmentManager = this.getChildFragmentManager();
            FragmentUtils.INSTANCE.showFragment(fragmentManager, new TaskFragment(), R.id.task_layout, null);
        }

        LandingHeaderViewModel landingViewModel = this.getLandingViewModel();
        LottieAnimationView lottieView =this.getBinding().junkLottie;
        landingViewModel.playIn(lottieView, consumer);
    }

    @Override
    public void hideAnimation(Consumer<Boolean> consumer) {
        TextView textView = this.getBinding().junkSizeTv;
        textView.setVisibility(View.GONE);
        textView = this.getBinding().junkUnitTv;
        textView.setVisibility(View.GONE);
        LandingHeaderViewModel landingViewModel = this.getLandingViewModel();
        LottieAnimationView lottieView = this.getBinding().junkLottie;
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
        TextView textView = this.getBinding().junkSizeTv;
        textView.setVisibility(View.VISIBLE);
        textView = this.getBinding().junkUnitTv;
        textView.setVisibility(View.VISIBLE);
        LandingHeaderViewModel landingViewModel = this.getLandingViewModel();
        LottieAnimationView lottieView = this.getBinding().junkLottie;

        landingViewModel.prepare(lottieView, consumer);
        // The callback uses this method's consumer parameter, not the field. finish runs when num
        // is the last index: with size 4, num 3 gives 4 - 4 = 0 and finishes, while num 1 gives 2
        // and waits.
        this.getLandingViewModel().animateItems(getViewModel().getItems(), new ResultCallback<Integer, Integer, Boolean>() {
            @Override
            public final void onResult(Integer size, Integer num, Boolean result) {
                // finish once the last item has been reported
                if (size - (num + 1) <= 0) {
                    LandingHeaderViewModel headerViewModel = JunkFragment.this.getLandingViewModel();
                    LottieAnimationView animationView = JunkFragment.this.getBinding().junkLottie;
                    headerViewModel.finish(animationView, consumer);
                }
            }
        });
    }

    public JunkFragment() {
        super();
    }
    public final static Companion COMPANION =new Companion();

    public static final class Companion {
        /**
         * Returns a new fragment whose consumer field receives the flag passed to notifyResult.
         */
        public final JunkFragment newInstance(Consumer<Boolean> consumer) {
            JunkFragment fragment = new JunkFragment();
            fragment.consumer = consumer;
            return fragment;
        }

        public Companion() {
        }
    }

}
