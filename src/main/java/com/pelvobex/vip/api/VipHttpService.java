/*
 * Singleton wrapper around VipApi that prepares and signs every request. Each public method builds
 * a fresh map from RequestHelper and adds any method-specific field. It then stores the signature
 * under "sig" last and returns the Flowable set to subscribe on the IO scheduler. Nothing is sent
 * until a caller subscribes.
 */
package com.pelvobex.vip.api;

import com.pelvobex.commonbase.http.RetrofitManager;
import com.pelvobex.commonbean.base.BaseBean;
import com.pelvobex.manager.http.RequestHelper;
import com.pelvobex.manager.http.sign.OpensnsException;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.vip.core.bean.VipStatusBean;
import com.pelvobex.vip.index.bean.VipDataBean;
import com.pelvobex.vip.index.bean.pay.VipWxOrderBean;
import com.pelvobex.vip.index.bean.pay.VipZfbOrderBean;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class VipHttpService {

    private static VipHttpService instance;
    /**
     * Static, yet assigned only in the private constructor, so it is set once getInstance has
     * created the object.
     */
    private static VipApi api;
    /**
     * Built once per service, on the UserDataManager singleton, and reused for every request's
     * common parameters and signature.
     */
    private RequestHelper requestHelper = new RequestHelper(UserDataManager.getInstance());

    public static VipHttpService getInstance() {
        synchronized (VipHttpService.class) {
            if (instance == null) {
                instance = new VipHttpService();
            }
        }
        return instance;
    }

    private VipHttpService() {
        api = RetrofitManager.getInstance().getRetrofit().create(VipApi.class);
    }

    /**
     * VIP 当前状态
     */
    public Flowable<BaseBean<VipStatusBean>> requestVipStatus() {
        // A new map is made per call, so the fields of one request never leak into another.
        Map<String, String> map = requestHelper.getHttpRequestMap(true);
        try {
            // If signing throws OpensnsException, the exception is only printed and the request
            // still goes out without a sig field.
            map.put("sig", requestHelper.getSig(map));
        } catch (OpensnsException e) {
            e.printStackTrace();
        }
        // The network call runs on an IO thread; the observing thread is left for the caller to
        // choose.
        return api.requestVipStatus(map).subscribeOn(Schedulers.io());
    }


    /**
     * VIP 数据
     */
    public Flowable<BaseBean<VipDataBean>> requestVipData() {
        Map<String, String> map = requestHelper.getHttpRequestMap(true);
        try {
            map.put("sig", requestHelper.getSig(map));
        } catch (OpensnsException e) {
            e.printStackTrace();
        }
        return api.requestVipData(map).subscribeOn(Schedulers.io());
    }

    /**
     * 支付宝支付下单
     */
    public Flowable<BaseBean<VipZfbOrderBean>> requestVipZfbOrder(String price_id) {
        Map<String, String> map = requestHelper.getHttpRequestMap(true);
        try {
            // price_id is added before getSig is called, so the signature computation receives the
            // map with that field included.
            map.put("price_id", price_id);
            map.put("sig", requestHelper.getSig(map));
        } catch (OpensnsException e) {
            e.printStackTrace();
        }
        return api.requestVipZfbOrder(map).subscribeOn(Schedulers.io());
    }

    /**
     * 微信支付下单
     */
    public Flowable<BaseBean<VipWxOrderBean>> requestVipWxOrder(String price_id) {
        Map<String, String> map = requestHelper.getHttpRequestMap(true);
        try {
            // Same order as the Alipay order: price_id first, then the signature, which is
            // computed over the map that now holds price_id.
            map.put("price_id", price_id);
            map.put("sig", requestHelper.getSig(map));
        } catch (OpensnsException e) {
            e.printStackTrace();
        }
        return api.requestVipWxOrder(map).subscribeOn(Schedulers.io());
    }


}
