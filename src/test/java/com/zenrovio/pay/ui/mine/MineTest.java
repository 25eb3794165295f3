/*
 * Covers the Mine tab of the main screen and the screens its menu opens. Most tests start from
 * openMine, which shows the tab with the profile loaded. The logout test instead logs in through
 * the login form, so a real token is stored and can be checked against agent/users/info before and
 * after logout. Results are read from the views, from the latest toast or dialog Robolectric
 * recorded, and from direct backend requests made with post.
 */
package com.zenrovio.pay.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.zenrovio.pay.MainActivity;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.ui.login.LoginActivity;
import com.zenrovio.pay.ui.mine.activity.ConnectActivity;
import com.zenrovio.pay.ui.mine.activity.FeedbackActivity;
import com.zenrovio.pay.ui.mine.activity.MyAccountActivity;
import com.zenrovio.pay.ui.mine.activity.PersonDataActivity;
import com.zenrovio.pay.utils.UserUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J15-J17 and the Mine menu's other screens. */
public class MineTest extends AccountTestBase {

    @Test
    public void mineTabShowsProfileBalanceLastLoginAndVersion() throws Exception {
        MainActivity main = openMine();
        assertEquals("李明", text(main, R.id.tv_name));
        assertEquals("¥1288.50", text(main, R.id.tv_money));
        // The last login is shown after a label, dated two days before today at 09:30:00.
        assertEquals("上次登录：" + LocalDate.now().minusDays(2) + " 09:30:00", text(main, R.id.tv_login_time));
        // The expected version is read from the package info rather than written out, so the check
        // follows whatever versionName the build has.
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertEquals(version, text(main, R.id.tv_ver));

        // the update check runs Bugly as it is; the screen stays
        click(main, R.id.ll_check);
        assertFalse(main.isFinishing());
    }

    @Test
    public void pickedAvatarShowsAtOnceAndIsUploaded() throws Exception {
        MainActivity main = openMine();
        ImageView header = main.findViewById(R.id.iv_header);
        assertNull(header.getDrawable()); // the demo user has no avatar yet
        File photo = photo("avatar.png");
        click(header);
        // The picked image must appear in the header, and only then is the upload toast awaited.
        pickPhoto(main, R.id.tv_pics, photo);
        waitFor("picked photo shown", () -> header.getDrawable() != null);
        waitFor("upload toast", () -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));

        // users/info now gives the new avatar, which serves the picked photo
        String avatar = post("agent/users/info").getJSONObject("data").getString("avatar");
        // The avatar URL must point under the backend's own /files/ path. It is then fetched and
        // compared byte for byte with the picked file.
        assertTrue(avatar, avatar.startsWith(backend.origin() + "/files/"));
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void logoutOpensLoginAndEndsTheSession() {
        // Logging in through the form stores the token that the session checks below use.
        typeLogin("agent01", "123456");
        MainActivity main = showMine(waitAndFollow(MainActivity.class));
        String token = MyApplication.mPreferenceProvider.getToken();
        assertTrue(UserUtils.isLogin(RuntimeEnvironment.getApplication()));
        // Code 0 means the backend accepts the token; after logout, the same token must give code
        // 1.
        assertEquals(0, post("agent/users/info", "token", token).getIntValue("code"));

        main.findViewById(R.id.ll_login_out).performClick();
        // Logout puts the login screen on top, so it is followed while the main screen is still
        // there.
        waitAndFollow(LoginActivity.class);
        assertFalse(UserUtils.isLogin(RuntimeEnvironment.getApplication()));
        assertFalse(main.isFinishing()); // the main screen stays below the login screen
        JSONObject info = post("agent/users/info", "token", token);
        assertEquals(1, info.getIntValue("code"));
    }

    @Test
    public void menuOpensFeedbackConnectAndPersonalData() {
        MainActivity main = openMine();
        click(main, R.id.ll_connect);
        assertEquals("联系我们", text(follow(ConnectActivity.class), R.id.center_title));
        // Tapping the name opens the personal data screen.
        click(main, R.id.tv_name);
        assertEquals("个人资料", text(follow(PersonDataActivity.class), R.id.center_title));

        click(main, R.id.ll_feedback);
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.center_title));
        // An empty submit is refused with a toast, and the screen stays open.
        feedback.findViewById(R.id.btn_submit).performClick();
        waitFor("refusal", () -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.edt_feedback, "希望增加夜间模式");
        feedback.findViewById(R.id.btn_submit).performClick();
        // A filled-in submit finishes the screen, after which the success toast is read.
        waitFor("feedback sent", feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myAccountPicksYearAndMonth() {
        MyAccountActivity account = launch(MyAccountActivity.class);
        assertEquals("钱包记录", text(account, R.id.center_title));
        // The year is taken when the test runs, so the pick is always one year back from now. The
        // field then shows the bare number, without the suffix used in the dialog.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        click(account, R.id.tv_year);
        // Items are found by their text inside the latest dialog's window.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), (year - 1) + "年");
        assertEquals(String.valueOf(year - 1), text(account, R.id.tv_year));
        click(account, R.id.tv_month);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "3月");
        assertEquals("3", text(account, R.id.tv_month));
        // Choosing a month closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
