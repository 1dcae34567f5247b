package com.baidu.lbsapi;

/**
 * Plain stand-in for the Baidu SDK's general listener (not the real SDK): told the permission
 * (key) check result; 0 means granted.
 */
public interface MKGeneralListener {
    void onGetPermissionState(int error);
}
