/*
 * Shows the landing content as a vertical list of the view model's cards plus one text item built
 * from the scene text. The adapter is created lazily by AdapterBuilder, which registers a card
 * binder for LandingCard and ContentItemBinder for ContentItem. The adapter picks a binder by each
 * item's class. initView sets the layout manager. onViewReady builds the list and hands it to
 * updateCards, which attaches the adapter on first use and replaces all items. Tapping a card
 * records the header id, opens the card and sets the shared back event to TRUE.
 */
package app.scene.landing.content;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.view.ItemAdapter;
import com.app.core.view.fragment.BaseFragment;
import com.app.feed.item.ContentItem;
import com.app.list.row.model.ItemModel;
import com.app.list.row.model.ItemModels;
import com.app.list.row.model.action.DefaultAction;
import com.app.scenes.AppResourceIds;
import com.app.scenes.analytics.tracker.ClickTracker;
import com.app.scenes.data.card.LandingCard;
import com.app.scenes.databinding.LandingContentCardBinding;
import com.app.scenes.ui.adapter.ContentItemBinder;
import scenes.ui.adapter.LandingGuideCardAdapter;
import app.scene.core.LandingHeaderViewModel;
import app.scene.core.ViewModelFactory;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Landing Guide Card卡片样式
 */
public final class CardContentFragment extends BaseFragment<LandingContentCardBinding, LandingHeaderViewModel> {
    /**
     * Built on the first getCardAdapter call, not in the constructor. The builder calls
     * requireActivity, so that first call needs the fragment to be attached.
     */
    public final Lazy<MultiTypeAdapter> adapterLazy;
    public HashMap viewCache;

    public static final LandingHeaderViewModel getViewModel(CardContentFragment fragment) {
        return (LandingHeaderViewModel) fragment.requireViewModel();
    }

    public final MultiTypeAdapter getCardAdapter() {
        return (MultiTypeAdapter) this.adapterLazy.getValue();
    }

    @Override
    public LandingHeaderViewModel createViewModel() {
        return new ViewModelProvider(requireActivity(), new ViewModelFactory()).get(LandingHeaderViewModel.class);
    }

    /**
     * The adapter is set only while the RecyclerView has none, so later calls reuse it. Each call
     * replaces the whole item list and redraws every row.
     */
    public final void updateCards(List<? extends Object> items) {
        RecyclerView recyclerView = ((LandingContentCardBinding) this.requireBinding()).cardRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.cardRecycler");
        if (recyclerView.getAdapter() == null) {
            recyclerView = ((LandingContentCardBinding) this.requireBinding()).cardRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.cardRecycler");
            recyclerView.setAdapter(this.getCardAdapter());
        }

        this.getCardAdapter().setItems(items);
        this.getCardAdapter().notifyDataSetChanged();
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
     * 布局初始化完成后加载卡片
     */
    @Override
    public void onViewReady() {
        // A raw list holding both LandingCard and ContentItem objects. The adapter chooses the
        // binder for each row from its class.
        List items = new ArrayList();
        Collection cards = requireViewModel().getCards();
        // When the cards are null or empty, the list ends up holding only the content item.
        if (cards != null && !cards.isEmpty()) {
            items.addAll(cards);
        }

        String text = requireViewModel().getScene().getText();
        // A null scene text becomes an empty string, so ContentItem is always given a non-null
        // text.
        if (text == null) {
            text = "";
        }

        ItemModel model = ItemModels.create((DefaultAction) (new DefaultAction()));
        ContentItem contentItem;
        // 已有两张卡片时插入到两者之间
        if (items.size() == 2) {
            // For example, cards [A, B] become [A, item, B]. Cards [A] become [A, item], and three
            // cards get the item after all of them.
            contentItem = new ContentItem(text, model, null);
            items.add(1, contentItem);
        } else {
            contentItem = new ContentItem(text, model, null);
            items.add(contentItem);
        }

        // Called once the view is ready, since it uses the binding and the RecyclerView.
        this.updateCards(items);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = ((LandingContentCardBinding) this.requireBinding()).cardRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.cardRecycler");
        // A vertical linear layout is set here in initView. updateCards only sets the adapter and
        // the items.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getContext())));
    }

    @Override
    public int getLayoutId() {
        return AppResourceIds.scenes_fragment_landing_content_card;
    }

    public CardContentFragment() {
        // Only the builder is stored at this point. It runs on the first getValue call and its
        // result is reused after that.
        this.adapterLazy = LazyKt.lazy((Function0) (new AdapterBuilder()));
    }

    final class AdapterBuilder extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
        @Override
        public final MultiTypeAdapter invoke() {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            ItemAdapter cardAdapter = new LandingGuideCardAdapter();
            cardAdapter.setItemClickListener(new ItemAdapter.ItemClickCallback<LandingCard>() {
                @Override
                public void onItemClick(View view, int position, LandingCard t) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // The header id is tracked before the card opens. The back event then goes to
                    // TRUE, the same signal LandingFragment's back handler sends when it has no
                    // consumer.
                    ClickTracker.track(getViewModel(CardContentFragment.this).getHeader().getId());
                    Context context = CardContentFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    t.open(context);
                    getViewModel(CardContentFragment.this).getBackEvent().setValue(Boolean.TRUE);
                }
            });
            Unit unit = Unit.INSTANCE;
            // LandingCard rows are drawn by LandingGuideCardAdapter together with the click
            // handler above.
            multiTypeAdapter.register(LandingCard.class, cardAdapter);
            FragmentActivity activity = CardContentFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // ContentItem rows are drawn by ContentItemBinder, which is given the host activity.
            multiTypeAdapter.register(ContentItem.class, new ContentItemBinder(activity));
            return multiTypeAdapter;
        }

        AdapterBuilder() {
            super(0);
        }
    }
}
