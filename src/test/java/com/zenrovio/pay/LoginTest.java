/*
 * Drives the login screen against the test backend in both modes: account and password, and phone
 * plus SMS code after tv_login_type switches the mode. Each test launches LoginActivity, fills
 * fields, clicks, and then judges the outcome with assertLoggedIn or assertRefused. The two
 * check-order tests show what the screen checks first: the agreement tick, then the account, then
 * the password or code, each reported as a toast. A success must leave one token that agrees
 * across UserUtils, the preference provider and the stored user info, and must stamp the backend's
 * last_login with today's date.
 */
package com.zenrovio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrovio.pay.ui.login.LoginActivity;
import com.zenrovio.pay.utils.UserUtils;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J2 and J3: logging in with account and password, or with phone and SMS code. */
public class LoginTest extends JobTestBase {

    /** Clicks login and returns the toast it showed. */
    private static String loginToast(LoginActivity login) {
        // Reset first so that a toast left from an earlier step cannot pass as this click's
        // answer.
        ShadowToast.reset();
        click(login, R.id.tv_login);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The login went through: one token stored in both stores, the main screen opened with its tabs. */
    private void assertLoggedIn(LoginActivity login) {
        // The screen finishing marks the login as done, so the token checks below run only after
        // it.
        waitFor("the login", login::isFinishing);
        String token = UserUtils.getToken(login);
        // An empty token is how assertRefused tells that nothing was stored, so success must be
        // non-empty.
        assertFalse(token.isEmpty());
        assertEquals(token, MyApplication.mPreferenceProvider.getToken());
        assertEquals(token, UserUtils.getUserInfo(login).getToken());
        // Only the ISO date prefix is compared, so the time part of last_login may be anything.
        assertTrue(backend.user("agent01").getString("last_login").startsWith(LocalDate.now().toString()));
        // the main screen fetches its tabs with the new token
        MainActivity main = follow(MainActivity.class);
        // Three pages is what the default role flags allow; MainTest shows fewer when flags hide
        // tabs.
        waitFor("the tabs", () -> pages(main) == 3);
    }

    /** The server refused the login with this message: nothing stored, still on the login screen. */
    private static void assertRefused(LoginActivity login, String message) {
        // The server's answer arrives later, so this waits for the exact message rather than
        // reading the toast at once.
        waitFor("the refusal", () -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertTrue(UserUtils.getToken(login).isEmpty());
        assertTrue(MyApplication.mPreferenceProvider.getToken().isEmpty());
        // Null means no activity start was queued, so the main screen was never opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void accountAndPasswordLogIn() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_account, "agent01");
        type(login, R.id.edit_pwd, "123456");
        // iv_check ticks the agreement; without it the click stops at the agreement toast.
        click(login, R.id.iv_check);
        click(login, R.id.tv_login);
        assertLoggedIn(login);
    }

    @Test
    public void passwordLoginChecksInOrderAndAWrongPasswordIsRefused() {
        LoginActivity login = launch(LoginActivity.class);
        // With nothing ticked or typed, the agreement is the first check reached.
        assertEquals("请同意用户协议", loginToast(login));
        click(login, R.id.iv_check);
        click(login, R.id.tv_text); // the label unticks it again
        assertEquals("请同意用户协议", loginToast(login));
        // The second label click ticks it again, so the next check reached is the empty account.
        click(login, R.id.tv_text);
        assertEquals("手机号不能为空", loginToast(login));
        type(login, R.id.edt_account, "agent01");
        assertEquals("密码不能为空", loginToast(login));
        type(login, R.id.edit_pwd, "654321");
        // The password is wrong for this account, so it is the server, not the screen, that
        // refuses it.
        click(login, R.id.tv_login);
        assertRefused(login, "账号或密码错误");
        // With the right password but no network, the failure is refused the same way: no token
        // and no new screen.
        offline(true);
        type(login, R.id.edit_pwd, "123456");
        click(login, R.id.tv_login);
        assertRefused(login, NETWORK_ERROR);
    }

    @Test
    public void phoneAndSmsCodeLogIn() {
        LoginActivity login = launch(LoginActivity.class);
        // In SMS mode the label offers password login back, the account field asks for a phone
        // number and the password row is gone.
        click(login, R.id.tv_login_type);
        assertEquals("密码登录", text(login, R.id.tv_login_type));
        assertEquals("请输入手机号", ((EditText) login.findViewById(R.id.edt_account)).getHint().toString());
        assertEquals(View.GONE, login.findViewById(R.id.ll_pwd).getVisibility());

        TextView getCode = login.findViewById(R.id.tv_get_verification_code);
        type(login, R.id.edt_account, "13800138000");
        click(login, R.id.tv_get_verification_code);
        waitFor("the code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The pattern takes any number of seconds, since the countdown may already have ticked.
        assertTrue(getCode.getText().toString().matches("\\d+s后重新获取"));
        assertFalse(getCode.isClickable());
        // Idling 60 s of looper time runs the whole countdown, after which the button is reset and
        // clickable again.
        idleFor(60_000);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        // The backend keeps the code it sent for each number, so the right code is read from
        // there.
        type(login, R.id.edt_code, backend.smsCode("13800138000"));
        click(login, R.id.iv_check);
        click(login, R.id.tv_login);
        assertLoggedIn(login);
    }

    @Test
    public void smsCodeChecksInOrderAndAWrongCodeIsRefused() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_login_type);
        TextView getCode = login.findViewById(R.id.tv_get_verification_code);
        click(login, R.id.tv_get_verification_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of a phone number; the toast is read at once, with no wait.
        type(login, R.id.edt_account, "1380013800");
        click(login, R.id.tv_get_verification_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // the server's refusal is shown and the button stays as it was
        type(login, R.id.edt_account, "13900000000");
        click(login, R.id.tv_get_verification_code);
        waitFor("the refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // The unchanged label shows that no countdown began after the refusal.
        assertEquals("获取验证码", getCode.getText().toString());

        // The login checks start again from the agreement, whatever the code button did.
        assertEquals("请同意用户协议", loginToast(login));
        click(login, R.id.iv_check);
        // The account is cleared to reach the empty-phone check.
        type(login, R.id.edt_account, "");
        assertEquals("手机号不能为空", loginToast(login));
        type(login, R.id.edt_account, "13800138000");
        assertEquals("请输入验证码", loginToast(login));

        click(login, R.id.tv_get_verification_code);
        waitFor("the code sent", () -> backend.smsCode("13800138000") != null);
        // Picks a code that must differ from the one sent: 000000, or 111111 when the sent code is
        // 000000.
        type(login, R.id.edt_code, "000000".equals(backend.smsCode("13800138000")) ? "111111" : "000000");
        click(login, R.id.tv_login);
        assertRefused(login, "验证码错误");
    }
}
