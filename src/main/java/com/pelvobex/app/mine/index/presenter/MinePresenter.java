/*
 * Supplies the fixed privilege list shown on the mine screen; it holds no state and never calls
 * its view.
 */
package com.pelvobex.app.mine.index.presenter;

import com.pelvobex.app.R;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.widget.privilege.bean.PrivilegeBean;

import java.util.ArrayList;
import java.util.List;

public class MinePresenter extends BasePresenter<IMineView> {


    /**
     * Builds a new list on each call, with eight entries that pair icons icon_p_1 to icon_p_8 with
     * labels for zoom, street view, VR panorama, 3D map, overseas search, HD map, historical
     * imagery and sight recommendations, in that order.
     */
    public List<PrivilegeBean> getPrivilegeData(){
        List<PrivilegeBean> data = new ArrayList<>();
        PrivilegeBean bean1 = new PrivilegeBean(R.mipmap.icon_p_1,"无限缩放");
        PrivilegeBean bean2 = new PrivilegeBean(R.mipmap.icon_p_2,"国内外街景");
        PrivilegeBean bean3 = new PrivilegeBean(R.mipmap.icon_p_3,"VR全景");
        PrivilegeBean bean4 = new PrivilegeBean(R.mipmap.icon_p_4,"3D地图");
        PrivilegeBean bean5 = new PrivilegeBean(R.mipmap.icon_p_5,"国外搜索");
        PrivilegeBean bean6 = new PrivilegeBean(R.mipmap.icon_p_6,"高清地图");
        PrivilegeBean bean7 = new PrivilegeBean(R.mipmap.icon_p_7,"历史影像");
        PrivilegeBean bean8 = new PrivilegeBean(R.mipmap.icon_p_8,"景点推荐");
        data.add(bean1);
        data.add(bean2);
        data.add(bean3);
        data.add(bean4);
        data.add(bean5);
        data.add(bean6);
        data.add(bean7);
        data.add(bean8);

        return data;
    }

}
