package com.zenrovio.pay.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain RecyclerView under the app's own tag name, for layouts that name it.
 */
public class CustomRecyclerView extends RecyclerView {

    /**
     * Only the inflation constructor exists, so this view is built from layouts, not from code.
     */
    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
