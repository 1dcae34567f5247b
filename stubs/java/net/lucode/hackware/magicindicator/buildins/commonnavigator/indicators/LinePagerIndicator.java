// Small stand-in for MagicIndicator (not the library itself): a rounded line at the bottom of the
// tab bar that slides from the selected title to the next as the pager scrolls. By default it
// spans the title's content; in MODE_EXACTLY it has a fixed width centred on the title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_EXACTLY = 2;
    private static final int MODE_MATCH_CONTENT = 0;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mArgb = new ArgbEvaluator();
    private final RectF mLine = new RectF();
    private List<Rect> mBounds = new ArrayList<>();
    private List<Integer> mColors = new ArrayList<>();
    private int mMode = MODE_MATCH_CONTENT;
    private float mLineWidth;
    private float mLineHeight;
    private float mRoundRadius;
    private float mYOffset;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    /** Line width in pixels, used in MODE_EXACTLY. */
    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    /** Distance from the bottom edge of the bar to the bottom of the line, in pixels. */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    /** One colour per title, repeated if there are fewer colours than titles. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onTitleBoundsChanged(List<Rect> titleBounds) {
        mBounds = new ArrayList<>(titleBounds);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBounds.isEmpty()) {
            return;
        }
        int from = Math.max(0, Math.min(mPosition, mBounds.size() - 1));
        int to = Math.min(from + 1, mBounds.size() - 1);
        Rect a = mBounds.get(from);
        Rect b = mBounds.get(to);
        float fromLeft = mMode == MODE_EXACTLY ? a.exactCenterX() - mLineWidth / 2 : a.left;
        float fromRight = mMode == MODE_EXACTLY ? a.exactCenterX() + mLineWidth / 2 : a.right;
        float toLeft = mMode == MODE_EXACTLY ? b.exactCenterX() - mLineWidth / 2 : b.left;
        float toRight = mMode == MODE_EXACTLY ? b.exactCenterX() + mLineWidth / 2 : b.right;
        float bottom = getHeight() - mYOffset;
        mLine.set(fromLeft + (toLeft - fromLeft) * mOffset, bottom - mLineHeight,
                fromRight + (toRight - fromRight) * mOffset, bottom);
        if (!mColors.isEmpty()) {
            int fromColor = mColors.get(from % mColors.size());
            int toColor = mColors.get(to % mColors.size());
            mPaint.setColor((Integer) mArgb.evaluate(mOffset, fromColor, toColor));
        }
        canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }
}
