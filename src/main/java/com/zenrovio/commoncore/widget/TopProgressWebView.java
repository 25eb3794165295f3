/*
 * WebView subclass that installs its own WebChromeClient to record load progress. In onDraw it
 * paints a bar over the top edge while progress is below 100.
 */
package com.zenrovio.commoncore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 顶部带细进度条的 WebView：进度来自自带的 WebChromeClient，加载到 100 时隐藏。
 */
public class TopProgressWebView extends WebView {
    private final Paint progressPaint = new Paint();
    private final float progressHeight;
    /**
     * Starts at 100 so that nothing is drawn before the first progress callback.
     */
    private int progress = 100;

    public TopProgressWebView(Context context) {
        this(context, null);
    }

    public TopProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(Color.parseColor("#0665E7"));
        // The bar height is 2dp in pixels, for example 6px at density 3.
        progressHeight = 2 * context.getResources().getDisplayMetrics().density;
        // A WebView holds one chrome client, so a later setWebChromeClient call by a user of this
        // view replaces this one and the bar stops updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress = newProgress;
                invalidate();
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress < 100) {
            // The canvas scrolls with the page, so the line is drawn at the current scroll offset.
            float left = getScrollX();
            float top = getScrollY();
            // The bar width scales with progress: 40 on a 1080px-wide view gives 432px.
            canvas.drawRect(left, top, left + getWidth() * progress / 100f, top + progressHeight, progressPaint);
        }
    }
}
