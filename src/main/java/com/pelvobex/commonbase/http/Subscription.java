package com.pelvobex.commonbase.http;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 网络请求订阅者
 * A disposable subscriber for one request; subclasses handle onNext and onError, and completion
 * needs no work.
 */
public abstract class Subscription extends DisposableSubscriber<Object> {

    @Override
    public void onComplete() {
    }
}
