/*
 * Retrofit interface for four form-encoded POST endpoints: VIP status, VIP pricing data, and order
 * creation for two payment channels. Each method sends its field map as the form body and returns
 * a Flowable of BaseBean wrapping the typed result. Building and signing that map is left to the
 * caller.
 */
package com.pelvobex.vip.api;

import com.pelvobex.commonbean.base.BaseBean;
import com.pelvobex.vip.core.bean.VipStatusBean;
import com.pelvobex.vip.index.bean.VipDataBean;
import com.pelvobex.vip.index.bean.pay.VipWxOrderBean;
import com.pelvobex.vip.index.bean.pay.VipZfbOrderBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VipApi {

    /**
     * VIP 当前状态
     */
    @FormUrlEncoded
    @POST("api/user/vipuser/getstatus")
    Flowable<BaseBean<VipStatusBean>> requestVipStatus(@FieldMap Map<String, String> map);

    /**
     * VIP 数据
     */
    @FormUrlEncoded
    @POST("api/user/vipprice/info")
    Flowable<BaseBean<VipDataBean>> requestVipData(@FieldMap Map<String, String> map);

    /**
     * 支付宝支付下单
     */
    @FormUrlEncoded
    @POST("api/order/pay_order/ali_pay")
    Flowable<BaseBean<VipZfbOrderBean>> requestVipZfbOrder(@FieldMap Map<String, String> map);

    /**
     * 微信支付下单
     */
    @FormUrlEncoded
    @POST("api/order/pay_order/wechat_pay")
    Flowable<BaseBean<VipWxOrderBean>> requestVipWxOrder(@FieldMap Map<String, String> map);
}
