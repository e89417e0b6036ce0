/*
 * Checks TabItemView's badge rule that the number badge and the dot badge never show together, and
 * that attaching the view again leaves it with a single layout. The view is built in code with no
 * attributes and style 0. It is given a number badge before it is attached, and is then set as a
 * plain activity's content.
 */
package kits.tab.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clandroidxpe.pvctsspeed.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import kits.R;

public class TabItemViewTest extends AppTestCase {

    @Test
    public void numberAndDotBadgesNeverShowTogether() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabItemView view = new TabItemView(activity, null, 0);
        // This number is only stored while the view is detached; attaching applies it, as the
        // comment below describes.
        view.setBadge(5);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        TextView number = view.findViewById(R.id.item_tab_badge_tv);
        View dot = view.findViewById(R.id.item_tab_badge_view);
        // Attaching applies the stored number, then the stored (false) dot, which hides both.
        assertEquals(View.GONE, number.getVisibility());
        assertEquals(View.GONE, dot.getVisibility());

        // Once attached, a badge applies at once: 5 shows the number and keeps the dot hidden.
        view.setBadge(5);
        assertEquals(View.VISIBLE, number.getVisibility());
        assertEquals("5", number.getText().toString());
        assertEquals(View.GONE, dot.getVisibility());

        view.setBadge(true);
        assertEquals(View.GONE, number.getVisibility());
        assertEquals(View.VISIBLE, dot.getVisibility());

        // A count of 0 hides the number, and the dot stays hidden because the last call was a
        // number badge.
        view.setBadge(0);
        assertEquals(View.GONE, number.getVisibility());
        assertEquals(View.GONE, dot.getVisibility());

        // Attached again, it holds one layout: the fresh one in place of the one before.
        ViewGroup parent = (ViewGroup) view.getParent();
        // Removing and adding again runs attachment a second time. The count of 1 shows that the
        // old layout was replaced rather than added to.
        parent.removeView(view);
        parent.addView(view);
        assertEquals(1, view.getChildCount());
    }
}
