package com.pelvobex.middle.router;

/**
 * Route path constants; editing a value changes every lookup using it.
 */
public class AppPath {

    public static final String MAIN_ACTIVITY = "/index/MainActivity";

    public static final String SEARCH_ACTIVITY = "/search/SearchActivity";

    public static final String VR_CITY_ACTIVITY = "/city/VRCityDetailActivity";

    public static final String STREET_ACTIVITY = "/street/StreetActivity";
}
