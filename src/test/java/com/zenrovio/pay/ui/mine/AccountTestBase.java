package com.zenrovio.pay.ui.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenrovio.pay.JobTestBase;
import com.zenrovio.pay.MainActivity;
import com.zenrovio.pay.R;
import com.zenrovio.pay.ui.login.LoginActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Helpers of the Mine-tab and account job tests. */
public abstract class AccountTestBase extends JobTestBase {

    /** A new main screen with its Mine tab shown and the profile loaded. */
    protected static MainActivity openMine() {
        return showMine(launch(MainActivity.class));
    }

    /** Shows the Mine tab of the main screen and waits for the profile. */
    protected static MainActivity showMine(MainActivity main) {
        // the main screen asks for permissions on start; that request is no screen of the app
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        waitFor("tabs", () -> main.findViewById(R.id.rb_main_mine).isShown());
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("profile", () -> main.findViewById(R.id.tv_name) != null && text(main, R.id.tv_name).length() > 0);
        return main;
    }

    /** Logs in with account and password on the login screen. */
    protected static void typeLogin(String account, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.edt_account)).setText(account);
        ((TextView) login.findViewById(R.id.edit_pwd)).setText(password);
        login.findViewById(R.id.iv_check).performClick();
        idle();
        login.findViewById(R.id.tv_login).performClick();
    }

    /** Waits until the app has started a screen, then launches it. */
    protected static <T extends Activity> T waitAndFollow(Class<T> cls) {
        waitFor(cls.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(cls);
    }

    /** The screen under a newly opened one stops being in front, as on a device. */
    protected static void pause(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        idle();
    }

    /** The screen is in front again after the one above it closed (its fragments resume too). */
    protected static void resume(Activity screen) {
        try {
            Method performResume = Activity.class.getDeclaredMethod("performResume", boolean.class, String.class);
            performResume.setAccessible(true);
            performResume.invoke(screen, false, "back in front");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** Runs the main looper's clock ahead, for animations. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    /** A small PNG file, as a picked and compressed photo. */
    protected static File photo(String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static long lastPick;

    /**
     * Picks photo from the gallery in the shown photo chooser of screen; the picker returns it as its
     * compressed copy.
     */
    protected static void pickPhoto(Activity screen, File photo) {
        // PictureSelector ignores a second start within 800 ms
        waitFor("picker ready", () -> System.currentTimeMillis() - lastPick > 900);
        findShown(R.id.tv_pics).performClick();
        idle();
        lastPick = System.currentTimeMillis();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("picker not started", picker);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next != null && next.filterEquals(picker.intent)) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the picker is no screen of the app
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        idle();
    }

    /** A finger dragging from (fromX, fromY) to (toX, toY) over view, in its coordinates. */
    protected static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    /** Like waitFor, with the main looper's clock running, for animations. */
    protected static void waitAnimated(String what, BooleanSupplier done) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /** A tap at (x, y) of view. */
    protected static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view whose text is text, under root: the click goes to it or the row holding it. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view with text " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Posts a form to the backend stand-in directly, as a check of what it now holds. */
    protected JSONObject post(String path, String... keysAndValues) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.origin() + "/" + path).openConnection();
            c.setDoOutput(true);
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                if (form.length() > 0) form.append('&');
                form.append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
