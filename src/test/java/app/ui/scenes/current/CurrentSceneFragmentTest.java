/*
 * Runs the current-scene fragment for the charge card inside an activity and records each step
 * title together with the Lottie view's max frame at that moment. The test then checks the final
 * min frame, the moves reported to the callback before and after tapping close, and that the
 * fragment manager recreates the fragment with the activity.
 */
package app.ui.scenes.current;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieTask;
import com.app.scenes.data.card.LandingCard;
import com.clandroidxpe.pvctsspeed.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.databinding.OpenFragmentScenesCurrentBinding;
import app.ui.scenes.ScenesViewModel;
import app.ui.scenes.ScenesViewModelFactory;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public class CurrentSceneFragmentTest extends AppTestCase {

    @Test
    public void stepsRunOutroPreviewIntroAndAStepWithoutFramesPassesOn() {
        // Lottie's loading tasks run on the calling thread, so compositions are ready during the
        // looper idles rather than on a background thread.
        LottieTask.EXECUTOR = Runnable::run;
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        // An animator duration scale of 0 lets animations driven by the animator end at once, so
        // every step can finish within a single idle.
        Settings.Global.putFloat(activity.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // The scene is put into the activity-scoped view model before the fragment is added.
        new ViewModelProvider(activity, new ScenesViewModelFactory()).get(ScenesViewModel.class).setScene(LandingCard.find("charge"));
        List<Boolean> moves = new ArrayList<>();
        // The callback records moveNext on each call and returns Unit.INSTANCE, as a Kotlin
        // function type requires.
        CurrentSceneFragment fragment = new CurrentSceneFragment((shown, moveNext) -> {
            moves.add(moveNext);
            return Unit.INSTANCE;
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        OpenFragmentScenesCurrentBinding binding = fragment.getBinding();
        List<String> titles = new ArrayList<>();
        // Each title change is recorded with the max frame the Lottie view has at that moment,
        // before the new step sets its own range.
        binding.currentTitleTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                titles.add(s.toString() + " " + binding.currentLottieView.getMaxFrame());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // Each title comes with the frames of the step before it: the preview plays no range of
        // its own and passes on at once.
        assertEquals(List.of("检测充电状态 0.0", "优化充电速度 30.99", "充电保护已开启 30.99"), titles);
        // After the last step, the Lottie view's min frame is 90.
        assertEquals(90f, binding.currentLottieView.getMinFrame(), 0f);
        // Finishing the steps reports one move, with moveNext true.
        assertEquals(List.of(true), moves);
        assertEquals(View.VISIBLE, binding.currentCloseIv.getVisibility());
        // Tapping the close icon reports a second move, also true.
        binding.currentCloseIv.performClick();
        assertEquals(List.of(true, true), moves);

        // The fragment manager recreates it with the activity.
        controller.recreate();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof CurrentSceneFragment);
    }
}
