// Small stand-in for MagicIndicator (not the library itself): the mark under the selected tab.
// CommonNavigator hands it the tabs' content bounds after each layout and forwards page events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** One rectangle per title, in the title row's coordinates, around the title's content. */
    void onTitleBoundsChanged(List<Rect> titleBounds);
}
