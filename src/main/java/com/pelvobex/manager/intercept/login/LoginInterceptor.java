/*
 * Guards ARouter navigation on login state. process lets every route through while UserDataManager
 * reports a system login; otherwise it interrupts only paths found in pathList. The list starts
 * empty and init clears it.
 */
package com.pelvobex.manager.intercept.login;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.pelvobex.manager.user.UserDataManager;

import java.util.ArrayList;
import java.util.List;

public class LoginInterceptor implements IInterceptor {

    private List<String> pathList;

    public LoginInterceptor() {
        pathList = new ArrayList<>();
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // ARouter reads this timeout in seconds, so the chain waits at most 2 before giving up on
        // this interceptor.
        postcard.setTimeout(2);
        String path = postcard.getPath();
        if (UserDataManager.getInstance().isSystemLogin()) {
            callback.onContinue(postcard);
        } else {
            if (pathList.contains(path)) {
                // The interrupt carries a null exception, so callers must not rely on its cause.
                callback.onInterrupt(null);
            } else {
                callback.onContinue(postcard);
            }
        }
    }

    @Override
    public void init(Context context) {
        pathList.clear();
    }
}
