/*
 * Exercises the bank card screens: the list with its one seeded card, the add and edit form with
 * its bank picker and ID photo pickers, swipe-to-delete on a row, and the list's refresh while
 * offline. After each save the test resumes the list and checks both what it shows and what
 * agent/card/index returns through post, so the screen and the backend's record must agree.
 * chooseBank opens the bank picker, waits for its three entries and picks one by text. tap sends a
 * down event and an up event at one point.
 */
package com.zenrovio.pay.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zenrovio.pay.MainActivity;
import com.zenrovio.pay.R;
import com.zenrovio.pay.ui.mine.activity.AddBankActivity;
import com.zenrovio.pay.ui.mine.activity.BankListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J19: the bank card list, adding, editing and deleting a card. */
public class BankCardTest extends AccountTestBase {

    @Test
    public void cardIsListedEditedAndDeletedBySlidingItsRow() {
        MainActivity main = openMine();
        click(main, R.id.tv_bank);
        pause(main);
        BankListActivity list = follow(BankListActivity.class);
        assertEquals("银行卡", text(list, R.id.center_title));
        RecyclerView rows = list.findViewById(R.id.rv_bank);
        // The account starts with exactly one card; the later counts (1 after the edit, 2 after
        // the add) build on it.
        waitFor("cards", () -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("中国工商银行", text(row, R.id.tv_bank_name));
        assertEquals("储蓄卡", text(row, R.id.tv_bank_type));
        assertEquals("李明", text(row, R.id.tv_card_person));
        // The list masks the card number down to its last four digits, while the edit form below
        // shows all 16 digits.
        assertEquals("**** **** **** 1234", text(row, R.id.tv_card_num));

        // edit: the form comes filled; another bank from the list and another phone
        click(row, R.id.iv_edit);
        pause(list);
        AddBankActivity edit = follow(AddBankActivity.class);
        assertEquals("编辑银行卡", text(edit, R.id.center_title));
        assertEquals("李明", text(edit, R.id.et_card_charge_person_name));
        assertEquals("6222020200001234", text(edit, R.id.et_card_charge_num));
        assertEquals("中国工商银行", text(edit, R.id.tv_card_bang_name));
        assertEquals("110101199001010022", text(edit, R.id.edt_id_card));
        assertEquals("13800138000", text(edit, R.id.edt_phone));
        // Picking another bank changes the record's bank_id, which is checked as "3" after saving.
        chooseBank(edit, "招商银行");
        type(edit, R.id.edt_phone, "13900001111");
        edit.findViewById(R.id.tv_command_add_card).performClick();
        // Saving finishes the form, so isFinishing is what shows that the request went through;
        // the toast is read only after that.
        waitFor("card saved", edit::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Runs the finished form's pending work before the list is resumed, so the next wait sees
        // the list as it is after returning.
        idle();
        resume(list);
        waitFor("edited card", () -> rows.getChildCount() == 1 && "招商银行".equals(text(rows.getChildAt(0), R.id.tv_bank_name)));
        // Reads the card as the backend now stores it; index 0 is the only card.
        JSONObject card = post("agent/card/index").getJSONArray("data").getJSONObject(0);
        assertEquals("13900001111", card.getString("phone"));
        assertEquals("3", card.getString("bank_id"));
        assertEquals(2, card.getJSONArray("pics").size()); // the ID photos are kept

        // the row slides open under a finger and its delete button deletes at once
        View swiped = rows.getChildAt(0);
        View delete = swiped.findViewById(R.id.tv_del);
        // The vertical middle of the row in the RecyclerView's coordinates, used for both the drag
        // and the tap.
        float y = swiped.getTop() + swiped.getHeight() / 2f;
        // Drags left from 80% to 20% of the row's width. Afterwards the row's horizontal scroll
        // must equal the delete button's width, so the row opens exactly far enough to show the
        // button.
        drag(rows, swiped.getWidth() * 0.8f, y, swiped.getWidth() * 0.2f, y);
        idleFor(1000);
        assertEquals(delete.getWidth(), swiped.getScrollX());
        // Taps the centre of the revealed button at the row's right end: the row width minus half
        // the button width. For example, a 1000 px row with a 200 px button is tapped at x 900.
        tap(rows, swiped.getWidth() - delete.getWidth() / 2f, y);
        // With its only card gone, the list shows its empty-state view, and the backend's list
        // must be empty too.
        waitFor("no card left", () -> list.findViewById(R.id.rl_no_bank).isShown());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post("agent/card/index").getJSONArray("data").isEmpty());
    }

    @Test
    public void addingChecksTheFieldsInOrderThenBindsTheCard() throws Exception {
        // The wait for the seeded card makes sure the list has loaded before its add control is
        // clicked.
        BankListActivity list = launch(BankListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_bank);
        waitFor("cards", () -> rows.getChildCount() == 1);
        click(list, R.id.right_title);
        pause(list);
        AddBankActivity add = follow(AddBankActivity.class);
        assertEquals("添加银行卡", text(add, R.id.center_title));

        // Each press with a field missing must show the message for the first empty field only.
        // The fields are therefore filled one at a time in the form's checking order: name,
        // number, bank, ID number, phone, front photo, back photo.
        clickToasts(add, R.id.tv_command_add_card, "请输入持卡人姓名");
        type(add, R.id.et_card_charge_person_name, "王五");
        clickToasts(add, R.id.tv_command_add_card, "请输入持卡号");
        type(add, R.id.et_card_charge_num, "6214830100005678");
        clickToasts(add, R.id.tv_command_add_card, "请输入所属银行");
        chooseBank(add, "中国建设银行");
        clickToasts(add, R.id.tv_command_add_card, "请输入身份证号");
        type(add, R.id.edt_id_card, "110101198505050055");
        clickToasts(add, R.id.tv_command_add_card, "请输入手机号");
        type(add, R.id.edt_phone, "13700007777");
        clickToasts(add, R.id.tv_command_add_card, "请选择身份证正面");
        click(add, R.id.ll_front);
        // The same tv_pics control serves both sides; the photo goes to the side whose area,
        // ll_front or ll_back, was clicked just before.
        pickPhoto(add, R.id.tv_pics, photo("front.png"));
        waitFor("front uploaded", () -> add.findViewById(R.id.tv_edit_font).isShown());
        clickToasts(add, R.id.tv_command_add_card, "请选择身份证反面");
        click(add, R.id.ll_back);
        pickPhoto(add, R.id.tv_pics, photo("back.png"));
        waitFor("back uploaded", () -> add.findViewById(R.id.tv_edit_back).isShown());

        add.findViewById(R.id.tv_command_add_card).performClick();
        waitFor("card bound", add::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        idle();
        resume(list);
        waitFor("new card", () -> rows.getChildCount() == 2);
        assertEquals("**** **** **** 1234", text(rows.getChildAt(0), R.id.tv_card_num)); // the seeded card stays
        assertEquals("**** **** **** 5678", text(rows.getChildAt(1), R.id.tv_card_num));
        assertEquals("中国建设银行", text(rows.getChildAt(1), R.id.tv_bank_name));
        assertEquals("王五", text(rows.getChildAt(1), R.id.tv_card_person));
        // Index 1 is the new card, after the seeded one, matching the order of the list's rows.
        JSONObject card = post("agent/card/index").getJSONArray("data").getJSONObject(1);
        assertEquals("2", card.getString("bank_id"));
        assertEquals(18, card.getJSONArray("pics").getJSONObject(0).getIntValue("type"));
        assertEquals(19, card.getJSONArray("pics").getJSONObject(1).getIntValue("type"));
    }

    @Test
    public void failedReloadStopsTheSpinnerAndSaysSo() {
        BankListActivity list = launch(BankListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_bank);
        waitFor("cards", () -> rows.getChildCount() == 1);
        // The network is turned off only after the list has loaded, so the failure comes from the
        // pull and not from the first load.
        offline(true);
        pull(list.findViewById(R.id.srl_layout), false);
        assertEquals(NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
    }

    private static void chooseBank(AddBankActivity screen, String bank) {
        // The picker is looked up with findShown instead of screen.findViewById. The test expects
        // exactly three banks in it.
        screen.findViewById(R.id.tv_card_bang_name).performClick();
        waitFor("bank list", () -> findShown(R.id.rv_bank_name_list) != null
                && ((RecyclerView) findShown(R.id.rv_bank_name_list)).getChildCount() == 3);
        clickText(findShown(R.id.rv_bank_name_list), bank);
        // Picking closes the picker, so it is no longer found, and the chosen name fills the bank
        // field.
        assertNull(findShown(R.id.rv_bank_name_list));
        assertEquals(bank, text(screen, R.id.tv_card_bang_name));
    }

    /** A tap at (x, y) of view. */
    private static void tap(View view, float x, float y) {
        // Both events share one down time, and the up event is stamped 50 ms later, so the pair
        // reads as a short tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs pending work so the click's effects can be seen when this returns.
        idle();
    }
}
