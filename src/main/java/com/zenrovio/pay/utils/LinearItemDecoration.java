/*
 * Item decoration that reserves a gap after each item except the last and paints it.
 * getItemOffsets makes room below the item (vertical) or to its right (horizontal). onDraw paints
 * a rect of the same thickness there, spanning the parent's padded width or height. Both rely on
 * isLast, so the last item and views without an adapter position get no gap.
 */
package com.zenrovio.pay.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a linear list: dividerHeight px after every item but the last,
 * painted in dividerColor (a transparent colour makes it plain spacing). Orientation 1 is
 * vertical, 0 horizontal.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Paint paint = new Paint();
    /**
     * Thickness in px; it stays 1 until dividerHeight is called.
     */
    private int height = 1;

    public LinearItemDecoration(int orientation) {
        this.orientation = orientation;
        paint.setColor(Color.TRANSPARENT);
    }

    public void dividerColor(int colorInt) {
        paint.setColor(colorInt);
    }

    public void dividerHeight(int px) {
        height = px;
    }

    /**
     * Also true when there is no adapter or the view has no adapter position, so such views get
     * neither a gap nor paint.
     */
    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Example: with 5 items, positions 0 to 3 get a gap and position 4 does not.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // The bottom margin and translation are added so the divider sits just past an
                // item that has a margin or is moving in an animation.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                // The horizontal counterpart: the divider starts past the item's right edge and
                // spans the parent's height inside its padding.
                c.drawRect(left, parent.getPaddingTop(), left + height, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
