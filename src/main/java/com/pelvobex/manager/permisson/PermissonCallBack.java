/*
 * Receives the three possible outcomes of PermissionManager.checkStorage.
 */
package com.pelvobex.manager.permisson;

public interface PermissonCallBack {
    void hasPermisson();
    void noHasPermisson();
    void noHasPermissionAndReject();
}
