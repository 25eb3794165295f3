package com.zenrovio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.zenrovio.pay.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J1: the config, the consent popup and the routes out of the splash screen. */
public class SplashTest extends JobTestBase {

    @Test
    public void consentIsAskedUntilAgreedThenLoginOpensDirectly() {
        // without the network the splash says so and closes, to be asked again on the next launch
        offline(true);
        SplashActivity failed = launch(SplashActivity.class);
        // The failure is reported asynchronously, so the toast is read only after the splash has
        // finished.
        waitFor("the failure", failed::isFinishing);
        assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
        // The network must be back before the next launch, or its config fetch fails the same way.
        offline(false);

        // first launch: config fetched, consent asked; cancelling closes without consent
        SplashActivity splash = launch(SplashActivity.class);
        waitFor("consent popup", () -> findShown(R.id.tv_cancel) != null);
        // Both links come from the fetched config, so they can only be checked once the popup
        // shows.
        assertTrue(MyApplication.mPreferenceProvider.getRegPro().startsWith("https://"));
        assertTrue(MyApplication.mPreferenceProvider.getPrivacyPro().startsWith("https://"));
        click(findShown(R.id.tv_cancel));
        assertTrue(splash.isFinishing());
        assertFalse(MyApplication.mPreferenceProvider.getAgree());

        // dismissing the popup closes without consent too
        splash = launch(SplashActivity.class);
        waitFor("consent popup", () -> findShown(R.id.tv_submit) != null);
        View popup = findShown(R.id.tv_submit).getRootView();
        // Back is sent as a full down and up pair on the popup's own window, because a dialog acts
        // on back at key up.
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling runs the dismiss handling before finishing is checked.
        idle();
        assertTrue(splash.isFinishing());
        assertFalse(MyApplication.mPreferenceProvider.getAgree());
        // Dismissing must not start any screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // agreeing records consent and opens the login screen
        splash = launch(SplashActivity.class);
        waitFor("consent popup", () -> findShown(R.id.tv_submit) != null);
        click(findShown(R.id.tv_submit));
        nextStarted(LoginActivity.class);
        assertTrue(MyApplication.mPreferenceProvider.getAgree());

        // a later launch goes straight to login, without the popup
        splash = launch(SplashActivity.class);
        // With consent stored, the splash routes on its own, so finishing is awaited instead of
        // the popup.
        waitFor("splash to route", splash::isFinishing);
        nextStarted(LoginActivity.class);
        assertNull(findShown(R.id.tv_submit));
    }
}
