/*
 * Walks the registration screen through its checks in the order it makes them: phone, password,
 * confirmation, matching passwords, then code. Each refusal is a click on register that must give
 * the expected toast, leave the screen open and start no other activity. Only when every field
 * passes does the screen finish and open InfoImproveActivity.
 */
package com.zenrovio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zenrovio.pay.ui.login.RegisterActivity;
import com.zenrovio.pay.ui.regist.InfoImproveActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The registration screen nothing opens: its checks in order, then the info screen. */
public class RegisterTest extends JobTestBase {

    /** Clicks register; a failed check toasts its message and stays on this screen. */
    private static void assertRefused(RegisterActivity register, String message) {
        // The click's toast must equal message before the screen and the start queue are checked.
        clickToasts(register, R.id.btn_register, message);
        assertFalse(register.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void checksInOrderThenTheInfoScreenOpens() {
        RegisterActivity register = launch(RegisterActivity.class);
        TextView getCode = register.findViewById(R.id.tv_get_verification_code);
        // With an empty phone, get code only toasts; the label shows that the countdown did not
        // start.
        click(getCode);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", getCode.getText().toString());
        assertRefused(register, "手机号不能为空");

        // "get code" only starts the countdown
        type(register, R.id.edt_register_account, "13800138000");
        click(getCode);
        assertTrue(getCode.getText().toString().matches("\\d+s后重新获取"));
        assertFalse(getCode.isClickable());

        assertRefused(register, "密码不能为空");
        type(register, R.id.edt_register_password, "123456");
        assertRefused(register, "请再次输入密码");
        // A different confirmation fails before the code is checked.
        type(register, R.id.edt_register_password_affirm, "654321");
        assertRefused(register, "两次输入密码不同！");
        type(register, R.id.edt_register_password_affirm, "123456");
        assertRefused(register, "验证码不能为空");
        // A four-digit code passes here, so the screen finishes and the info screen is the next
        // start.
        type(register, R.id.edt_verification_code, "1234");
        click(register, R.id.btn_register);
        assertTrue(register.isFinishing());
        follow(InfoImproveActivity.class);
    }
}
