/*
 * Opens the permission request dialog on a fragment manager and checks that it can't be cancelled
 * and shows the expected title and content. It then taps one button and checks that the dialog has
 * removed itself. The answer stream gives true for the positive button and false for the negative
 * one, completing each time.
 */
package app.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.clandroidxpe.pvctsspeed.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.scenes.permission.MinusOneFilter;
import app.scenes.permission.PermissionRequestFragment;
import io.reactivex.rxjava3.observers.TestObserver;
import scenes.R;

public class PermissionRequestFragmentTest extends AppTestCase {

    @SuppressWarnings("unchecked")
    private static TestObserver<Boolean> ask(FragmentManager manager, int button) {
        PermissionRequestFragment dialog = PermissionRequestFragment.FACTORY.newInstance();
        TestObserver<Boolean> answers = dialog.showForResult(manager).map(MinusOneFilter.INSTANCE).test();
        // The dialog is shown by a fragment transaction that is only carried out when the main
        // looper runs, so its view exists only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isCancelable());
        assertEquals("权限申请", ((TextView) dialog.requireView().findViewById(R.id.title_tv)).getText().toString());
        assertEquals("开启热点需要\"设置权限\"，是否立即开启?", ((TextView) dialog.requireView().findViewById(R.id.content_tv)).getText().toString());
        dialog.requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up under the dialog's class name as its tag. Finding none after
        // the click shows that the dialog was dismissed.
        assertNull(manager.findFragmentByTag(PermissionRequestFragment.class.getName()));
        return answers;
    }

    @Test
    public void positiveAnswersYesAndNegativeNo() {
        FragmentManager manager = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();

        ask(manager, R.id.positive_button).assertValues(true).assertComplete();
        // The same manager shows a second dialog, which works only because the first one was
        // removed.
        ask(manager, R.id.negative_button).assertValues(false).assertComplete();
    }
}
