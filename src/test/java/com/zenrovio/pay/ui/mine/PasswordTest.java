/*
 * Logs in through the form, opens the password screen from the Mine tab and tries three
 * submissions: a mismatched confirmation, a wrong old password, then a correct change. A
 * successful change must close every screen, clear the login and start the login screen. The old
 * password is then tried directly against agent/login/in, and the new one through the form. The
 * local type helper fills the old, new and repeated fields in one call.
 */
package com.zenrovio.pay.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrovio.pay.MainActivity;
import com.zenrovio.pay.R;
import com.zenrovio.pay.ui.login.LoginActivity;
import com.zenrovio.pay.ui.mine.activity.UpdatePassword;
import com.zenrovio.pay.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J18: changing the password. */
public class PasswordTest extends AccountTestBase {

    @Test
    public void passwordChangeChecksThenLoginTakesOnlyTheNewPassword() {
        typeLogin("agent01", "123456");
        MainActivity main = showMine(waitAndFollow(MainActivity.class));
        click(main, R.id.tv_me_update_password);
        pause(main);
        UpdatePassword screen = follow(UpdatePassword.class);
        assertEquals("修改密码", text(screen, R.id.center_title));

        // the new password and its confirmation differ: refused before any request
        type(screen, "123456", "abc789", "abc788");
        // click suffices here because the mismatch toast comes at once; the later submissions go
        // to the backend, so they use performClick followed by waitFor.
        click(screen, R.id.btn_confirm);
        assertEquals("两次输入密码不同！", ShadowToast.getTextOfLatestToast());

        // a wrong old password: the stand-in's message
        type(screen, "654321", "abc789", "abc789");
        screen.findViewById(R.id.btn_confirm).performClick();
        waitFor("refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused change leaves the screen open for another try.
        assertFalse(screen.isFinishing());

        type(screen, "123456", "abc789", "abc789");
        screen.findViewById(R.id.btn_confirm).performClick();
        waitFor("password changed", screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing()); // every screen closes; the login screen opens
        assertFalse(UserUtils.isLogin(RuntimeEnvironment.getApplication()));
        // The login screen must be the next activity started after the change.
        nextStarted(LoginActivity.class);

        // the old password is refused as the app sends it (MD5), the new one logs in
        assertEquals("账号或密码错误", post("agent/login/in", "username", "agent01",
                "password", "e14fcd72fc01736928c70c08a0328de5", "platform", "1").getString("msg"));
        // The same user must get in with the new password.
        typeLogin("agent01", "abc789");
        waitAndFollow(MainActivity.class);
        assertTrue(UserUtils.isLogin(RuntimeEnvironment.getApplication()));
    }

    private static void type(UpdatePassword screen, String old, String fresh, String again) {
        type(screen, R.id.edt_old_pwd, old);
        type(screen, R.id.edt_new_pwd, fresh);
        type(screen, R.id.edt_new_pwd_two, again);
    }
}
