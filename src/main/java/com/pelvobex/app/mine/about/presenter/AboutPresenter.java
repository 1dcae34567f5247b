/*
 * Presenter for the about screen; it adds nothing to the base presenter's behaviour.
 */
package com.pelvobex.app.mine.about.presenter;

import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbase.presenter.IBaseView;

public class AboutPresenter extends BasePresenter<IBaseView> {
}
