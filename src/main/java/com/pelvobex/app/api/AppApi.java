/*
 * Retrofit declaration of the app's HTTP endpoints, each returning a Flowable of BaseBean wrapping
 * a typed payload. The version check is a GET with two query parameters. The other calls are
 * form-encoded POSTs whose fields come entirely from a caller-built map. AppHttpService builds and
 * signs that map.
 */
package com.pelvobex.app.api;

import com.pelvobex.app.city.bean.VRCityDetailBean;
import com.pelvobex.app.index.bean.VRCityBean;
import com.pelvobex.app.index.bean.VRInfoBean;
import com.pelvobex.app.search.bean.HomeTownBean;
import com.pelvobex.app.search.bean.HotBean;
import com.pelvobex.commonbean.base.BaseBean;
import com.pelvobex.manager.dialog.module.street.dispatch.StreetFreeInfoBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppApi {
    /**
     * 版本信息
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @GET("xxxxxx")
    Flowable<BaseBean<Object>> requestVersionData(@Query("userAgent") String userAgent,
                                          @Query("versionCode") String versionCode);

    /**
     * 免费街景
     */
    @FormUrlEncoded
    @POST("api/address/index_address/get")
    Flowable<BaseBean<StreetFreeInfoBean>> getFreeStreet(
            @FieldMap Map<String, String> map);

    /**
     * 老家街区
     */
    @FormUrlEncoded
    @POST("api/address/user_hometown_address/list")
    Flowable<BaseBean<HomeTownBean>> getHomeTownStreet(
            @FieldMap Map<String, String> map);

    /**
     * 热门街景
     */
    @FormUrlEncoded
    @POST("api/vr/hot_street/list")
    Flowable<BaseBean<HotBean>> getHotStreet(
            @FieldMap Map<String, String> map);

    /**
     * 首页vr景点列表
     */
    @FormUrlEncoded
    @POST("api/vr/attractions/list")
    Flowable<BaseBean<VRInfoBean>> getHomeVRList(
            @FieldMap Map<String, String> map);

    /**
     * 城市VR
     */
    @FormUrlEncoded
    @POST("api/vrcountry/list")
    Flowable<BaseBean<VRCityBean>> getHomeVRCity(
            @FieldMap Map<String, String> map);

    /**
     * 城市VR详情
     */
    @FormUrlEncoded
    @POST("api/vrcountry/list_province")
    Flowable<BaseBean<VRCityDetailBean>> getVRCityDetail(
            @FieldMap Map<String, String> map);

}
