// Small stand-in for the WeChat OpenSDK (not the library itself): a request sent with
// IWXAPI.sendReq; getType() is one of the ConstantsAPI command types.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();
}
