/*
 * Shows a vertical list of VR entries for one city, named by the injected cityName, and opens an
 * AR view for the tapped entry. On start it titles the bar with the city name, builds the adapter
 * over the list field and asks VRCityDetailPresenter for data. The empty-page retry and
 * pull-to-refresh both repeat that fetch with the same name. Results come back through
 * refreshVRCityDetail or refreshFail, which stop the refresh indicator and then either swap in the
 * new rows or switch the empty-state view.
 */
package com.pelvobex.app.city;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvobex.commonbase.empty.PageEmptyViewState;
import com.pelvobex.app.R;
import com.pelvobex.app.city.adapter.VRCityDetailAdapter;
import com.pelvobex.app.city.bean.VRCityDetailBean;
import com.pelvobex.app.city.presenter.IVRCityDetailView;
import com.pelvobex.app.city.presenter.VRCityDetailPresenter;
import com.pelvobex.commonbase.activity.BaseActivity;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.manager.ar.ARActivityManager;
import com.pelvobex.manager.viewhelper.RecycleViewHelper;

import java.util.ArrayList;
import java.util.List;

public class VRCityDetailActivity extends BaseActivity<VRCityDetailPresenter> implements IVRCityDetailView {

    private VRCityDetailAdapter adapter;
    @BindView(R.id.rv_city_list)
    RecyclerView recyclerView;

    /**
     * The adapter and the click handler share this list; a successful refresh points both this
     * field and the adapter at the response's list together, so a tapped position indexes the rows
     * on screen.
     */
    private List<VRCityDetailBean.CityDetailInfo> list = new ArrayList<>();

    /**
     * Set from the "city_name" intent extra by the ARouter injector for this activity, and null if
     * that extra was never supplied.
     */
    @Autowired(name = "city_name")
    String cityName;

    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navigationBar) {
        // The title is left blank here and set to the city name in mustInitUIAndData.
        navigationBar.setTitle("").setLineHidden(true);
    }

    @Override
    protected void mustInitUIAndData(Bundle savedInstanceState) {
        mNavigationBar.setTitle(cityName);
        initRecycleView();
        mPresenter.fetchCityDetail(cityName);
    }

    /**
     * 初始化列表
     */
    private void initRecycleView() {
        adapter = new VRCityDetailAdapter(R.layout.item_ar_city_detail, list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads from the list field rather than the adapter, which matches because both
                // are replaced together; the first argument is passed empty.
                ARActivityManager.getInstance().startARActivity("",list.get(position).getVr_url());
            }
        });
        RecycleViewHelper.bindLayoutManagerAndAdapter(this, recyclerView, RecyclerView.VERTICAL, adapter);
        adapter.setNewInstance(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPageEmptyClickRefresh() {
        super.onPageEmptyClickRefresh();
        mPresenter.fetchCityDetail(cityName);
    }

    /**
     * 列表刷新
     */
    @Override
    public void refreshVRCityDetail(VRCityDetailBean bean) {
        refreshOnFinish(true);
        // A null bean and an empty list both show the no-data state, and the rows already shown
        // are kept.
        if (bean != null && bean.getList().size() > 0) {
            refreshEmptyStateAndMsg(PageEmptyViewState.PAGE_EMPTY_DEFAULT, "");
            list = bean.getList();
            adapter.setNewInstance(list);
            adapter.notifyDataSetChanged();
        } else {
            refreshEmptyStateAndMsg(PageEmptyViewState.PAGE_EMPTY_NO_DATA, "加载失败，点击重试");
        }
    }

    @Override
    public void refreshFail(String msg) {
        refreshOnFinish(true);
        // The network-error page only replaces the screen when nothing is listed yet; a failed
        // refresh over existing rows leaves them visible.
        if (list.size() == 0) {
            refreshEmptyStateAndMsg(PageEmptyViewState.PAGE_EMPTY_NET_ERROR, "加载失败，点击重试");
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    protected void onSmartRefresh() {
        super.onSmartRefresh();
        mPresenter.fetchCityDetail(cityName);
    }

    @Override
    protected int mustGetLayoutView() {
        return R.layout.activity_vr_city_detail;
    }

    @Override
    protected boolean useRefreshLayout() {
        return true;
    }
}
