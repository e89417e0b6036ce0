/*
 * Picks the binding class for an inflated layout by its resource id. One static lookup compares
 * the id with each known layout in turn and builds that layout's binding over the given root view
 * and component. The layouts come from several modules, so their ids are read from more than one R
 * class. A layout with no entry here gets no binding: the lookup throws instead of returning null,
 * so a caller never has to handle a missing result.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.OpenFragmentScenesCurrentBinding;
import app.tools.scenes.databinding.LandingHeaderCleanBinding;
import app.tools.scenes.databinding.LandingHeaderDetailBinding;
import app.tools.scenes.databinding.LandingHeaderSpeedBinding;
import app.tools.scenes.databinding.PermissionRequestBinding;
import app.wifi.databinding.HeaderBinding;
import app.wifi.databinding.ItemAdBinding;
import app.wifi.databinding.ItemMenuBinding;
import app.wifi.databinding.ItemWifiBinding;
import app.wifi.databinding.WifiFragmentBinding;
import com.app.scenes.databinding.LandingContentCardBinding;
import com.app.scenes.databinding.LandingContentSpeedBinding;
import com.app.scenes.databinding.LandingSceneBinding;
import com.app.scenes.databinding.NetworkCheckBinding;
import com.app.scenes.databinding.NetworkCheckSummaryBinding;
import com.app.scenes.databinding.TaskSceneBinding;
import com.cleaner.scenes.databinding.CoolDownBinding;
import com.cleaner.scenes.databinding.JunkBinding;
import kits.databinding.TabItemBinding;
import scenes.R;
import scenes.databinding.ScenesItemFileMenuBinding;
import scenes.databinding.ScenesItemLandingGuideBinding;
import scenes.databinding.ScenesItemLandingGuideCardBinding;
import modules.common.lib.core.databinding.LibcommonDialogAwardBinding;
import modules.common.lib.core.databinding.LibcommonDialogMoneyTaskBinding;
import app.idiom.library.common.databinding.LotteryRedPacketBinding;
import app.idiom.library.common.databinding.WrongTipsBinding;

/**
 * The app's layouts that have a binding class, and that class for each.
 */
final class DataBinderMapperImpl {
    /**
     * Only the static lookup is used, so no instance is ever made.
     */
    private DataBinderMapperImpl() {
    }

    /**
     * Returns a new binding for layoutId over view, which must be the root of that inflated
     * layout; each binding then finds its child views by id under it. The tests run top to bottom
     * and the first equal id wins, so their order only matters if two R constants held the same
     * value. Example: an id equal to R.layout.scenes_fragment_junk fails the first two tests and
     * returns a JunkBinding.
     */
    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == kits.R.layout.kits_item_tab) {
            return new TabItemBinding(component, view);
        } else if (layoutId == R.layout.scenes_fragment_cool_down) {
            return new CoolDownBinding(component, view);
        } else if (layoutId == R.layout.scenes_fragment_junk) {
            return new JunkBinding(component, view);
        } else if (layoutId == R.layout.scenes_fragment_scenes_anim) {
            // Layout and binding names differ in several pairs (scenes_anim to TaskSceneBinding,
            // landing_header_default to LandingHeaderDetailBinding, landing_header_network_check
            // to NetworkCheckSummaryBinding, wifi_fragment_wifi_header to WifiFragmentBinding), so
            // renaming either side means editing the pair here.
            return new TaskSceneBinding(component, view);
        } else if (layoutId == R.layout.scenes_fragment_landing) {
            return new LandingSceneBinding(component, view);
        } else if (layoutId == R.layout.scenes_fragment_landing_content_card) {
            return new LandingContentCardBinding(component, view);
        } else if (layoutId == R.layout.scenes_fragment_landing_content_speed) {
            return new LandingContentSpeedBinding(component, view);
        } else if (layoutId == R.layout.scenes_fragment_landing_header_clean) {
            return new LandingHeaderCleanBinding(component, view);
        } else if (layoutId == R.layout.scenes_fragment_landing_header_default) {
            return new LandingHeaderDetailBinding(component, view);
        } else if (layoutId == R.layout.scenes_fragment_landing_header_speed) {
            return new LandingHeaderSpeedBinding(component, view);
        } else if (layoutId == R.layout.scenes_item_landing_guide) {
            return new ScenesItemLandingGuideBinding(component, view);
        } else if (layoutId == R.layout.scenes_item_landing_guide_card) {
            return new ScenesItemLandingGuideCardBinding(component, view);
        } else if (layoutId == R.layout.scenes_fragment_network_check) {
            return new NetworkCheckBinding(component, view);
        } else if (layoutId == R.layout.scenes_fragment_landing_header_network_check) {
            return new NetworkCheckSummaryBinding(component, view);
        } else if (layoutId == R.layout.open_fragment_scenes_current) {
            return new OpenFragmentScenesCurrentBinding(component, view);
        } else if (layoutId == R.layout.scenes_item_file_menu) {
            return new ScenesItemFileMenuBinding(component, view);
        } else if (layoutId == R.layout.scenes_layout_setting_permission_request) {
            return new PermissionRequestBinding(component, view);
        } else if (layoutId == R.layout.wifi_fragment_wifi_header) {
            return new WifiFragmentBinding(component, view);
        } else if (layoutId == R.layout.wifi_layout_header) {
            return new HeaderBinding(component, view);
        } else if (layoutId == R.layout.wifi_item_ad) {
            return new ItemAdBinding(component, view);
        } else if (layoutId == R.layout.wifi_item_menu) {
            return new ItemMenuBinding(component, view);
        } else if (layoutId == R.layout.wifi_item_wifi) {
            return new ItemWifiBinding(component, view);
        } else if (layoutId == R.layout.libcommon_dialog_award) {
            return new LibcommonDialogAwardBinding(component, view);
        } else if (layoutId == R.layout.libcommon_dialog_money_task) {
            return new LibcommonDialogMoneyTaskBinding(component, view);
        } else if (layoutId == R.layout.libcommon_lottery_red_packet) {
            return new LotteryRedPacketBinding(component, view);
        } else if (layoutId == R.layout.libcommon_wrong_tips) {
            return new WrongTipsBinding(component, view);
        } else if (layoutId == com.tool.calendar.R.layout.fragment_calendar) {
            return new com.tool.calendar.databinding.FragmentCalendarBinding(component, view);
        }
        // Reached for any id not listed above, including 0; the message carries the raw id so the
        // layout can be traced from the log.
        throw new IllegalArgumentException("no binding for layout " + layoutId);
    }
}
