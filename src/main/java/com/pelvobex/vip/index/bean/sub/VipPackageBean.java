/*
 * Groups the price cards and payment channels shown together in the package section.
 */
package com.pelvobex.vip.index.bean.sub;

import java.util.ArrayList;
import java.util.List;

public class VipPackageBean {

    public List<VipPriceBean> priceBeanList = new ArrayList<>();

    public List<VipPayTypeBean> payTypeBeanList = new ArrayList<>();

}
