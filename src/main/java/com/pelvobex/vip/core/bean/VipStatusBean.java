/*
 * Holds the vip_info object of the VIP status response, whose status VipStatusData copies into
 * UserDataManager.
 */
package com.pelvobex.vip.core.bean;

import com.pelvobex.manager.user.bean.UserVipInfoBean;

public class VipStatusBean {

    private UserVipInfoBean vip_info;

    public UserVipInfoBean getVip_info() {
        return vip_info;
    }

    public void setVip_info(UserVipInfoBean vip_info) {
        this.vip_info = vip_info;
    }
}
