// Small stand-in for MagicIndicator (not the library itself): lays the adapter's title views out
// in a row (in adjust mode the row is split evenly across the width, otherwise it scrolls
// sideways), puts the adapter's indicator over the row, and passes page events on: titles hear
// onSelected/onDeselected and onEnter/onLeave, the indicator hears the events and the titles'
// bounds.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a row of title views from the adapter, with the indicator laid over them, and forwards
 * page events to both. Outside adjust mode, the row scrolls only when a page is selected or the
 * layout changes, to centre the selected title. The library's CommonNavigator, by default, also
 * moves the scroll position along with the swipe while the pager scrolls.
 */
public class CommonNavigator extends FrameLayout {

    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleRow;
    private boolean mAdjustMode;
    private int mSelected;
    private float mLastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** True: titles share the width equally. False: titles keep their own width and the row scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        build();
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        build();
    }

    private void build() {
        removeAllViews();
        mTitles.clear();
        mIndicator = null;
        mScrollView = null;
        mTitleRow = null;
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        mTitleRow = new LinearLayout(context);
        mTitleRow.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            mTitles.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams params = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                mTitleRow.addView((View) title, params);
            }
        }
        content.addView(mTitleRow, new LayoutParams(
                mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mAdjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mSelected = Math.max(0, Math.min(mSelected, count - 1));
        mLastScroll = mSelected;
        onPageSelected(mSelected);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleRow == null || mIndicator == null) {
            return;
        }
        List<Rect> bounds = new ArrayList<>();
        for (IPagerTitleView title : mTitles) {
            if (!(title instanceof View)) {
                bounds.add(new Rect());
                continue;
            }
            View view = (View) title;
            if (title instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) title;
                bounds.add(new Rect(measurable.getContentLeft(), view.getTop() + measurable.getContentTop(),
                        measurable.getContentRight(), view.getTop() + measurable.getContentBottom()));
            } else {
                bounds.add(new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
            }
        }
        mIndicator.onTitleBoundsChanged(bounds);
        if (changed) {
            scrollToSelected();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitles.size();
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= mLastScroll;
        mLastScroll = scroll;
        if (position >= 0 && position < count && positionOffset > 0f && position + 1 < count) {
            mTitles.get(position).onLeave(position, count, positionOffset, leftToRight);
            mTitles.get(position + 1).onEnter(position + 1, count, positionOffset, leftToRight);
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        int count = mTitles.size();
        if (position < 0 || position >= count) {
            return;
        }
        mSelected = position;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                mTitles.get(i).onSelected(i, count);
            } else {
                mTitles.get(i).onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        scrollToSelected();
    }

    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    /** Without adjust mode, scrolls the row so the selected title sits in the middle. */
    private void scrollToSelected() {
        if (mScrollView == null || mSelected >= mTitles.size() || !(mTitles.get(mSelected) instanceof View)) {
            return;
        }
        View title = (View) mTitles.get(mSelected);
        int target = title.getLeft() + title.getWidth() / 2 - mScrollView.getWidth() / 2;
        mScrollView.smoothScrollTo(Math.max(0, target), 0);
    }
}
