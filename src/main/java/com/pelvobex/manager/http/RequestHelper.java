package com.pelvobex.manager.http;

import com.pelvobex.commonbase.BaseApp;
import com.pelvobex.manager.http.sign.OpensnsException;
import com.pelvobex.manager.user.IUserDataManager;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 描述：请求公共参数与签名。Each request is the common fields plus its own, then "sig" over all of
 * them.
 */
public class RequestHelper {
    private static final String APP_SECRET = "YOUR_APP_SECRET";
    private final IUserDataManager userDataManager;

    public RequestHelper(IUserDataManager userDataManager) {
        this.userDataManager = userDataManager;
    }

    /**
     * A new mutable map of the common fields.
     * @param withUser also carry the logged-in user's token and id ("" when logged out)
     */
    public Map<String, String> getHttpRequestMap(boolean withUser) {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "android");
        map.put("version", BaseApp.getInstance().getAppVersionName());
        map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        if (withUser) {
            map.put("token", userDataManager.token());
            map.put("user_id", userDataManager.userId());
        }
        return map;
    }

    /**
     * HMAC-SHA1 with the app secret over the fields sorted by name, joined as "k1=v1&k2=v2", in
     * lowercase hex.
     */
    public String getSig(Map<String, String> params) throws OpensnsException {
        StringBuilder source = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (source.length() > 0) {
                source.append('&');
            }
            source.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(APP_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder sig = new StringBuilder();
            for (byte b : mac.doFinal(source.toString().getBytes(StandardCharsets.UTF_8))) {
                sig.append(String.format("%02x", b));
            }
            return sig.toString();
        } catch (GeneralSecurityException e) {
            throw new OpensnsException("签名失败", e);
        }
    }
}
