/*
 * Adds bottom spacing under grid items, one gap below the first row and another below every later
 * row.
 */
package com.pelvobex.widget.privilege.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * 特权Item之间间距
 */
public class PrivilegeDecoration extends RecyclerView.ItemDecoration {

    /**
     * Bottom gap for positions 0 to 3, the first row of a four-column grid.
     */
    private int centerSpace;
    private int bottomSpace;


    /**
     *
     * @param centerSpace 首行Item底部间距
     * @param bottomSpace 其余行Item底部间距
     */
    public PrivilegeDecoration(int centerSpace, int bottomSpace) {
        this.centerSpace = centerSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int childPosition = parent.getChildAdapterPosition(view);
        // Row number assumes four columns, matching the grid PrivilegeView builds: position 5
        // gives 5 / 4 = 1, a later row, so it gets bottomSpace.
        int index = childPosition / 4;
        if (index < 1) {
            outRect.bottom = centerSpace;
        } else {
            outRect.bottom = bottomSpace;
        }

    }
}
