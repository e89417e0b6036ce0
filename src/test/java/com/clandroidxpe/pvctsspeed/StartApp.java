/*
 * Runs the app once and captures whatever screen a chosen tab or route leads to. The main pager
 * can be switched to the page given by -Dtab before any route is followed. The object that
 * navigation returns decides which view tree is captured: a dialog fragment's own window, a
 * fragment put in place of the activity content, a newly built activity, or the launcher
 * unchanged. idle() follows each step so that posted work lands before the next step reads views.
 * Printing and drawing always read the same `screen` view.
 */
package com.clandroidxpe.pvctsspeed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The app's start in its host, Robolectric (README): launches the launcher, lets the main looper
 * run, then prints the visible texts of the screen and draws it to target/screen.png. With
 * -Droute=<path> (and -Dextras=key=value,...) it first navigates there through ARouter; a value
 * written f:0.5 or i:1 goes as a float or an int.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() drives the activity through create, start and resume, so its views exist before
        // the first idle.
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View screen = activity.getWindow().getDecorView();
        // `opened` is the activity whose finishing state is reported at the end. It changes only
        // when the route starts another activity.
        Activity opened = activity;
        // The tab is read as a page index by Integer.parseInt, so a value that is not a number
        // throws and stops the run.
        String tab = System.getProperty("tab", "");
        if (!tab.isEmpty()) {
            // Without a scroll, which only a drawn frame would finish.
            ((ViewPager) activity.findViewById(R.id.main_pager)).setCurrentItem(Integer.parseInt(tab), false);
            idle();
        }

        String route = System.getProperty("route", "");
        if (!route.isEmpty()) {
            Postcard postcard = ARouter.getInstance().build(route);
            // Each extra is split at its first '=' only, so "k=a=b" gives key k and value "a=b".
            // Entries without '=' are skipped, including the single empty entry left when -Dextras
            // is absent. Example: "money=f:0.5,style=i:1,name=x" gives withFloat("money", 0.5),
            // withInt("style", 1) and withString("name", "x").
            for (String extra : System.getProperty("extras", "").split(",")) {
                String[] pair = extra.split("=", 2);
                if (pair.length == 2 && pair[1].startsWith("f:")) {
                    postcard.withFloat(pair[0], Float.parseFloat(pair[1].substring(2)));
                } else if (pair.length == 2 && pair[1].startsWith("i:")) {
                    postcard.withInt(pair[0], Integer.parseInt(pair[1].substring(2)));
                } else if (pair.length == 2) {
                    postcard.withString(pair[0], pair[1]);
                }
            }
            // The shadow records any activity that navigation starts instead of running it, so the
            // recorded intent is read right after navigation returns.
            Object target = postcard.navigation(activity);
            Intent started = shadowOf(activity).getNextStartedActivity();
            // DialogFragment is tested before Fragment because every dialog fragment is also a
            // Fragment. In the other order, dialogs would go into the content-replace branch.
            if (target instanceof DialogFragment) {
                DialogFragment dialog = (DialogFragment) target;
                dialog.show(activity.getSupportFragmentManager(), route);
                idle();
                // Once shown and idled, the dialog exists, so its own window, not the activity's,
                // is printed and drawn.
                screen = dialog.requireDialog().getWindow().getDecorView();
            } else if (target instanceof Fragment) {
                ((ViewGroup) activity.findViewById(android.R.id.content)).removeAllViews();
                // The content container was emptied just before, so only the fragment's view stays
                // in it. commitNow runs the replace at once, and `screen` stays the activity's
                // decor view.
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, (Fragment) target).commitNow();
            } else if (started != null) {
                // The recorded intent is resolved to its class by name and built as a real
                // activity. The intent is passed along so its extras reach the new activity.
                Class<? extends Activity> next = Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class);
                opened = Robolectric.buildActivity(next, started).setup().get();
                screen = opened.getWindow().getDecorView();
            } else {
                // Any other result, such as null from an unknown route, is only printed, and the
                // current screen is captured as it is.
                System.out.println("route " + route + ": " + target);
            }
            idle();
        }

        // Only the most recent toast is reported, even if several were shown.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("---- toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (opened.isFinishing()) {
            System.out.println("---- " + opened.getClass().getSimpleName() + " finished");
        }
        System.out.println("---- visible texts");
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size, and native graphics mode makes draw()
        // produce real pixels. A width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must exist or
        // the FileOutputStream constructor throws.
        File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- screen: " + file.getAbsolutePath());
    }

    /**
     * Runs the main looper, also for the work that background threads (such as animation loading)
     * hand back to it within about a second.
     */
    private static void idle() throws InterruptedException {
        // 20 rounds of idle plus a 50 ms sleep come to about 1000 ms. Each round runs whatever the
        // background threads posted since the round before.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not VISIBLE, or when it is detached,
        // so a whole hidden subtree is skipped at its root.
        if (!view.isShown()) {
            return;
        }
        // getGlobalVisibleRect returns false for a view clipped entirely out of sight, so only
        // empty or off-screen text views are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
