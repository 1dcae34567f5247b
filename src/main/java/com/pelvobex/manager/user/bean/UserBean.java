/*
 * Login response payload: the session token plus nested user profile and VIP info, exposed through
 * getters only.
 */
package com.pelvobex.manager.user.bean;

/**
 * A logged-in user as the login endpoint returns it.
 */
public class UserBean {
    private String token;
    private UserInfo user_info;
    private UserVipInfoBean vip_info;

    public String getToken() {
        return token;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public UserVipInfoBean getVip_info() {
        return vip_info;
    }

    /**
     * Profile part of the login response: id, nickname and head image, each a String.
     */
    public static class UserInfo {
        private String id;
        private String nick_name;
        private String head_img;

        public String getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_img() {
            return head_img;
        }
    }
}
