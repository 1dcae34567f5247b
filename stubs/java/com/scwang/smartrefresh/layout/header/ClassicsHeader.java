// Small stand-in for SmartRefreshLayout 1.x (not the library itself): the pull-down header, a
// centred line of text that SmartRefreshLayout switches by refresh state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ClassicsHeader extends FrameLayout {

    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;

    private final TextView mTitle;

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#FF666666"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density + 0.5f));
        setState(STATE_PULL);
    }

    /** One of STATE_PULL, STATE_RELEASE or STATE_REFRESHING. */
    public void setState(int state) {
        if (state == STATE_REFRESHING) {
            mTitle.setText("正在刷新...");
        } else if (state == STATE_RELEASE) {
            mTitle.setText("释放立即刷新");
        } else {
            mTitle.setText("下拉刷新");
        }
    }
}
