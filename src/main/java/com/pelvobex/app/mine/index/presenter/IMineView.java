/*
 * View contract for the mine screen; it declares nothing beyond the base view.
 */
package com.pelvobex.app.mine.index.presenter;

import com.pelvobex.commonbase.presenter.IBaseView;

public interface IMineView extends IBaseView {
}
