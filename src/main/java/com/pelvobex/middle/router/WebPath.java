package com.pelvobex.middle.router;

public class WebPath {

    public static final String WEB_ACTIVITY = "/web/CommonWebActivity";

    /**
     * Same name as AppPath.STREET_ACTIVITY, but a different path.
     */
    public static final String STREET_ACTIVITY = "/web/StreetWebActivity";

    public static final String VR_ACTIVITY = "/web/VRWebActivity";

}
