package com.pelvobex.app.search.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.app.R;
import com.pelvobex.app.search.adapter.StreetListAdapter;
import com.pelvobex.app.search.bean.HomeTownBean;
import com.pelvobex.app.search.presenter.hometown.HomeTownPresenter;
import com.pelvobex.app.search.presenter.hometown.IHomeTownView;
import com.pelvobex.commonbase.fragment.BaseFragment;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.manager.viewhelper.RecycleViewHelper;

/**
 * 网友老家街景: the streets of users' hometowns from the server.
 */
public class StreetHometownFragment extends BaseFragment<HomeTownPresenter> implements IHomeTownView {
    private final StreetListAdapter adapter = new StreetListAdapter();

    @Override
    protected int mustGetLayoutView() {
        return R.layout.fragment_street_list;
    }

    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navigationBar) {
        navigationBar.setVisibility(android.view.View.GONE);
    }

    @Override
    protected void mustInitUIAndData() {
        RecyclerView list = mRootView.findViewById(R.id.rv_street_list);
        RecycleViewHelper.bindLayoutManagerAndAdapter(getContext(), list, LinearLayoutManager.VERTICAL, adapter);
        showPageLoading(false);
        mPresenter.fetchHomeTownList();
    }

    @Override
    public void onPageEmptyClickRefresh() {
        mPresenter.fetchHomeTownList();
    }

    @Override
    public void refreshList(HomeTownBean bean) {
        hiddenPageLoading();
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            adapter.setNewInstance(bean.getList());
        } else {
            refreshEmptyStateAndMsg(1, "暂无街景");
        }
    }

    @Override
    public void refreshFail(String toastStr) {
        hiddenPageLoading();
        refreshEmptyStateAndMsg(2, "加载失败，点击重试");
    }
}
