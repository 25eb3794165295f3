/*
 * Shows a two-button confirmation popup whose title text gets tappable links to the privacy policy
 * and the user agreement. The constructor inflates the layout, binds the views and stores the
 * activity and callback, then init sends cancel and submit taps to the callback. setTitle restyles
 * the text the title view already holds, turning each bracketed marker into a span. Tapping a span
 * opens an in-app web page, with the URL read from stored preferences.
 */
package com.zenrovio.pay.pop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.NormalWebViewActivity;
import com.zenrovio.pay.R;

import razerdp.basepopup.BasePopupWindow;

public class WornPopup extends BasePopupWindow{
    private Activity mContext;
    private OnWornCallback mOnWornCallback ;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    private View view ;
    /**
     * Order matters here: the content view must be set before binding, and binding must finish
     * before init attaches listeners to the bound views.
     */
    public WornPopup(Activity context, OnWornCallback onWornCallback) {
        super(context);
        setContentView(R.layout.pop_worn);
        ButterKnife.bind(this,getContentView());
        this.mContext =context;
        this.mOnWornCallback = onWornCallback;
        init();
    }

    /**
     * Each button only forwards to the callback and the popup does not dismiss itself here, so the
     * callback decides what happens next.
     */
    private void init() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWornCallback != null){
                    mOnWornCallback.cancel();
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnWornCallback != null){
                    mOnWornCallback.submit();
                }
            }
        });
    }

    /**
     * Works on the text currently in tvTitle rather than on the argument. That text must contain
     * both markers, because a missing one makes indexOf return -1 and setSpan then throws.
     */
    public void setTitle(String title) {
        String privaceStr = tvTitle.getText().toString();
        //处理特殊文字
        SpannableString spanableInfo = new SpannableString(privaceStr);
        MyClickText clickText = new MyClickText(mContext,0);
        MyClickText clickText1 = new MyClickText(mContext,1);
        // Each marker is six characters long with its brackets, so start + 6 ends the span just
        // after the closing bracket.
        spanableInfo.setSpan(clickText, privaceStr.indexOf("《隐私政策》"), privaceStr.indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(clickText1, privaceStr.indexOf("《用户协议》"), privaceStr.indexOf("《用户协议》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spanableInfo);
        tvTitle.setHighlightColor(mContext.getResources().getColor(R.color.transparent));
        // Without LinkMovementMethod the TextView does not pass touches to a ClickableSpan, so the
        // links would never fire.
        tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnWornCallback{
        void submit();
        void cancel();
    }
    /**
     * Link span whose type picks the page: 0 opens the privacy policy and any other value opens
     * the user agreement.
     */
    private class MyClickText extends ClickableSpan {
        private Context context;
        private  int type = 0;

        public MyClickText(Activity context,int type) {
            this.context = context;
            this.type = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.theme_color));
            ds.setUnderlineText(false); //去掉下划线
        }

        @Override
        public void onClick(View view) {
            if (type==0){
               Bundle bundle = new Bundle();
               bundle.putString("url",MyApplication.mPreferenceProvider.getPrivacyPro());
               bundle.putString("title","隐私政策");
               MyApplication.openActivity(mContext,NormalWebViewActivity.class,bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putString("url",MyApplication.mPreferenceProvider.getRegPro());
                bundle.putString("title","用户协议");
                MyApplication.openActivity(mContext,NormalWebViewActivity.class,bundle);
            }
        }
    }
}
