package com.pelvobex.manager.user.bean;

/**
 * VIP state of a user: status 0 is VIP, anything else is not.
 */
public class UserVipInfoBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
