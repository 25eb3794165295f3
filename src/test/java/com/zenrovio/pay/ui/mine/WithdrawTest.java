/*
 * Follows a withdrawal from the Mine tab through to the records list. The card is picked by
 * starting the bank list for a result and tapping its row; the list's result code and intent are
 * then delivered to the withdraw screen explicitly with receiveResult. The amount checks run in
 * order: empty, unparsable, above the balance, then a valid 100. After that, the lowered balance
 * is checked on the Mine tab and the earnings screen, and the new record on the records list. A
 * second test checks that a records load made offline stops refreshing and shows the network
 * error.
 */
package com.zenrovio.pay.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrovio.pay.MainActivity;
import com.zenrovio.pay.R;
import com.zenrovio.pay.ui.mine.activity.BalanceListActivity;
import com.zenrovio.pay.ui.mine.activity.BankListActivity;
import com.zenrovio.pay.ui.mine.activity.WithDrawActivity;
import com.zenrovio.pay.ui.mine.activity.WithDrawListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J20 and J21: withdrawing to a picked card, and the withdrawal records. */
public class WithdrawTest extends AccountTestBase {

    @Test
    public void withdrawalToPickedCardLowersTheBalanceAndIsListed() {
        MainActivity main = openMine();
        click(main, R.id.tv_withdraw);
        pause(main);
        WithDrawActivity withdraw = follow(WithDrawActivity.class);
        assertEquals("发起提现", text(withdraw, R.id.center_title));
        assertEquals("1288.50", text(withdraw, R.id.tv_withdraw_current_money));
        // With no card chosen, the card is the first thing checked, before any amount.
        clickToasts(withdraw, R.id.tv_command_to_withdraw, "请选择提现银行卡");

        // the card list in pick mode: tapping the card returns it
        click(withdraw, R.id.ll_to_get_card);
        // The pending start-for-result is captured before the bank list is followed, because its
        // request intent is needed to deliver the result back.
        ShadowActivity.IntentForResult pick = shadowOf(withdraw).getNextStartedActivityForResult();
        pause(withdraw);
        BankListActivity cards = follow(BankListActivity.class);
        RecyclerView rows = cards.findViewById(R.id.rv_bank);
        waitFor("cards", () -> rows.getChildCount() == 1);
        // Tapping the row in pick mode finishes the list at once, with the picked card in its
        // result.
        click(rows.getChildAt(0), R.id.main);
        assertTrue(cards.isFinishing());
        shadowOf(withdraw).receiveResult(pick.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        resume(withdraw);
        // The withdraw screen shows the picked card's full number.
        assertEquals("6222020200001234", text(withdraw, R.id.tv_withdraw_card_id));
        assertTrue(withdraw.findViewById(R.id.iv_bank_icon).isShown());

        clickToasts(withdraw, R.id.tv_command_to_withdraw, "请输入提现金额");
        // A lone dot is not empty but is not a number either, so it gets the amount error.
        type(withdraw, R.id.et_withdraw_money_num, ".");
        clickToasts(withdraw, R.id.tv_command_to_withdraw, "金额有误！");
        // 1288.51 is one cent above the 1288.50 balance, the smallest amount refused as too much.
        type(withdraw, R.id.et_withdraw_money_num, "1288.51");
        clickToasts(withdraw, R.id.tv_command_to_withdraw, "余额不足！");
        // 100 leaves 1288.50 - 100 = 1188.50, the balance checked on the Mine tab and the earnings
        // screen below.
        type(withdraw, R.id.et_withdraw_money_num, "100");
        withdraw.findViewById(R.id.tv_command_to_withdraw).performClick();
        waitFor("withdrawn", withdraw::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());

        // the Mine tab and the earnings screen show the lower balance
        idle();
        resume(main);
        waitFor("new balance", () -> "¥1188.50".equals(text(main, R.id.tv_money)));
        click(main, R.id.tv_balance_list);
        pause(main);
        BalanceListActivity balance = follow(BalanceListActivity.class);
        idleFor(1000); // its pull-to-refresh runs on open
        waitFor("earnings balance", () -> "1188.50".equals(text(balance, R.id.tv_money)));

        // J21: the records list the new withdrawal first
        click(balance, R.id.right_title);
        pause(balance);
        WithDrawListActivity records = follow(WithDrawListActivity.class);
        idleFor(1000);
        assertEquals("提现记录", text(records, R.id.center_title));
        RecyclerView list = records.findViewById(R.id.rv);
        // Two records: the new one first, then one already seeded; both are for 100.00.
        waitFor("records", () -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("中国工商银行,6222020200001234", text(first, R.id.tv_drawlist_desc));
        assertEquals("￥100.00", text(first, R.id.tv_withdrawlist_money));
        // 99.40 received plus a 0.60 charge adds up to the 100.00 asked, a charge of 0.6%.
        assertEquals("￥99.40", text(first, R.id.tv_withdrawlist_get_count));
        assertEquals("￥0.60", text(first, R.id.tv_drawlist_service_charge));
        assertEquals("￥100.00", text(list.getChildAt(1), R.id.tv_withdrawlist_money));
    }

    @Test
    public void recordsThatFailToLoadStopTheSpinnerAndSaySo() {
        // Going offline before launch makes the screen's first load fail.
        offline(true);
        WithDrawListActivity records = launch(WithDrawListActivity.class);
        SmartRefreshLayout refresh = records.findViewById(R.id.srl_layout);
        // The refresh state and the toast are polled together, since the state is back at None
        // only once the failed request has ended.
        waitAnimated("refresh failed", () -> refresh.getState() == RefreshState.None
                && NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));
    }
}
