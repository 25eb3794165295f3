/*
 * Drives the earnings screen on a phone-sized screen: each test opens it, waits out the refresh it
 * starts on open, then checks the four tabs through expectTab, which polls until a tab's three
 * figures and row list match before reading the first row. One test comes in from the Mine tab and
 * also drags the refresh layout down and then up, recording every refresh state through a
 * listener. One relaunches the screen and checks it starts again on tab 0. One switches tabs while
 * holding the backend lock, so an earlier tab's reply cannot arrive before the last tab is chosen.
 */
package com.zenrovio.pay.ui.mine;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.zenrovio.pay.MainActivity;
import com.zenrovio.pay.R;
import com.zenrovio.pay.ui.mine.activity.BalanceListActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J22: the earnings totals and the four earnings tabs. */
@Config(qualifiers = "w360dp-h780dp") // a phone's height, so the list shows the rows under the totals
public class BalanceListTest extends AccountTestBase {

    @Test
    public void earningsShowTotalsAndEachTabsFiguresAndRows() {
        // The earnings entry lives on the Mine tab, so the tab must be shown with the profile
        // loaded before the click.
        MainActivity main = openMine();
        click(main, R.id.tv_balance_list);
        pause(main);
        BalanceListActivity screen = follow(BalanceListActivity.class);
        idleFor(1000); // its pull-to-refresh runs on open
        assertEquals("收益明细", text(screen, R.id.center_title));
        // Only tv_money is polled; the other three totals are then asserted without waiting, so
        // they must be filled in by the same load as tv_money.
        waitFor("totals", () -> "1288.50".equals(text(screen, R.id.tv_money)));
        assertEquals("25.70", text(screen, R.id.tv_bus_statis_today));
        assertEquals("58.30", text(screen, R.id.tv_bus_statis_yesterday));
        assertEquals("160.80", text(screen, R.id.tv_bus_statis_total));

        // Tab 0 is selected on open. Its figures are today, yesterday and total joined by single
        // spaces, as expectTab builds them, and it has 3 rows.
        expectTab(screen, "12.50 8.30 40.80", 3, "味美快餐 交易分润", "￥12.50", LocalDate.now() + " 11:00:00");
        // Tabs are switched by their label text. The next expectTab call waits until the new tab's
        // figures and rows have replaced the previous tab's.
        clickText(screen.findViewById(R.id.tl_layout), "抢红包收益");
        expectTab(screen, "3.20 0.00 5.00", 2, "抢红包收益", "￥3.20", LocalDate.now() + " 09:15:00");
        clickText(screen.findViewById(R.id.tl_layout), "其他收益");
        expectTab(screen, "10.00 0.00 15.00", 2, "平台奖励", "￥10.00", LocalDate.now() + " 08:00:00");
        clickText(screen.findViewById(R.id.tl_layout), "推荐收益");
        // This tab's first row is dated yesterday, so its expected time is built from
        // LocalDate.now().minusDays(1).
        expectTab(screen, "0.00 50.00 100.00", 2, "推荐徒弟小王", "￥50.00", LocalDate.now().minusDays(1) + " 10:00:00");

        // pulling down reloads the first page in place; pulling up asks for the next, which is empty
        SmartRefreshLayout refresh = screen.findViewById(R.id.srl_layout);
        RecyclerView rows = screen.findViewById(R.id.rv_business_profit_diff_type);
        // Collects every state the layout passes through, because Refreshing and Loading can be
        // brief and the current state alone could miss them.
        List<RefreshState> states = new ArrayList<>();
        refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                states.add(newState);
            }
        });
        // Both drags run down the horizontal centre and start or end 10 pixels inside the top and
        // bottom edges, so each gesture begins within the layout.
        float x = refresh.getWidth() / 2f;
        drag(refresh, x, 10, x, refresh.getHeight() - 10);
        // The wait needs both parts: having seen Refreshing shows a reload ran, and being back at
        // None shows it finished.
        waitAnimated("refreshed", () -> states.contains(RefreshState.Refreshing) && refresh.getState() == RefreshState.None);
        drag(refresh, x, refresh.getHeight() - 10, x, 10);
        waitAnimated("next page", () -> states.contains(RefreshState.Loading) && refresh.getState() == RefreshState.None);
        // After the empty next page, the adapter still holds the two recommendation rows in the
        // same order, so neither the reload nor the load-more lost or doubled a row.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("推荐徒弟小王", text(rows.getChildAt(0), R.id.tv_title));
        assertEquals("推荐徒弟小赵", text(rows.getChildAt(1), R.id.tv_title));
    }

    @Test
    public void reopenedScreenShowsTheFirstTabsDataUnderTheFirstTab() {
        // Launched directly, not through the Mine tab, so the screen's own load on open is the
        // only thing that supplies its data.
        BalanceListActivity screen = launch(BalanceListActivity.class);
        idleFor(1000);
        expectTab(screen, "12.50 8.30 40.80", 3, "味美快餐 交易分润", "￥12.50", LocalDate.now() + " 11:00:00");
        clickText(screen.findViewById(R.id.tl_layout), "推荐收益");
        expectTab(screen, "0.00 50.00 100.00", 2, "推荐徒弟小王", "￥50.00", LocalDate.now().minusDays(1) + " 10:00:00");
        click(screen, R.id.rl_back);

        // A fresh instance after leaving through the back control. Its tab layout must report tab
        // 0 and show tab 0's data, not the data of the tab last used.
        BalanceListActivity again = launch(BalanceListActivity.class);
        idleFor(1000);
        assertEquals(0, ((CommonTabLayout) again.findViewById(R.id.tl_layout)).getCurrentTab());
        expectTab(again, "12.50 8.30 40.80", 3, "味美快餐 交易分润", "￥12.50", LocalDate.now() + " 11:00:00");
    }

    @Test
    public void replyOfATabLeftBeforeItArrivedIsDropped() {
        BalanceListActivity screen = launch(BalanceListActivity.class);
        idleFor(1000);
        expectTab(screen, "12.50 8.30 40.80", 3, "味美快餐 交易分润", "￥12.50", LocalDate.now() + " 11:00:00");
        // The check after the block requires the last chosen tab's figures and rows, even though
        // the earlier tab's request was sent first.
        synchronized (backend) { // the stand-in answers only once the user is on the last tab
            clickText(screen.findViewById(R.id.tl_layout), "抢红包收益");
            clickText(screen.findViewById(R.id.tl_layout), "推荐收益");
        }
        expectTab(screen, "0.00 50.00 100.00", 2, "推荐徒弟小王", "￥50.00", LocalDate.now().minusDays(1) + " 10:00:00");
    }

    /** The tab's three figures (today, yesterday, total) and its rows, the first one in full. */
    private static void expectTab(BalanceListActivity screen, String figures, int count, String title, String money, String created) {
        RecyclerView rows = screen.findViewById(R.id.rv_business_profit_diff_type);
        // The figures, the row count and the first title are polled together because they may be
        // updated at different moments. The first row is read only once all three agree.
        waitFor("tab data", () -> figures.equals(text(screen, R.id.tv_what_1) + " " + text(screen, R.id.tv_what_2) + " "
                + text(screen, R.id.tv_what_3)) && rows.getChildCount() == count && title.equals(text(rows.getChildAt(0), R.id.tv_title)));
        // Money and time are compared as exact strings after the wait: money carries the
        // full-width currency sign, and time is a date plus a fixed clock time.
        assertEquals(money, text(rows.getChildAt(0), R.id.tv_money));
        assertEquals(created, text(rows.getChildAt(0), R.id.tv_time));
    }
}
