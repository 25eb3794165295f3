/*
 * Checks the message centre and one conversation's detail screen. The first test goes from the
 * Mine tab into the centre and reads the unread badges of its three conversations through badges.
 * It opens the first conversation, which marks it read, then marks all conversations read and
 * checks that agent/message/index reports zero no_read for each. The other tests launch the detail
 * screen directly through conversation, which puts the id in the "id" extra. They check that a
 * pull-down racing the first page adds no duplicate messages, and that failed loads end with the
 * network error toast.
 */
package com.zenrovio.pay.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrovio.pay.MainActivity;
import com.zenrovio.pay.R;
import com.zenrovio.pay.ui.mine.activity.MsgActivity;
import com.zenrovio.pay.ui.mine.activity.MsgDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J23: the message centre, one conversation, and marking them read. */
public class MessageTest extends AccountTestBase {

    @Test
    public void openingAConversationAndMarkingAllReadClearTheUnreadCounts() {
        MainActivity main = openMine();
        click(main, R.id.tv_msg_notify);
        pause(main);
        MsgActivity centre = follow(MsgActivity.class);
        assertEquals("消息中心", text(centre, R.id.center_title));
        RecyclerView rows = centre.findViewById(R.id.rv);
        // Rows are counted as attached children, so the wait lasts until all three seeded
        // conversations are laid out.
        waitAnimated("conversations", () -> rows.getChildCount() == 3);
        assertEquals("系统通知", text(rows.getChildAt(0), R.id.tv_title));
        assertEquals("系统将于本周六凌晨2点进行升级维护。", text(rows.getChildAt(0), R.id.tv_detail));
        // With the seed, the first conversation has 2 unread messages, the second 1 and the third
        // none.
        assertEquals("2 1 -", badges(rows));

        // a conversation shows its messages and is marked read
        rows.getChildAt(0).performClick();
        // Runs the click's handler so the detail screen has been started before the centre is
        // paused and the start is followed.
        idle();
        pause(centre);
        MsgDetailActivity detail = follow(MsgDetailActivity.class);
        RecyclerView entries = detail.findViewById(R.id.rv_detail);
        waitAnimated("messages", () -> entries.getChildCount() == 3);
        // Both the laid-out children and the adapter count are 3, so no message is off screen or
        // doubled.
        assertEquals(3, entries.getAdapter().getItemCount());
        assertEquals("系统升级通知", text(entries.getChildAt(0), R.id.tv_title));
        assertEquals("系统将于本周六凌晨2点进行升级维护。", text(entries.getChildAt(0), R.id.tv_content));
        assertEquals("欢迎使用", text(entries.getChildAt(2), R.id.tv_title));
        click(detail, R.id.rl_back);
        // Back on the centre, the first badge is gone because opening that conversation marked it
        // read, while the second keeps its 1.
        resume(centre);
        waitAnimated("centre reloaded", () -> rows.getChildCount() == 3 && "- 1 -".equals(badges(rows)));

        // all read
        centre.findViewById(R.id.right_title).performClick();
        waitAnimated("all read", () -> rows.getChildCount() == 3 && "- - -".equals(badges(rows)));
        JSONArray list = post("agent/message/index").getJSONArray("data");
        for (int i = 0; i < list.size(); i++) assertEquals(0, list.getJSONObject(i).getIntValue("no_read"));
        // Marking all read leaves the centre open.
        assertFalse(centre.isFinishing());
    }

    @Test
    public void conversationPulledDownBeforeItsFirstPageArrivedListsEachMessageOnce() {
        MsgDetailActivity detail;
        // Both the launch and the drag happen while the test holds the backend lock. The first
        // page's reply therefore cannot arrive before the refresh has started, and both replies
        // land after the block.
        synchronized (backend) { // the stand-in answers only once the user has pulled down
            detail = launch(MsgDetailActivity.class, conversation("1"));
            SmartRefreshLayout refresh = detail.findViewById(R.id.srl_layout);
            drag(refresh, refresh.getWidth() / 2f, 10, refresh.getWidth() / 2f, refresh.getHeight() - 10);
            waitAnimated("refreshing", () -> refresh.getState() == RefreshState.Refreshing);
        }
        RecyclerView entries = detail.findViewById(R.id.rv_detail);
        // The wait uses >= 3 rather than == 3 so that a doubled list still ends the wait and is
        // then caught by the exact assertion below, instead of by a timeout.
        waitFor("messages", () -> entries.getAdapter().getItemCount() >= 3);
        waitAnimated("refreshed", () -> ((SmartRefreshLayout) detail.findViewById(R.id.srl_layout)).getState() == RefreshState.None);
        assertEquals(3, entries.getAdapter().getItemCount());
    }

    @Test
    public void failedLoadsStopTheSpinnersAndSaySo() {
        // The centre is launched first and kept, so that after going offline the refresh of each
        // screen can be pulled in turn.
        MsgActivity centre = launch(MsgActivity.class);
        RecyclerView rows = centre.findViewById(R.id.rv);
        waitAnimated("conversations", () -> rows.getChildCount() == 3);
        MsgDetailActivity detail = launch(MsgDetailActivity.class, conversation("1"));
        waitAnimated("messages", () -> ((RecyclerView) detail.findViewById(R.id.rv_detail)).getChildCount() == 3);
        offline(true);
        // The toast is reset between the two pulls so the second check cannot pass on the first
        // screen's toast.
        pull(detail.findViewById(R.id.srl_layout), true);
        assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        pull(centre.findViewById(R.id.srl_layout), false);
        assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
    }

    private static Intent conversation(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity.class).putExtra("id", id);
    }

    /** The unread badges of the rows, "-" for none. */
    private static String badges(RecyclerView rows) {
        // Builds one token per attached row, in row order and separated by spaces: the badge's
        // text if the badge is shown, otherwise "-". For three rows with badges 2 and 1 on the
        // first two, the result is "2 1 -".
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View badge = rows.getChildAt(i).findViewById(R.id.my_msg_num_tv);
            s.append(i > 0 ? " " : "").append(badge.isShown() ? ((TextView) badge).getText() : "-");
        }
        return s.toString();
    }
}
