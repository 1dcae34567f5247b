/*
 * Wraps the pay_info object of the order response. Its fields keep the server's snake_case names
 * and are read through getters only.
 */
package com.pelvobex.vip.index.bean.pay;

/**
 * Data of api/order/pay_order/wechat_pay: the fields of WeChat's pay request.
 */
public class VipWxOrderBean {
    /**
     * Null when the response has no pay_info.
     */
    private VipWxPayInfo pay_info;

    public VipWxPayInfo getPay_info() {
        return pay_info;
    }

    /**
     * Each of the seven fields is a String, time_stamp included, with a getter and no setter.
     */
    public static class VipWxPayInfo {
        private String app_id;
        private String partner_id;
        private String prepay_id;
        private String package_value;
        private String nonce_str;
        private String time_stamp;
        private String sign;

        public String getApp_id() {
            return app_id;
        }

        public String getPartner_id() {
            return partner_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getPackage_value() {
            return package_value;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getTime_stamp() {
            return time_stamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
