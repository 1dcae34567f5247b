/*
 * Holds the VR scenery entries of the attractions list response, each with a name, an image link
 * and a VR link. Only getters exist, so every value comes from the parsed response.
 */
package com.pelvobex.app.index.bean;

import java.util.List;

/**
 * Data of api/vr/attractions/list: the VR scenery.
 */
public class VRInfoBean {
    private List<VRInfo> list;

    public List<VRInfo> getList() {
        return list;
    }

    public static class VRInfo {
        private String name;
        private String img_url;
        private String vr_url;

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getVr_url() {
            return vr_url;
        }

        /**
         * Returns only the name, so an entry turned into text reads as its name.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
