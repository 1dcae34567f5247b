package com.pelvobex.login.api;

import com.pelvobex.commonbean.base.BaseBean;
import com.pelvobex.manager.user.bean.UserBean;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each map entry is posted as a form field.
 */
public interface LoginApi {

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("api/user/login/wechat")
    Flowable<BaseBean<UserBean>> requestLoginData(@FieldMap Map<String, String> map);
}
