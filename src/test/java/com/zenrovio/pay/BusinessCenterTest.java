/*
 * Drives the merchant centre tab of the main screen against the backend. It covers the flow and
 * earnings tabs with their headers and paged lists, the signing check for an unsigned user and
 * logout, joining and leaving marketing activities, and the salesman application. Server replies
 * arrive asynchronously, so each step waits with waitFor on what the screen shows before
 * asserting. Some tests also call the backend directly through post to confirm that a change made
 * in the app reached the server. The header buttons open screens only once the signing status has
 * arrived, which tapUntilStarted handles by tapping until a screen starts.
 */
package com.zenrovio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrovio.pay.ui.business.BusinessCenterHomePage;
import com.zenrovio.pay.ui.business.BusinessCenterNum1Fragment;
import com.zenrovio.pay.ui.business.BusinessCenterNum2Fragment;
import com.zenrovio.pay.ui.business.actapply.ActDetailActivity;
import com.zenrovio.pay.ui.business.actapply.ActOrderActivity;
import com.zenrovio.pay.ui.business.actapply.ActivityApplyActivity;
import com.zenrovio.pay.ui.business.actapply.OnGoingActFragment;
import com.zenrovio.pay.ui.business.salesmanapply.SalesManApplyActivity;
import com.zenrovio.pay.ui.login.LoginActivity;
import com.zenrovio.pay.utils.UserUtils;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J24-J26: the merchant centre, its marketing activities and the salesman application. */
public class BusinessCenterTest extends JobTestBase {

    @Test
    public void merchantCentreShowsFlowAndEarningsInItsTabsAndHeader() {
        BusinessCenterHomePage page = openMerchantCentre(launchMain());
        View root = page.getView();
        assertFalse(root.findViewById(R.id.right_title).isShown()); // 我的 menu on: no logout here

        // tab 商家流水: the header (fed through EventBus) and the figures of biz/orders/index type 0
        TextView today = root.findViewById(R.id.tv_bus_cen_num1_value);
        // The header is filled only after the reply arrives, so the test waits for today's figure.
        // The total on the next line is checked at once, so it must come in the same update.
        waitFor("flow in the header", () -> today.getText().toString().equals("53.50"));
        assertEquals("786.40", text(root, R.id.tv_bus_cen_num1_value2));
        assertEquals("今日流水", text(root, R.id.tv_bus_cen_num1_key1));
        View num1 = fragment(page, BusinessCenterNum1Fragment.class).getView();
        assertEquals("176.00", text(num1, R.id.tv_yesterday_money_info_value));
        assertEquals("53.50", text(num1, R.id.tv_today_money_info_value));
        assertEquals("786.40", text(num1, R.id.tv_all_money_info_value));

        // its list: ten orders a page, the next page appended
        RecyclerView orders = num1.findViewById(R.id.rv_bus_cen_list);
        // Ten rows means the first page has loaded and its rows are laid out and can be read.
        waitFor("first page", () -> orders.getAdapter().getItemCount() == 10);
        View row = orders.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("订单号：P2024000012", text(row, R.id.tv_order_num_info));
        assertEquals("¥35.00", text(row, R.id.tv_money_num_info));
        assertEquals("¥1.00", text(row, R.id.tv_red_packet_num_info));
        assertEquals("¥33.87", text(row, R.id.tv_settlement_money_info_value));
        assertEquals("支付成功", text(row, R.id.tv_pay_state));
        // The expected time is built from today's date, so the backend's order times count from
        // the day the test runs.
        assertEquals(LocalDate.now() + " 12:05:00", text(row, R.id.tv_pay_time_info));
        SmartRefreshLayout ordersLayout = num1.findViewById(R.id.srl_bus_cen_refandload);
        pull(ordersLayout, true);
        // The first page's 10 rows plus 2 appended from the second page give 12.
        assertEquals(12, orders.getAdapter().getItemCount());
        pullFailsOffline(ordersLayout, true);

        // tab 拓客收益: its own header and the figures of biz/orders/index type 1 and biz/orders/toker
        clickTab(root.findViewById(R.id.stl_business_center_indicator), 1);
        // Looked up again after the tab switch; the labels asserted below confirm it is now the
        // earnings tab's header.
        View header = ((ViewGroup) root.findViewById(R.id.business_center_hp_head_view_container)).getChildAt(0);
        assertEquals("今日收益", text(header, R.id.tv_bus_cen_num1_key1));
        waitFor("earnings in the header", () -> text(header, R.id.tv_bus_cen_num1_value).equals("2.00"));
        assertEquals("4.00", text(header, R.id.tv_bus_cen_num1_value2));
        View num2 = fragment(page, BusinessCenterNum2Fragment.class).getView();
        assertEquals("昨日拓客收益", text(num2, R.id.tv_yesterday_money_info_key));
        assertEquals("2.00", text(num2, R.id.tv_yesterday_money_info_value));
        assertEquals("4.00", text(num2, R.id.tv_all_money_info_value));
        RecyclerView toker = num2.findViewById(R.id.rv_bus_cen_list);
        // Waits for both rows of the earnings list before reading the first one.
        waitFor("earnings rows", () -> toker.getAdapter().getItemCount() == 2);
        row = toker.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("新客首单奖励", text(row, R.id.tv_dev_cus_title));
        assertEquals("¥2.00", text(row, R.id.tv_dev_cus_money_value));
        // Passing false pulls to refresh rather than to load more.
        pullFailsOffline(num2.findViewById(R.id.srl_bus_cen_refandload), false);

        // back on 商家流水, its buttons (signed: no signing dialog) open the activities and the application
        clickTab(root.findViewById(R.id.stl_business_center_indicator), 0);
        // The first tap may come before the signing status is known, so it goes through
        // tapUntilStarted. By the second button the status is there, and one click is enough.
        tapUntilStarted(root.findViewById(R.id.tv_bus_cen_commonder_act_apply), ActivityApplyActivity.class);
        click(root, R.id.tv_bus_cen_commonder_apply_salesman);
        nextStarted(SalesManApplyActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Logs in through the login form instead of launching the main screen directly, so the
     * unsigned account's status and menu setting apply.
     */
    @Test
    public void unsignedUserIsSentToSignAndLogsOutFromTheTitle() {
        // agent02 has not signed and has the 我的 menu off
        LoginActivity login = typeLogin("agent02", "123456");
        // The login screen finishes itself once the login reply has been handled.
        waitFor("login", login::isFinishing);
        MainActivity main = follow(MainActivity.class);
        waitFor("tabs", () -> ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter() != null);
        assertFalse(main.findViewById(R.id.rb_main_mine).isShown());
        BusinessCenterHomePage page = openMerchantCentre(main);

        // the signing dialog shows the server's msg; 去签约 opens the signing page
        waitFor("signing dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("您还未完成签约，请先签约", shadowOf(dialog).getMessage().toString());
        assertEquals("去签约", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent web = nextStarted(NormalWebViewActivity.class);
        // The signing page address is the backend origin plus a fixed path, and the title extra is
        // empty.
        assertEquals(backend.origin() + "/pages/sign.html", web.getStringExtra("url"));
        assertEquals("", web.getStringExtra("title"));

        // both header buttons only show the dialog again
        View root = page.getView();
        for (int id : new int[]{R.id.tv_bus_cen_commonder_act_apply, R.id.tv_bus_cen_commonder_apply_salesman}) {
            click(root, id);
            // Each click must build a fresh dialog; assertNotSame compares it with the previous
            // one.
            assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("您还未完成签约，请先签约", shadowOf(dialog).getMessage().toString());
            // Dismissed and idled so the next click starts with no dialog open.
            dialog.dismiss();
            idle();
        }
        assertNull(startedScreen());

        // 退出登录 ends the session and opens the login screen
        TextView logout = root.findViewById(R.id.right_title);
        assertTrue(logout.isShown());
        assertEquals("退出登录", logout.getText().toString());
        // Kept before logout so it can be sent to the server afterwards.
        String token = MyApplication.mPreferenceProvider.getToken();
        assertTrue(UserUtils.isLogin(main));
        logout.performClick();
        waitStarted(LoginActivity.class);
        assertFalse(UserUtils.isLogin(main));
        // The server refuses the old token with code 1, which shows that logout ended the session
        // on the server and not only on the device.
        JSONObject reply = post("agent/users/info", "token", token);
        assertEquals(1, reply.getIntValue("code"));
        assertEquals("登录已失效，请重新登录", reply.getString("msg"));
    }

    /**
     * Joins an activity from the open tab and leaves one from the joined tab, checking after each
     * that both lists reload with the activity moved across.
     */
    @Test
    public void joiningAndLeavingMovesAnActivityBetweenTheTabs() {
        BusinessCenterHomePage page = openMerchantCentre(launchMain());
        ActivityApplyActivity apply = tapUntilStarted(page.getView().findViewById(R.id.tv_bus_cen_commonder_act_apply),
                ActivityApplyActivity.class);
        idleFor(400); // the 400 ms a refresh layout waits before an auto refresh while not yet shown
        // The fragments are read in tab order: index 0 holds the open activities and index 1 the
        // joined ones.
        List<Fragment> tabs = apply.getSupportFragmentManager().getFragments();
        RecyclerView open = tabs.get(0).getView().findViewById(R.id.rv_act_list_data_show_view); // type 5
        RecyclerView joined = tabs.get(1).getView().findViewById(R.id.rv_act_list_data_show_view); // type 0
        assertTrue(tabs.get(0) instanceof OnGoingActFragment);
        waitFor("both tabs", () -> titles(open).equals("扫码领红包,周末满减") && titles(joined).equals("新客立减活动"));
        pullFailsOffline(tabs.get(0).getView().findViewById(R.id.srl_act_list_refresh_and_load), false);
        View row = open.findViewHolderForAdapterPosition(0).itemView;
        // The dates count from today: the activity began 3 days ago and ends in 27 days.
        assertEquals("开始时间：" + LocalDate.now().minusDays(3), text(row, R.id.tv_ongoing_act_start_time));
        assertEquals("结束时间：" + LocalDate.now().plusDays(27), text(row, R.id.tv_ongoing_act_end_time));

        // join 扫码领红包 from the first tab
        click(row, R.id.tv_command_setting_act);
        ActDetailActivity detail = follow(ActDetailActivity.class);
        assertEquals("参加活动", text(detail, R.id.tv_command_join_act));
        waitFor("details", () -> text(detail, R.id.tv_act_detail_title).equals("扫码领红包"));
        assertEquals("顾客扫码支付后可领取随机红包。", text(detail, R.id.tv_act_detail_content));
        detail.findViewById(R.id.tv_command_join_act).performClick();
        waitFor("joined", detail::isFinishing);
        assertEquals("参加成功", ShadowToast.getTextOfLatestToast());
        // The joined activity drops out of the open list and is added at the end of the joined
        // one.
        waitFor("tabs reloaded", () -> titles(open).equals("周末满减") && titles(joined).equals("新客立减活动,扫码领红包"));
        SmartRefreshLayout openList = tabs.get(0).getView().findViewById(R.id.srl_act_list_refresh_and_load);
        SmartRefreshLayout joinedList = tabs.get(1).getView().findViewById(R.id.srl_act_list_refresh_and_load);
        // a list refreshes again only once its last refresh has settled, as a user's next tap comes later
        waitAnimated("lists at rest", () -> openList.getState() == RefreshState.None && joinedList.getState() == RefreshState.None);

        // leave 新客立减活动 from the second tab
        click(joined.findViewHolderForAdapterPosition(0).itemView, R.id.tv_command_setting_act);
        ActDetailActivity leave = follow(ActDetailActivity.class);
        // On an activity already joined, the same button leaves it instead.
        assertEquals("退出活动", text(leave, R.id.tv_command_join_act));
        leave.findViewById(R.id.tv_command_join_act).performClick();
        waitFor("left", leave::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        waitFor("tabs reloaded", () -> titles(open).equals("新客立减活动,周末满减") && titles(joined).equals("扫码领红包"));

        // the orders of 扫码领红包
        click(joined.findViewHolderForAdapterPosition(0).itemView, R.id.tv_command_act_order);
        ActOrderActivity orders = follow(ActOrderActivity.class);
        // Waits the same 400 ms as above before the order list refreshes itself.
        idleFor(400);
        RecyclerView list = orders.findViewById(R.id.rv_act_order_show_view);
        waitFor("orders", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("订单号：P2024000009", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_order_num_info));
    }

    /**
     * Applies twice with the same account: the first application succeeds, and the second is
     * refused but still shows the success panel.
     */
    @Test
    public void salesmanApplicationSucceedsOnceThenIsRefused() {
        BusinessCenterHomePage page = openMerchantCentre(launchMain());
        View applyButton = page.getView().findViewById(R.id.tv_bus_cen_commonder_apply_salesman);
        SalesManApplyActivity apply = tapUntilStarted(applyButton, SalesManApplyActivity.class);
        View success = apply.findViewById(R.id.ll_apply_success_container);
        View form = apply.findViewById(R.id.cl_apply_salesman_container);

        // another refusal (an ended session) is only toasted
        MyApplication.mPreferenceProvider.setToken("ended-session");
        apply.findViewById(R.id.tv_apply_salesman_now).performClick();
        waitFor("refusal", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(success.isShown());
        assertTrue(form.isShown());

        // The application is sent again with the token cleared, and the test expects this one to
        // succeed.
        MyApplication.mPreferenceProvider.setToken("");
        apply.findViewById(R.id.tv_apply_salesman_now).performClick();
        waitFor("success", success::isShown);
        assertFalse(form.isShown());
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // Asks the backend directly; a status of 1 in the type 0 index reply is what the later
        // visit reads to know the user is a salesman.
        assertEquals(1, post("biz/orders/index", "type", "0").getJSONObject("data").getIntValue("status"));

        // a second application is refused, which shows the success panel too
        SalesManApplyActivity again = tapUntilStarted(applyButton, SalesManApplyActivity.class);
        again.findViewById(R.id.tv_apply_salesman_now).performClick();
        waitFor("refusal", () -> again.findViewById(R.id.ll_apply_success_container).isShown());
        assertFalse(again.findViewById(R.id.cl_apply_salesman_container).isShown());
        assertEquals("您已经是业务员 无需申请", ShadowToast.getTextOfLatestToast());

        // on a later visit the page knows it from biz/orders/index, and the button only says so
        View root = openMerchantCentre(launchMain()).getView();
        // Waiting for the header figures makes sure the index reply, which carries that status,
        // has been handled before the tap.
        waitFor("flow in the header", () -> text(root, R.id.tv_bus_cen_num1_value).equals("53.50"));
        click(root, R.id.tv_bus_cen_commonder_apply_salesman);
        assertTrue(latestDialogText().contains("已经成为业务员了。"));
        assertNull(startedScreen());
    }

    /**
     * Returns only once the pager has its adapter, so the tab buttons can be clicked.
     */
    private MainActivity launchMain() {
        MainActivity main = launch(MainActivity.class);
        waitFor("tabs", () -> ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter() != null);
        return main;
    }

    /** Taps the middle tab and returns the merchant centre page. */
    private static BusinessCenterHomePage openMerchantCentre(MainActivity main) {
        click(main, R.id.rb_seller_center);
        BusinessCenterHomePage page = fragment(main, BusinessCenterHomePage.class);
        assertTrue(page.getView().isShown());
        return page;
    }

    /** Taps a header button until the signing status has arrived and it opens cls; launches that screen. */
    private static <T extends Activity> T tapUntilStarted(View button, Class<T> cls) {
        // The lambda clicks on every poll. Taps made before the status arrives start no screen, so
        // polling goes on until one does.
        waitFor("signing status", () -> {
            click(button);
            return startedScreen() != null;
        });
        return follow(cls);
    }

    /** With the network down, a refresh or load-more of the list stops its spinner with the network message. */
    private void pullFailsOffline(SmartRefreshLayout layout, boolean more) {
        offline(true);
        // Clearing older toasts makes sure the toast checked below came from this pull.
        ShadowToast.reset();
        pull(layout, more);
        assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
        // The network is switched back on so that later steps reach the backend.
        offline(false);
    }

    private static void clickTab(SlidingTabLayout tabs, int index) {
        // The tab is clicked through the title view's parent, the cell that holds the title.
        click((View) tabs.getTitleView(index).getParent());
    }

    /** The activity titles a list shows, comma separated. */
    private static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Rows not yet laid out have no holder and show as "?", so a comparison fails and the
            // enclosing waitFor tries again.
            titles.append(i == 0 ? "" : ",").append(holder == null ? "?" : text(holder.itemView, R.id.tv_ongoing_act_title));
        }
        return titles.toString();
    }
}
