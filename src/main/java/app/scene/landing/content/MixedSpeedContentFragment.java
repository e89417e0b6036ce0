/*
 * Shows the view model's cards in a vertical list, always followed by one text item built from the
 * scene text. The item's action depends on how many cards there are. With no cards it gets a click
 * that acts as a back press. With one card it gets SecondaryAction, and with two or more it gets
 * TertiaryAction. The adapter is built lazily by SpeedAdapterBuilder and registers
 * LandingGuideAdapter for LandingCard and ContentItemBinder for ContentItem. updateSpeeds attaches
 * the adapter once and replaces all rows. Tapping a card records the header id, opens the card and
 * sets the shared back event to TRUE.
 */
package app.scene.landing.content;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.view.ItemAdapter;
import com.app.core.view.fragment.BaseFragment;
import com.app.feed.item.ContentItem;
import com.app.list.row.model.ItemModel;
import com.app.list.row.model.ItemModels;
import com.app.list.row.model.action.ClickAction;
import com.app.list.row.model.action.SecondaryAction;
import com.app.list.row.model.action.TertiaryAction;
import com.app.scenes.AppResourceIds;
import com.app.scenes.analytics.tracker.ClickTracker;
import com.app.scenes.data.card.LandingCard;
import com.app.scenes.databinding.LandingContentSpeedBinding;
import com.app.scenes.ui.adapter.ContentItemBinder;
import scenes.ui.adapter.LandingGuideAdapter;
import app.scene.core.LandingHeaderViewModel;
import app.scene.core.ViewModelFactory;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Guide卡片与内容项复合样式
 */
public final class MixedSpeedContentFragment extends BaseFragment<LandingContentSpeedBinding, LandingHeaderViewModel> {
    /**
     * Created on the first getSpeedAdapter call. The builder calls requireActivity, so that call
     * needs the fragment to be attached.
     */
    public final Lazy<MultiTypeAdapter> adapterLazy;
    public HashMap viewCache;

    /**
     * The adapter is set only when the RecyclerView has none. Each call then replaces the whole
     * item list and redraws every row.
     */
    public final void updateSpeeds(List<? extends Object> items) {
        RecyclerView recyclerView = ((LandingContentSpeedBinding) this.requireBinding()).speedRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.speedRecycler");
        if (recyclerView.getAdapter() == null) {
            recyclerView = ((LandingContentSpeedBinding) this.requireBinding()).speedRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.speedRecycler");
            recyclerView.setAdapter(this.getSpeedAdapter());
        }

        this.getSpeedAdapter().setItems(items);
        this.getSpeedAdapter().notifyDataSetChanged();
    }

    public final MultiTypeAdapter getSpeedAdapter() {
        return (MultiTypeAdapter) this.adapterLazy.getValue();
    }

    public static final LandingHeaderViewModel getViewModel(MixedSpeedContentFragment fragment) {
        return (LandingHeaderViewModel) fragment.requireViewModel();
    }

    @Override
    public LandingHeaderViewModel createViewModel() {
        // Scoped to the activity, so this fragment shares one LandingHeaderViewModel, and its back
        // event, with the other fragments of that activity.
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
     * 布局初始化完成后加载列表
     */
    @Override
    public void onViewReady() {
        List items = new ArrayList();
        // A raw list is used because it holds both LandingCard and ContentItem objects.
        List<LandingCard> cards = requireViewModel().getCards();
        // A null card list counts as zero. For example, no cards gives ClickAction, [A] gives 1
        // and SecondaryAction, and [A, B, C] gives 3 and TertiaryAction.
        int cardsSize = 0;
        if (cards != null && !cards.isEmpty()) {
            items.addAll(cards);
        }

        if (cards != null) {
            cardsSize = cards.size();
        }

        // 按卡片数量选择内容项的操作样式
        ItemModel model = ItemModels.create(cardsSize != 0 ? cardsSize != 1 ? new TertiaryAction() : new SecondaryAction()
                : new ClickAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only used when there are no cards. The click goes through the activity's back
                // handling, just like the back key.
                ComponentActivity activity = MixedSpeedContentFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        }));
        String text = requireViewModel().getScene().getText();
        // A null scene text becomes an empty string, so ContentItem always gets a non-null text.
        if (text == null) {
            text = "";
        }

        // Unlike CardContentFragment, the item always goes last whatever the card count. For
        // example, [A, B] becomes [A, B, item].
        items.add(new ContentItem(text, model, null));
        this.updateSpeeds(items);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = ((LandingContentSpeedBinding) this.requireBinding()).speedRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.speedRecycler");
        // A vertical linear layout is set here. updateSpeeds only sets the adapter and the items.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getContext())));
    }

    @Override
    public int getLayoutId() {
        return AppResourceIds.scenes_fragment_landing_content_speed;
    }

    public MixedSpeedContentFragment() {
        // Only the builder is stored here. It runs on first access and its adapter is reused after
        // that.
        this.adapterLazy = LazyKt.lazy((Function0) (new SpeedAdapterBuilder()));
    }

    final class SpeedAdapterBuilder extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
        @Override
        public final MultiTypeAdapter invoke() {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            ItemAdapter cardAdapter = new LandingGuideAdapter();
            cardAdapter.setItemClickListener(new ItemAdapter.ItemClickCallback<LandingCard>() {
                @Override
                public void onItemClick(View view, int position, LandingCard t) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // The click is tracked by the shared header's id before the card opens. The
                    // back event is then set to TRUE.
                    ClickTracker.track(getViewModel(MixedSpeedContentFragment.this).getHeader().getId());
                    Context context = MixedSpeedContentFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    t.open(context);
                    getViewModel(MixedSpeedContentFragment.this).getBackEvent().setValue(Boolean.TRUE);
                }
            });
            Unit unit = Unit.INSTANCE;
            // LandingCard rows are drawn by LandingGuideAdapter together with the click handler
            // above.
            multiTypeAdapter.register(LandingCard.class, cardAdapter);
            FragmentActivity activity = MixedSpeedContentFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            multiTypeAdapter.register(ContentItem.class, new ContentItemBinder(activity));
            return multiTypeAdapter;
        }

        SpeedAdapterBuilder() {
            super(0);
        }
    }
}
