/*
 * Declares login-state queries, the stored user fields, and the login, logout and VIP-update
 * operations.
 */
package com.pelvobex.manager.user;

import com.pelvobex.manager.user.bean.UserBean;

public interface IUserDataManager {

    boolean isSystemLogin();
    void loginToSaveData(UserBean result);
    void loginOutToClear();

    String userId();
    String userName();
    String avatar();
    int vipStatus();

    String token();

    void updateVipStatus(int newStatus);
}
