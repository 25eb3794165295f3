// Stand-in for the hss01248 DialogUtil library's StyledDialog (not served by any registry here):
// a bottom sheet listing items plus a cancel row.
package com.hss01248.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.util.List;

public class StyledDialog {
    private static Context context;

    /**
     * Sets the context the next dialogs are built with; callers pass the current activity.
     */
    public static void init(Context context) {
        StyledDialog.context = context;
    }

    /**
     * Builds, without showing, a bottom dialog with one row per item and a cancel row under them.
     * Tapping an item closes the dialog and reports its text and position; cancel only closes it.
     */
    public static Dialog buildBottomItemDialog(List<? extends CharSequence> items, CharSequence bottomTxt,
                                               MyItemDialogListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.parseColor("#F2F2F2"));
        for (int i = 0; i < items.size(); i++) {
            CharSequence text = items.get(i);
            int position = i;
            TextView row = addRow(list, text, 1);
            row.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onItemClick(text, position);
            });
        }
        TextView cancel = addRow(list, bottomTxt, dp(8));
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private static TextView addRow(LinearLayout list, CharSequence text, int topMargin) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(16);
        row.setTextColor(Color.parseColor("#333333"));
        row.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        params.topMargin = topMargin;
        list.addView(row, params);
        return row;
    }

    private static int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
