/*
 * Fills the street-list tab with users' hometown streets. fetch asks HomeTownPresenter for them,
 * and refreshList passes the result on to showStreets. A null bean leads to the no-data page.
 */
package com.pelvobex.app.search.fragment;

import com.pelvobex.app.search.bean.HomeTownBean;
import com.pelvobex.app.search.presenter.hometown.HomeTownPresenter;
import com.pelvobex.app.search.presenter.hometown.IHomeTownView;

/**
 * 网友老家街景: the streets of users' hometowns from the server.
 */
public class StreetHometownFragment extends StreetListFragment<HomeTownPresenter> implements IHomeTownView {

    @Override
    protected void fetch() {
        mPresenter.fetchHomeTownList();
    }

    @Override
    public void refreshList(HomeTownBean bean) {
        showStreets(bean == null ? null : bean.getList());
    }
}
