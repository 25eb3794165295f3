/*
 * Robolectric tests that drive the home tab, merchant list and detail, pay-code binding, speaker
 * binding and apprentice screens against the backend that the base class starts fresh for each
 * test. Each test launches a screen and idles the main looper until an adapter count or a text
 * appears. It then checks row texts, SmartRefreshLayout paging and the intents the screens start.
 * Network loss is simulated by pointing the pay.api property at a dead port, and a refused session
 * by setting the stored token. The private helpers at the bottom locate rows, the pay-code page on
 * screen, joined texts and captions.
 */
package com.zenrovio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrovio.pay.adapter.ApprenticeListAdapter;
import com.zenrovio.pay.bean.ApprenticeItemBean;
import com.zenrovio.pay.bean.ShopDetailBean;
import com.zenrovio.pay.ui.home.HomeFragment;
import com.zenrovio.pay.ui.home.OpenStoreActivity;
import com.zenrovio.pay.ui.home.apprentice.ApprenticeListActivity;
import com.zenrovio.pay.ui.home.apprentice.OperationRecordActivity;
import com.zenrovio.pay.ui.home.shop.BindPayCodeActivity;
import com.zenrovio.pay.ui.home.shop.BindingYYXActivity;
import com.zenrovio.pay.ui.home.shop.PayCodeActivity;
import com.zenrovio.pay.ui.home.shop.ShopDetailActivity;
import com.zenrovio.pay.ui.home.shop.ShopListActivity;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J6-J10, J14: the home tab, the merchant screens, pay codes, speakers and apprentices. */
public class HomeTabTest extends JobTestBase {
    /**
     * Computed once at class load, so every expected timestamp in every test is built on the same
     * day.
     */
    private static final String TODAY = LocalDate.now().toString();

    @Test
    public void homeShowsTotalNoticesAndMyMerchantsByPage() {
        MainActivity main = launch(MainActivity.class);
        // home(main) is null until the fragment has a view, and count gives -1 while the list has
        // no adapter, so this waits for the first page of 10 rows without failing early.
        waitFor("home rows", () -> home(main) != null && count(home(main).getView(), R.id.rv) == 10);
        View home = home(main).getView();
        waitFor("total", () -> text(home, R.id.tv_all_money).equals("160.80")); // the seeded earnings
        ViewGroup marquee = home.findViewById(R.id.mv);
        // The notices arrive asynchronously and the marquee adds one child per notice; texts()
        // joins each child's texts because a child may be a group rather than a single TextView.
        waitFor("notices", () -> marquee.getChildCount() == 3);
        assertEquals("系统将于本周六凌晨2点进行升级维护", texts(marquee.getChildAt(0)));
        assertEquals("拓客奖励活动火热进行中", texts(marquee.getChildAt(2)));

        RecyclerView list = home.findViewById(R.id.rv);
        View row = row(list, 0);
        assertEquals("北京味美快餐店", text(row, R.id.tv_home_shop_name));
        assertEquals("审核中", text(row, R.id.tv_home_shop_sh_status));
        assertEquals("联系人：王芳", text(row, R.id.tv_home_shop_person_name));
        assertEquals("联系电话：13911110012", text(row, R.id.tv_home_shop_person_tel));
        assertEquals("审核时间：" + TODAY + " 10:12:00", text(row, R.id.tv_home_shop_sh_time));
        // A merchant that is not in the failed state has its reason line hidden.
        assertEquals(View.GONE, row.findViewById(R.id.tv_home_sh_reason).getVisibility());
        // The failed row shows its reason with the caption prefix; compare row 0 just above, where
        // the same view is GONE.
        assertEquals("失败原因：营业执照照片不清晰", text(row(list, 4), R.id.tv_home_sh_reason)); // status 4

        // page 2 holds the last two merchants; the empty page 3 ends the paging
        SmartRefreshLayout srl = home.findViewById(R.id.srl_layout);
        // pull(true) starts a load more and waits until the layout is idle again; page 2 appends
        // its two merchants, so 10 becomes 12.
        pull(srl, true);
        assertEquals(12, count(home, R.id.rv));
        assertEquals("北京川味小厨", text(row(list, 11), R.id.tv_home_shop_name));
        // Page 3 comes back empty, so nothing is appended and the layout refuses any further load
        // more; autoLoadMore returns false instead of starting one.
        pull(srl, true);
        assertEquals(12, count(home, R.id.rv));
        assertFalse(srl.autoLoadMore());

        // pull-to-refresh starts again from page 1, and paging goes on from there
        pull(srl, false);
        // A refresh replaces the rows with page 1 instead of appending, so 12 drops back to 10,
        // and the following load more appends page 2 again.
        assertEquals(10, count(home, R.id.rv));
        assertEquals("北京味美快餐店", text(row(list, 0), R.id.tv_home_shop_name));
        pull(srl, true);
        assertEquals(12, count(home, R.id.rv));

        // with the network down a load more stops its spinner and says so
        offline(true);
        // offline points pay.api at port 1 on the loopback address, so the request fails to
        // connect; the rows already shown stay. The property is cleared again after the test.
        pull(srl, true);
        assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
        assertEquals(12, count(home, R.id.rv));
    }

    @Test
    public void homeRowsOpenTheDetailOrTheApplicationAndButtonsTheirScreens() {
        MainActivity main = launch(MainActivity.class);
        waitFor("home rows", () -> home(main) != null && count(home(main).getView(), R.id.rv) == 10);
        View home = home(main).getView();
        RecyclerView list = home.findViewById(R.id.rv);
        // MainActivity asks for its permissions first
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // click idles after the tap; a row in status 2 opens the detail straight away with its id.
        click(row(list, 2)); // status 2
        assertEquals("10", nextStarted(ShopDetailActivity.class).getStringExtra("biz_id"));

        // performClick without idling, since the draft is fetched first; waitStarted then idles
        // until the form's intent appears.
        row(list, 1).performClick(); // status 0: the draft application is fetched and reopened
        Intent form = waitStarted(OpenStoreActivity.class);
        assertEquals("11", form.getStringExtra("biz_id"));
        assertEquals("北京鲜果汇水果店", ((ShopDetailBean) form.getSerializableExtra("bean")).getBiz_name());

        click(home, R.id.tv_seller_open);
        // The open-store button starts a blank form, unlike the draft row, which passes biz_id and
        // the fetched bean.
        assertNull(nextStarted(OpenStoreActivity.class).getExtras());
        click(home, R.id.tv_store_list);
        nextStarted(ShopListActivity.class);
        click(home, R.id.tv_get_more_shop);
        nextStarted(ShopListActivity.class);
        click(home, R.id.tv_student);
        nextStarted(ApprenticeListActivity.class);
    }

    @Test
    public void shopListShowsAllMyMerchantsWithRefreshAndPaging() {
        ShopListActivity shops = launch(ShopListActivity.class);
        View root = shops.getWindow().getDecorView();
        // Each poll moves the clock on 2 s, so the list's first automatic refresh can finish its
        // animation and delayed work.
        waitFor("rows", () -> {
            idleFor(2000);
            return count(root, R.id.rv_shop_list_show_view) == 10;
        });
        RecyclerView list = root.findViewById(R.id.rv_shop_list_show_view);
        View row = row(list, 0);
        assertEquals("味美快餐", text(row, R.id.tv_shop_name));
        assertEquals("审核中", text(row, R.id.tv_shop_state));
        // The state text is coloured by status; row 1 has a different status and the second
        // colour.
        assertEquals(Color.parseColor("#0665E7"), ((TextView) row.findViewById(R.id.tv_shop_state)).getCurrentTextColor());
        assertEquals("东城区东直门大街12号", text(row, R.id.tv_shop_addr));
        assertEquals(TODAY + " 10:12:00", text(row, R.id.tv_shop_time));
        assertEquals(Color.parseColor("#E43326"), ((TextView) row(list, 1).findViewById(R.id.tv_shop_state)).getCurrentTextColor());

        SmartRefreshLayout srl = root.findViewById(R.id.srl_shop_list_refresh_and_more);
        pull(srl, true);
        assertEquals(12, count(root, R.id.rv_shop_list_show_view));
        assertEquals("川味小厨", text(row(list, 11), R.id.tv_shop_name));
        // The refresh resets the list to page 1, 10 rows.
        pull(srl, false);
        assertEquals(10, count(root, R.id.rv_shop_list_show_view));
        // This ends with the network back up and the token cleared, so the screen can still be
        // used afterwards.
        refusedAndOffline(srl);

        click(row(list, 0));
        // After the refresh the first row is the merchant whose id is 12.
        assertEquals("12", nextStarted(ShopDetailActivity.class).getStringExtra("biz_id"));
    }

    @Test
    public void shopDetailShowsTheMerchantDialsItsContactAndOpensItsDevices() {
        // The detail loads the merchant named by the biz_id extra.
        ShopDetailActivity detail = launch(ShopDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("biz_id", "1"));
        View root = detail.getWindow().getDecorView();
        waitFor("detail", () -> text(root, R.id.tv_shop_details_name).equals("川味小厨"));
        assertEquals("审核通过", text(root, R.id.tv_shop_details_state));
        assertEquals("东城区簋街36号", text(root, R.id.tv_shop_details_addr));
        assertEquals("2019-05-20", text(root, R.id.tv_shop_details_time));
        assertEquals("北京川味小厨", text(root, R.id.tv_shop_details_company_name));
        assertEquals("川味小厨", text(root, R.id.tv_shop_details_shop_name));
        assertEquals("林峰", text(root, R.id.tv_shop_details_person_name));
        assertEquals("东城区簋街36号", text(root, R.id.tv_shop_details_shop_addr));
        assertEquals("0.38%", text(root, R.id.tv_shop_details_discount));
        assertEquals("T+1", text(root, R.id.tv_shop_details_settlement_period));
        // The licence image loads asynchronously, so it is waited for rather than asserted at
        // once.
        waitFor("licence image", () -> ((ImageView) root.findViewById(R.id.iv_business_license)).getDrawable() != null);

        click(root, R.id.tv_shop_details_person_tel);
        // The dial intent is not an app screen, so it is read raw here; nextStarted would check
        // its class name.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13911110001"), dial.getData());
        click(root, R.id.tv_shop_pay_code);
        // The device screens take their id under the key bizid, not biz_id.
        assertEquals("1", nextStarted(PayCodeActivity.class).getStringExtra("bizid"));
        click(root, R.id.tv_shop_yun);
        assertEquals("1", nextStarted(BindingYYXActivity.class).getStringExtra("bizid"));
    }

    @Test
    public void payCodeBoundShowsItsImagesOnceAndSaves() {
        // merchant 2 has no pay code yet: no tabs
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayCodeActivity.class).putExtra("bizid", "2");
        PayCodeActivity first = launch(PayCodeActivity.class, intent);
        View firstRoot = first.getWindow().getDecorView();
        ViewPager firstPager = firstRoot.findViewById(R.id.vp_pay_code_img);
        waitFor("images", () -> firstPager.getAdapter() != null);
        // The pager gets its adapter even with no code bound; the tab strip stays empty.
        assertEquals(0, ((SlidingTabLayout) firstRoot.findViewById(R.id.tl_layout)).getTabCount());

        click(firstRoot, R.id.right_title);
        // The first screen is stopped as it would be under a new screen, so resume() can restart
        // it later and it reloads.
        stop(first);
        BindPayCodeActivity bind = follow(BindPayCodeActivity.class);
        EditText code = bind.findViewById(R.id.tv_binding_pay_code_num_value);
        // An empty number is rejected with a toast before any request.
        code.setText("");
        click(bind, R.id.tv_command_binding_pay_code);
        assertEquals("请输入支付编号", ShadowToast.getTextOfLatestToast());
        code.setText("ZP10000002");
        // The bind request answers asynchronously; waitAndFollow polls until the next pay-code
        // screen is started, then launches it.
        bind.findViewById(R.id.tv_command_binding_pay_code).performClick();

        // once bound, the new screen shows both codes; saving one writes it to the gallery
        PayCodeActivity codes = waitAndFollow(PayCodeActivity.class);
        // The new screen receives the binding result as a serializable extra.
        assertNotNull(codes.getIntent().getSerializableExtra("bingdingresult"));
        SlidingTabLayout tabs = codes.findViewById(R.id.tl_layout);
        waitFor("tabs", () -> tabs.getTabCount() == 2);
        assertEquals("支付码", tabs.getTitleView(0).getText().toString());
        assertEquals("红包码", tabs.getTitleView(1).getText().toString());
        waitFor("code image", () -> shownImage(codes) != null);
        File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // list() is null when the pictures directory does not exist yet, counted as 0, so the
        // later check proves exactly one new file.
        int saved = gallery.list() == null ? 0 : gallery.list().length;
        shownPage(codes).findViewById(R.id.tv_get_pay_code).performClick();
        waitFor("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(saved + 1, gallery.list().length);

        // back on the first screen, each code shows once
        codes.finish();
        // Finishing both screens and idling lets the base class close their controllers.
        bind.finish();
        idle();
        // The old adapter is kept so the wait below can tell when the reload after resume has set
        // a new one.
        Object adapter = firstPager.getAdapter();
        resume(first);
        waitFor("images again", () -> firstPager.getAdapter() != adapter);
        SlidingTabLayout firstTabs = firstRoot.findViewById(R.id.tl_layout);
        // Two tabs, one per code, and not the earlier tabs again plus the new ones.
        assertEquals(2, firstTabs.getTabCount());
        assertEquals("支付码", firstTabs.getTitleView(0).getText().toString());
        assertEquals("红包码", firstTabs.getTitleView(1).getText().toString());
    }

    @Test
    public void speakerFormShowsUntilOneIsBoundThenItsImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingYYXActivity.class).putExtra("bizid", "1");
        BindingYYXActivity speaker = launch(BindingYYXActivity.class, intent);
        View form = speaker.findViewById(R.id.cl_binding_yyx_container);
        View result = speaker.findViewById(R.id.cl_show_binding_result);
        // Merchant 1 has no speaker bound yet, so the form is shown first.
        waitFor("form", form::isShown);
        assertFalse(result.isShown());

        EditText sn = speaker.findViewById(R.id.tv_binding_yyx_num_value);
        EditText deposit = speaker.findViewById(R.id.tv_deposit_value);
        View bind = speaker.findViewById(R.id.tv_command_binding_what);
        // The number is checked before the deposit, so each empty field gets its own toast in this
        // order.
        click(bind);
        assertEquals("请输入云音响编号", ShadowToast.getTextOfLatestToast());
        sn.setText("YYX0001");
        click(bind);
        assertEquals("请输入押金", ShadowToast.getTextOfLatestToast());
        deposit.setText("99");
        // The bind request answers asynchronously, so the result panel is waited for.
        bind.performClick();
        waitFor("bound", result::isShown);
        assertFalse(form.isShown());
        waitFor("speaker image", () -> ((ImageView) speaker.findViewById(R.id.iv_binding_yyx_reslut)).getDrawable() != null);

        // the server holds the speaker: the screen opens on it next time
        BindingYYXActivity again = launch(BindingYYXActivity.class, intent);
        waitFor("bound again", () -> again.findViewById(R.id.cl_show_binding_result).isShown());
        assertFalse(again.findViewById(R.id.cl_binding_yyx_container).isShown());
    }

    @Test
    public void payCodesOfAnUnknownMerchantToastTheServerMessage() {
        // For an unknown merchant id the screen toasts the message the server replied with.
        launch(PayCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayCodeActivity.class).putExtra("bizid", "99"));
        waitFor("error toast", () -> "商户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void apprenticesShowTheirFiguresAndPagedOperationRecords() {
        ApprenticeListActivity apprentices = launch(ApprenticeListActivity.class);
        View root = apprentices.getWindow().getDecorView();
        waitFor("rows", () -> {
            idleFor(2000);
            return count(root, R.id.rl_apprentice_list_show_view) == 2;
        });
        RecyclerView list = root.findViewById(R.id.rl_apprentice_list_show_view);
        View row = row(list, 0);
        assertEquals("徒弟小王", text(row, R.id.tv_apprentice_name));
        // The registration time is seeded 30 days back from today.
        assertEquals("注册时间：" + LocalDate.now().minusDays(30) + " 10:00:00", text(row, R.id.tv_apprentice_register_time));
        assertEquals("4", text(row, R.id.tv_apprentice_shop_num));
        // label reads the caption cell next to the figure, from the same parent.
        assertEquals("商户数", label(row, R.id.tv_apprentice_shop_num));
        assertEquals("356.20", text(row, R.id.tv_apprentice_red_pack));
        assertEquals("累计红包（元）", label(row, R.id.tv_apprentice_red_pack));
        SmartRefreshLayout srl = root.findViewById(R.id.srl_apprentice_list_refresh_and_load_view);
        // The second page of apprentices is empty, so the count stays at 2.
        pull(srl, true);
        assertEquals(2, count(root, R.id.rl_apprentice_list_show_view));
        refusedAndOffline(srl);
        // the adapter's own list handed to it again keeps its rows
        List<ApprenticeItemBean> same = new ArrayList<>(Collections.singletonList(new ApprenticeItemBean()));
        ApprenticeListAdapter adapter = new ApprenticeListAdapter(apprentices, same);
        adapter.setData(same);
        assertEquals(1, adapter.getItemCount());

        // The history button on the row opens the records screen; follow checks its class and
        // launches it.
        click(row(list, 0), R.id.tv_apprentice_history);
        OperationRecordActivity records = follow(OperationRecordActivity.class);
        View recordRoot = records.getWindow().getDecorView();
        waitFor("records", () -> {
            idleFor(2000);
            return count(recordRoot, R.id.rv) == 3;
        });
        View record = row(recordRoot.findViewById(R.id.rv), 0);
        assertEquals("登录", text(record, R.id.tv_record_name));
        assertEquals(TODAY + " 08:30:00", text(record, R.id.tv_record_time));
        // the next page is empty: nothing is appended again
        SmartRefreshLayout recordSrl = recordRoot.findViewById(R.id.srl_layout);
        pull(recordSrl, true);
        // The empty next page leaves the 3 records as they were.
        assertEquals(3, count(recordRoot, R.id.rv));
        // The network is left down here; the base class clears the property after the test.
        offline(true);
        pull(recordSrl, true);
        assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
    }

    /** A refused refresh (an ended session) and a load more with the network down each stop their spinner and say why. */
    private void refusedAndOffline(SmartRefreshLayout srl) {
        // The backend refuses this token with the session-ended message, which the refresh toasts.
        MyApplication.mPreferenceProvider.setToken("ended-session");
        pull(srl, false);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The empty token and the restored network leave the screen usable by the caller.
        MyApplication.mPreferenceProvider.setToken("");
        offline(true);
        pull(srl, true);
        assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
        offline(false);
    }

    /**
     * Null until the home fragment has a view.
     */
    private static HomeFragment home(MainActivity main) {
        return fragment(main, HomeFragment.class);
    }

    private static int count(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // -1 without an adapter, distinct from an empty list's 0, so a wait on a count cannot pass
        // before the adapter is set.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row at position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling runs a layout pass that binds the holder; without it
        // findViewHolderForAdapterPosition can return null and .itemView throws.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page of the pay-code pager on screen. */
    private static View shownPage(PayCodeActivity codes) {
        // ViewPager lays its pages side by side, and the page on screen has its left edge at the
        // pager's scrollX. For example, with a 1080 px wide pager on its second page, scrollX and
        // that page's left are both 1080.
        ViewPager pager = codes.findViewById(R.id.vp_pay_code_img);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) return page;
        }
        // Falls back to the first child, which is null when the pager has no pages yet.
        return pager.getChildAt(0);
    }

    private static Object shownImage(PayCodeActivity codes) {
        View page = shownPage(codes);
        // Null until the code image has loaded into the page's ImageView.
        return page == null ? null : ((ImageView) page.findViewById(R.id.iv_pay_code)).getDrawable();
    }

    /** The texts in a view, joined. */
    private static String texts(View view) {
        // A TextView gives its own text; a group concatenates its children's texts depth first
        // with no separator; any other view adds nothing.
        if (view instanceof TextView) return text(view);
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The caption under a figure. */
    private static String label(View row, int figureId) {
        // The figure and its caption share a parent, with the caption as that parent's second
        // child (index 1).
        ViewGroup cell = (ViewGroup) row.findViewById(figureId).getParent();
        return text(cell.getChildAt(1));
    }
}
