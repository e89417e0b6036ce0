/*
 * Hosts a landing screen that titles its toolbar from the shared LandingHeaderViewModel, attaches
 * the view model's header card into two layouts, and takes over back presses. The view model is
 * scoped to the activity through ViewModelFactory, so the content fragments in this package that
 * use the same activity get the same instance and its back event. initView registers the back
 * callback, sets up the toolbar and then calls setupHeader. A consumer given to
 * Companion.newInstance receives the first back press as TRUE and is then dropped. Any later back
 * press, or any press when no consumer was given, sets the view model's back event to TRUE
 * instead.
 */
package app.scene.landing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.callback.Consumer;
import com.app.core.view.fragment.BaseFragment;
import com.app.scenes.AppResourceIds;
import com.app.scenes.data.card.LandingCard;
import com.app.scenes.databinding.LandingSceneBinding;
import com.app.scenes.type.HeaderStyle;
import app.scene.core.LandingHeaderViewModel;
import app.scene.core.ViewModelFactory;

import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

/**
 * 落地页Fragment
 */
public final class LandingFragment extends BaseFragment<LandingSceneBinding, LandingHeaderViewModel> {
    /**
     * Holds newInstance, the factory method that creates the fragment together with its result
     * consumer.
     */
    public static final Companion factory = new Companion();
    /**
     * Receives TRUE on the first back press. newInstance sets it, and BackPressCallback clears it
     * after one use.
     */
    public Consumer<Boolean> resultConsumer;
    public HashMap viewCache;

    /**
     * 设置结果消费回调
     */
    public static final void setConsumer(LandingFragment fragment, Consumer<Boolean> consumer) {
        fragment.resultConsumer = consumer;
    }

    /**
     * Static accessors like this one let BackPressCallback reach the fragment's view model and
     * consumer.
     */
    public static final LandingHeaderViewModel getViewModel(LandingFragment fragment) {
        return (LandingHeaderViewModel) fragment.requireViewModel();
    }

    public static final Consumer<Boolean> getConsumer(LandingFragment fragment) {
        return fragment.resultConsumer;
    }

    /**
     * 随机选取头部样式
     */
    public final HeaderStyle getHeaderStyle() {
        // Each call draws again, with an equal chance for either style. setupHeader calls it once
        // so that header and content are given the same style.
        return CollectionsKt.random(CollectionsKt.arrayListOf(HeaderStyle.DEFAULT, HeaderStyle.CLEAN), Random.Default);
    }

    @Override
    public LandingHeaderViewModel createViewModel() {
        // The provider is scoped to requireActivity(), so the factory builds the view model only
        // on the first request in that activity. Later fragments reuse that instance.
        return new ViewModelProvider(requireActivity(), new ViewModelFactory()).get(LandingHeaderViewModel.class);
    }

    public final void setupHeader() {
        // The style is picked once and passed to both attach calls. Two separate draws could give
        // the header and the content different styles.
        HeaderStyle headerStyle = this.getHeaderStyle();
        LandingCard headerCard = requireViewModel().getHeaderCard();
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FrameLayout layout = ((LandingSceneBinding) requireBinding()).headerLayout;
        Intrinsics.checkNotNullExpressionValue(layout, "mBinding.headerLayout");
        // The header part goes into headerLayout first, and the card's content part then goes into
        // contentLayout.
        headerCard.attachHeader(activity, layout, headerStyle);
        headerCard = requireViewModel().getHeaderCard();
        activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        layout = ((LandingSceneBinding) requireBinding()).contentLayout;
        Intrinsics.checkNotNullExpressionValue(layout, "mBinding.contentLayout");
        headerCard.attachContent(activity, layout, headerStyle);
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
    }

    /**
     * 注册返回键处理并设置顶部导航栏
     */
    @Override
    public void initView() {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // The callback is tied to this view's lifecycle, so it is removed when the view is
                // destroyed and added again with a recreated view.
                dispatcher.addCallback(getViewLifecycleOwner(), new BackPressCallback());
            }
        }

        LinearLayout linearLayout = ((LandingSceneBinding) requireBinding()).titleLayout.headerLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "mBinding.titleLayout.headerLayout");
        // The included title bar is made transparent, so the scene's own background shows through
        // it.
        linearLayout.setBackgroundResource(android.R.color.transparent);
        Toolbar toolbar = ((LandingSceneBinding) requireBinding()).titleLayout.toolbar;
        toolbar.setTitle(requireViewModel().getHeader().getTitle());
        // Routing through activity.onBackPressed sends the toolbar's back arrow through the
        // dispatcher, so it reaches BackPressCallback just like a hardware back press.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ComponentActivity activity = LandingFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
        // setupHeader runs last, once the toolbar is ready, and needs the binding and the view
        // model to be available.
        this.setupHeader();
    }

    @Override
    public int getLayoutId() {
        return AppResourceIds.scenes_fragment_landing;
    }

    public static final class Companion {
        public Companion() {
        }

        public final LandingFragment newInstance(Consumer<Boolean> consumer) {
            // A null consumer fails here. A fragment made with the no-arg constructor has no
            // consumer, so its back presses only set the back event.
            Intrinsics.checkNotNullParameter(consumer, "consumer");
            LandingFragment fragment = new LandingFragment();
            LandingFragment.setConsumer(fragment, consumer);
            return fragment;
        }
    }

    /**
     * 拦截返回事件
     */
    public final class BackPressCallback extends OnBackPressedCallback {
        @Override
        public void handleOnBackPressed() {
            // With no consumer the press becomes a back event on the shared view model. Because
            // the callback stays enabled, the activity's default back handling does not run for
            // these presses.
            if (getConsumer(LandingFragment.this) == null) {
                getViewModel(LandingFragment.this).getBackEvent().setValue(Boolean.TRUE);
            } else {
                Consumer<Boolean> consumer = getConsumer(LandingFragment.this);
                if (consumer != null) {
                    consumer.accept(Boolean.TRUE);
                }

                // Clearing the consumer makes it fire at most once. The next back press falls into
                // the back-event branch.
                setConsumer(LandingFragment.this, null);
            }

        }

        public BackPressCallback() {
            // Passing true enables the callback from the start, so it intercepts back presses as
            // soon as it is added.
            super(true);
        }
    }
}
