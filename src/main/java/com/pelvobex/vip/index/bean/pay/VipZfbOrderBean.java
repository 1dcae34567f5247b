package com.pelvobex.vip.index.bean.pay;

/**
 * Data of api/order/pay_order/ali_pay: the order string handed to Alipay.
 */
public class VipZfbOrderBean {
    private String order;

    public String getOrder() {
        return order;
    }
}
