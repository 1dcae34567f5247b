/*
 * A single-line, centred tab title for a MagicIndicator navigator that changes colour, size and
 * fake bold when its tab is selected. The navigator calls onSelected and onDeselected to restyle
 * it, and reads the four getContent bounds to place an indicator around the visible text. The
 * horizontal bounds measure the longest line when the text has newlines. The vertical bounds come
 * from font metrics centred in the view. Colours and sizes must be set before the first selection
 * callback, because the int fields start at zero.
 */
package com.pelvobex.app.search.weigth;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class SearchPagerTitleView extends TextView implements IMeasurablePagerTitleView {

    protected int mSelectedColor;
    protected int mNormalColor;
    protected int mNormalSize;
    protected int mSelectedSize;

    public SearchPagerTitleView(Context context) {
        super(context, null);
        init(context);
    }

    /**
     * Only horizontal padding of 4dp is applied; vertical padding stays zero.
     */
    private void init(Context context) {
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 4);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        // setTextSize with a plain number uses scaled sp units, so mSelectedSize and mNormalSize
        // are sp values.
        setTextSize(mSelectedSize);
        // Fake bold is set on the paint and stays until onDeselected clears it.
        getPaint().setFakeBoldText(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setTextSize(mNormalSize);
        getPaint().setFakeBoldText(false);
    }

    /**
     * Scroll progress is ignored; the style changes only on select and deselect.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public int getContentLeft() {
        // For multi-line text the line with the most characters is measured, not the widest drawn
        // one, and the first line wins a tie; for example "ab\nxyz" measures "xyz".
        String result = "";
        if (getText().toString().contains("\n")){
            String[] splitArr = getText().toString().split("\\n");
            for (String temp:splitArr){
                if (temp.length()>result.length()){
                    result = temp;
                }
            }
        }else {
            result = getText().toString();
        }


        Rect bound = new Rect();
        getPaint().getTextBounds(result, 0, result.length(), bound);
        int res = bound.width();
        // Left edge of text centred in the view: with left 100, width 200 and text width 60, 100 +
        // 100 - 30 = 170.
        return getLeft() + getWidth() / 2 - res / 2;
    }


    @Override
    public int getContentTop() {
        Paint paint = getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Height from top to bottom of the font metrics covers one line only, even when the text
        // has several lines.
        float textHeight = fm.bottom - fm.top;
        // Centred top: view height 40 and text height 20 give 20 - 10 = 10.
        return (int) (getHeight() / 2 - textHeight/2);
    }


    @Override
    public int getContentRight() {
        String result = "";
        if (getText().toString().contains("\n")){
            String[] splitArr = getText().toString().split("\\n");
            for (String temp:splitArr){
                if (temp.length()>result.length()){
                    result = temp;
                }
            }
        }else {
            result = getText().toString();
        }

        Rect bound = new Rect();
        getPaint().getTextBounds(result, 0, result.length(), bound);
        int res = bound.width();
        // Same example as getContentLeft gives 100 + 100 + 30 = 230.
        return getLeft() + getWidth() / 2 + res / 2;
    }

    @Override
    public int getContentBottom() {
        Paint paint = getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        // Same example as getContentTop gives 20 + 10 = 30.
        return (int) (getHeight() / 2 + textHeight/2);
    }

    /**
     * The getm and setm accessors and the plain colour accessors below read and write the same
     * fields.
     */
    public int getmSelectedColor() {
        return mSelectedColor;
    }

    public void setmSelectedColor(int mSelectedColor) {
        this.mSelectedColor = mSelectedColor;
    }

    public int getmNormalColor() {
        return mNormalColor;
    }

    public void setmNormalColor(int mNormalColor) {
        this.mNormalColor = mNormalColor;
    }

    public int getmNormalSize() {
        return mNormalSize;
    }

    public void setmNormalSize(int mNormalSize) {
        this.mNormalSize = mNormalSize;
    }

    public int getmSelectedSize() {
        return mSelectedSize;
    }

    public void setmSelectedSize(int mSelectedSize) {
        this.mSelectedSize = mSelectedSize;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    /**
     * Sets equal left and right padding and sets top and bottom to zero.
     */
    public void setPadding(int padding){
        setPadding(padding,0,padding,0);
    }
}
