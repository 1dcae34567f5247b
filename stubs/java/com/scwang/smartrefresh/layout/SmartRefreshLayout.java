// Small stand-in for SmartRefreshLayout 1.x (not the library itself): a ViewGroup around one
// content view and an optional ClassicsHeader. Dragging down over content that cannot scroll up
// pulls the header into view; letting go past the header's height starts the refresh and calls
// the OnRefreshListener; finishRefresh hides the header again.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Finger travel is halved, so the header lags behind the finger. */
    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    private final int mDefaultThreshold;
    private OnRefreshListener mListener;
    private boolean mEnableRefresh = true;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    /** How far the header and the content are pushed down, in pixels. */
    private int mOffset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultThreshold = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        if (!enabled && !mRefreshing) {
            mDragging = false;
            moveTo(0);
        }
    }

    /**
     * The success flag is ignored here and the header is hidden at once, unlike the library, whose
     * finishRefresh(boolean) first shows a finished or failed state in the header and then
     * animates the header back after a short delay.
     */
    @Override
    public void finishRefresh(boolean success) {
        mRefreshing = false;
        mDragging = false;
        moveTo(0);
        ClassicsHeader header = findHeader();
        if (header != null) {
            header.setState(ClassicsHeader.STATE_PULL);
        }
    }

    private ClassicsHeader findHeader() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClassicsHeader) {
                return (ClassicsHeader) getChildAt(i);
            }
        }
        return null;
    }

    private View findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof ClassicsHeader)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int threshold() {
        ClassicsHeader header = findHeader();
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : mDefaultThreshold;
    }

    /**
     * Each offset change jumps in one step with no animation, so letting go short of the threshold
     * snaps the header shut; the library animates this rebound.
     */
    private void moveTo(int offset) {
        if (offset != mOffset) {
            mOffset = offset;
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int contentHeight = 0;
        View content = findContent();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            if (child == content) {
                contentHeight = child.getMeasuredHeight();
            }
        }
        int width = resolveSize(Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        View content = findContent();
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        ClassicsHeader header = findHeader();
        if (header != null && header.getVisibility() != GONE) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnableRefresh || mRefreshing || findContent() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && dy > Math.abs(dx) && !canScrollUp(findContent(), ev.getX(), ev.getY())) {
                    mDragging = true;
                    mDownY += mTouchSlop;
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnableRefresh || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dy = ev.getY() - mDownY;
                    if (dy > mTouchSlop && dy > Math.abs(ev.getX() - mDownX)) {
                        mDragging = true;
                        mDownY += mTouchSlop;
                    }
                }
                if (mDragging) {
                    moveTo(Math.max(0, (int) ((ev.getY() - mDownY) * DRAG_RATE)));
                    ClassicsHeader header = findHeader();
                    if (header != null) {
                        header.setState(mOffset >= threshold() ? ClassicsHeader.STATE_RELEASE : ClassicsHeader.STATE_PULL);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean start = mDragging && mOffset >= threshold() && ev.getActionMasked() == MotionEvent.ACTION_UP;
                mDragging = false;
                if (start) {
                    startRefresh();
                } else {
                    moveTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        moveTo(threshold());
        ClassicsHeader header = findHeader();
        if (header != null) {
            header.setState(ClassicsHeader.STATE_REFRESHING);
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    /** True if the view under (x, y), or any view inside it under that point, can scroll up. */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x - view.getLeft() + view.getScrollX();
            float localY = y - view.getTop() + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE
                        && localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScrollUp(child, localX, localY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
