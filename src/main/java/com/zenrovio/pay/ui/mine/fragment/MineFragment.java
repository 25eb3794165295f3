/*
 * The user's own tab: each time onFragmentResume runs it shows the app version and requests the
 * profile, whose reply fills name, avatar, balance and last login time. Taps handled in
 * onViewClicked open other screens, run an upgrade check, show the avatar picker or log out. An
 * avatar picked in the gallery or camera comes back through onActivityResult, is shown at once and
 * sent to the server as a base64 data URI. The balance from the latest profile reply is kept in
 * money and passed to the withdraw screen.
 */
package com.zenrovio.pay.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrovio.commoncore.utils.AppUtils;
import com.zenrovio.commoncore.utils.ImageUtils;
import com.zenrovio.commoncore.utils.JSONUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.NormalWebViewActivity;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.LazyBaseFragments;
import com.zenrovio.pay.bean.UserNewInfoBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.http.RequestUtils;
import com.zenrovio.pay.ui.login.LoginActivity;
import com.zenrovio.pay.ui.mine.activity.BalanceListActivity;
import com.zenrovio.pay.ui.mine.activity.BankListActivity;
import com.zenrovio.pay.ui.mine.activity.ConnectActivity;
import com.zenrovio.pay.ui.mine.activity.FeedbackActivity;
import com.zenrovio.pay.ui.mine.activity.MsgActivity;
import com.zenrovio.pay.ui.mine.activity.PersonDataActivity;
import com.zenrovio.pay.ui.mine.activity.UpdatePassword;
import com.zenrovio.pay.ui.mine.activity.WithDrawActivity;
import com.zenrovio.pay.utils.DialogUtils;
import com.zenrovio.pay.utils.PhotoSelectSingleUtile;
import com.zenrovio.pay.utils.UserUtils;
import com.zenrovio.pay.utils.Util;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.bugly.beta.Beta;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MineFragment extends LazyBaseFragments {

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_login_time)
    TextView tv_login_time;

    @BindView(R.id.tv_ver)
    TextView tv_ver;

    @BindView(R.id.tv_money)
    TextView tv_money;

    private static final String TAG = "MineFragment";
    /**
     * Balance string from the latest profile reply; it stays null until a reply arrives, and that
     * null is what the withdraw screen receives if tapped earlier.
     */
    private String money;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflating without a parent means no container layout params are applied to the root; the
        // view is stored in mRootView and returned.
        mRootView = inflater.inflate(R.layout.frag_mine,null);
        return mRootView;
    }

    @Override
    public void initView() {

    }


    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        tv_ver.setText(AppUtils.getVerName(mContext));
        // Each call requests the profile again, so a name, avatar or balance changed on a screen
        // opened from here shows up the next time this hook runs.
        initUserInfo();
    }

    /**
     * 更新用户信息
     */
    private void initUserInfo() {
        // The stored token goes as a POST parameter; the reply is handled by MyBaseCallBack, which
        // writes into the views.
        BaseOkHttpClient.newBuilder()
                .url("https://api.pay.example/agent/users/info")
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post()
                .build()
                .enqueue(getActivity(), new MyBaseCallBack());
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_check, R.id.ll_feedback, R.id.ll_pri, R.id.ll_user_pro, R.id.ll_connect, R.id.ll_login_out,
            R.id.tv_name, R.id.iv_header, R.id.tv_bank, R.id.tv_withdraw,R.id.tv_me_update_password, R.id.tv_balance_list,
            R.id.tv_msg_notify})
    public void onViewClicked(View view) {
        // A fresh Bundle per click; only the web-page and withdraw branches put extras in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_msg_notify:
                MyApplication.openActivity(getActivity(), MsgActivity.class);
                break;
            case R.id.tv_me_update_password:
                MyApplication.openActivity(getActivity(), UpdatePassword.class);
                break;
            case R.id.iv_header:
                // 选择头像
                DialogUtils.showChooseDialog(getActivity(), new MyOnSelectPhotoListener());
                break;

            case R.id.tv_name:
                Intent intent = new Intent(mContext, PersonDataActivity.class);
                // Request code 101 differs from code 1, the only one onActivityResult acts on, so
                // nothing here handles this screen's result.
                startActivityForResult(intent, 101);
                break;
            case R.id.ll_check:
                // 检查更新
                Beta.checkAppUpgrade();
                break;
            case R.id.ll_feedback:
                MyApplication.openActivity(mContext, FeedbackActivity.class);
                break;
            case R.id.ll_pri:
                // Both legal pages open in the same web view activity, each with its url from the
                // preference provider and its own title.
                bundle.putString("url", MyApplication.mPreferenceProvider.getPrivacyPro());
                bundle.putString("title", "隐私政策");
                MyApplication.openActivity(mContext, NormalWebViewActivity.class, bundle);
                break;
            case R.id.ll_user_pro:
                bundle.putString("url", MyApplication.mPreferenceProvider.getRegPro());
                bundle.putString("title", "用户协议");
                MyApplication.openActivity(mContext, NormalWebViewActivity.class, bundle);
                break;
            case R.id.ll_connect:
                MyApplication.openActivity(mContext, ConnectActivity.class);
                break;
            case R.id.ll_login_out:
                // Logout is a server call; StringBaseCallBack decides whether local data is
                // cleared.
                RequestUtils.toLoginOut(mContext, new StringBaseCallBack());
                break;
            case R.id.tv_bank:
                MyApplication.openActivity(getActivity(), BankListActivity.class);
                break;
            case R.id.tv_withdraw:
                // The withdraw screen gets the balance as of the last profile reply, not a fresh
                // value.
                bundle.putString("money", money);
                MyApplication.openActivity(getActivity(), WithDrawActivity.class, bundle);
                break;
            case R.id.tv_balance_list:
                MyApplication.openActivity(getActivity(), BalanceListActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that finishes without result data gives null here; returning early keeps the
        // picker parser from reading a null intent.
        if (data == null) {
            return;
        }
        // The picker result is parsed before the request code is checked, but only code 1, used by
        // both gallery and camera, goes on to use it.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        switch (requestCode) {
            case 1: //头像
                if (Util.isEmpty(selectList)) {
                    return;
                }
                // Selection is single, so only the first entry matters; an empty list or a null
                // entry stops here with no upload.
                LocalMedia localMedia = selectList.get(0);
                if (localMedia == null) {
                    return;
                }
                // The compressed image is shown at once, before the upload below has answered.
                ImageUtils.loadRoundImage(mContext, 10, localMedia.getCompressPath(),0, ivHeader);
                String img = Util.imgToBase64(localMedia.getCompressPath());
                // The server receives a data URI: the prefix "data:image/jpg;base64," followed by
                // the encoded compressed file, e.g. an encoding "AAAA" is sent as
                // "data:image/jpg;base64,AAAA".
                upload("data:image/jpg;base64," + img);
                break;
        }
    }

    /**
     * Errors and failures are shown, so a failed upload does not pass for a changed avatar.
     */
    private void upload(String avatar) {
        BaseOkHttpClient.newBuilder()
                .url("https://api.pay.example/agent/users/avatar")
                .addParam("avatar",avatar)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.show(getActivity(),"头像上传成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(getActivity(), msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(getActivity(), R.string.network_error);
                    }
                });
    }

    /**
     * 退出登录
     */
    private class StringBaseCallBack extends BaseCallBack<String> {
        @Override
        public void onSuccess(String data, String msg) {
            // Local user data is cleared only after the server confirms the logout; on error
            // nothing changes but the message.
            UserUtils.exitUser();
            MyApplication.openActivity(getActivity(), LoginActivity.class);
        }

        @Override
        public void onError(int code, String msg) {
            ToastUtils.show(getActivity(), msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            ToastUtils.show(getActivity(), R.string.network_error);
        }
    }


    /**
     * 获取资料
     */
    private class MyBaseCallBack extends BaseCallBack<String> {
        @Override
        public void onSuccess(String data, String msg) {
            // When the bean comes back null, every view keeps its earlier text and money keeps its
            // old value.
            UserNewInfoBean bean = JSONUtils.jsonString2Bean(data, UserNewInfoBean.class);
            if (bean != null) {
                tv_name.setText(bean.getUsername());
                ImageUtils.getPic(bean.getAvatar(), ivHeader, mContext);
                // The balance string is shown as is after a ¥ sign, e.g. cash_money "12.50" shows
                // "¥12.50", and the same string is kept for the withdraw screen.
                tv_money.setText("¥" + bean.getCash_money());
                tv_login_time.setText("上次登录：" + bean.getLast_login());
                money = bean.getCash_money();
            }
        }

        /**
         * An error or network failure leaves the views and money as they were, with no message
         * shown.
         */
        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }


    /**
     * 选择头像
     */
    private class MyOnSelectPhotoListener implements DialogUtils.OnSelectPhotoListener {
        @Override
        public void selectPics() {
            // Both gallery and camera pass request code 1, the code onActivityResult handles, so
            // either path reaches the same preview and upload.
            PhotoSelectSingleUtile.selectPhoto(mContext, 1);
        }

        @Override
        public void selectCamera() {
            PhotoSelectSingleUtile.cameraPhoto(mContext, 1);
        }
    }
}
