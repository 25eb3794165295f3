/*
 * Shows a centered, untitled dialog built from the dialog_no_pass_register layout on a white shape
 * background. The constructor does all the setup, and tapping the get-contract-now text closes the
 * dialog through onClick.
 */
package com.zenrovio.pay.ui.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenrovio.pay.R;

public class NoPassRegisterDialog extends Dialog implements View.OnClickListener {


    private Context context;
    private int position;

    public NoPassRegisterDialog(Context context) {
        super(context);
        this.context = context;
        // Window features must be requested before setContentView; Android throws if the content
        // has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_no_pass_register, null);
        setContentView(view);


        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        Drawable d = context.getResources().getDrawable(R.drawable.shape_bg_white);
        mWindow.setBackgroundDrawable(d);
        // The gravity change on lp takes effect only when the attributes are written back to the
        // window here.
        mWindow.setAttributes(lp);

        TextView mTvCommandGetContractNow = view.findViewById(R.id.tv_command_get_contract_now);
        mTvCommandGetContractNow.setOnClickListener(this);
    }

    private float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onClick(View v) {
        // This dialog is the only registered listener, and only on this one view, so any other id
        // is ignored.
        if (v.getId() == R.id.tv_command_get_contract_now) {
            dismiss();
        }
    }
}
