/*
 * Base for the app's screens. onCreate registers the activity with AppManager, colors the status
 * bar, inflates the subclass layout, binds ButterKnife views and fills the shared center title. It
 * then runs initView, initAdapter and initData in that order and finally wires rl_back to finish.
 * Subclasses supply the layout id and data loading and may override the title and status bar
 * styling, and onDestroy hands the activity back to AppManager.
 */
package com.zenrovio.pay.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrovio.commoncore.utils.ActivityManagerUtils;
import com.zenrovio.commoncore.utils.AppManager;
import com.zenrovio.commoncore.utils.ScreenUtils;
import com.zenrovio.commoncore.utils.StatusBarUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.R;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Activity mContext;
    private TextView centerTitle;
    protected abstract void initData();

    protected abstract int getLayoutId();

    Unbinder unbinder;

    protected void initView() {

    }

    protected void initAdapter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // Must come before setStatusBar, which passes mContext to StatusBarUtils and would
        // otherwise get null.
        mContext = this;
        setStatusBar();
        setContentView(getLayoutId());
        // Binding looks views up in the content view, so it must follow setContentView.
        unbinder = ButterKnife.bind(this, this);
        // The title is set before the init steps, so a screen that sets its own there keeps it.
        centerTitle = findViewById(R.id.center_title);
        if (centerTitle != null) {
            centerTitle.setText(getActTitle());
        }
        initView();
        initAdapter();
        initData();
        // Set after the init hooks, so this listener replaces any listener put on rl_back during
        // them, including the one initTitle installs.
        View backView = findViewById(R.id.rl_back);
        if (backView != null) {
            backView.setOnClickListener(this);
        }


    }

    protected void clearFocus() {
        View view = getWindow().getDecorView().getRootView().findFocus();
        // Only a focused EditText has its keyboard closed; no focus, or focus on another view
        // type, does nothing.
        if (view != null && view instanceof EditText) {
            EditText editText = (EditText) view;
            ScreenUtils.closeKeybord(editText, mContext);
        }
    }


    public String getActTitle() {
        return "";
    }

    /**
     * The layout must hold center_title and an rl_back that is a RelativeLayout, or the casts or
     * calls throw.
     */
    protected void initTitle(String title) {
        ((TextView) findViewById(R.id.center_title)).setText(title);
        ((RelativeLayout) findViewById(R.id.rl_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManagerUtils.remove(BaseActivity.this);
                finish();
            }
        });
    }

    protected boolean needFitsSystemWindows() {
        return true;
    }

    /**
     * 是否需要状态栏深色文字
     */
    protected boolean needStatusBarDarkText() {
        return false;
    }

    /**
     * 获取状态栏的颜色 默认主题色
     */
    protected int getStatusBarColor() {
        return R.color.theme_color;
    }


    /**
     * 设置状态栏颜色和文字颜色
     */
    protected void setStatusBar() {
        StatusBarUtils.setStatusBarColor(mContext, getStatusBarColor());
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, needStatusBarDarkText());
    }

    /**
     * 弹出吐司
     */
    public void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    public void toast(int resId) {
        ToastUtils.show(this, resId);
    }

    /**
     * 进度条显示
     */
    public void showProgress() {
    }

    /**
     * 进度条 隐藏
     */
    public void closeProgress() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Only rl_back is handled, so a subclass that overrides onClick for its own views must
        // call super to keep the back button working.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
