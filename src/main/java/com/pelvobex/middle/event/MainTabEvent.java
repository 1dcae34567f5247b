/*
 * Immutable event carrying the index of the bottom tab to switch to.
 */
package com.pelvobex.middle.event;

/**
 * 描述：切换首页底部导航栏
 */
public class MainTabEvent {
    private final int tabIndex;

    public MainTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
