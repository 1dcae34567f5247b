package com.pelvobex.app.index.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Data of api/vrcountry/list: the user's city and the city list, in which type 0 rows are section
 * titles and type 1 rows cities.
 */
public class VRCityBean {
    private CityInfo my_city;
    private List<CityInfo> list;

    public CityInfo getMy_city() {
        return my_city;
    }

    public List<CityInfo> getList() {
        return list;
    }

    public static class CityInfo implements MultiItemEntity {
        private int type;
        private String name;
        private String img;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
