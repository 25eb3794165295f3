/*
 * Shows a wallet record screen with year and month pickers that open bottom item dialogs. getData
 * sets mYear and mMonth from the current calendar. Each picker builds its choices into the shared
 * mShowList, parses the picked label back to a number, and shows it in the tapped text view. The
 * list, total and no-data views are bound but are not filled in this class.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.zenrovio.commoncore.utils.StatusBarUtils;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.ui.mine.adapter.MyAccountAdapter;
import com.zenrovio.pay.ui.mine.bean.AccountListBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyAccountActivity extends BaseActivity {


    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.lv_account)
    ListView lvAccount;
    @BindView(R.id.tv_total_consume)
    TextView tvTotalConsume;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    private int mYear;
    private int mMonth;
    private MyAccountAdapter adapter;
    private AccountListBean mBean;
    /**
     * Shared by both pickers. It is cleared and refilled before each dialog, and the item listener
     * reads the label from it by position, so it must not change while a dialog is open.
     */
    private List<String> mShowList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.theme);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    protected void initData() {
        initTitle("" + getString(R.string.wallet_record));
        getData();

    }


    private void getData() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to give 1 to 12; for example, January
        // gives 0 + 1 = 1.
        mMonth = calendar.get(Calendar.MONTH) + 1;
    }

    @OnClick({R.id.tv_year, R.id.tv_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_year:
                mShowList.clear();
                // Builds three year labels, oldest first: i = 2, 1, 0 gives mYear - 2, mYear - 1
                // and mYear, each with the 年 suffix.
                for (int i = 2; i >= 0; i--) {
                    mShowList.add((mYear - i) + "年");
                }
                // StyledDialog is initialized with this activity before each dialog is built.
                StyledDialog.init(this);
                StyledDialog.buildBottomItemDialog(mShowList, "取消", new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        // Strips the suffix to get the number back. position indexes mShowList,
                        // whose order matches the order the labels were added.
                        mYear = Integer.parseInt(mShowList.get(position).replace("年", ""));
                        getData();
                        tvYear.setText(mShowList.get(position).replace("年", ""));
                    }
                }).show();
                break;
            case R.id.tv_month:
                mShowList.clear();
                // Builds twelve labels, 1月 to 12月, so position 0 parses back to month 1.
                for (int i = 1; i <= 12; i++) {
                    mShowList.add(i + "月");
                }
                StyledDialog.init(this);
                StyledDialog.buildBottomItemDialog(mShowList, "取消", new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        mMonth = Integer.parseInt(mShowList.get(position).replace("月", ""));
                        getData();
                        tvMonth.setText(mShowList.get(position).replace("月", ""));
                    }
                }).show();
                break;
        }
    }
}
