package com.baidu.lbsapi.model;

/**
 * Plain stand-in for the Baidu panorama SDK's POI look-up result (not the real SDK): the street
 * panorama fields plus the POI's uid, indoor panorama id (iid), view heading/pitch and tag.
 * There is an indoor panorama when the iid is not empty.
 */
public class BaiduPoiPanoData extends BaiduPanoData {
    private String uid;
    private String iid;
    private float heading;
    private float pitch;
    private String panoTag;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setPanoTag(String panoTag) {
        this.panoTag = panoTag;
    }

    public boolean hasInnerPano() {
        return iid != null && !iid.isEmpty();
    }

    @Override
    public String toString() {
        return "BaiduPoiPanoData{" + super.toString() + ", uid=" + uid + ", iid=" + iid
                + ", heading=" + heading + ", pitch=" + pitch + ", panoTag=" + panoTag + "}";
    }
}
