package com.pelvobex.middle.router;

/**
 * Route path constant; callers use it instead of repeating the literal.
 */
public class LoginPath {

    public static final String LOGIN_INDEX_PATH = "/login/index";
}
