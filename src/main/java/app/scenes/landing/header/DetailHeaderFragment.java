/*
 * Plain landing header: setUpViews copies the title and description from the activity-scoped
 * LandingHeaderViewModel into two TextViews, with no animation or hidden state. It uses the
 * default header layout and shares its view model instance with the other header fragments in the
 * same activity.
 */
package app.scenes.landing.header;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.tools.common.ui.base.BaseFragment;
import app.tools.scenes.AppResourceIds;
import app.tools.scenes.databinding.LandingHeaderDetailBinding;
import app.scene.core.LandingHeaderViewModel;
import app.scene.core.ViewModelFactory;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DetailHeaderFragment extends BaseFragment<LandingHeaderDetailBinding, LandingHeaderViewModel> {
    /**
     * In this class it is only read, never assigned; clearing skips it while it is null.
     */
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
        // The text is read once here; the fragment does not observe the view model, so later
        // changes are not shown.
        TextView textView = ((LandingHeaderDetailBinding) getBinding()).landingHeaderDetailNameTv;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.landingHeaderDetailNameTv");
        textView.setText(getViewModel().getHeaderInfo().getTitle());
        TextView textView2 = ((LandingHeaderDetailBinding) getBinding()).landingHeaderDetailDescTv;
        Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.landingHeaderDetailDescTv");
        textView2.setText(getViewModel().getHeaderInfo().getDescription());
    }

    @Override
    public int getLayoutId() {
        return AppResourceIds.scenes_fragment_landing_header_default;
    }

    @Override
    public LandingHeaderViewModel createViewModel() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run after attachment.
        return new ViewModelProvider(requireActivity(), new ViewModelFactory()).get(LandingHeaderViewModel.class);
    }
}
