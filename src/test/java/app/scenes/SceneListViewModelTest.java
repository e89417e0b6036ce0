/*
 * Shows the scene view model's list in a RecyclerView through a MultiTypeAdapter. The test checks
 * the order of the scene keys, the title and description of the video row, and that a tap reports
 * its position and key. A second test shows that a setting leaves the apk entry out.
 */
package app.scenes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clandroidxpe.pvctsspeed.AppTestCase;
import com.cleaner.scenes.model.SceneItem;
import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.platform.base.config.AppSettings;
import scenes.R;
import scenes.ui.adapter.FileMenuAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SceneListViewModelTest extends AppTestCase {

    /**
     * Reads the current value of the LiveData directly, with no observer. This relies on the view
     * model filling the list when it is built.
     */
    private static List<String> keys(SceneListViewModel viewModel) {
        List<String> keys = new ArrayList<>();
        for (SceneItem item : viewModel.getScenes().getValue()) {
            keys.add(item.key());
        }
        return keys;
    }

    @Test
    public void adapterShowsTheFileScenesAndReportsTheTappedOne() {
        SceneListViewModel viewModel = new SceneListViewModel();
        FileMenuAdapter menu = new FileMenuAdapter();
        List<String> tapped = new ArrayList<>();
        menu.setItemClickListener((view, position, item) -> tapped.add(position + " " + item.key()));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // FileMenuAdapter is registered as the binder for SceneItem, so every item in the list is
        // drawn by it.
        adapter.register(SceneItem.class, menu);
        adapter.setItems(viewModel.getScenes().getValue());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling lets the RecyclerView lay out and bind its rows, so getChildAt returns filled
        // views.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("photo", "video", "apk", "audio", "zip", "big_file"), keys(viewModel));
        // Child 1 is the second row, video, because the linear layout places the rows from the top
        // in list order.
        assertEquals("视频管理", ((TextView) list.getChildAt(1).findViewById(R.id.item_title_iv)).getText().toString());
        assertEquals("清理视频释放空间", ((TextView) list.getChildAt(1).findViewById(R.id.item_desc_iv)).getText().toString());
        list.getChildAt(1).performClick();
        // The listener receives adapter position 1 and the video item, which gives the entry "1
        // video".
        assertEquals(List.of("1 video"), tapped);
    }

    @Test
    public void apkEntryIsLeftOutWhileHidden() {
        // The property is set before the view model is built, and the new view model reflects it.
        // AppTestCase restores the settings after the test.
        AppSettings.values().setProperty("scenes.apk_entry_hidden", "true");

        assertEquals(Arrays.asList("photo", "video", "audio", "zip", "big_file"), keys(new SceneListViewModel()));
    }
}
