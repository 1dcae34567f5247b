/*
 * Callbacks the VIP presenter uses to tell the page to redraw the whole section list, only the
 * price cards or only the payment rows, and to hand over the order data returned for the chosen
 * payment channel.
 */
package com.pelvobex.vip.index.presenter;

import com.pelvobex.commonbase.presenter.IBaseView;
import com.pelvobex.vip.index.bean.pay.VipWxOrderBean;

public interface IVipView extends IBaseView {

    void onRefreshData();

    void onRefreshPriceList();

    void onRefreshPayTypeList();

    void onStateZfbSDK(String data);

    void onStateWxSDK(VipWxOrderBean.VipWxPayInfo bean);

}
