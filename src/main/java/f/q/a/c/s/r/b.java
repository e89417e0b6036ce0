package f.q.a.c.s.r;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Status bar look of a screen.
 */
public final class b {
    private b() {
    }

    /**
     * Sets whether the status bar draws dark icons, for a light screen top; false gives light
     * icons over a dark top.
     */
    public static void e(FragmentActivity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
