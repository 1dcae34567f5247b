/*
 * View side of the hot list loader: it gets the loaded bean or a failure message.
 */
package com.pelvobex.app.search.presenter.hot;

import com.pelvobex.app.search.bean.HotBean;
import com.pelvobex.commonbase.presenter.IBaseView;

public interface IHotView extends IBaseView {
    /**
     * 刷新列表
     * @param bean
     */
    void refreshList(HotBean bean);

    /**
     * 刷新失败弹窗
     * @param toastStr
     */
    void refreshFail(String toastStr);
}
