/*
 * Shows one activity's details and lets the user join or leave it. initData reads an id and a type
 * from the launching Intent's extras, sets the button label from the type, then posts the id with
 * the stored login token to the details endpoint. A successful reply is parsed into ActDetailBean
 * and spread over the title, time, content and image views. A click on the button posts the same
 * id, with a status chosen from the type, to the status endpoint; on success it broadcasts an
 * ACT_REFRESH event on the default EventBus and closes the screen.
 */
package com.zenrovio.pay.ui.business.actapply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.ActDetailBean;
import com.zenrovio.pay.bean.EventBean;
import com.zenrovio.pay.bean.EventType;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ActDetailActivity extends BaseActivity {

    @BindView(R.id.iv_act_detail_image)
    ImageView ivActDetailImage;
    @BindView(R.id.tv_act_detail_title)
    TextView tvActDetailTitle;
    @BindView(R.id.tv_act_detail_start_time)
    TextView tvActDetailStartTime;
    @BindView(R.id.tv_act_detail_end_time)
    TextView tvActDetailEndTime;
    @BindView(R.id.tv_act_detail_content)
    TextView tvActDetailContent;
    @BindView(R.id.tv_command_join_act)
    TextView tvCommandJoinAct;


    /**
     * Activity id from the extras; it is sent both when loading the details and when changing the
     * join status.
     */
    private String id;
    /**
     * Type string from the extras. "0" selects the leave label and status "5"; any other value,
     * null included, selects the join label and status "0".
     */
    private String type;
    /**
     * Last parsed details reply; it stays null until the first details request succeeds.
     */
    private ActDetailBean actDetailBean;

    @Override
    public String getActTitle() {
        return "活动详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act_detail;
    }

    /**
     * With no Intent, nothing happens: the views keep their layout text and no request is sent.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            id = bundle.getString("id");
            type = bundle.getString("type");
            setButton(type);
            getActDeatil(id);
        }


    }

    /**
     * Sets only the label; onViewClicked picks the status that is actually sent again, from the
     * same type field.
     */
    private void setButton(String type) {
        if (TextUtils.equals("0", type)) {
            tvCommandJoinAct.setText("退出活动");
        } else {
            tvCommandJoinAct.setText("参加活动");
        }
    }


    private void setTitle(String title) {
        tvActDetailTitle.setText(title);
    }

    /**
     * An empty or null URL leaves the image view unchanged, so no Glide load is started.
     */
    private void setIcon(String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(ivActDetailImage);
        }

    }

    /**
     * The value is inserted as-is after the prefix, so a null start time is formatted as the text
     * "null".
     */
    private void setStartTime(String startTime) {
        tvActDetailStartTime.setText(String.format("开始时间：%s", startTime));
    }

    private void setEndTime(String endTime) {
        tvActDetailEndTime.setText(String.format("结束时间：%s", endTime));
    }

    private void setActDetail(String actDetail) {
        tvActDetailContent.setText(actDetail);
    }


    /**
     * Type "0" sends status "5" and anything else sends "0". For example, opened with type "0",
     * the button reads "退出活动" and a click posts status "5".
     */
    @OnClick(R.id.tv_command_join_act)
    public void onViewClicked() {
        if (TextUtils.equals("0", type)) {
            toJoinAct(id, "5");
        } else {
            toJoinAct(id, "0");
        }

    }

    /**
     * The request runs asynchronously through enqueue. Only onSuccess fills the views, so until
     * then the screen shows its layout defaults.
     */
    private void getActDeatil(String id) {
        BaseOkHttpClient.newBuilder().url("https://api.service.example/biz/activity/details")
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .addParam("id", id)
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String res, String msg) {
                        actDetailBean = JSON.parseObject(res, ActDetailBean.class);
                        setTitle(actDetailBean.getTitle());
                        setStartTime(actDetailBean.getStarted());
                        setEndTime(actDetailBean.getEnded());
                        setActDetail(actDetailBean.getContent());
                        setIcon(actDetailBean.getIcon());
                    }

                    // Errors and network failures leave the screen as it is and show no message.
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    /**
     * Posts the chosen status for this id. The server's msg is the text of both the success toast
     * and the error toast.
     */
    private void toJoinAct(String id, String status) {
        BaseOkHttpClient.newBuilder().url("https://api.service.example/biz/activity/status")
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .addParam("id", id)
                .addParam("status", status)
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String res, String msg) {
                        // The event carries type ACT_REFRESH, code 1001 and a result text.
                        // OnGoingActFragment listens for this type and refreshes its list, so the
                        // list tabs reload after a join or leave.
                        EventBean bean = new EventBean();
                        bean.setEventType(EventType.ACT_REFRESH);
                        bean.setEventCode(1001);
                        bean.setResult("刷新界面");
                        EventBus.getDefault().post(bean);
                        // The toast is built from the activity after finish(); it shows the
                        // server's message.
                        ActDetailActivity.this.finish();

                        ToastUtils.show(ActDetailActivity.this, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(ActDetailActivity.this, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure shows a fixed string resource instead of a server
                        // message.
                        ToastUtils.show(ActDetailActivity.this, R.string.network_error);
                    }
                });
    }
}
