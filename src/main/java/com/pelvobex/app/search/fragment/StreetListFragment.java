/*
 * Base for search tabs that list streets. Setup binds a vertical list, shows the loading page and
 * calls the subclass's fetch. The subclass then hands the streets to showStreets, or reports a
 * failure through refreshFail. Both hide the loading page first.
 */
package com.pelvobex.app.search.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.commonbase.empty.PageEmptyViewState;
import com.pelvobex.app.R;
import com.pelvobex.app.search.adapter.StreetListAdapter;
import com.pelvobex.commonbase.fragment.BaseFragment;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.manager.dialog.module.street.dispatch.StreetFreeInfoBean;
import com.pelvobex.manager.viewhelper.RecycleViewHelper;

import java.util.List;

/**
 * A search tab listing streets from the server; a failure shows the empty view, whose tap loads
 * again.
 */
public abstract class StreetListFragment<P extends BasePresenter> extends BaseFragment<P> {
    /**
     * One adapter per fragment, reused by every reload.
     */
    private final StreetListAdapter adapter = new StreetListAdapter();

    /**
     * Asks the presenter for the tab's streets.
     */
    protected abstract void fetch();

    @Override
    protected int mustGetLayoutView() {
        return R.layout.fragment_street_list;
    }

    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navigationBar) {
        // The tab sits inside the search screen, so its own navigation bar is hidden.
        navigationBar.setVisibility(android.view.View.GONE);
    }

    @Override
    protected void mustInitUIAndData() {
        RecyclerView list = mRootView.findViewById(R.id.rv_street_list);
        RecycleViewHelper.bindLayoutManagerAndAdapter(getContext(), list, LinearLayoutManager.VERTICAL, adapter);
        // The loading page goes up before fetch, so it is already showing when showStreets or
        // refreshFail hides it.
        showPageLoading(false);
        fetch();
    }

    @Override
    public void onPageEmptyClickRefresh() {
        fetch();
    }

    protected void showStreets(List<StreetFreeInfoBean.FreeInfo> streets) {
        hiddenPageLoading();
        // A null or empty list leaves the adapter untouched and shows the no-data page instead.
        if (streets != null && streets.size() > 0) {
            adapter.setNewInstance(streets);
        } else {
            refreshEmptyStateAndMsg(PageEmptyViewState.PAGE_EMPTY_NO_DATA, "暂无街景");
        }
    }

    /**
     * Shows the network-error page; a tap on it reaches onPageEmptyClickRefresh and so calls fetch
     * again.
     */
    public void refreshFail(String toastStr) {
        hiddenPageLoading();
        refreshEmptyStateAndMsg(PageEmptyViewState.PAGE_EMPTY_NET_ERROR, "加载失败，点击重试");
    }
}
