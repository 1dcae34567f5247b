/*
 * Callback that receives a NavigationAction constant for each navigation bar tap.
 */
package com.pelvobex.commonbase.navbar;

public interface INavigationListener {
  void onNavigationClickListen(int action);
}
