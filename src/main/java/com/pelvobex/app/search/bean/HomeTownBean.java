/*
 * Holds the hometown-street list response as the same free-street entries the hot list uses, so
 * both can feed StreetListAdapter.
 */
package com.pelvobex.app.search.bean;

import com.pelvobex.manager.dialog.module.street.dispatch.StreetFreeInfoBean;

import java.util.List;

/**
 * Data of api/address/user_hometown_address/list: the users' hometown streets.
 */
public class HomeTownBean {
    private List<StreetFreeInfoBean.FreeInfo> list;

    public List<StreetFreeInfoBean.FreeInfo> getList() {
        return list;
    }
}
