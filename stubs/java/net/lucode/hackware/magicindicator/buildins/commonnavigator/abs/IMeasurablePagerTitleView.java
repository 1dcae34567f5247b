// Small stand-in for MagicIndicator (not the library itself): a tab title that reports where its
// content (its text) sits, so an indicator can match the text instead of the whole title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    /** Left edge of the content, in the coordinates of the title's parent. */
    int getContentLeft();

    /** Top edge of the content, from the title's own top. */
    int getContentTop();

    /** Right edge of the content, in the coordinates of the title's parent. */
    int getContentRight();

    /** Bottom edge of the content, from the title's own top. */
    int getContentBottom();
}
