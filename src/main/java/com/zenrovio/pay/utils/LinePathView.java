/*
 * Custom view for capturing a hand-drawn signature. Touch events build the current stroke in path,
 * smoothed with quadratic curves. When the finger lifts, the stroke is painted onto the strokes
 * bitmap and path is reset. onDraw layers the background colour, then the finished strokes, then
 * the live stroke. The bitmap is recreated on each size change with the old strokes copied over,
 * and save() combines background and strokes into a PNG.
 */
package com.zenrovio.pay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: draws the finger's path over a background colour. Finished strokes are kept on a
 * transparent bitmap, so the drawn area can be found again when saving. Defaults: white
 * background, pen 20 px, black.
 */
public class LinePathView extends View {

    private final Paint paint = new Paint();
    private final Path path = new Path();
    /**
     * Null until the first non-zero size. A stroke drawn before that is shown while the finger
     * moves but is dropped when it lifts.
     */
    private Bitmap strokes;
    private Canvas strokesCanvas;
    private int backColor = Color.WHITE;
    /**
     * Set only on a move event, so a tap without any movement leaves it false.
     */
    private boolean touched;
    private float lastX;
    private float lastY;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(20);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero-size pass is skipped because createBitmap throws for a zero width or height.
        if (w <= 0 || h <= 0) {
            return;
        }
        // Copying the old bitmap keeps existing strokes across a resize; anything outside a
        // smaller new size is cut off.
        Bitmap old = strokes;
        strokes = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        strokesCanvas = new Canvas(strokes);
        if (old != null) {
            strokesCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backColor);
        if (strokes != null) {
            canvas.drawBitmap(strokes, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each segment curves toward the midpoint of the last and current points, using
                // the last point as control. For example, going from (0,0) to (10,4) ends the
                // segment at (5,2), which gives a smooth line through the sampled points.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                touched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Finishes the stroke at the lift point, since the curve so far ends at the
                // previous midpoint.
                path.lineTo(x, y);
                if (strokesCanvas != null) {
                    strokesCanvas.drawPath(path, paint);
                }
                // The reset makes the next down event start a new stroke and stops onDraw from
                // drawing this stroke a second time over the bitmap.
                path.reset();
                break;
        }
        invalidate();
        // Returns true for every event, including down, so the view keeps receiving the move and
        // up events of the gesture.
        return true;
    }

    /**
     * Wipes the drawing; getTouched() is false again.
     */
    public void clear() {
        path.reset();
        if (strokes != null) {
            // Erases to transparent, not to the background colour, so crop() can still tell ink
            // apart from empty pixels.
            strokes.eraseColor(Color.TRANSPARENT);
        }
        touched = false;
        invalidate();
    }

    public void setBackColor(int color) {
        backColor = color;
        invalidate();
    }

    public void setPaintWidth(int px) {
        // Strokes already on the bitmap keep their old width; the current stroke and later ones
        // use the new width.
        paint.setStrokeWidth(px);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    /**
     * True once something has been drawn since the last clear().
     */
    public boolean getTouched() {
        return touched;
    }

    /**
     * Writes the drawing on its background as a PNG to path. With clearBlank the image is cropped
     * to the drawn area plus blank px on each side (within the view).
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        // strokes must already exist, meaning the view has been laid out at a non-zero size before
        // save() is called.
        Bitmap image = Bitmap.createBitmap(strokes.getWidth(), strokes.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(backColor);
        canvas.drawBitmap(strokes, 0, 0, null);
        if (clearBlank) {
            image = crop(image, blank);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Bitmap crop(Bitmap image, int blank) {
        int w = strokes.getWidth();
        int h = strokes.getHeight();
        // Holds w*h ints at once; a 1080 by 600 px view, for example, takes 648000 ints.
        int[] pixels = new int[w * h];
        strokes.getPixels(pixels, 0, w, 0, 0, w, h);
        // The bounds start inverted so the first inked pixel sets all four; right stays -1 if
        // nothing is inked.
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Color.alpha(pixels[y * w + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // With no ink at all, the full uncropped image is returned.
        if (right < 0) {
            return image;
        }
        // Example: with blank 10 and ink spanning x 5 to 200 in a 300 px wide view, left becomes 0
        // after clamping and right becomes 210.
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(w - 1, right + blank);
        bottom = Math.min(h - 1, bottom + blank);
        // Adds 1 because right and bottom are inclusive pixel indexes.
        return Bitmap.createBitmap(image, left, top, right - left + 1, bottom - top + 1);
    }
}
