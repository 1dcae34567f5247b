package com.baidu.location;

/**
 * Plain stand-in for the Baidu location SDK's options (not the real SDK). The stand-in client has
 * one behaviour (one last-known fix per start, coordinates as the device gives them), so only
 * the address flag is kept: without it a result carries no address. The other setters accept
 * their value and change nothing.
 */
public class LocationClientOption {
    boolean needAddress;

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }
}
