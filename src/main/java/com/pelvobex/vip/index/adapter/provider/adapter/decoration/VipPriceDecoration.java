/*
 * Item decoration that puts a fixed left gap, in pixels, before every item of a RecyclerView. The
 * other sides keep whatever the base class sets.
 */
package com.pelvobex.vip.index.adapter.provider.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VipPriceDecoration extends RecyclerView.ItemDecoration {

    private int leftSpace;

    public VipPriceDecoration(int leftSpace) {
        this.leftSpace = leftSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = leftSpace;
    }

}
