/*
 * Drives an animated task screen using the activity-scoped LandingHeaderViewModel and a Lottie
 * view. showTaskState either embeds TaskFragment into the task layout or shows the header title
 * with a suffix, then starts the intro through playIn. observeAnimation starts the task reporting
 * and registers a result callback that calls finish once the report for the last index arrives.
 * showCompletedState changes the title suffix and plays the outro through playOut. notifyResult
 * passes a result to the consumer given to Companion.newInstance.
 */
package app.scene.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.app.base.callback.Consumer;
import com.app.base.callback.ResultCallback;
import com.app.common.util.FragmentHelper;
import com.app.scenes.AppResourceIds;
import com.app.scenes.ResourceIds;
import com.app.scenes.databinding.TaskSceneBinding;
import com.app.scenes.ui.BaseScenesFragment;
import app.scene.core.LandingHeaderViewModel;
import app.scene.core.ViewModelFactory;
import com.cleaner.scenes.ui.landing.task.TaskFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * 任务页
 */
public final class TaskSceneFragment extends BaseScenesFragment<TaskSceneBinding, LandingHeaderViewModel> {
    public static final Companion factory = new Companion();
    /**
     * Set by newInstance and read by notifyResult. Unlike LandingFragment, it is never cleared, so
     * each notifyResult call reaches it.
     */
    public Consumer<Boolean> resultConsumer;
    public HashMap viewCache;

    /**
     * 设置结果消费回调
     */
    public static final void setConsumer(TaskSceneFragment fragment, Consumer<Boolean> consumer) {
        fragment.resultConsumer = consumer;
    }

    public static final LandingHeaderViewModel getViewModel(TaskSceneFragment fragment) {
        return (LandingHeaderViewModel) fragment.requireViewModel();
    }

    /**
     * Static accessors like this one let the anonymous callbacks reach the binding and the view
     * model.
     */
    public static final TaskSceneBinding getBinding(TaskSceneFragment fragment) {
        return (TaskSceneBinding) fragment.requireBinding();
    }

    /**
     * 显示任务信息或详情
     */
    @Override
    public void showTaskState(Consumer<Boolean> consumer) {
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        // A present task swaps the plain title for the task layout and embeds TaskFragment
        // into it. Without a task, only the title text shows.
        if (getViewModel(this).getTask() != null) {
            View view = getBinding(this).taskNameTv;
            Intrinsics.checkNotNullExpressionValue(view, "mBinding.taskNameTv");
            view.setVisibility(View.GONE);
            View layoutView = getBinding(this).taskLayout;
            Intrinsics.checkNotNullExpressionValue(layoutView, "mBinding.taskLayout");
            layoutView.setVisibility(View.VISIBLE);
            FragmentManager fragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
            // The child fragment manager ties TaskFragment to this fragment, and it replaces
            // whatever fragment is in the task_layout container.
            FragmentHelper.INSTANCE.replaceFragment(fragmentManager, new TaskFragment(), ResourceIds.task_layout, null);
        } else {
            View view = getBinding(this).taskNameTv;
            Intrinsics.checkNotNullExpressionValue(view, "mBinding.taskNameTv");
            view.setVisibility(View.VISIBLE);
            view = getBinding(this).taskLayout;
            Intrinsics.checkNotNullExpressionValue(view, "mBinding.taskLayout");
            view.setVisibility(View.GONE);
            TextView textView = getBinding(this).taskNameTv;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.taskNameTv");
            // For example, a header title "X" is shown as "X" followed by the in-progress suffix.
            textView.setText(getViewModel(this).getHeader().getTitle() + "中");
        }

        LandingHeaderViewModel viewModel = getViewModel(this);
        LottieAnimationView lottieView = getBinding(this).animLottie;
        Intrinsics.checkNotNullExpressionValue(lottieView, "mBinding.animLottie");
        // The intro animation is played on animLottie in both branches, and the consumer is passed
        // through to the view model.
        viewModel.playIn(lottieView, consumer);
    }

    @Override
    public LandingHeaderViewModel createViewModel() {
        return new ViewModelProvider(requireActivity(), new ViewModelFactory()).get(LandingHeaderViewModel.class);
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

    /**
     * 布局初始化完成
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    /**
     * 设置顶部导航栏
     */
    @Override
    public void initView() {
        LinearLayout linearLayout = getBinding(this).headerLayout.headerLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "mBinding.headerLayout.headerLayout");
        linearLayout.setBackgroundResource(android.R.color.transparent);
        Toolbar toolbar = getBinding(this).headerLayout.toolbar;
        // The toolbar title comes from the same header as the task text, and the back arrow goes
        // through the activity's back handling.
        toolbar.setTitle(getViewModel(this).getHeader().getTitle());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ComponentActivity activity = TaskSceneFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return AppResourceIds.scenes_fragment_scenes_anim;
    }

    @Override
    public void showCompletedState(Consumer<Boolean> consumer) {
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        TextView textView = getBinding(this).taskNameTv;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.taskNameTv");
        // The title gets the completion suffix before the outro starts, so the text changes as the
        // final animation begins.
        textView.setText(getViewModel(this).getHeader().getTitle() + "完成");
        LandingHeaderViewModel viewModel = getViewModel(this);
        LottieAnimationView lottieView = getBinding(this).animLottie;
        Intrinsics.checkNotNullExpressionValue(lottieView, "mBinding.animLottie");
        viewModel.playOut(lottieView, consumer);
    }

    @Override
    public void notifyResult(boolean result) {
        Consumer<Boolean> consumer = this.resultConsumer;
        if (consumer != null) {
            // Nothing happens when no consumer was set, for example when the fragment was made
            // without newInstance.
            consumer.accept(result);
        }

    }

    /**
     * Loops the animation while the task's items report, and registers the callback that plays
     * the end segment once the final item reports.
     */
    @Override
    public void observeAnimation(Consumer<Boolean> consumer) {
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        LandingHeaderViewModel viewModel = getViewModel(this);
        LottieAnimationView lottieView = getBinding(this).animLottie;
        Intrinsics.checkNotNullExpressionValue(lottieView, "mBinding.animLottie");
        // The view model prepares the Lottie view and starts task reporting before the callback
        // below is registered.
        viewModel.prepareAndReportTask(lottieView, consumer);
        getViewModel(this).setResultCallback(new ResultCallback<Integer, Integer, Boolean>() {
            @Override
            public final void onResult(Integer size, Integer index, Boolean result) {
                Intrinsics.checkNotNullParameter(size, "size");
                Intrinsics.checkNotNullParameter(index, "index");
                Intrinsics.checkNotNullParameter(result, "result");
                // 最后一项完成后播放结束动画
                if (Intrinsics.compare(index, size.intValue() - 1) >= 0) {
                    // For example, with size 3 this fires when index reaches 2. Because the check
                    // is ">=", any later index fires it again. With size 0 the limit is -1, so any
                    // non-negative index fires it.
                    LandingHeaderViewModel outroViewModel = TaskSceneFragment.getViewModel(TaskSceneFragment.this);
                    LottieAnimationView outroView = TaskSceneFragment.getBinding(TaskSceneFragment.this).animLottie;
                    Intrinsics.checkNotNullExpressionValue(outroView, "mBinding.animLottie");
                    // finish runs the end of the animation on the same Lottie view and gets the
                    // consumer that was passed to observeAnimation.
                    outroViewModel.finish(outroView, consumer);
                }

            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public final TaskSceneFragment newInstance(Consumer<Boolean> consumer) {
            // A null consumer fails here, so any fragment made through newInstance can deliver its
            // results.
            Intrinsics.checkNotNullParameter(consumer, "consumer");
            TaskSceneFragment fragment = new TaskSceneFragment();
            TaskSceneFragment.setConsumer(fragment, consumer);
            return fragment;
        }
    }
}
