/*
 * Int codes for the tapped navigation item; the annotation is kept only in source, not in class
 * files.
 */
package com.pelvobex.commonbase.navbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NavigationAction {
   int NAV_LEFT = 0;
   int NAV_RIGHT_1 = 1;
   int NAV_RIGHT_2 = 2;
}
