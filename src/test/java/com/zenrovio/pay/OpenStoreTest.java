package com.zenrovio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.zenrovio.pay.bean.StoreInfo;
import com.zenrovio.pay.ui.home.HomeFragment;
import com.zenrovio.pay.ui.home.OpenStoreActivity;
import com.zenrovio.pay.ui.home.activity.ElecSignActivity;
import com.zenrovio.pay.ui.home.activity.HandleSignActivity;
import com.zenrovio.pay.ui.home.fragment.BusiLicenseFragment;
import com.zenrovio.pay.ui.home.fragment.IDCardFragment;
import com.zenrovio.pay.ui.home.fragment.PhotoFragment;
import com.zenrovio.pay.ui.home.fragment.SettleCardFragment;
import com.zenrovio.pay.ui.home.fragment.SupplyFragment;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** J11-J13: the merchant application, its signature and submission, its draft and its re-submission. */
public class OpenStoreTest extends JobTestBase {
    /**
     * Latitude, longitude and address; the draft keeps the first two, and the map field shows the
     * address.
     */
    private static final String PLACE = "39.9087,116.3975,北京市东城区东长安街1号";
    private MainActivity home;

    @Before
    public void devices() {
        // Granted up front so that no permission prompt interrupts the camera, picker or location
        // steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.setProperty("pay.location", PLACE);
    }

    @After
    public void clearDevices() {
        // Both are cleared so that a photo or location from this test does not leak into the next
        // one.
        System.clearProperty("pay.location");
        System.clearProperty("ocr.photo");
    }

    @Test
    public void newApplicationIsFilledInFiveSteps() throws IOException {
        OpenStoreActivity open = openFromHome();
        waitFor("config and location", () -> open.getConfigStoreBean() != null
                && text(step(open, BusiLicenseFragment.class), R.id.et_map).equals("北京市东城区东长安街1号"));

        // step 0: licence photo read by OCR (validity, not founding date), type and area from the wheels
        Fragment licence = step(open, BusiLicenseFragment.class);
        click(licence, R.id.tv_bz_type);
        assertEquals("选择商户类型", text(findShown(R.id.tv_title)));
        // One row down on the type wheel picks the second type, which the draft stores as biz_type
        // "2".
        drag(R.id.wheel_grade, 1);
        click(findShown(R.id.tv_confirm));
        assertEquals("企业", text(licence, R.id.tv_bz_type));
        // an unclear photo: the words read are filled in, the others are left empty
        camera(open, licence, R.id.iv_business_license, photo("unclear.jpg", "单位名称=北京一品面馆"));
        waitFor("partial OCR", () -> text(licence, R.id.edt_busi_name).equals("北京一品面馆"));
        assertEquals("", text(licence, R.id.et_code));
        File licencePhoto = photo("licence.jpg", "单位名称=北京一品面馆有限公司", "社会信用代码=91110101MA01234567",
                "成立日期=2015-03-01", "有效期=2035-02-28", "地址=北京市东城区东四北大街9号", "法人=钱进");
        camera(open, licence, R.id.iv_business_license, licencePhoto);
        waitFor("licence upload", () -> licence.getView().findViewById(R.id.tv_edit).isShown());
        waitFor("licence OCR", () -> text(licence, R.id.edt_busi_name).equals("北京一品面馆有限公司"));
        assertEquals("91110101MA01234567", text(licence, R.id.et_code));
        assertEquals("2035-02-28", text(licence, R.id.et_dead_date));
        assertEquals("北京市东城区东四北大街9号", text(licence, R.id.et_biz_address));
        type(licence, R.id.edt_busi_short_name, "一品面馆");
        click(licence, R.id.tv_area);
        drag(R.id.wheel_province, 1);
        click(findShown(R.id.tv_confirm));
        // One row down on the province wheel picks the second province, with the first city and
        // district under it.
        assertEquals("上海市  上海市  黄浦区", text(licence, R.id.tv_area));
        click(open.findViewById(R.id.tv_next));
        StoreInfo draft = draft();
        assertEquals("2", draft.getBiz_type());
        assertEquals("2035-02-28", draft.getBusi_dead_date());
        assertEquals("钱进", draft.getBusiness_legal());
        assertEquals("39.9087,116.3975", draft.getLatitude() + "," + draft.getLongitude());

        // step 1: both sides of the ID card through the OCR camera, phones typed
        Fragment idCard = step(open, IDCardFragment.class);
        camera(open, idCard, R.id.ll_front, photo("unclear-front.jpg", "idNumber=110101198502020033")); // the name unread: left empty
        waitFor("partial ID OCR", () -> text(idCard, R.id.et_card_code).equals("110101198502020033"));
        assertEquals("", text(idCard, R.id.et_name));
        camera(open, idCard, R.id.ll_front, photo("front.jpg", "name=钱进", "idNumber=110101198502020033"));
        waitFor("ID front", () -> text(idCard, R.id.et_name).equals("钱进")
                && idCard.getView().findViewById(R.id.tv_edit_font).isShown());
        assertEquals("110101198502020033", text(idCard, R.id.et_card_code));
        camera(open, idCard, R.id.ll_back, photo("back.jpg", "expiryDate=20360101", "signDate=20160101"));
        waitFor("ID back", () -> "20360101".equals(open.getStoreInfo().getIdCard_card_expire())
                && idCard.getView().findViewById(R.id.tv_edit_back).isShown());
        type(idCard, R.id.edt_phone, "13900001111");
        type(idCard, R.id.et_other_name, "孙丽");
        type(idCard, R.id.et_link_photo, "13900002222");
        type(idCard, R.id.et_service_phone, "01065550000");
        click(open.findViewById(R.id.tv_next));
        assertEquals("20160101", draft().getLegal_card_start());

        // step 2: card number by OCR, wheels for type, bank and region, settlement ID photos picked
        Fragment settle = step(open, SettleCardFragment.class);
        assertEquals("", text(settle, R.id.tv_open_bank)); // three banks: none is picked for the user
        camera(open, settle, R.id.iv_bank, photo("bank.jpg", "bankCardNumber=6222021234567890123"));
        waitFor("card OCR and upload", () -> text(settle, R.id.et_bank_num).equals("6222021234567890123")
                && settle.getView().findViewById(R.id.tv_edit).isShown());
        click(settle, R.id.tv_bank_type);
        click(findShown(R.id.tv_confirm));
        assertEquals("对私", text(settle, R.id.tv_bank_type));
        type(settle, R.id.et_bank_uname, "钱进");
        type(settle, R.id.et_bank_id_card, "110101198502020033");
        click(settle, R.id.tv_open_bank);
        drag(R.id.wheel_grade, 1);
        click(findShown(R.id.tv_confirm));
        assertEquals("中国建设银行", text(settle, R.id.tv_open_bank));
        click(settle, R.id.tv_bank_area);
        // One row down on the district wheel picks the second district, which the draft keeps as
        // bank_area.
        drag(R.id.wheel_district, 1);
        click(findShown(R.id.tv_confirm));
        type(settle, R.id.et_point, "东四支行");
        File settleFront = photo("settle_front.jpg");
        File settleBack = photo("settle_back.jpg");
        pick(open, settle, R.id.ll_front, R.id.tv_pics, settleFront);
        waitFor("settlement front", () -> settle.getView().findViewById(R.id.tv_edit_font).isShown());
        pick(open, settle, R.id.ll_back, R.id.tv_camera, settleBack);
        waitFor("settlement back", () -> settle.getView().findViewById(R.id.tv_edit_back).isShown());
        click(open.findViewById(R.id.tv_next));
        draft = draft();
        // The draft keeps the code of the bank picked on the wheel, not just its name.
        assertEquals("105", draft.getBank_ada_code());
        assertEquals("朝阳区", draft.getBank_area());

        // step 3: industry, its classes and the only discount
        Fragment supply = step(open, SupplyFragment.class);
        assertEquals("0.38%", text(supply, R.id.tv_discount));
        click(supply, R.id.tv_industry);
        drag(R.id.wheel_grade, 1);
        click(findShown(R.id.tv_confirm));
        assertEquals("零售", text(supply, R.id.tv_industry));
        click(supply, R.id.tv_industry_classes);
        assertEquals("行业分类", text(findShown(R.id.tv_title)));
        click(findShown(R.id.tv_confirm));
        // Confirming without moving the wheels takes the first class and the first subclass.
        assertEquals("  便利店  社区便利店", text(supply, R.id.tv_industry_classes));
        click(supply, R.id.tv_industry_classes); // a class with none under it: the third one picked before goes
        drag(R.id.wheel_city, 1);
        click(findShown(R.id.tv_confirm));
        assertEquals("202", open.getStoreInfo().getIndustry_second_type());
        assertNull(open.getStoreInfo().getIndustry_third_type());
        click(open.findViewById(R.id.tv_next));

        // step 4: four store photos, each to its own slot; the settlement photos stay as they were
        Fragment photos = step(open, PhotoFragment.class);
        File[] shots = {photo("legal.jpg"), photo("front_door.jpg"), photo("cashier.jpg"), photo("scene.jpg")};
        int[] slots = {R.id.ll_photo_together, R.id.ll_store_pic, R.id.ll_money_photo, R.id.ll_store_inner_pic};
        int[] edits = {R.id.tv_edit_1, R.id.tv_edit_2, R.id.tv_edit_3, R.id.tv_edit_4};
        for (int i = 0; i < 4; i++) {
            int edit = edits[i];
            // Even slots come from the gallery and odd ones from the camera, so both sources are
            // covered.
            pick(open, photos, slots[i], i % 2 == 0 ? R.id.tv_pics : R.id.tv_camera, shots[i]);
            waitFor("store photo " + i, () -> photos.getView().findViewById(edit).isShown());
        }
        click(open.findViewById(R.id.tv_next));
        // The bean sent to the agreement screen has to carry every photo path and the agreement
        // URL.
        StoreInfo bean = (StoreInfo) nextStarted(ElecSignActivity.class).getSerializableExtra("bean");
        assertEquals(backend.origin() + "/pages/sign-agreement.html", bean.getReg_help_url());
        assertEquals(settleFront.getPath(), bean.getSettlement_idcard_front_url());
        assertEquals(settleBack.getPath(), bean.getSettlement_idCard_back_url());
        assertEquals(shots[0].getPath(), bean.getLegal_img());
        assertEquals(shots[3].getPath(), bean.getScene_img());
        assertEquals("超市", bean.getIndustry_second_type_name());
        // The draft in the preferences is the same JSON as the bean handed on.
        assertEquals(new Gson().toJson(bean), MyApplication.mPreferenceProvider.getStoreInfo());
    }

    @Test
    public void savedDraftIsRestoredSignedSubmittedAndListed() throws IOException {
        photo("draft.jpg");
        // Stored before the form opens, so the form restores it instead of starting empty.
        MyApplication.mPreferenceProvider.setStoreInfo(completeDraft().toJSONString());
        OpenStoreActivity open = openFromHome();
        waitFor("config and location", () -> open.getConfigStoreBean() != null
                && "北京市东城区东长安街1号".equals(open.getStoreInfo().getLoaction_address()));

        // each step shows the draft again
        assertEquals("个体工商户", text(step(open, BusiLicenseFragment.class), R.id.tv_bz_type));
        assertEquals("北京一品面馆有限公司", text(step(open, BusiLicenseFragment.class), R.id.edt_busi_name));
        click(open.findViewById(R.id.tv_next));
        assertEquals("钱进", text(step(open, IDCardFragment.class), R.id.et_name));
        click(open.findViewById(R.id.tv_next));
        assertEquals("6222021234567890123", text(step(open, SettleCardFragment.class), R.id.et_bank_num));
        assertEquals("中国建设银行", text(step(open, SettleCardFragment.class), R.id.tv_open_bank));
        click(open.findViewById(R.id.tv_next));
        assertEquals("零售", text(step(open, SupplyFragment.class), R.id.tv_industry));
        click(open.findViewById(R.id.tv_next));
        assertTrue(step(open, PhotoFragment.class).getView().findViewById(R.id.tv_edit_4).isShown());
        click(open.findViewById(R.id.tv_next));

        // the agreement needs consent
        ElecSignActivity agreement = follow(ElecSignActivity.class);
        assertEquals(backend.origin() + "/pages/sign-agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(agreement.findViewById(R.id.btn_confirm));
        assertEquals("请确认电子签约", ShadowToast.getTextOfLatestToast());
        click(agreement.findViewById(R.id.iv_check));
        click(agreement.findViewById(R.id.btn_confirm));
        assertTrue(agreement.isFinishing());

        // the drawn signature is uploaded, then the application
        HandleSignActivity sign = follow(HandleSignActivity.class);
        draw(sign);
        click(sign.findViewById(R.id.tv_confirm));
        waitFor("submission", sign::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // A successful submission clears the draft.
        assertEquals("", MyApplication.mPreferenceProvider.getStoreInfo());

        // back on Home the new merchant heads the list, under review
        JSONObject merchant = post("agent/biz/index", "limit", "100").getJSONArray("data").getJSONObject(0);
        assertEquals("北京一品面馆有限公司", merchant.getString("biz_name"));
        JSONObject detail = post("agent/biz/detail", "biz_id", merchant.getString("id")).getJSONObject("data");
        assertEquals("2035-02-28", detail.getString("business_expire"));
        assertEquals("39.9087,116.3975", detail.getString("gps"));
        assertEquals(11, detail.getJSONArray("pics").size());
        // Index 10 is the last of the 11 pictures, the signature's slot.
        assertEquals(20, detail.getJSONArray("pics").getJSONObject(10).getIntValue("type"));
        backToHome(open);
        waitFor("home list", () -> "审核中".equals(homeRowStatus("北京一品面馆有限公司")));
    }

    @Test
    public void returnedApplicationIsEditedAndSubmittedAgain() {
        startHome();
        waitFor("home list", () -> homeRow("北京老街火锅店") != null);
        assertEquals("待修改", homeRowStatus("北京老街火锅店"));
        click(homeRow("北京老街火锅店"));
        waitFor("detail", () -> startedScreen() != null);
        // Stopped as the system would stop the screen underneath, so it can be resumed later.
        stop(home);
        OpenStoreActivity edit = follow(OpenStoreActivity.class);
        waitFor("config and location", () -> edit.getConfigStoreBean() != null
                && "北京市东城区东长安街1号".equals(edit.getStoreInfo().getLoaction_address()));

        // every step shows the server's record; the draft in the preferences is left alone
        Fragment licence = step(edit, BusiLicenseFragment.class);
        assertEquals("个体工商户", text(licence, R.id.tv_bz_type));
        assertEquals("2019-05-20", text(licence, R.id.et_dead_date));
        type(licence, R.id.edt_busi_name, "北京老街火锅总店");
        click(edit.findViewById(R.id.tv_next));
        // Editing a returned record never writes a draft, here or after the last step.
        assertEquals("", MyApplication.mPreferenceProvider.getStoreInfo());
        assertEquals("赵大", text(step(edit, IDCardFragment.class), R.id.et_name));
        click(edit.findViewById(R.id.tv_next));
        assertEquals("对私", text(step(edit, SettleCardFragment.class), R.id.tv_bank_type));
        assertTrue(step(edit, SettleCardFragment.class).getView().findViewById(R.id.tv_edit_back).isShown());
        click(edit.findViewById(R.id.tv_next));
        assertEquals("餐饮", text(step(edit, SupplyFragment.class), R.id.tv_industry));
        click(edit.findViewById(R.id.tv_next));
        assertTrue(step(edit, PhotoFragment.class).getView().findViewById(R.id.tv_edit_3).isShown());
        click(edit.findViewById(R.id.tv_next));
        assertEquals("", MyApplication.mPreferenceProvider.getStoreInfo());

        ElecSignActivity agreement = follow(ElecSignActivity.class);
        // The agreement label ticks consent the same way the check box does.
        click(agreement.findViewById(R.id.tv_txt));
        click(agreement.findViewById(R.id.btn_confirm));
        HandleSignActivity sign = follow(HandleSignActivity.class);
        draw(sign);
        click(sign.findViewById(R.id.tv_confirm));
        waitFor("submission", sign::isFinishing);

        // the same merchant is updated and under review again; no new one
        JSONObject detail = post("agent/biz/detail", "biz_id", "9").getJSONObject("data");
        assertEquals("北京老街火锅总店", detail.getString("biz_name"));
        assertEquals(1, detail.getIntValue("status"));
        assertEquals(11, detail.getJSONArray("pics").size());
        // The same count as before: the edit updated merchant 9 and added none.
        assertEquals(12, post("agent/biz/index", "limit", "100").getJSONArray("data").size());
        backToHome(edit);
        waitFor("home list", () -> "审核中".equals(homeRowStatus("北京老街火锅总店")));
        assertNull(homeRow("北京老街火锅店"));
    }

    @Test
    public void signatureChecksRunInOrderAndAServerRefusalIsShown() {
        // An empty bean with nothing drawn: the missing signature is the first check.
        HandleSignActivity sign = signing(new JSONObject());
        click(sign.findViewById(R.id.tv_confirm));
        assertEquals("您没有签名~", ShadowToast.getTextOfLatestToast());

        // the first checks, in order, each after the signature went up
        String[][] steps = {{"biz_licence_img_id", "请选择营业执照"}, {"biz_type", "请输入商户类型"},
                {"busi_name", "请输入商户名称"}, {"biz_short_name", "请输入商户简称"}, {"busi_code", "请输入营业执照号"}};
        JSONObject complete = completeDraft();
        JSONObject partial = new JSONObject();
        // Each pass adds the field the last message asked for, so the next check in order is
        // reached.
        for (String[] check : steps) {
            assertEquals(check[1], refusal(partial));
            partial.put(check[0], complete.get(check[0]));
        }
        assertEquals("请输入营业执照签发日期", refusal(partial));

        // a late one: everything but the in-store scene photo
        JSONObject noScene = completeDraft();
        noScene.remove("scene_img");
        assertEquals("请选择店内场景图", refusal(noScene));

        // the server refuses an edit of a merchant it does not hold: its message shows, the screen stays
        JSONObject unknown = completeDraft();
        unknown.put("biz_id", "999");
        // The draft is written first so that the refusal can be shown to leave it untouched.
        MyApplication.mPreferenceProvider.setStoreInfo(unknown.toJSONString());
        assertEquals("商户不存在", refusal(unknown));
        assertEquals(unknown.toJSONString(), MyApplication.mPreferenceProvider.getStoreInfo());
        // The total is still 12, so the refused edit added nothing to the list.
        assertEquals(12, post("agent/biz/index", "limit", "100").getJSONArray("data").size()); // nothing was submitted
    }

    @Test
    public void pickersWaitForTheConfig() {
        // With the server stopped, the config never arrives and every picker must ask the user to
        // wait.
        backend.stop(); // collect/config/index cannot arrive
        OpenStoreActivity open = launch(OpenStoreActivity.class);
        click(step(open, BusiLicenseFragment.class), R.id.tv_bz_type);
        assertTrue(latestDialogText().contains("正在解析请稍后"));
        click(open.findViewById(R.id.tv_next));
        // Two presses move from the licence step to the settlement step.
        click(open.findViewById(R.id.tv_next));
        Dialog tip = ShadowDialog.getLatestDialog();
        // The bank picker opens no dialog of its own, so the latest dialog stays the same object.
        click(step(open, SettleCardFragment.class), R.id.tv_open_bank); // does nothing
        assertSame(tip, ShadowDialog.getLatestDialog());
        click(step(open, SettleCardFragment.class), R.id.tv_bank_area);
        assertNotSame(tip, ShadowDialog.getLatestDialog());
        assertTrue(latestDialogText().contains("正在解析请稍后"));
        click(open.findViewById(R.id.tv_next));
        click(step(open, SupplyFragment.class), R.id.tv_industry);
        assertTrue(latestDialogText().contains("正在解析请稍后"));
        // Port 0 lets the system pick a free port; the field is reassigned because the old server
        // was stopped.
        backend = BackendServer.start(0);
    }

    // ---- the way there ----

    /** Home, as the app shows it after login, then its "open a store" button. */
    private OpenStoreActivity openFromHome() {
        startHome();
        click(home, R.id.tv_seller_open);
        stop(home);
        return follow(OpenStoreActivity.class);
    }

    /** Home, as the app shows it after login; kept to stop and resume it as the system would. */
    private void startHome() {
        home = launch(MainActivity.class);
        waitFor("home", () -> home.findViewById(R.id.tv_seller_open) != null
                && home.findViewById(R.id.tv_seller_open).isShown());
    }

    private static <T extends Fragment> T step(OpenStoreActivity open, Class<T> cls) {
        for (Fragment f : open.getSupportFragmentManager().getFragments()) {
            // Only the visible step counts; the other steps stay in the manager but are hidden.
            if (cls.isInstance(f) && f.isVisible()) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private StoreInfo draft() {
        return new Gson().fromJson(MyApplication.mPreferenceProvider.getStoreInfo(), StoreInfo.class);
    }

    /** Leaves the form with back; Home comes to the front again and reloads. */
    private void backToHome(OpenStoreActivity open) {
        // Back, then idle so the form finishes before Home is resumed and reloads its list.
        open.onBackPressed();
        idle();
        resume(home);
    }

    /** The Home list's row of this merchant, scrolled into view, or null. */
    private View homeRow(String name) {
        RecyclerView list = fragment(home, HomeFragment.class).getView().findViewById(R.id.rv);
        // Each search starts from the top, so a row above the last scroll position is found too.
        list.scrollToPosition(0);
        idle();
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View title = list.getChildAt(i).findViewById(R.id.tv_home_shop_name);
                if (title != null && name.equals(text(title))) return list.getChildAt(i);
            }
            // The bottom has been reached without a match.
            if (!list.canScrollVertically(1)) return null;
            // Half a screen at a time, so rows overlap between checks and none is skipped.
            list.scrollBy(0, list.getHeight() / 2); // the user scrolls down the list
            idle();
        }
    }

    private String homeRowStatus(String name) {
        View row = homeRow(name);
        return row == null ? null : text(row.findViewById(R.id.tv_home_shop_sh_status));
    }

    /** A draft with every step filled, as the form keeps it; its pictures are ones the server holds. */
    private static JSONObject completeDraft() {
        // Written with single quotes, then turned into double quotes; {img} becomes the cache path
        // of draft.jpg, which the draft test creates first.
        return JSON.parseObject(("{'biz_licence_img_id':'placeholder','biz_licence':'{img}','biz_type':'1',"
                + "'biz_type_name':'个体工商户','busi_name':'北京一品面馆有限公司','biz_short_name':'一品面馆',"
                + "'busi_code':'91110101MA01234567','busi_dead_date':'2035-02-28','province_code':'110000',"
                + "'province_name':'北京市','city_code':'110100','city_name':'北京市','county_code':'110101',"
                + "'county_name':'东城区','busi_address':'北京市东城区东四北大街9号','loaction_address':'东四',"
                + "'latitude':39.9087,'longitude':116.3975,'business_legal':'钱进','idCard_name':'钱进',"
                + "'idCard_num':'110101198502020033','idCard_card_expire':'20360101','legal_card_start':'20160101',"
                + "'idCard_front_Img_id':'placeholder','idCard_front_Img':'{img}','idCard_back_Img_id':'placeholder',"
                + "'idCard_back_Img':'{img}','legal_person_Phone':'13900001111','connect_person_name':'孙丽',"
                + "'link_phone':'13900002222','service_phone':'01065550000','bank_img_id':'placeholder',"
                + "'bank_img':'{img}','settlement_idCard_front_id':'placeholder','settlement_idcard_front_url':'{img}',"
                + "'settlement_idCard_back_id':'placeholder','settlement_idCard_back_url':'{img}','bank_type':'1',"
                + "'bank_type_name':'对私','bank_num':'6222021234567890123','bank_uname':'钱进',"
                + "'bank_id_card':'110101198502020033','bank_open_address':'中国建设银行','bank_ada_code':'105',"
                + "'bank_province':'北京','bank_province_ada_code':'11','bank_city':'北京市','bank_city_ada_code':'1000',"
                + "'bank_area':'朝阳区','bank_area_ada_code':'1002','bank_net_point':'东四支行','industry_type':'2',"
                + "'industry_type_name':'零售','industry_first_type':'2','industry_second_type':'201',"
                + "'industry_second_type_name':'便利店','industry_third_type':'20101','industry_third_type_name':'社区便利店',"
                + "'discount_id':'1','discount':'0.38%','legal_img_id':'placeholder','legal_img':'{img}',"
                + "'biz_img_id':'placeholder','biz_img':'{img}','cashier_img_id':'placeholder','cashier_img':'{img}',"
                + "'scene_img_id':'placeholder','scene_img':'{img}'}").replace('\'', '"')
                .replace("{img}", new File(RuntimeEnvironment.getApplication().getCacheDir(), "draft.jpg").getPath()));
    }

    /** The signature screen for this application, as the agreement screen opens it. */
    private static HandleSignActivity signing(JSONObject draft) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandleSignActivity.class);
        intent.putExtra("bean", new Gson().fromJson(draft.toJSONString(), StoreInfo.class));
        return launch(HandleSignActivity.class, intent);
    }

    /** Signs and confirms; the message the app then shows. */
    private static String refusal(JSONObject draft) {
        HandleSignActivity sign = signing(draft);
        ShadowToast.reset();
        draw(sign);
        click(sign.findViewById(R.id.tv_confirm));
        // Waits for any toast, since the refusal may come from a local check or from the server.
        waitFor("a message", () -> ShadowToast.getLatestToast() != null);
        // A refusal keeps the signature screen open.
        assertFalse(sign.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    /** A stroke across the signature pad. */
    private static void draw(HandleSignActivity sign) {
        View pad = sign.findViewById(R.id.view);
        // Events 50 ms apart from one down time: down at (40,40), two moves, up at (200,60).
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200, 60, 0));
        idle();
    }

    // ---- a user's hands ----

    private static String text(Fragment f, int id) {
        return text(f.getView(), id);
    }

    private static void click(Fragment f, int id) {
        click(f.getView(), id);
    }

    private static void type(Fragment f, int id, String text) {
        ((TextView) f.getView().findViewById(id)).setText(text);
        idle();
    }

    /** Drags the shown wheel up by this many rows (18sp text, rows twice as high), then lets go. */
    private static void drag(int wheelId, int rows) {
        View wheel = findShown(wheelId);
        // Row height is twice the 18sp text in pixels: at density 1 and font scale 1, 36 px, so
        // rows = 1 drags 36 px.
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, wheel.getResources().getDisplayMetrics());
        float y = wheel.getHeight() / 2f;
        drag(wheel, 10, y, 10, y - rows * row);
    }

    // ---- the devices: OCR camera and PictureSelector ----

    /** Taps the view that opens the OCR camera, which "takes" the photo; its result goes back to the form. */
    private static void camera(Activity open, Fragment f, int id, File photo) {
        // The stub camera reads the photo to return from this property.
        System.setProperty("ocr.photo", photo.getPath());
        click(f, id);
        ShadowActivity.IntentForResult started = shadowOf(open).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), started.intent.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).create().get();
        // The stub camera finishes during create, so its result is ready at once.
        assertTrue(camera.isFinishing());
        // The camera's result is handed to the form as if it had returned from the started
        // activity.
        shadowOf(open).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle();
    }

    /** Taps the photo slot, then gallery or camera in the chooser; the picker returns this image. */
    private static void pick(Activity open, Fragment f, int slot, int source, File image) {
        click(f, slot);
        pickPhoto(open, source, image);
    }
}
