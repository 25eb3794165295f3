// Stand-in for the Kongzue DialogV3 library's CustomDialog (not served by any registry here):
// a real dialog that shows a layout and lets the caller bind its views.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A dialog showing the given layout. Each show() inflates the layout again and hands the new view
 * to the OnBindView before the dialog appears.
 */
public class CustomDialog {
    private final AppCompatActivity activity;
    private final int layoutResId;
    private final OnBindView onBindView;
    private boolean fullScreen;
    private Dialog dialog;

    private CustomDialog(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        this.activity = activity;
        this.layoutResId = layoutResId;
        this.onBindView = onBindView;
    }

    /**
     * Builds the dialog without showing it; nothing is inflated or bound until show().
     */
    public static CustomDialog build(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        return new CustomDialog(activity, layoutResId, onBindView);
    }

    /**
     * When true the dialog fills the window.
     */
    public CustomDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public CustomDialog show() {
        View view = LayoutInflater.from(activity).inflate(layoutResId, null);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (fullScreen) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        onBindView.onBind(this, view);
        dialog.show();
        return this;
    }

    /**
     * Closes the dialog shown last; does nothing before the first show().
     */
    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }
}
