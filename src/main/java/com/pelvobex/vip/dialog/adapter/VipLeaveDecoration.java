/*
 * Item decoration for the leave dialog's three-column grid that puts a gap under the first row
 * only.
 */
package com.pelvobex.vip.dialog.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VipLeaveDecoration extends RecyclerView.ItemDecoration {
    private int centerSpace = 0;
    private int bottomSpace = 0;

    public VipLeaveDecoration(int centerSpace) {
        this.centerSpace = centerSpace;
        this.bottomSpace = 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The row index is the position divided by the column count, fixed at 3 to match the
        // dialog's GridLayoutManager. Positions 0–2 give row 0 and get centerSpace below them.
        // Positions 3–5 give row 1 and get bottomSpace, which the constructor sets to 0.
        int position = parent.getChildAdapterPosition(view);
        int line = position / 3;
        if (line < 1) {
            outRect.bottom = centerSpace;
        } else {
            outRect.bottom = bottomSpace;
        }
    }
}
