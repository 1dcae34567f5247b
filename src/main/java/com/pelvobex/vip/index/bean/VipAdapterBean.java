/*
 * One section of the VIP page list, tagged with one of four item types so a multi-type adapter can
 * choose its layout. Only the public field that matches the type is filled by the presenter:
 * classifyBean for a title, privilegeBeanList for privileges, packageBean for prices and payment,
 * and errorMsg for the error row.
 */
package com.pelvobex.vip.index.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvobex.vip.index.bean.sub.VipClassifyBean;
import com.pelvobex.vip.index.bean.sub.VipPackageBean;
import com.pelvobex.widget.privilege.bean.PrivilegeBean;

import java.util.ArrayList;
import java.util.List;

public class VipAdapterBean implements MultiItemEntity {

    public static final int VIP_CLASSIFY_ITEM = 0;
    public static final int VIP_PRIVILEGE_ITEM = 1;
    public static final int VIP_PACKAGE_ITEM = 2;
    public static final int VIP_ERROR_ITEM = 3;

    private int itemType;

    public VipAdapterBean(int itemType) {
        this.itemType = itemType;
    }

    public VipClassifyBean classifyBean;

    /**
     * Starts as an empty list rather than null, so a privilege item built without data still binds
     * as empty.
     */
    public List<PrivilegeBean> privilegeBeanList = new ArrayList<>();

    public VipPackageBean packageBean;

    public String errorMsg;

    @Override
    public int getItemType() {
        return itemType;
    }

}
