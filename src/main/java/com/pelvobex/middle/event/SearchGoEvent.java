/*
 * Mutable place holder: name starts as null and both coordinates as 0.0 until the setters run.
 */
package com.pelvobex.middle.event;

/**
 * 描述：搜索结果选中的地点，首页据此移动地图；也作为搜索历史保存
 */
public class SearchGoEvent {
    private String name;
    private double lat;
    private double lnt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLnt() {
        return lnt;
    }

    public void setLnt(double lnt) {
        this.lnt = lnt;
    }
}
