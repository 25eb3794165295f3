// Stand-in for the Kongzue DialogV3 library's TipDialog (not served by any registry here):
// a short-lived dialog showing a message with a mark for its type.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a message for SHOW_MILLIS, then dismisses itself. Call on the main thread.
 */
public class TipDialog {
    private static final long SHOW_MILLIS = 1500;

    public enum TYPE {
        WARNING("！");

        private final String mark;

        TYPE(String mark) {
            this.mark = mark;
        }
    }

    public static void show(AppCompatActivity activity, int messageResId, TYPE type) {
        show(activity, activity.getString(messageResId), type);
    }

    public static void show(AppCompatActivity activity, String message, TYPE type) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                activity.getResources().getDisplayMetrics());
        TextView text = new TextView(activity);
        text.setGravity(Gravity.CENTER);
        text.setPadding(padding, padding, padding, padding);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC000000);
        text.setText(type.mark + "\n" + message);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(text);
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, SHOW_MILLIS);
    }
}
