/*
 * Shows short text notices one at a time in a ViewFlipper, sliding each one out and the next one
 * in at a fixed interval. Each notice is an item inflated from a layout. XML attributes read once
 * in the constructor supply the styling. A single string must be cut into rows that fit the view's
 * width, which is only known after layout, so startWithText waits for the first layout pass;
 * startWithList uses the given list as it is. Both paths end in start, which rebuilds the
 * children, attaches a click callback to each item and flips only when there are at least two
 * items.
 */
package com.zenrovio.pay.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zenrovio.commoncore.utils.ScreenUtils;
import com.zenrovio.pay.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    private final Context ctx;
    private List<String> notices = new ArrayList<>();
    /**
     * True only when the XML sets mvAnimDuration; otherwise the animation resources keep their own
     * durations.
     */
    private boolean isSetAnimDuration = false;
    /**
     * Milliseconds between flips, handed to setFlipInterval at the end of init.
     */
    private int interval = 2000;
    private int animDuration = 500;
    /**
     * Holds dp after init converts it, and startWithFixedWidth treats it as the width of one
     * character.
     */
    private int textSize = 14;
    private int textColor = 0xff000000;
    private boolean singleLine = false;
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    private static final int TEXT_GRAVITY_LEFT = 0;
    private static final int TEXT_GRAVITY_CENTER = 1;
    private static final int TEXT_GRAVITY_RIGHT = 2;
    private OnItemClickListener onItemClickListener;
    /**
     * Item views indexed by their position, allocated again on every start.
     */
    private View[] textViews;

    public MarqueeView(Context context, AttributeSet attrs){
        super(context, attrs);
        ctx = context;
        init(context, attrs, 0);
    }

    private void init(final Context context, AttributeSet attrs, int defStyleAttr){
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        // The presence check is recorded separately because getInteger would always return a
        // value, including the 500 default.
        isSetAnimDuration = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        singleLine = typedArray.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false);
        if(typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)){
            // getDimension returns pixels, so the value is converted to dp to match the dp width
            // used when splitting text.
            textSize = (int)typedArray.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
            textSize = ScreenUtils.px2dip(context, textSize);
        }
        textColor = typedArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
        // Any value other than 1 or 2 falls through the switch and keeps the left gravity.
        final int gravityType = typedArray.getInt(R.styleable.MarqueeViewStyle_mvGravity, TEXT_GRAVITY_LEFT);
        switch (gravityType){
            case TEXT_GRAVITY_LEFT:
                break;
            case TEXT_GRAVITY_CENTER:
                gravity = Gravity.CENTER;
                break;
            case TEXT_GRAVITY_RIGHT:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        typedArray.recycle();

        setFlipInterval(interval);
    }
    public void startWithText(final String notice){
        startWithText(notice, R.anim.anim_bottom_in,R.anim.anim_top_out);
    }

    public void startWithText(final String notice, int resIdIn, int resIdOut){
        if(notice == null){
            return;
        }
        // getWidth is 0 before layout, so splitting is deferred until the first global layout.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so that later layout passes do not rebuild the
                // marquee again; the API 16 method name replaced the older one.
                if(Build.VERSION.SDK_INT >= 16) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                startWithFixedWidth(notice, resIdIn, resIdOut);
            }
        });
    }

    private void startWithFixedWidth(String notice, int resIdIn, int resIdOut){
        int noticeLength = notice.length();
        int width = ScreenUtils.px2dip(getContext(), this.getWidth());
        // Reached when the view still has no width after layout.
        if(width == 0){
            throw new RuntimeException("Please set the width of MarqueeView !");
        }
        // Integer division gives the characters per row, e.g. a width of 300 dp with textSize 14
        // gives 21.
        final int maxNumEachRow = width / textSize;
        List<String> result = new ArrayList<>();
        if(noticeLength <= maxNumEachRow) {
            result.add(notice);
        }else {
            // Rounds up: 50 characters at 21 per row gives 2 rows with 8 characters left over, so
            // 3 rows: [0,21), [21,42), [42,50).
            int rows = noticeLength / maxNumEachRow;
            if(noticeLength % maxNumEachRow != 0){
                rows++;
            }
            int startNum = 0;
            int endNum = 0;
            for(int i = 0; i < rows; i++){
                startNum = i * maxNumEachRow;
                endNum = startNum + maxNumEachRow;
                // Trims the last row to the end of the string.
                if(endNum >= noticeLength){
                    endNum = noticeLength;
                }
                result.add(notice.substring(startNum, endNum));
            }
        }
        if(notices == null){
            notices = new ArrayList<>();
        }
        // Clears and refills the current list object, which may be the same list a caller passed
        // to setNotices or startWithList.
        notices.clear();
        notices.addAll(result);
        start(resIdIn, resIdOut);
    }

    public void startWithList(List<String> list){
        startWithList(list, R.anim.anim_bottom_in,R.anim.anim_top_out);
    }

    public void startWithList(List<String> list, int resIdIn, int resIdOut){
        // A null or empty list is ignored and the items already shown stay.
        if(Util.isEmpty(list)){
            return;
        }
        setNotices(list);
        start(resIdIn, resIdOut);
    }

    private boolean start(int resIdIn, int resIdOut){
        // Drops the previous items so a restart does not stack new children onto old ones.
        removeAllViews();
        textViews = new View[notices.size()];
        for(int i = 0; i < notices.size(); i++){
            final View view = createView(notices.get(i), i);
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after start still receives
                    // clicks.
                    if(MarqueeView.this.onItemClickListener != null){
                        onItemClickListener.onItemClick(position, view);
                    }
                }
            });
            addView(view);
        }
        clearAnimation();
        // A single item is shown without animation or flipping.
        if(notices.size() > 1){
            setInAndOutAnimation(resIdIn, resIdOut);
            startFlipping();
        }
        return true;
    }

    private View createView(String notice, final int order){
        // The cache slot is the order modulo the list size; a filled slot is detached from this
        // flipper before reuse.
        View view = textViews[order % notices.size()];
        TextView textView = null;
        if(view == null){
            view = LayoutInflater.from(getContext()).inflate(
                    R.layout.notice_item, null);
            textView = view.findViewById(R.id.content);
            CircleImageView headImage = view.findViewById(R.id.head_iv);
            textViews[order % notices.size()] = view;
        }else {
            removeView(view);
        }
        textView.setText(notice);
        // The tag stores the item's index, which getPosition reads back.
        view.setTag(order);
        return view;
    }

    public int getPosition(){
        // Index of the item on screen, taken from the tag that createView set.
        return (int)getCurrentView().getTag();
    }

    public List<String> getNotices() {
        return notices;
    }

    public void setNotices(List<String> notices) {
        // Keeps the reference rather than a copy.
        this.notices = notices;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, View view);
    }

    private void setInAndOutAnimation(int resIdIn, int resIdOut){
        Animation inAnim = AnimationUtils.loadAnimation(getContext(), resIdIn);
        // Durations are overridden only when the XML gave one, for both the in and the out
        // animation.
        if(isSetAnimDuration){
            inAnim.setDuration(animDuration);
        }
        setInAnimation(inAnim);
        Animation outAnim = AnimationUtils.loadAnimation(getContext(), resIdOut);
        if(isSetAnimDuration){
            outAnim.setDuration(animDuration);
        }
        setOutAnimation(outAnim);
    }

}
