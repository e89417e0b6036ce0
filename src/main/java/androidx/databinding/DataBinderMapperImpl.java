package androidx.databinding;

import android.view.View;

import app.tools.scenes.databinding.LandingHeaderCleanBinding;
import app.tools.scenes.databinding.LandingHeaderDetailBinding;
import app.tools.scenes.databinding.LandingHeaderSpeedBinding;
import com.app.scenes.databinding.LandingContentCardBinding;
import com.app.scenes.databinding.LandingContentSpeedBinding;
import com.app.scenes.databinding.LandingSceneBinding;
import com.app.scenes.databinding.TaskSceneBinding;
import com.cleaner.scenes.databinding.CoolDownBinding;
import com.cleaner.scenes.databinding.JunkBinding;
import kits.databinding.TabItemBinding;
import scenes.R;
import scenes.databinding.ScenesItemLandingGuideBinding;
import scenes.databinding.ScenesItemLandingGuideCardBinding;

/**
 * The app's layouts that have a binding class, and that class for each.
 */
final class DataBinderMapperImpl {
    private DataBinderMapperImpl() {
    }

    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == kits.R.layout.kits_item_tab) {
            return new TabItemBinding(component, view);
        } else if (layoutId == R.layout.scenes_fragment_cool_down) {
            return new CoolDownBinding(component, view);
        } else if (layoutId == R.layout.scenes_fragment_junk) {
            return new JunkBinding(component, view);
        } else if (layoutId == R.layout.scenes_fragment_scenes_anim) {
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
        } else if (layoutId == com.tool.calendar.R.layout.fragment_calendar) {
            return new com.tool.calendar.databinding.FragmentCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("no binding for layout " + layoutId);
    }
}
