/*
 * Serializable snapshot of the user's token, id, name, avatar and VIP status. It is filled from a
 * login UserBean and stored by UserDataManager.
 */
package com.pelvobex.manager.user.dispatch;

import com.pelvobex.manager.user.bean.UserBean;

import java.io.Serializable;

public class UserDataCache implements Serializable {

    private String token;
    private String id;
    private String username;
    private String avatar;
    /**
     * Kept when a login bean carries no VIP info.
     */
    private int vipStatus = 1;


    public UserDataCache() {
    }

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    /**
     * A null bean leaves every field unchanged; vipStatus is replaced only when VIP info is
     * present.
     */
    public void saveByUserBean(UserBean result) {
        if (result == null)
            return;
        token = result.getToken();
        id = result.getUser_info().getId();
        username = result.getUser_info().getNick_name();
        avatar =result.getUser_info().getHead_img();
        if (result.getVip_info()!=null) {
            vipStatus = result.getVip_info().getStatus();
        }
    }

    public void updateVipStatus(int newStatus) {
        vipStatus = newStatus;
    }
}
