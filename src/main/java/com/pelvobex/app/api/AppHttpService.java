/*
 * Single entry point for the app's API calls, wrapping the Retrofit AppApi. Each call except the
 * version check follows one pattern. It takes a base parameter map from RequestHelper, adds any
 * call-specific fields, computes a signature over the map, stores it as "sig" and passes the map
 * to the endpoint. The signature has to be computed last, so it is derived from a map that already
 * holds every other field.
 */
package com.pelvobex.app.api;

import com.pelvobex.app.city.bean.VRCityDetailBean;
import com.pelvobex.app.index.bean.VRCityBean;
import com.pelvobex.app.index.bean.VRInfoBean;
import com.pelvobex.app.search.bean.HomeTownBean;
import com.pelvobex.app.search.bean.HotBean;
import com.pelvobex.commonbase.http.RetrofitManager;
import com.pelvobex.commonbean.base.BaseBean;
import com.pelvobex.manager.dialog.module.street.dispatch.StreetFreeInfoBean;
import com.pelvobex.manager.http.RequestHelper;
import com.pelvobex.manager.http.sign.OpensnsException;
import com.pelvobex.manager.user.UserDataManager;

import io.reactivex.Flowable;

import java.util.Map;

public class AppHttpService {
    /**
     * Static, but assigned in the private constructor, which runs once for the single instance.
     */
    private static AppApi api;
    private static AppHttpService instance;
    /**
     * Built once per instance from the current UserDataManager instance.
     */
    private RequestHelper requestHelper=new RequestHelper(UserDataManager.getInstance());
    public static AppHttpService getInstance() {
        // Locking on the class ensures that only one instance is ever created when several threads
        // call this at the same time.
        synchronized (AppHttpService.class) {
            if (instance == null) {
                instance = new AppHttpService();
            }
        }
        return instance;
    }

    private AppHttpService() {
        api = RetrofitManager.getInstance().getRetrofit().create(AppApi.class);
    }

    public Flowable<BaseBean<Object>> requestVersionData(String userAgent,
                                                  String versionCode) {
        // Unsigned, unlike the other calls; the arguments are passed through as query parameters.
        return api.requestVersionData(userAgent,versionCode);
    }
    /**
     * 免费街景
     */
    public Flowable<BaseBean<StreetFreeInfoBean>> getFreeStreet() throws OpensnsException {
        // Either helper call may throw OpensnsException; it reaches the caller before any request
        // exists.
        Map<String, String> params = requestHelper.getHttpRequestMap(true);

        // getSig sees the map before "sig" is added, so the signature never covers itself.
        params.put("sig", requestHelper.getSig(params));
        return api.getFreeStreet(params);
    }

    /**
     * 老家街区
     */
    public Flowable<BaseBean<HomeTownBean>> getHomeTownStreet() throws OpensnsException {
        Map<String, String> params = requestHelper.getHttpRequestMap(true);

        params.put("sig", requestHelper.getSig(params));
        return api.getHomeTownStreet(params);
    }

    /**
     * 热门街景
     */
    public Flowable<BaseBean<HotBean>> getHotStreet() throws OpensnsException {
        Map<String, String> params = requestHelper.getHttpRequestMap(true);

        params.put("sig", requestHelper.getSig(params));
        return api.getHotStreet(params);
    }

    /**
     * 首页vr景点列表
     */
    public Flowable<BaseBean<VRInfoBean>> getHomeVRList() throws OpensnsException {
        Map<String, String> params = requestHelper.getHttpRequestMap(true);

        params.put("sig", requestHelper.getSig(params));
        return api.getHomeVRList(params);
    }

    /**
     * 城市VR
     */
    public Flowable<BaseBean<VRCityBean>> getHomeVRCity(String city) throws OpensnsException {
        Map<String, String> params = requestHelper.getHttpRequestMap(true);
        // Added before signing so the signature covers it. A null city is rejected by @FieldMap
        // when the request is built.
        params.put("mycity",city);
        params.put("sig", requestHelper.getSig(params));
        return api.getHomeVRCity(params);
    }

    /**
     * 城市VR详情
     */
    public Flowable<BaseBean<VRCityDetailBean>> getVRCityDetail(String cityname) throws OpensnsException {
        Map<String, String> params = requestHelper.getHttpRequestMap(true);
        // Same ordering as mycity: the field goes in before "sig" is computed.
        params.put("cityname",cityname);
        params.put("sig", requestHelper.getSig(params));
        return api.getVRCityDetail(params);
    }

}
