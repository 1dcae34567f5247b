/*
 * Source-only annotation whose constants are the SPUtils keys used with SingleTagManager.
 */
package com.pelvobex.manager.singletag;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SingleTagType {
    String SINGLE_AGREE_PROTOCOL = "k_agree_protocol";
    String SINGLE_SHOW_FREE_STREET = "k_show_free_street";
    String SINGLE_TODAY ="k_is_today";
}
