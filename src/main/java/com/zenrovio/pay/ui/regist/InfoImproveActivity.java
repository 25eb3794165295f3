package com.zenrovio.pay.ui.regist;

import com.zenrovio.pay.R;
import com.zenrovio.pay.base.BaseActivity;

/**
 * The 完善信息 screen: the title bar with its title and back.
 */
public class InfoImproveActivity extends BaseActivity {

    /**
     * Shares activity_plain with the other title-only screens; only the title differs.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initData() {
    }

    @Override
    public String getActTitle() {
        return "完善信息";
    }
}
