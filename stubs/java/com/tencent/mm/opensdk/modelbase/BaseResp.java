// Small stand-in for the WeChat OpenSDK (not the library itself): a response handed to
// IWXAPIEventHandler.onResp; getType() is the command type of the request it answers.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;

    public abstract int getType();
}
