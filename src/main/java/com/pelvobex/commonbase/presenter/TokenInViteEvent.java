/*
 * Event posted on the default EventBus when a request returns code 401.
 */
package com.pelvobex.commonbase.presenter;

/**
 * Description 用户失效
 */

public class TokenInViteEvent {
    public static final String TAG = "TokenInViteEvent";

}
