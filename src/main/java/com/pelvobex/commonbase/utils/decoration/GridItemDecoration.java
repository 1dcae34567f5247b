/*
 * Sets item offsets for a grid RecyclerView from the item's column, which is its adapter position
 * modulo spanCount. With includeEdge the inner gaps are split so that neighbours' facing sides add
 * up to horizontalSpacing; without it the same holds with the split mirrored. The first and last
 * columns use firstPadding on their outer side in both modes. The first row gets full
 * verticalSpacing on top and later rows half, with half at every bottom.
 */
package com.pelvobex.commonbase.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description 网格界面间隔
 */

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int horizontalSpacing;
    private int verticalSpacing;
    private boolean includeEdge;
    /**
     * Zero by default, so the outer sides of the first and last columns get no offset until
     * setFirstPadding is called.
     */
    private int firstPadding = 0;

    public GridItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    public void setFirstPadding(int firstPadding) {
        this.firstPadding = firstPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            if (column == 0) {
                outRect.left = firstPadding;
            } else {
                // Example with spanCount 3 and spacing 30: column 1 gets left 30 - 10 = 20 and
                // right 2 * 30 / 3 = 20, column 0 gets right 10, so the gap between columns 0 and
                // 1 is 10 + 20 = 30.
                outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            }
            if (column == spanCount - 1) {
                outRect.right = firstPadding;
            } else {
                outRect.right = (column + 1) * horizontalSpacing / spanCount;
            }
            // Half on top and half on the bottom of the row above meet to make one full
            // verticalSpacing between rows; an odd spacing loses 1 to integer division.
            if (position < spanCount) { // top edge
                outRect.top = verticalSpacing;
            } else {
                outRect.top = verticalSpacing / 2;
            }
            outRect.bottom = verticalSpacing / 2; // item bottom
        } else {
            if (column == 0) {
                outRect.left = firstPadding;
            } else {
                // Example with spanCount 3 and spacing 30: column 1 gets left 10 and right 30 - 20
                // = 10, column 0 gets right 30 - 10 = 20, so the gap between columns 0 and 1 is
                // again 30.
                outRect.left = horizontalSpacing * column / spanCount;
            }
            if (column == spanCount - 1) {
                outRect.right = firstPadding;
            } else {
                outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            }
            if (position >= spanCount) {
                outRect.top = verticalSpacing / 2; // item top
            } else {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing / 2; // item bottom
        }
    }
}
