/*
 * Lets a signed-in user change their password from three masked fields: old, new and confirmation,
 * each with an eye icon. Taps on the icons and on the confirm button all land in onViewClicked,
 * which either flips one field between shown and masked or calls doChangePassword. That method
 * checks that the two new entries match, hashes both passwords with MD5Utils and posts them. On
 * success it closes the open screens through AppManager, clears the user with UserUtils and opens
 * LoginActivity.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrovio.commoncore.utils.AppManager;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.ui.login.LoginActivity;
import com.zenrovio.pay.utils.MD5Utils;
import com.zenrovio.pay.utils.UserUtils;

import java.io.IOException;

import okhttp3.Call;

public class UpdatePassword extends BaseActivity {
    @BindView(R.id.edt_new_pwd)
    EditText edtNewPwd;
    @BindView(R.id.iv_pwd_visible)
    ImageView ivPwdVisible;
    @BindView(R.id.edt_new_pwd_two)
    EditText edtNewPwdTwo;
    @BindView(R.id.iv_pwd_visible_two)
    ImageView ivPwdVisibleTwo;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.edt_old_pwd)
    EditText edtOldPwd;
    @BindView(R.id.iv_old_pwd_visible)
    ImageView ivOldPwdVisible;
    /**
     * Each flag is true while its field masks its text, so the first tap on an eye icon reveals
     * that field. The flag is flipped only after the input type and the icon have been changed.
     */
    private boolean oldPwdHidden = true;
    private boolean newPwdHidden = true;
    private boolean confirmPwdHidden = true;
    @Override
    protected void initData() {
        initTitle("" + getString(R.string.password_update));

    }




    private void doChangePassword() {
        // TextUtils.equals compares the text, so two empty entries count as a match and go on to
        // the request. A mismatch stops here with a toast, and nothing is sent.
        if (!TextUtils.equals(edtNewPwd.getText().toString(),edtNewPwdTwo.getText().toString())){
            ToastUtils.show(this,"两次输入密码不同！");
            return;
        }

        // Old and new passwords leave the device only as MD5Utils digests. The old password is not
        // checked locally.
        String pwdOld = MD5Utils.MD5(edtOldPwd.getText().toString());
        String pwd = MD5Utils.MD5(edtNewPwd.getText().toString());

        // The post is asynchronous: doChangePassword returns at once, and the outcome arrives
        // later in one of the callbacks below.
        BaseOkHttpClient.newBuilder().url("https://api.agent.example/agent/users/password")
                .addParam("old_password",pwdOld)
                .addParam("new_password",pwd).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String message) {
                ToastUtils.show(mContext,json);
                // Earlier screens are asked to close and the stored user is cleared before
                // LoginActivity is opened, so the user has to sign in again.
                AppManager.getInstance().finishAllActivity();
                UserUtils.exitUser();
                MyApplication.openActivity(mContext, LoginActivity.class);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(mContext,message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // An IOException means the request did not complete, so a generic network-error
                // string is shown in place of a server message.
                ToastUtils.show(mContext, R.string.network_error);
            }
        });


    }

    @Override
    public String getActTitle() {
        return "修改密码";
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @OnClick({R.id.iv_old_pwd_visible, R.id.iv_pwd_visible, R.id.iv_pwd_visible_two, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_old_pwd_visible:
                //旧密码显示
                if (oldPwdHidden) {
                    edtOldPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivOldPwdVisible.setImageResource(R.mipmap.password_watch);
                } else {
                    // Hiding ORs the password variation with TYPE_CLASS_TEXT, so the field becomes
                    // a masked text field again. The two cases below repeat this pair for the new
                    // and confirm fields.
                    edtOldPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivOldPwdVisible.setImageResource(R.mipmap.password_no_watch);
                }
                oldPwdHidden = !oldPwdHidden;
                break;
            case R.id.iv_pwd_visible:
                //密码显示
                if (newPwdHidden) {
                    edtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivPwdVisible.setImageResource(R.mipmap.password_watch);
                } else {
                    edtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivPwdVisible.setImageResource(R.mipmap.password_no_watch);
                }
                newPwdHidden = !newPwdHidden;
                break;
            case R.id.iv_pwd_visible_two:
                //确认密码显示
                if (confirmPwdHidden) {
                    edtNewPwdTwo.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivPwdVisibleTwo.setImageResource(R.mipmap.password_watch);
                } else {
                    edtNewPwdTwo.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivPwdVisibleTwo.setImageResource(R.mipmap.password_no_watch);
                }
                confirmPwdHidden = !confirmPwdHidden;
                break;
            case R.id.btn_confirm:
                doChangePassword();
                break;
        }
    }


}
