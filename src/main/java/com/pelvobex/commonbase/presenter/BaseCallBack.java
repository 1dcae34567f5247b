/*
 * Base for request callbacks: subclasses must handle success, while failures and network errors by
 * default show a toast with the server message or a stock error string.
 */
package com.pelvobex.commonbase.presenter;

import com.pelvobex.commonbase.BaseApp;
import com.pelvobex.commonbase.R;
import com.pelvobex.commonbase.utils.toast.ToastUtil;
import com.pelvobex.commonbean.base.BaseBean;

/**
 * Description 接口回调
 */

public abstract class BaseCallBack<T> {
    public abstract void onSuccess(T result);

    /**
     * Shows the bean's msg only when result is a BaseBean with a non-empty msg; a null result, a
     * result of another type or an empty msg falls back to service_error_text.
     */
    public void onFailed(T result) {
        if (result instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) result;
            if (baseBean.getMsg() != null && baseBean.getMsg().length() > 0) {
                ToastUtil.showToast(baseBean.getMsg());
            } else {
                ToastUtil.showToast(BaseApp.getInstance().getResources().getString(R.string.service_error_text));
            }
        } else {
            ToastUtil.showToast(BaseApp.getInstance().getResources().getString(R.string.service_error_text));
        }
    }

    /**
     * A null or empty message falls back to net_error_text.
     */
    public void onNetWorkError(String msg) {
        if (msg != null && msg.length() > 0) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast(BaseApp.getInstance().getResources().getString(R.string.net_error_text));
        }
    }
}
