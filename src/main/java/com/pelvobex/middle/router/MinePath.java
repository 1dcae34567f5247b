package com.pelvobex.middle.router;

/**
 * Route path constants; callers use these instead of repeating literals.
 */
public class MinePath {

    public static final String MINE_SETTING_PATH = "/mine/setting";

    public static final String MINE_ABOUT_PATH = "/mine/about";

}
