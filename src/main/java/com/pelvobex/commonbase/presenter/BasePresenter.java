/*
 * Runs RxJava requests on behalf of a view and routes each response to a BaseCallBack by its
 * BaseBean code, hiding the view's loading indicators along the way. requestData checks
 * connectivity, subscribes the flowable on a new thread with results delivered on the Android main
 * thread, and may record the subscription in subscriptionList. Each subscription removes itself
 * from that list when it gets a value or an error. onDestroy disposes whatever is still recorded,
 * and iView may be null, in which case all view updates are skipped but callbacks still run.
 */
package com.pelvobex.commonbase.presenter;

import com.pelvobex.commonbase.empty.PageEmptyViewState;
import com.pelvobex.commonbase.BaseApp;
import com.pelvobex.commonbase.R;
import com.pelvobex.commonbase.http.Subscription;
import com.pelvobex.commonbase.utils.other.NetWorkUtils;
import com.pelvobex.commonbean.base.BaseBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description 基类
 */

public class BasePresenter<T extends IBaseView> {
    /**
     * Set through setIView; every use is null-checked, so a request made without a view still
     * reaches its callback but changes no UI.
     */
    protected T iView;

    public void setIView(T iView) {
        this.iView = iView;
    }

    /**
     * Requests still in flight that onDestroy should cancel; untraced requests are never added
     * here.
     */
    private List<Subscription> subscriptionList = new ArrayList<>();

    /**
     * 网络请求 默认添加跟踪
     */
    protected synchronized Subscription requestData(Flowable flowable, final BaseCallBack callBack) {
        // Delegates with tracing on, so onDestroy cancels the request.
        return requestData(flowable, true, callBack);
    }

    /**
     * 网络错误处理 是否添加到关闭页面 跟踪
     */
    protected synchronized <T> Subscription requestData(Flowable flowable, boolean trace, final BaseCallBack<T> callBack) {
//判断网络
        if (!NetWorkUtils.isNetworkConnected(BaseApp.getInstance())) {
            // Offline: hides loading and reports net_error_text without subscribing, and the
            // caller gets null instead of a Subscription, so the return value must be
            // null-checked.
            newErrorHiddenLoading();
            callBack.onNetWorkError(BaseApp.getInstance().getResources().getString(R.string.net_error_text));
            return null;
        }
        Subscription subscription = new Subscription() {
            @Override
            public void onNext(Object object) {
//从跟踪中移除
                if (subscriptionList != null) {
                    // Self-removal keeps the list limited to requests that have not answered yet.
                    subscriptionList.remove(this);
                }
                if (object instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) object;
//处理系统时间戳
                    long timestamp = baseBean.getTimestamp();
                    // A zero or negative timestamp leaves the stored app time unchanged.
                    if (timestamp > 0) {
                        BaseApp.getInstance().setTimestamp(timestamp);
                    }
                    // 200 is success and also resets the empty view; 401 posts TokenInViteEvent
                    // and hides loading only when a view is attached, then still calls onFailed;
                    // any other code hides loading and calls onFailed.
                    if (baseBean.getCode() == 200) {
                        successHiddenLoading();
                        callBack.onSuccess((T) object);
                    } else if (baseBean.getCode() == 401) {
//token失效处理
                        if (iView != null) {
                            EventBus.getDefault().post(new TokenInViteEvent());
                            iView.hiddenCommitLoading();
                            iView.hiddenPageLoading();
                        }
                        callBack.onFailed((T) object);
                    } else {
                        failedHiddenLoading();
                        callBack.onFailed((T) object);
                    }
                } else {
                    failedHiddenLoading();
                    // A value that is not a BaseBean is reported as null, which the default
                    // onFailed turns into the service_error_text toast.
                    callBack.onFailed(null);
                }
            }

            @Override
            public void onError(Throwable error) {
//从跟踪中移除
                if (subscriptionList != null) {
                    subscriptionList.remove(this);
                }
                error.printStackTrace();
                newErrorHiddenLoading();
                // The throwable's message may be null, in which case the default onNetWorkError
                // shows net_error_text.
                callBack.onNetWorkError(error.getMessage());
            }
        };
        // Each request gets a fresh thread, while callbacks run on the main thread, so callbacks
        // may update the view directly.
        flowable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(subscription);
//判断是否添加跟踪
        if (trace && subscriptionList != null) {
            // Only traced requests are cancelled by onDestroy; untraced ones keep running and
            // still call back after it.
            subscriptionList.add(subscription);
        }
        return subscription;
    }

    /**
     * 网络错误处理 是否添加到关闭页面 跟踪
     */
    protected synchronized <T> Subscription requestDataNoLoading(Flowable flowable, boolean trace, final BaseCallBack<T> callBack) {
//判断网络
        if (!NetWorkUtils.isNetworkConnected(BaseApp.getInstance())) {
            // Same routing as requestData but never touches the view's loading or empty state;
            // offline it only reports net_error_text and returns null.
            callBack.onNetWorkError(BaseApp.getInstance().getResources().getString(R.string.net_error_text));
            return null;
        }
        Subscription subscription = new Subscription() {
            @Override
            public void onNext(Object object) {
//从跟踪中移除
                if (subscriptionList != null) {
                    subscriptionList.remove(this);
                }
                if (object instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) object;
//处理系统时间戳
                    long timestamp = baseBean.getTimestamp();
                    if (timestamp > 0) {
                        BaseApp.getInstance().setTimestamp(timestamp);
                    }
                    // With no view to update, 401 posts no TokenInViteEvent and is handled just
                    // like any other non-200 code.
                    if (baseBean.getCode() == 200) {
                        callBack.onSuccess((T) object);
                    } else if (baseBean.getCode() == 401) {
//token失效处理
                        callBack.onFailed((T) object);
                    } else {
                        callBack.onFailed((T) object);
                    }
                } else {
                    callBack.onFailed(null);
                }
            }

            @Override
            public void onError(Throwable error) {
//从跟踪中移除
                if (subscriptionList != null) {
                    subscriptionList.remove(this);
                }
                error.printStackTrace();
                callBack.onNetWorkError(error.getMessage());
            }
        };
        flowable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(subscription);
//判断是否添加跟踪
        if (trace && subscriptionList != null) {
            subscriptionList.add(subscription);
        }
        return subscription;
    }


    /**
     * Used for code 200: besides hiding both indicators it resets the empty view to
     * PAGE_EMPTY_DEFAULT with an empty message.
     */
    protected void successHiddenLoading() {
        if (iView != null) {
            iView.hiddenCommitLoading();
            iView.hiddenPageLoading();
            iView.refreshEmptyStateAndMsg(PageEmptyViewState.PAGE_EMPTY_DEFAULT, "");
        }
    }

    /**
     * Used when offline or when the request errored; it does the same as failedHiddenLoading and
     * leaves the empty view as it was.
     */
    protected void newErrorHiddenLoading() {
        if (iView != null) {
            iView.hiddenCommitLoading();
            iView.hiddenPageLoading();
        }
    }

    protected void failedHiddenLoading() {
        if (iView != null) {
            iView.hiddenCommitLoading();
            iView.hiddenPageLoading();
        }
    }


    /**
     * Disposes each still-tracked request so no callback reaches a destroyed view, then empties
     * the list.
     */
    public void onDestroy() {
        if (subscriptionList.size() > 0) {
            for (Subscription subscription : subscriptionList) {
                if (!subscription.isDisposed()) {
                    subscription.dispose();
                }
            }
            subscriptionList.clear();
        }
    }
}
