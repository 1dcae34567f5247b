/*
 * Wraps the WeChat-code login call in a lazily created singleton. The private constructor builds
 * the Retrofit proxy for LoginApi once, and requestLoginData fills a map with the common fields,
 * the user's token and id, and the code. It then signs the map and returns a Flowable that runs
 * the request on the io scheduler.
 */
package com.pelvobex.login.api;

import com.pelvobex.commonbase.http.RetrofitManager;
import com.pelvobex.commonbean.base.BaseBean;
import com.pelvobex.manager.http.RequestHelper;
import com.pelvobex.manager.http.sign.OpensnsException;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.manager.user.bean.UserBean;

import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class LoginHttpService {

    private static LoginHttpService instance;
    private static LoginApi api;
    private RequestHelper requestHelper = new RequestHelper(UserDataManager.getInstance());

    public static LoginHttpService getInstance() {
        // Both the check and the creation happen under the class lock, so two threads cannot each
        // create an instance.
        synchronized (LoginHttpService.class) {
            if (instance == null) {
                instance = new LoginHttpService();
            }
        }
        return instance;
    }

    private LoginHttpService() {
        api = RetrofitManager.getInstance().getRetrofit().create(LoginApi.class);
    }

    /**
     * 微信登录
     * @param code 微信授权码
     */
    public Flowable<BaseBean<UserBean>> requestLoginData(String code) {
        Map<String, String> map = requestHelper.getHttpRequestMap(true);
        map.put("code", code);
        try {
            // The signature is taken after code is put in, so it covers code; if signing throws,
            // the request is sent without sig.
            map.put("sig", requestHelper.getSig(map));
        } catch (OpensnsException e) {
            e.printStackTrace();
        }
        // No observeOn is added here, so results arrive on an io thread unless the caller switches
        // threads.
        return api.requestLoginData(map).subscribeOn(Schedulers.io());
    }
}
