/*
 * Checks SwipeRefreshLoadingStateLayout's empty and error state views. Their texts and icons come
 * from an attribute set built in code, and clicks on their roots reach the reload listener. The
 * test also checks that a state view is measured inside the padding and centred across the width,
 * and that restoring another layout's saved state under the same id leaves refreshing on.
 */
package ui.swiperefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;
import android.view.View;
import android.os.Parcelable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.clandroidxpe.pvctsspeed.AppTestCase;
import com.clandroidxpe.pvctsspeed.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import z.hol.loadingstate.LoadingStateLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeRefreshLoadingStateLayoutTest extends AppTestCase {

    /**
     * Only the error icon is given, so the empty view falls back to sls_state_icon.
     */
    private static SwipeRefreshLoadingStateLayout layout() {
        return new SwipeRefreshLoadingStateLayout(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lsEmptyText, "empty")
                .addAttribute(R.attr.lsErrorText, "error")
                .addAttribute(R.attr.lsErrorIcon, "@drawable/calendar_logo")
                .build());
    }

    @Test
    public void stateViewsComeFromTheAttributesAndTheirClicksReachTheReloadListener() {
        SwipeRefreshLoadingStateLayout layout = layout();
        assertEquals("empty", layout.emptyView.getTextView().getText().toString());
        assertEquals("error", layout.errorView.getTextView().getText().toString());
        assertEquals(R.drawable.sls_state_icon, shadowIcon(layout.emptyView));
        assertEquals(R.drawable.calendar_logo, shadowIcon(layout.errorView));

        List<String> reloads = new ArrayList<>();
        layout.setOnReloadingListener(new LoadingStateLayout.OnReloadingListener() {
            @Override
            public void onErrorReloading() {
                reloads.add("error");
            }

            @Override
            public void onEmptyReloading() {
                reloads.add("empty");
            }
        });
        layout.emptyView.getRootView().performClick();
        layout.errorView.getRootView().performClick();
        assertEquals(List.of("empty", "error"), reloads);
    }

    private static int shadowIcon(SwipeRefreshLoadingStateLayout.StateView view) {
        // getCreatedFromResId returns the resource id the drawable was loaded from, which lets the
        // icon be compared with an R.drawable id.
        return org.robolectric.Shadows.shadowOf(view.getIconView().getDrawable()).getCreatedFromResId();
    }

    @Test
    public void stateViewIsMeasuredWithinThePaddingAndCentredAndRefreshingOutlastsARestore() {
        SwipeRefreshLoadingStateLayout layout = layout();
        layout.setPadding(10, 20, 10, 0);
        View empty = layout.emptyView.getRootView();
        layout.addView(empty);
        layout.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 500, 800);
        // The width must fit the space left by the padding: 500 − 10 − 10 = 480.
        assertTrue(empty.getMeasuredWidth() > 0 && empty.getMeasuredWidth() < 480);
        // The view is centred across the full 500 width, so left = (500 − width) / 2, while top
        // equals the top padding of 20.
        assertEquals((500 - empty.getMeasuredWidth()) / 2, empty.getLeft());
        assertEquals(20, empty.getTop());

        // The state is saved from a plain SwipeRefreshLayout with id 7 and restored into this
        // layout, also id 7, while it is refreshing. The check shows the restore does not turn
        // refreshing off.
        SwipeRefreshLayout other = new SwipeRefreshLayout(RuntimeEnvironment.getApplication());
        other.setId(7);
        SparseArray<Parcelable> state = new SparseArray<>();
        other.saveHierarchyState(state);
        layout.setId(7);
        layout.setRefreshing(true);
        layout.restoreHierarchyState(state);
        assertTrue(layout.isRefreshing());
    }
}
