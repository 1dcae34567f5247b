/*
 * Callback for the main tab bar, given the zero-based index of the tab just selected.
 */
package com.pelvobex.app.index.view;

public interface IMainTabClickListener {

    void onClickTabItem(int position);

}
