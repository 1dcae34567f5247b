/*
 * Payload of the VIP data response: the payment channels and price options. Either list may be
 * null, and the presenter replaces a null list with an empty one.
 */
package com.pelvobex.vip.index.bean;

import com.pelvobex.vip.index.bean.sub.VipPayTypeBean;
import com.pelvobex.vip.index.bean.sub.VipPriceBean;

import java.util.List;

public class VipDataBean {

    private List<VipPayTypeBean> pay_channel;
    private List<VipPriceBean> prices;

    public List<VipPayTypeBean> getPay_channel() {
        return pay_channel;
    }

    public void setPay_channel(List<VipPayTypeBean> pay_channel) {
        this.pay_channel = pay_channel;
    }

    public List<VipPriceBean> getPrices() {
        return prices;
    }

    public void setPrices(List<VipPriceBean> prices) {
        this.prices = prices;
    }

}
