/*
 * Holds the shared route path constant for the default page.
 */
package com.pelvobex.widget.defaultpage;

public class DefaultPath {
    public final static String DEFAULT_PATH = "/page/default";
}
