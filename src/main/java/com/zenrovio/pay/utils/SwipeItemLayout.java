package com.zenrovio.pay.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that slides open to show its menu. The first child is the row content and fills the
 * row; the second child is the menu (a delete button), laid out to the right of the content and
 * as high as it. Opening scrolls the row left by the menu's width. The drags come from
 * {@link OnSwipeItemTouchListener} added to the RecyclerView.
 */
public class SwipeItemLayout extends ViewGroup {

    private final Scroller scroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At least one child is required. With none, getChildAt(0) is null and measuring fails.
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // The row takes the full width when the parent fixes it, otherwise the content's width.
        // The height is always the content's.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        View menu = getMenu();
        if (menu != null) {
            int menuWidth = menu.getLayoutParams().width;
            // A fixed menu width is used as given. Otherwise the menu may be at most the row's
            // width. It always gets the row's height.
            menu.measure(menuWidth >= 0 ? MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        getChildAt(0).layout(0, 0, width, height);
        View menu = getMenu();
        if (menu != null) {
            // The menu sits just past the right edge and is off screen until scrollX grows. For
            // example, a row 360 wide with a menu 80 wide places the menu at 360..440.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
    }

    private View getMenu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    int getMenuWidth() {
        View menu = getMenu();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    boolean isOpen() {
        // Any partial drag counts as open, not only a fully shown menu.
        return getScrollX() > 0;
    }

    /**
     * Moves the row by a finger step; dx > 0 is a rightward move. Kept between closed and fully open.
     */
    void dragBy(int dx) {
        // A drag stops a running open or close animation, so the two do not fight over scrollX.
        scroller.forceFinished(true);
        // scrollX grows as the row slides left, so a leftward step (dx < 0) opens it. For example,
        // with menu 80, scrollX 50 and dx -40 the result is 90, clamped to 80.
        scrollTo(Math.max(0, Math.min(getMenuWidth(), getScrollX() - dx)), 0);
    }

    /**
     * True when (x, y), in the RecyclerView's coordinates, falls on the visible part of the menu.
     */
    boolean isOnMenu(RecyclerView rv, float x, float y) {
        // In this view's content coordinates the shown strip runs from width to width + scrollX.
        // The offset subtracts this view's scroll and adds its position, which gives the strip as
        // seen in the RecyclerView.
        Rect shown = new Rect(getWidth(), 0, getWidth() + getScrollX(), getHeight());
        rv.offsetDescendantRectToMyCoords(this, shown);
        return shown.contains(Math.round(x), Math.round(y));
    }

    public void open() {
        smoothTo(getMenuWidth());
    }

    public void close() {
        smoothTo(0);
    }

    private void smoothTo(int x) {
        scroller.forceFinished(true);
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        // Removing first keeps a single settle loop running when open and close follow each other.
        removeCallbacks(settle);
        postOnAnimation(settle);
    }

    /**
     * Steps the open/close animation once per frame.
     */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset turns false once the target is reached, which ends the loop.
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                postOnAnimation(this);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Rows are detached when recycled and may come back for another item. Resetting to closed
        // stops them from reappearing open, and removing the callback stops settle reposting
        // itself.
        removeCallbacks(settle);
        scroller.forceFinished(true);
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * Added to the RecyclerView: a horizontal drag on a row moves that row; on release a leftward
     * drag past a third of the menu opens it, anything else closes it. While a row is open, a touch
     * anywhere but on its menu only closes it; a tap on its menu goes to the menu and then closes
     * the row.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        private SwipeItemLayout touched;
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        private float lastX;
        private boolean dragging;
        private boolean closing;

        public OnSwipeItemTouchListener(Context context) {
            // Finger movement up to this distance still counts as a tap.
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    // Each gesture starts with fresh state. opened is kept, because it belongs to
                    // an earlier gesture.
                    dragging = false;
                    closing = false;
                    downX = lastX = e.getX();
                    downY = e.getY();
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touched = child == null ? null : find(child);
                    // A down anywhere but on the open row's menu is intercepted. The rest of the
                    // gesture then goes to onTouchEvent, where closing makes it do nothing, so
                    // neither the rows nor the list react to it.
                    if (opened != null && opened.isOpen() && !(opened == touched && opened.isOnMenu(rv, e.getX(), e.getY()))) {
                        opened.close();
                        opened = null;
                        closing = true;
                        return true;
                    }
                    return false;
                }
                case MotionEvent.ACTION_MOVE: {
                    float dx = e.getX() - downX;
                    // A drag is claimed only past the slop and only when it is more sideways than
                    // vertical. Vertical moves are left to the list's scrolling.
                    if (touched != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // The row moves from here on, so the slop distance already travelled is
                        // not applied to it.
                        lastX = e.getX();
                        // Stops views above the list from taking over the rest of this sideways
                        // drag.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                }
                case MotionEvent.ACTION_UP:
                    // This is reached only when nothing was intercepted, i.e. a tap. The child
                    // still receives this UP, so a click on the menu runs, and the row then slides
                    // closed.
                    if (touched != null && touched.isOpen()) {
                        touched.close();
                    }
                    opened = null;
                    touched = null;
                    return false;
                case MotionEvent.ACTION_CANCEL:
                    touched = null;
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // A gesture that only closed a row, or was never claimed as a drag, moves nothing.
            if (closing || !dragging || touched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Only the rounded step is added to lastX, so the leftover fraction carries to
                    // the next move. Slow drags of under half a pixel per event still add up.
                    int step = Math.round(e.getX() - lastX);
                    touched.dragBy(step);
                    lastX += step;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The finger must end left of where it went down and the row must be open past
                    // a third of the menu. For example, with a menu 90 wide it opens only past 30.
                    if (e.getX() < downX && touched.getScrollX() > touched.getMenuWidth() / 3) {
                        touched.open();
                        // Remembered so the next down can close it.
                        opened = touched;
                    } else {
                        touched.close();
                    }
                    touched = null;
                    dragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * The row itself or the first SwipeItemLayout inside it.
         */
        private static SwipeItemLayout find(View view) {
            // Searches depth-first and returns the first match, so a row should hold at most one
            // SwipeItemLayout.
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = find(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
