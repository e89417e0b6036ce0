package com.mc.cpyr.module_scratchers.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.clandroidxpe.pvctsspeed.AppTestCase;
import com.clandroidxpe.pvctsspeed.MainActivity;
import com.common.lib.res.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import modules.game.scratchers.ScratchersHomeFragment;

public class ScratchersActivityTest extends AppTestCase {

    @Test
    public void routeOpensTheGamePageUnderTheStatusBarColour() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ARouter.getInstance().build("/scratchers/pages/main").navigation(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ScratchersActivity activity = Robolectric.buildActivity(ScratchersActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The page takes the shared status-bar colour resource and puts ScratchersHomeFragment
        // straight into the content container.
        assertEquals(ContextCompat.getColor(activity, R.color.colorStatusBar), activity.getWindow().getStatusBarColor());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ScratchersHomeFragment);
    }

    @Test
    public void deepLinkKeyScratchOpensTheActivity() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pvctsspeed://scratch"));
        // The link is the launch intent itself. setup() alone is enough for MainActivity to start
        // the scratch activity, so the recorded intent can be read at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        assertEquals(ScratchersActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
