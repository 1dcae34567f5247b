/*
 * Fills the street-list tab with hot streets. fetch asks HotPresenter for them, and refreshList
 * passes the result on to showStreets. A null bean leads to the no-data page.
 */
package com.pelvobex.app.search.fragment;

import com.pelvobex.app.search.bean.HotBean;
import com.pelvobex.app.search.presenter.hot.HotPresenter;
import com.pelvobex.app.search.presenter.hot.IHotView;

/**
 * 热门街景推荐: the hot streets from the server.
 */
public class StreetHotFragment extends StreetListFragment<HotPresenter> implements IHotView {

    @Override
    protected void fetch() {
        mPresenter.fetchHotList();
    }

    @Override
    public void refreshList(HotBean bean) {
        showStreets(bean == null ? null : bean.getList());
    }
}
