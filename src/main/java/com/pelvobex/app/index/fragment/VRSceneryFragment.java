/*
 * Shows VR scenery items in a three-column grid and starts the AR screen for an item on tap.
 * mustInitUIAndData sets up the grid before the first fetch, and the presenter answers through
 * refreshVRScenery or refreshFail. Pull-to-refresh and the empty-page retry both repeat the same
 * fetch.
 */
package com.pelvobex.app.index.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvobex.commonbase.empty.PageEmptyViewState;
import com.pelvobex.app.R;
import com.pelvobex.app.index.adapter.ARAdapter;
import com.pelvobex.app.index.bean.VRInfoBean;
import com.pelvobex.app.index.presenter.vr.IVRView;
import com.pelvobex.app.index.presenter.vr.VRPresenter;
import com.pelvobex.commonbase.fragment.BaseFragment;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.commonbase.utils.decoration.GridItemDecoration;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;
import com.pelvobex.commonbase.utils.other.ScreenUtils;
import com.pelvobex.manager.ar.ARActivityManager;
import com.pelvobex.manager.viewhelper.RecycleViewHelper;

import java.util.ArrayList;
import java.util.List;

public class VRSceneryFragment extends BaseFragment<VRPresenter> implements IVRView {

    @BindView(R.id.ar_recycle)
    RecyclerView recyclerView;
    /**
     * The click handler reads items from this field, and each successful load replaces it with the
     * bean's list.
     */
    private List<VRInfoBean.VRInfo>list=new ArrayList<>();
    private ARAdapter adapter;



    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navigationBar) {
          navigationBar.setTitle("VR全景")
                    .setLineHidden(true)
                    .setLeftImageBtnHidden(true);

    }

    @Override
    protected void mustInitUIAndData() {
        initRecycle();
        showPageLoading(false);
        mPresenter.fetchVRScenery();
    }

    private void initRecycle(){
        adapter =new ARAdapter(R.layout.item_ar_view);
        adapter.setNewData(list);
        // Dropping the decoration at index 0 before adding one keeps a second call from stacking
        // two 9dp spacing decorations.
        if( recyclerView.getItemDecorationCount()>0){
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new GridItemDecoration(3, ScreenUtils.dp2px(9.0F), ScreenUtils.dp2px(9.0F), true));
        RecycleViewHelper.bindGridLayoutManagerAndAdapter(getActivity(), recyclerView, 3, RecyclerView.VERTICAL, adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the fragment's list, which refreshVRScenery keeps equal to
                // the adapter's data; the item's name and vr_url go to the AR screen.
                ARActivityManager.getInstance().startARActivity(list.get(position).getName(),list.get(position).getVr_url());
            }
        });

    }

    @Override
    public void refreshVRScenery(VRInfoBean bean) {
        hiddenPageLoading();
        AsyncBaseLogs.makeELog("刷新数据："+(bean != null ? bean.getList() : null));
        refreshOnFinish(true);
        // Only a non-empty list counts as data; a null bean or empty list shows the no-data page
        // and leaves the earlier items in the adapter.
        if (bean != null && bean.getList().size() > 0) {
            refreshEmptyStateAndMsg(PageEmptyViewState.PAGE_EMPTY_DEFAULT, "");
            list=bean.getList();
            adapter.setNewInstance(list);
            adapter.notifyDataSetChanged();
        } else {

            refreshEmptyStateAndMsg(PageEmptyViewState.PAGE_EMPTY_NO_DATA, "加载失败，点击重试");
        }

    }

    @Override
    public void refreshFail(String msg) {
        hiddenPageLoading();
        refreshOnFinish(true);
        // The error page appears only when nothing has loaded yet, so a failed refresh keeps the
        // old grid.
        if (list.size() == 0) {
            refreshEmptyStateAndMsg(PageEmptyViewState.PAGE_EMPTY_NET_ERROR, "加载失败，点击重试");
        }
    }

    @Override
    public void onPageEmptyClickRefresh() {
        super.onPageEmptyClickRefresh();
        mPresenter.fetchVRScenery();
    }

    @Override
    protected void onSmartRefresh() {
        super.onSmartRefresh();
        // Pull-to-refresh repeats the same fetch as the first load.
        mPresenter.fetchVRScenery();
    }

    @Override
    protected int mustGetLayoutView() {
        return R.layout.fragment_ar;
    }


    @Override
    protected boolean useRefreshLayout() {
        return true;
    }
}
