/*
 * Boots the app under Robolectric and records what it shows. main starts the backend, runs launch
 * as a one-test JUnit run, prints each failure's trace and exits with 0 or 1. launch builds
 * StartActivity through to visible and takes a snapshot. It then moves the main looper 500 ms
 * ahead and idles, takes a second snapshot and prints any activity the splash asked to start. show
 * takes each snapshot: it prints every window's view tree through the recursive dump, paints the
 * windows into one bitmap the size of the activity's decor view, and writes that bitmap as a PNG.
 */
package com.wellatro.molimh;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.wellatro.molimh.activity.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its host would: the backend stand-in, then StartActivity through the real
 * MagicShopApplication under Robolectric. Prints what the screen shows (every window: the activity and its
 * popups and dialogs) and writes it as PNG files under target/launch/.
 * Not a test (its name matches no surefire pattern); run by main, e.g. mvn -B test-compile exec:exec@launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    public static void main(String[] args) {
        // Set before runClasses, so the property is already in place when the Robolectric runner
        // starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The value Backend.start returns is printed as the port of the local address.
        System.out.println("LAUNCHER backend at http://127.0.0.1:" + Backend.start() + "/");
        // Running the class through JUnitCore applies its @RunWith runner, so launch gets the
        // sandbox, native graphics and the 360×640 dp screen set by the class annotations.
        Result r = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        // The exit code is 1 on any failure, so a build step that runs main fails along with it.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Also called here, so the backend is up when launch is run by a test runner without main.
        Backend.start();
        // visible attaches the window, so the decor view is laid out and has the width and height
        // that show sizes its bitmap by.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().visible().get();
        show("1-splash", activity);
        // the splash posts its next step 500 ms later: the first-run agreement popup, or MainActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // idle then runs whatever became due at that moment, including messages posted by the 500
        // ms step itself.
        shadowOf(Looper.getMainLooper()).idle();
        show("2-start", activity);
        // Robolectric records the intent passed to startActivity but does not start the activity,
        // so only the intent can be printed.
        Object next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("LAUNCHER started " + next);
        }
    }

    /** Prints every window's view tree and draws the windows, in order, into target/launch/NAME.png. */
    static void show(String name, android.app.Activity activity) throws Exception {
        // Later windows, such as popups and dialogs, are painted after the activity's window and
        // so land on top of it.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View decor = activity.getWindow().getDecorView();
        // A window that reaches past the decor view's bounds is clipped. A zero width or height
        // makes createBitmap throw, so show needs a laid-out activity.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        System.out.println("LAUNCHER ==== " + name + ": " + windows.size() + " window(s)");
        for (View w : windows) {
            int[] at = new int[2];
            w.getLocationOnScreen(at);
            System.out.println("LAUNCHER window " + w.getClass().getSimpleName() + " at " + at[0] + "," + at[1]);
            dump(w, 1);
            canvas.save();
            // Translating by each window's screen location puts it where it appears; save and
            // restore undo the shift before the next window.
            canvas.translate(at[0], at[1]);
            w.draw(canvas);
            canvas.restore();
        }
        // ShadowToast holds the latest toast shown so far in the run, so a later snapshot repeats
        // an earlier toast when no new one has appeared.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("LAUNCHER toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        File out = new File("target/launch/" + name + ".png");
        // The path is relative to the working directory; mkdirs creates target/launch on the first
        // snapshot.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("LAUNCHER screenshot " + out.getAbsolutePath());
    }

    static void dump(View v, int depth) {
        // A GONE view and its whole subtree are left out, while INVISIBLE views are still printed
        // with a marker.
        if (v.getVisibility() == View.GONE) {
            return;
        }
        String id = "";
        // Only positive ids are named, since View.NO_ID is -1. An id with no resource entry falls
        // back to its hex value when the lookup throws.
        if (v.getId() > 0) {
            try {
                id = " id=" + v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                id = " id=0x" + Integer.toHexString(v.getId());
            }
        }
        // Text is shown only for TextViews, and their subclasses such as buttons and edit fields,
        // when the text is not empty.
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " text=\"" + ((TextView) v).getText() + "\"" : "";
        // Indent is two spaces per level, so depth 2 gives four spaces. Left and top are relative
        // to the parent, not the screen.
        System.out.println("LAUNCHER " + "  ".repeat(depth) + v.getClass().getSimpleName() + id + text
                + (v.getVisibility() == View.INVISIBLE ? " (invisible)" : "")
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), depth + 1);
            }
        }
    }
}
