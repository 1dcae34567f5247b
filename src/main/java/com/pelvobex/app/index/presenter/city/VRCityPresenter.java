/*
 * Loads the VR street-view city list for a given city and maps side-bar letters to list positions.
 * fetchVRCity sends the parsed VRCityBean or a failure message to IVRCityView. resetSortMap must
 * run on the displayed city list before getPosition is used, because getPosition only reads the
 * index that resetSortMap builds.
 */
package com.pelvobex.app.index.presenter.city;

import com.pelvobex.app.api.AppHttpService;
import com.pelvobex.app.index.bean.VRCityBean;
import com.pelvobex.commonbase.presenter.BaseCallBack;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;
import com.pelvobex.commonbean.base.BaseBean;
import com.pelvobex.manager.http.sign.OpensnsException;
import com.pelvobex.widget.sidebar.CharacterParser;

import java.util.HashMap;
import java.util.List;

/**
 * VR街景城市Presenter
 */
public class VRCityPresenter extends BasePresenter<IVRCityView> {

    /**
     * Maps an upper-case initial or "☆" to the list index of the first type-0 entry with that key.
     */
    private HashMap<String, Integer> sortMap = new HashMap<>();

    /**
     * 获取城市列表
     *
     * @param myCity 所在城市
     */
    public void fetchVRCity(String myCity) {
        try {
            // A success, a server-reported failure carrying BaseBean's message, and a network
            // error each end in one view call, made after the base class has handled it.
            requestData(AppHttpService.getInstance().getHomeVRCity(myCity), new BaseCallBack() {
                @Override
                public void onSuccess(Object object) {
                    VRCityBean data = (VRCityBean) ((BaseBean) object).getData();
                    iView.refreshVRCity(data);
                }

                @Override
                public void onFailed(Object object) {
                    super.onFailed(object);
                    BaseBean bean = (BaseBean) object;
                    iView.refreshFail(bean.getMsg());
                }

                @Override
                public void onNetWorkError(String errMsg) {
                    super.onNetWorkError(errMsg);
                    iView.refreshFail(errMsg);
                }
            });
        } catch (OpensnsException e) {
            e.printStackTrace();
        }
    }




    /**
     * 记录城市列表每个首字母的index
     */
    public void resetSortMap(List<VRCityBean.CityInfo> cities) {
        // Cleared first so that indexes from an earlier list cannot remain.
        sortMap.clear();
        for (int i = 0; i < cities.size(); i++) {
            //数据筛选，只将type为0的数据进行处理
            if (cities.get(i).getType() == 0) {
                //如果是一线城市，直接将表头标为五角星
                if (cities.get(i).getName().equals("一线城市")) {
                    sortMap.put("☆", i);
                } else {
                    //通过城市名将首字母转出拼音，并取第一个首字母
                    char sellingChar = CharacterParser.getInstance().getSelling(cities.get(i).getName()).charAt(0);
                    //小写字母转为大写字母
                    if (Character.isLowerCase(sellingChar)) {
                        // For example, a name whose pinyin begins with "b" is stored under "B",
                        // which matches the side-bar letters.
                        sellingChar = Character.toUpperCase(sellingChar);
                        AsyncBaseLogs.makeELog("首字母大写：" + sellingChar + "----" + cities.get(i).getName());
                    }
                    AsyncBaseLogs.makeELog("首字母：" + sellingChar + "----" + cities.get(i).getName());
                    //只将城市列表首次出现的字母插入，获取列表sideBar选中位置时（getPosition方法），
                    //可直接从Map中直接获取
                    if (!sortMap.containsKey(String.valueOf(sellingChar))) {
                        AsyncBaseLogs.makeELog("插入首字母：" + sellingChar);
                        sortMap.put(String.valueOf(sellingChar), i);
                    }
                }
            }
        }
    }

    /**
     * 获取字母在城市列表中对应的position
     *
     * @param str A...Z  ☆
     * @return 对应的位置，不存在时返回-1
     */
    public int getPosition(String str) {
        AsyncBaseLogs.makeELog("搜索字母：" + sortMap.get(str));
        // Returns -1 when the letter has no entry, which includes the case where resetSortMap has
        // not yet been called.
        if (sortMap.get(str) != null) {
            return sortMap.get(str);
        } else {
            return -1;
        }
    }

}
