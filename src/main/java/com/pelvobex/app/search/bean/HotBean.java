/*
 * Holds the hot-street response as a list of free-street entries, ready to pass to
 * StreetListFragment.showStreets.
 */
package com.pelvobex.app.search.bean;

import com.pelvobex.manager.dialog.module.street.dispatch.StreetFreeInfoBean;

import java.util.List;

/**
 * Data of api/vr/hot_street/list: the hot streets.
 */
public class HotBean {
    private List<StreetFreeInfoBean.FreeInfo> list;

    public List<StreetFreeInfoBean.FreeInfo> getList() {
        return list;
    }
}
