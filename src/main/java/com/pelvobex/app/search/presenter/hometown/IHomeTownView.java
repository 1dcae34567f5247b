/*
 * View side of the hometown loader: it gets the loaded bean, or a message to show when loading
 * fails.
 */
package com.pelvobex.app.search.presenter.hometown;

import com.pelvobex.app.search.bean.HomeTownBean;
import com.pelvobex.commonbase.presenter.IBaseView;

public interface IHomeTownView extends IBaseView {
    /**
     * 刷新列表
     * @param bean
     */
    void refreshList(HomeTownBean bean);

    /**
     * 刷新失败弹窗
     * @param toastStr
     */
    void refreshFail(String toastStr);
}
