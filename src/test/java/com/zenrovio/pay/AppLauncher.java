/*
 * Starts the app the way a device launcher would and follows it screen by screen for a set time,
 * all inside one Robolectric test. The backend runs in this JVM, and its origin goes into the
 * pay.api system property before any activity starts. The finally block clears that property and
 * stops the backend even when a step throws. Each loop pass builds any newly started activity,
 * runs the main looper and sleeps briefly so backend replies can arrive. When time runs out, the
 * windows on screen are printed and drawn into one bitmap.
 */
package com.zenrovio.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import server.BackendServer;

/**
 * The start: runs the backend stand-in in this JVM, points the app at it (pay.api), launches the
 * LAUNCHER activity under Robolectric, runs the main looper a while (following the screens the app
 * opens), prints the views of every window on screen and writes a PNG of the top activity.
 * Not a test of a job; run it with  mvn test -Dtest=AppLauncher [-Dlaunch.seconds=N] [-Dlaunch.log=true]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // launch.log sends the app's Log output to the console.
        if (Boolean.getBoolean("launch.log")) ShadowLog.stream = System.out;
        // A port of 0 lets the system pick any free port.
        BackendServer backend = BackendServer.start(Integer.getInteger("launch.port", 0));
        System.setProperty("pay.api", backend.origin());
        System.out.println("[app] backend stand-in at " + backend.origin());
        try {
            Context ctx = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
            ResolveInfo ri = ctx.getPackageManager().resolveActivity(intent, 0);
            if (ri == null) throw new AssertionError("no LAUNCHER activity in the merged manifest");
            intent.setClassName(ctx, ri.activityInfo.name);
            Activity activity = null;
            // With the default of 10 seconds, the loop ends 10,000 ms after this line.
            long end = System.currentTimeMillis() + Long.getLong("launch.seconds", 10) * 1000;
            while (System.currentTimeMillis() < end) {
                if (intent != null) {
                    System.out.println("[app] launching " + intent.getComponent().getClassName());
                    // the window gains focus once shown, as on a device
                    activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                            .setup().windowFocusChanged(true).get();
                }
                // Runs the queued main-thread tasks, including callbacks posted from replies that
                // came in during the last sleep.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                // This is null when no activity was started since the last call, so the next pass
                // only idles the looper.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            System.out.println("[app] top screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
            View top = activity.getWindow().getDecorView();
            // The bitmap is sized to the top activity's decor view, so any window larger than that
            // is clipped to it.
            Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
                View root = WindowManagerGlobal.getInstance().getRootView(name);
                if (root.isShown()) {
                    System.out.println("[app] window " + name + " " + root.getWidth() + "x" + root.getHeight());
                    dump(root, "");
                    root.draw(canvas); // windows in their order, popups and dialogs over the screen
                }
            }
            File png = new File(System.getProperty("launch.screenshot", "target/app-screenshot.png"));
            // getAbsoluteFile makes sure a relative path still has a parent directory to create.
            png.getAbsoluteFile().getParentFile().mkdirs();
            // PNG is lossless, so the quality argument of 100 has no effect.
            try (OutputStream os = new FileOutputStream(png)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, os); }
            System.out.println("[app] screenshot: " + png.getAbsolutePath());
        } finally {
            System.clearProperty("pay.api");
            backend.stop();
        }
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        // Views with ids made at run time have no resource entry and the lookup throws, so the id
        // is simply left out.
        try { if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println("[app] " + indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        // Each level adds two spaces, so views more than 20 levels below the root are not printed.
        if (v instanceof ViewGroup && indent.length() < 40) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
