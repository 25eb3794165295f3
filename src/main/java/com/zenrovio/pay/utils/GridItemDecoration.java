package com.zenrovio.pay.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of a grid: horizontal px between columns and vertical px between rows, none after the
 * last column or row, painted in dividerColor. Orientation 1 is vertical, 0 horizontal; the span
 * count comes from the GridLayoutManager (1 for any other manager).
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Paint paint = new Paint();
    /**
     * Both gaps are 1 px until dividerHeight is called.
     */
    private int horizontal = 1;
    private int vertical = 1;

    public GridItemDecoration(int orientation) {
        this.orientation = orientation;
        // Transparent by default, so gaps are blank space until dividerColor sets a colour.
        paint.setColor(Color.TRANSPARENT);
    }

    public void dividerColor(int colorInt) {
        paint.setColor(colorInt);
    }

    public void dividerHeight(int horizontalPx, int verticalPx) {
        horizontal = horizontalPx;
        vertical = verticalPx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // An item that is being removed, or a list without an adapter, gets no gap.
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Each position counts as one cell; span sizes from a lookup are not taken into account.
        int span = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int count = adapter.getItemCount();
        // index across the spans, and the line (row of a vertical grid, column of a horizontal one)
        boolean lastInLine = position % span == span - 1;
        // With span 3 and 7 items, position 5 ends its line (5 % 3 == 2), and only position 6 is
        // in the last line (6 / 3 == 2 == (7 - 1) / 3).
        boolean lastLine = position / span == (count - 1) / span;
        if (orientation == RecyclerView.VERTICAL) {
            // In a vertical grid the right gap separates columns and the bottom gap separates
            // rows. A horizontal grid swaps the two.
            outRect.set(0, 0, lastInLine ? 0 : horizontal, lastLine ? 0 : vertical);
        } else {
            outRect.set(0, 0, lastLine ? 0 : horizontal, lastInLine ? 0 : vertical);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Rect gap = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(gap, child, parent, state);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            // Fills the offsets just computed: the right strip down to the bottom gap, which
            // covers the corner, then the strip under the child.
            c.drawRect(right, top, right + gap.right, bottom + gap.bottom, paint);
            c.drawRect(left, bottom, right, bottom + gap.bottom, paint);
        }
    }
}
