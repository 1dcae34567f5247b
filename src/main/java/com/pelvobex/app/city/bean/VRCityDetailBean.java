/*
 * Holds one city's VR pages from the list_province response as a list of entries, each with a
 * title, author, pv count, image link and VR link. The class has only getters, so every value
 * comes from the parsed response.
 */
package com.pelvobex.app.city.bean;

import java.util.List;

/**
 * Data of api/vrcountry/list_province: the VR pages of one city.
 */
public class VRCityDetailBean {
    private List<CityDetailInfo> list;

    public List<CityDetailInfo> getList() {
        return list;
    }

    public static class CityDetailInfo {
        private String title;
        private String author;
        private int pv;
        private String img_url;
        private String vr_url;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public int getPv() {
            return pv;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getVr_url() {
            return vr_url;
        }
    }
}
