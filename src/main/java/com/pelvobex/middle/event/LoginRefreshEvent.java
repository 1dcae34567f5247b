package com.pelvobex.middle.event;

/**
 * 描述：登录成功的事件
 */
public class LoginRefreshEvent {

    public static final String TAG = "LoginSuccessEvent";

    /**
     * Set only in the constructor; there is no setter.
     */
    private int status;

    public LoginRefreshEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
