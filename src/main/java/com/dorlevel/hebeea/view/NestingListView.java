/*
 * A ListView that measures itself tall enough to show all of its rows, for use inside a scrolling
 * parent.
 */
package com.dorlevel.hebeea.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在ScrollView中时显示全部行的ListView
 */
public class NestingListView extends ListView {

    public NestingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, as its top two bits
        // store the mode; AT_MOST with it lets the list report the full height of its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
