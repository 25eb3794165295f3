package com.zenrovio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenrovio.pay.ui.login.LoginActivity;

import org.junit.Test;

/** J4: the agreement and the privacy policy, from the consent popup, the login screen and the Mine tab. */
public class AgreementTest extends JobTestBase {

    /** The page just opened shows url under title, and its back button closes it. */
    private static void pageOpened(String title, String url) {
        NormalWebViewActivity page = follow(NormalWebViewActivity.class);
        assertEquals(title, ((TextView) page.findViewById(R.id.center_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webVi_message_details)).getLastLoadedUrl());
        page.findViewById(R.id.rl_back).performClick();
        idle();
        assertTrue(page.isFinishing());
    }

    /** Taps the popup text's link around the given words. */
    private static void tapLink(TextView text, String words) {
        Spanned spanned = (Spanned) text.getText();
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
        assertTrue(agreement.endsWith("/pages/agreement.html"));
        assertTrue(privacy.endsWith("/pages/privacy.html"));
        TextView text = (TextView) findShown(R.id.tv_title);
        tapLink(text, "《隐私政策》");
        pageOpened("隐私政策", privacy);
        tapLink(text, "《用户协议》");
        pageOpened("用户协议", agreement);

        findShown(R.id.tv_submit).performClick();
        idle();
        LoginActivity login = follow(LoginActivity.class);
        login.findViewById(R.id.tv_pro).performClick();
        idle();
        pageOpened("用户协议", agreement);

        MainActivity main = launch(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_main);
        waitFor("the tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        main.findViewById(R.id.rb_main_mine).performClick();
        idle();
        main.findViewById(R.id.ll_pri).performClick();
        idle();
        pageOpened("隐私政策", privacy);
        main.findViewById(R.id.ll_user_pro).performClick();
        idle();
        pageOpened("用户协议", agreement);
        main.finish(); // unregisters it from EventBus, whose default bus outlives the test
    }
}
