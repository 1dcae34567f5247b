/*
 * Draws a vertical column of 27 index labels, the star and then A to Z, each in an equal slice of
 * the view's height, and maps each touch to the slice under the finger. The selected field is
 * shared by drawing, touch handling and OnItemScrollUpdateText. Touches set it and tell the
 * listener, while the list calls OnItemScrollUpdateText to move the mark with no callback. Lifting
 * or cancelling the finger reports the end but leaves the last letter marked.
 */
package com.pelvobex.widget.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical index of ☆ and A to Z. Touching down reports the letter under the finger, marked or
 * not; dragging reports each change of letter; lifting the finger reports the end of the drag.
 */
public class SideBarLayout extends View {
    private static final String[] INDEX = {"☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSideBarLayoutListener listener;
    /**
     * Position in INDEX of the marked label; the start value -1 marks none.
     */
    private int selected = -1;

    public interface OnSideBarLayoutListener {
        /**
         * The finger is over this index letter.
         */
        void onSideBarScrollUpdateItem(String index);

        /**
         * The finger has left the bar.
         */
        void onSideBarScrollEndHideText();
    }

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Converts 11 sp to pixels for the current display, so the labels follow the user's font
        // size setting.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the letter of the section the list shows at its top.
     */
    public void OnItemScrollUpdateText(String index) {
        for (int i = 0; i < INDEX.length; i++) {
            // An index not found in INDEX, or the one already marked, changes nothing and skips
            // the redraw.
            if (INDEX[i].equals(index) && selected != i) {
                selected = i;
                invalidate();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / INDEX.length;
        for (int i = 0; i < INDEX.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#2F80ED") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == selected);
            // The baseline is the slice's centre minus half of ascent plus descent, which centres
            // the glyph because ascent is negative; with a height of 540, cell is 20 and label 3
            // is centred at y 70.
            canvas.drawText(INDEX[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales y to a slice: y 100 on a 540 px bar gives 100/540*27 = 5, the letter E. The cast
        // truncates toward zero, so y -10 gives 0 and still selects the star; only y at least one
        // full slice outside the bar fails the range check.
        int index = (int) (event.getY() / getHeight() * INDEX.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index >= 0 && index < INDEX.length
                        && (index != selected || event.getAction() == MotionEvent.ACTION_DOWN)) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onSideBarScrollUpdateItem(INDEX[index]);
                    }
                }
                // Returning true for the down event keeps the later move and up events of the
                // gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onSideBarScrollEndHideText();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
