package com.zenrovio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrovio.pay.ui.login.LoginActivity;
import com.zenrovio.pay.utils.UserUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.BackendServer;

/**
 * Each job test runs the real screens against a fresh backend stand-in in this JVM, reached through
 * the pay.api setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    protected BackendServer backend;

    @Before
    public void startBackend() {
        // A new backend per test, so nothing one test binds or changes is seen by the next.
        backend = BackendServer.start(0);
        // Set before any screen starts, so the app's first request already goes to this backend.
        System.setProperty("pay.api", backend.origin());
        UserUtils.exitUser(); // PictureSelector's SPUtils keeps its preferences across tests
    }

    @After
    public void stopBackend() {
        idle(); // re-arms ButterKnife's static click debouncer
        // screens still open are taken down: EventBus's default bus outlives the test
        for (ActivityController<?> screen : screens) screen.close();
        screens.clear();
        // Runs the destroy work the closes posted, before the backend goes away.
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("pay.api");
        backend.stop();
    }

    /** The message the app shows for a request that could not reach the backend. */
    protected static final String NETWORK_ERROR = "网络异常，请稍后重试";

    /** The network goes down (requests fail to connect) or comes back to the backend stand-in. */
    protected void offline(boolean down) {
        System.setProperty("pay.api", down ? "http://127.0.0.1:1" : backend.origin());
    }

    /** Runs the posted work, then takes finished screens down as the system would. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Iterates over a copy, because finished screens are removed from the list inside the
        // loop.
        for (ActivityController<?> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                screens.remove(screen);
                screen.close();
                // Closing posts more work, such as the screen below resuming, so the looper is
                // idled after each close.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Runs the main looper's clock ahead, for animations and delayed work. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // Screens that the delayed work has finished are taken down too.
        idle();
    }

    /** Idles the main looper until done, for at most 10 s. */
    protected static void waitFor(String what, BooleanSupplier done) {
        // The limit is wall-clock time, not looper time, because the replies come from the backend
        // on other threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                // The sleep gives those threads time to answer between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Like waitFor, with the main looper's clock running, for animations. */
    protected static void waitAnimated(String what, BooleanSupplier done) {
        waitFor(what, () -> {
            // Moves the looper clock 50 ms per round, so the animations progress while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /** Starts a screen as the system does: created, resumed, shown and focused. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true);
        // Registered so idle and @After can take it down later.
        screens.add(screen);
        idle();
        return screen.get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * The screen the app started last and nobody followed yet, or null. A runtime-permission request
     * (the main screen makes one on start) is no screen of the app: it is dropped.
     */
    protected static Intent startedScreen() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.peekNextStartedActivity() != null
                && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(app.peekNextStartedActivity().getAction())) {
            app.getNextStartedActivity();
        }
        return app.peekNextStartedActivity();
    }

    /** The next screen the app started, which must be of class cls. */
    protected static Intent nextStarted(Class<?> cls) {
        Intent intent = startedScreen();
        assertNotNull("no screen started, expected " + cls.getSimpleName(), intent);
        // The class is checked on the peeked intent first, so a wrong screen fails here without
        // being consumed.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Consumes the intent, so one started screen cannot be matched twice.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Launches the next screen the app started, which must be of class cls. */
    protected static <T extends Activity> T follow(Class<T> cls) {
        return launch(cls, nextStarted(cls));
    }

    /** Waits until the app has started a screen, which must be of class cls, and takes it. */
    protected static Intent waitStarted(Class<?> cls) {
        waitFor(cls.getSimpleName(), () -> startedScreen() != null);
        return nextStarted(cls);
    }

    /** Waits until the app has started a screen, then launches it. */
    protected static <T extends Activity> T waitAndFollow(Class<T> cls) {
        return launch(cls, waitStarted(cls));
    }

    /** The screen under a newly opened one stops being in front, as on a device. */
    protected static void pause(Activity screen) {
        controller(screen).pause();
        idle();
    }

    /** The screen is hidden wholly under a newly opened one: paused and stopped. */
    protected static void stop(Activity screen) {
        controller(screen).pause().stop();
        idle();
    }

    /** The screen is in front again after the one above it closed (restarted if stopped; its fragments resume too). */
    protected static void resume(Activity screen) {
        // restart first: a stopped screen passes through onRestart before onResume.
        controller(screen).restart().resume();
        idle();
    }

    private static ActivityController<?> controller(Activity screen) {
        for (ActivityController<?> c : screens) {
            if (c.get() == screen) return c;
        }
        // Only screens started through launch can be paused, stopped or resumed.
        throw new AssertionError(screen + " was not launched");
    }

    /** The fragment of class cls with a view among the screen's fragments, or null. */
    protected static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> cls) {
        return find(screen.getSupportFragmentManager(), cls);
    }

    /** The child fragment of class cls with a view under parent, or null. */
    protected static <T extends Fragment> T fragment(Fragment parent, Class<T> cls) {
        return find(parent.getChildFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager fragments, Class<T> cls) {
        for (Fragment f : fragments.getFragments()) {
            // A fragment without a view is skipped, so callers get null until it has been laid
            // out.
            if (cls.isInstance(f) && f.getView() != null) return cls.cast(f);
        }
        return null;
    }

    /** The number of tabs in the main screen's pager, 0 before the menu flags have arrived. */
    protected static int pages(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.vp_main);
        // No adapter means the pager has no tabs yet.
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** Logs in with account and password on a new login screen, which it returns. */
    protected static LoginActivity typeLogin(String account, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_account, account);
        type(login, R.id.edit_pwd, password);
        click(login, R.id.iv_check);
        // Tapped without idling, so the caller decides how to wait for the login reply.
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    // ---- a user's hands ----

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    protected static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    /**
     * Loads more (or refreshes) as the user's pull does, and waits until the layout is done; the clock
     * moves on 2 s at a time, so the refresh layout's animations and delayed work finish.
     */
    protected static void pull(SmartRefreshLayout srl, boolean more) {
        idleFor(2000);
        // Fails loudly when the layout will not start, for example once paging has ended.
        assertTrue(more ? srl.autoLoadMore() : srl.autoRefresh());
        waitFor("the list's reply", () -> {
            idleFor(2000);
            // State None means the refresh or load more has finished, successfully or not.
            return srl.getState() == RefreshState.None;
        });
    }

    /** Taps the view, then idles. */
    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Taps the view; the screen must answer with this toast. */
    protected static void clickToasts(Activity screen, int id, String message) {
        click(screen, id);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the view whose text is text, under root: the click goes to it or the row holding it. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view with text " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(text(view))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger dragging from (fromX, fromY) to (toX, toY) over view, in its coordinates. */
    protected static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps, 10 ms apart. A drag from x 0 to 100 moves through 10, 20 … 100.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        // The finger lifts 20 ms after the last move, at the end point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    // ---- photos and the backend ----

    /** A small JPEG in the app's files, as a taken or picked photo; with its OCR words file when words are given. */
    protected static File photo(String name, String... words) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 bitmap saved as JPEG at quality 90, just enough to be a valid image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (words.length > 0) {
            // The words file is the photo's path plus ".txt", one word per line.
            Files.write(new File(file + ".txt").toPath(), String.join("\n", words).getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /**
     * Taps source (gallery or camera) in the shown photo chooser of screen; the picker returns photo as
     * its compressed copy.
     */
    protected static void pickPhoto(Activity screen, int source, File photo) {
        // the picker ignores a second start within 800 ms (a double-tap guard); a user's taps are further apart
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        click(findShown(source));
        // The picker is started for a result, and its intent is used again to deliver that result.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("picker not started", picker);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The same start is also queued as a plain started activity; dropping it keeps nextStarted
        // from seeing it.
        if (next != null && next.filterEquals(picker.intent)) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the picker is no screen of the app
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // Both paths point at the photo, and it is marked compressed, so the screen takes it as
        // the compressed copy.
        media.setCompressed(true);
        Intent result = PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, result);
        idle();
    }

    /** Posts a form to the backend stand-in directly, as a check of what it now holds; its whole reply. */
    protected JSONObject post(String path, String... keysAndValues) {
        try {
            // setDoOutput makes this a POST to the backend's origin plus path.
            HttpURLConnection c = (HttpURLConnection) new URL(backend.origin() + "/" + path).openConnection();
            c.setDoOutput(true);
            StringBuilder form = new StringBuilder();
            // Taken as key, value pairs: an odd count throws. Only the values are URL-encoded.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                if (form.length() > 0) form.append('&');
                form.append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // An error status makes getInputStream throw, which turns into a failed assertion.
            try (InputStream in = c.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // ---- windows ----

    /** A shown view with this id in any window (popups and dialogs included), or null. */
    protected static View findShown(int id) {
        // Covers every window root, so views in popups and dialogs are found as well.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View view = find(WindowManagerGlobal.getInstance().getRootView(name), id);
            if (view != null) return view;
        }
        return null;
    }

    /** The texts of the latest dialog (a TipDialog message among them), joined by newlines. */
    protected static String latestDialogText() {
        StringBuilder texts = new StringBuilder();
        // Throws if no dialog has been shown at all.
        collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Each text is followed by a newline, the last one too.
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    // walks the children itself: BasePopup's decor view hides its content from findViewById
    private static View find(View view, int id) {
        // A hidden view hides its whole subtree, so only a shown view with the id is returned.
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
