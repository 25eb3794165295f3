/*
 * Checks that the user agreement and privacy policy pages open with the addresses saved in
 * preferences from three places: the consent popup at first start, the login screen and the Mine
 * tab. Each page is checked and closed before the next tap, so every step starts from the screen
 * that opened it.
 */
package com.zenrovio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenrovio.pay.ui.login.LoginActivity;

import org.junit.Test;

/** J4: the agreement and the privacy policy, from the consent popup, the login screen and the Mine tab. */
public class AgreementTest extends JobTestBase {

    /** The page just opened shows url under title, and its back button closes it. */
    private static void pageOpened(String title, String url) {
        NormalWebViewActivity page = follow(NormalWebViewActivity.class);
        assertEquals(title, text(page, R.id.center_title));
        // The WebView shadow records the last URL it was given, so this proves the page loaded
        // exactly the saved address.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webVi_message_details)).getLastLoadedUrl());
        click(page, R.id.rl_back);
        assertTrue(page.isFinishing());
    }

    /** Taps the popup text's link around the given words. */
    private static void tapLink(TextView text, String words) {
        Spanned spanned = (Spanned) text.getText();
        // If the words are missing, indexOf gives -1 and the span lookup finds nothing, so the [0]
        // below throws and the test fails.
        int at = spanned.toString().indexOf(words);
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
        idle();
    }

    @Test
    public void bothPagesOpenFromThePopupTheLoginScreenAndTheMineTab() {
        SplashActivity splash = launch(SplashActivity.class);
        waitFor("consent popup", () -> findShown(R.id.tv_submit) != null);
        String agreement = MyApplication.mPreferenceProvider.getRegPro();
        String privacy = MyApplication.mPreferenceProvider.getPrivacyPro();
        // Only the path is fixed here, because the host depends on where the backend runs.
        assertTrue(agreement.endsWith("/pages/agreement.html"));
        assertTrue(privacy.endsWith("/pages/privacy.html"));
        TextView text = (TextView) findShown(R.id.tv_title);
        tapLink(text, "《隐私政策》");
        pageOpened("隐私政策", privacy);
        // The popup stays up after the privacy page closes, so the same TextView is tapped again.
        tapLink(text, "《用户协议》");
        pageOpened("用户协议", agreement);

        click(findShown(R.id.tv_submit));
        LoginActivity login = follow(LoginActivity.class);
        click(login, R.id.tv_pro);
        pageOpened("用户协议", agreement);

        MainActivity main = launch(MainActivity.class);
        // Three pages means the Mine tab's content is built and can be clicked.
        waitFor("the tabs", () -> pages(main) == 3);
        click(main, R.id.rb_main_mine);
        click(main, R.id.ll_pri);
        pageOpened("隐私政策", privacy);
        click(main, R.id.ll_user_pro);
        pageOpened("用户协议", agreement);
    }
}
