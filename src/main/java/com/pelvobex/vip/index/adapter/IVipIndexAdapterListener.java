/*
 * Callbacks the VIP page providers raise: retry after an error, and price or pay-type row taps.
 */
package com.pelvobex.vip.index.adapter;

import com.pelvobex.vip.index.bean.sub.VipPayTypeBean;
import com.pelvobex.vip.index.bean.sub.VipPriceBean;

public interface IVipIndexAdapterListener {

    void onSelectedRefreshData();

    void onSelectedPrice(VipPriceBean bean);

    void onSelectedPayType(VipPayTypeBean bean);

}
