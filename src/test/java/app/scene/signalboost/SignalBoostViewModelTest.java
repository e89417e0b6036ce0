/*
 * Checks that the signal boost view model's check raises a percent value by five every 50 ms of
 * main-looper time and holds it at 99. Only after the repository's scan time has also passed does
 * it hand a single true result to the callback.
 */
package app.scene.signalboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.clandroidxpe.pvctsspeed.AppTestCase;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import scenes.data.SignalBoostRepository;

public class SignalBoostViewModelTest extends AppTestCase {

    /**
     * Robolectric's main looper is paused, so this moves its virtual clock forward and runs every
     * message due within that time.
     */
    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void percentRisesByFiveUpTo99WhilePreparingThenReportsTrue() {
        SignalBoostViewModel viewModel = new SignalBoostViewModel(new SignalBoostRepository());
        List<Boolean> results = new ArrayList<>();
        viewModel.startCheck(results::add);

        // Each 50 ms tick adds 5: 50 ms gives 5 and 100 ms gives 10.
        runFor(50);
        assertEquals(5f, viewModel.getMPercentLiveData().getValue(), 0f);
        runFor(50);
        assertEquals(10f, viewModel.getMPercentLiveData().getValue(), 0f);
        // At 1100 ms in all, uncapped steps would reach 22 × 5 = 110, so this checks the cap at
        // 99.
        runFor(1000);
        assertEquals(99f, viewModel.getMPercentLiveData().getValue(), 0f);
        // Reaching 99 does not deliver a result; the result waits on the scan time.
        assertEquals(0, results.size());
        runFor(SignalBoostRepository.SCAN_TIME_MS);
        assertEquals(99f, viewModel.getMPercentLiveData().getValue(), 0f);
        assertEquals(List.of(true), results);
    }
}
