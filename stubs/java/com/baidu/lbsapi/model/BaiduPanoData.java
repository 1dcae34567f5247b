package com.baidu.lbsapi.model;

/**
 * Plain stand-in for the Baidu panorama SDK's look-up result (not the real SDK): a street
 * panorama's id, name and Mercator position, and the look-up's error code. There is a street
 * panorama when the error code is 0 and the id is not empty.
 */
public class BaiduPanoData {
    private int x;
    private int y;
    private String pid;
    private String name;
    private int errorCode;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean hasStreetPano() {
        return errorCode == 0 && pid != null && !pid.isEmpty();
    }

    @Override
    public String toString() {
        return "BaiduPanoData{pid=" + pid + ", name=" + name + ", x=" + x + ", y=" + y
                + ", errorCode=" + errorCode + "}";
    }
}
