package com.zenrovio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.zenrovio.pay.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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
        backend = BackendServer.start(0);
        System.setProperty("pay.api", backend.origin());
        UserUtils.exitUser(); // PictureSelector's SPUtils keeps its preferences across tests
    }

    @After
    public void stopBackend() {
        idle(); // re-arms ButterKnife's static click debouncer
        screens.clear();
        System.clearProperty("pay.api");
        backend.stop();
    }

    /** Runs the posted work, then takes finished screens down as the system would. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                screens.remove(screen);
                screen.pause().stop().destroy();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Idles the main looper until done, for at most 10 s. */
    protected static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts a screen as the system does: created, resumed, shown and focused. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true);
        screens.add(screen);
        idle();
        return screen.get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The next screen the app started, which must be of class cls. */
    protected static Intent nextStarted(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Launches the next screen the app started, which must be of class cls. */
    protected static <T extends Activity> T follow(Class<T> cls) {
        return launch(cls, nextStarted(cls));
    }

    /** A shown view with this id in any window (popups and dialogs included), or null. */
    protected static View findShown(int id) {
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View view = find(WindowManagerGlobal.getInstance().getRootView(name), id);
            if (view != null) return view;
        }
        return null;
    }

    /** The texts of the latest dialog (a TipDialog message among them), joined by newlines. */
    protected static String latestDialogText() {
        StringBuilder texts = new StringBuilder();
        collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    // walks the children itself: BasePopup's decor view hides its content from findViewById
    private static View find(View view, int id) {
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
