/*
 * Shows a one-row vertical list holding a single text item built from the scene text. Clicking
 * that row triggers the activity's back handling. The adapter is created lazily by
 * SpeedAdapterBuilder and registers only ContentItemBinder, so the list can show nothing but
 * ContentItem rows. onViewReady builds the single item and passes it to updateSpeeds. updateSpeeds
 * attaches the adapter on first use and replaces the rows. The view model is the activity-scoped
 * LandingHeaderViewModel also used by the landing fragments.
 */
package app.scene.landing.content;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.view.fragment.BaseFragment;
import com.app.feed.item.ContentItem;
import com.app.list.row.model.ItemModel;
import com.app.list.row.model.ItemModels;
import com.app.list.row.model.action.ClickAction;
import com.app.scenes.AppResourceIds;
import com.app.scenes.databinding.LandingContentSpeedBinding;
import com.app.scenes.ui.adapter.ContentItemBinder;
import app.scene.core.LandingHeaderViewModel;
import app.scene.core.ViewModelFactory;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpeedContentFragment extends BaseFragment<LandingContentSpeedBinding, LandingHeaderViewModel> {
    /**
     * Built on the first getSpeedAdapter call. Its builder calls requireActivity, so the fragment
     * must be attached by then.
     */
    public final Lazy<MultiTypeAdapter> adapterLazy;
    public HashMap viewCache;

    public final MultiTypeAdapter getSpeedAdapter() {
        return (MultiTypeAdapter) this.adapterLazy.getValue();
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
     * 布局初始化完成后加载列表
     */
    @Override
    public void onViewReady() {
        List items = new ArrayList();
        // The item's click calls the activity's back handling, so in a LandingFragment host it
        // reaches the same back callback as the back key.
        ItemModel model = ItemModels.create((new ClickAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentActivity activity = SpeedContentFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        })));
        String text = requireViewModel().getScene().getText();
        // A null scene text becomes an empty string, so ContentItem always gets a non-null text.
        if (text == null) {
            text = "";
        }

        // The list always holds exactly this one item.
        items.add(new ContentItem(text, model, null));
        this.updateSpeeds(items);
    }

    /**
     * The adapter is set only while none is attached. The item list is then replaced and every row
     * redrawn.
     */
    public final void updateSpeeds(List<? extends Object> items) {
        RecyclerView recyclerView = ((LandingContentSpeedBinding) this.requireBinding()).speedRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.speedRecycler");
        if (recyclerView.getAdapter() == null) {
            recyclerView = ((LandingContentSpeedBinding) this.requireBinding()).speedRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.speedRecycler");
            recyclerView.setAdapter(getSpeedAdapter());
        }

        this.getSpeedAdapter().setItems(items);
        this.getSpeedAdapter().notifyDataSetChanged();
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = ((LandingContentSpeedBinding) this.requireBinding()).speedRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.speedRecycler");
        // A vertical linear layout is set here in initView. updateSpeeds only sets the adapter and
        // the items.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
    }

    @Override
    public int getLayoutId() {
        return AppResourceIds.scenes_fragment_landing_content_speed;
    }

    public SpeedContentFragment() {
        // Only the builder is stored here. It runs on the first getValue call and its result is
        // kept after that.
        this.adapterLazy = LazyKt.lazy(new SpeedAdapterBuilder());
    }

    final class SpeedAdapterBuilder extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
        @Override
        public final MultiTypeAdapter invoke() {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            FragmentActivity activity = SpeedContentFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // Only ContentItem is registered, which is the only item type onViewReady creates.
            multiTypeAdapter.register(ContentItem.class, new ContentItemBinder(activity));
            return multiTypeAdapter;
        }

        SpeedAdapterBuilder() {
            super(0);
        }
    }
}
