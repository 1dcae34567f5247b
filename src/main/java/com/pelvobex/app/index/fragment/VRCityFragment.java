/*
 * Shows the VR cities for the current location in a two-column grid, with an optional header row
 * for the user's own city and a letter side bar that jumps through the list. mustInitUIAndData
 * builds the header, the grid and the side bar before the first fetch, because refreshVRCity
 * writes into the header views and the adapter. The presenter answers through refreshVRCity or
 * refreshFail. A successful answer also rebuilds the presenter's letter-to-position map that the
 * side bar reads. Tapping a city or the header opens the detail route with the city name, and
 * pull-to-refresh and the empty-page retry repeat the same fetch.
 */
package com.pelvobex.app.index.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.commonbase.empty.PageEmptyViewState;
import com.pelvobex.app.R;
import com.pelvobex.app.index.adapter.ARCityAdapter;
import com.pelvobex.app.index.bean.VRCityBean;
import com.pelvobex.app.index.localtion.LocationManager;
import com.pelvobex.app.index.presenter.city.IVRCityView;
import com.pelvobex.app.index.presenter.city.VRCityPresenter;
import com.pelvobex.commonbase.fragment.BaseFragment;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.commonbase.utils.glide.GlideUtils;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;
import com.pelvobex.widget.sidebar.CharacterParser;
import com.pelvobex.widget.sidebar.SideBarLayout;

import java.util.ArrayList;
import java.util.List;

public class VRCityFragment extends BaseFragment<VRCityPresenter> implements IVRCityView {
    @BindView(R.id.ar_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.city_sidebar)
    SideBarLayout sideBar;
    /**
     * Starts empty and is replaced by the bean's list on each successful load; refreshFail checks
     * its size, so a failure after a good load keeps the old rows on screen.
     */
    private List<VRCityBean.CityInfo> list=new ArrayList<>();
    private ARCityAdapter adapter;

    /**
     * Inflated once and kept for the fragment's life; it joins the adapter only when a response
     * carries a my_city.
     */
    private View headView;
    private ImageView ivMineCityView;
    private TextView tvMineCityView;
    private String currentCity;


    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navigationBar) {
         navigationBar.setTitle("VR城市")
                    .setLineHidden(true)
                    .setLeftImageBtnHidden(true);
    }

    @Override
    protected void mustInitUIAndData() {
        // The header must exist before the fetch below, since refreshVRCity sets its text and
        // image and may add it to the adapter.
        initHeadView();
        initRecycle();
        initSideBar();
        showPageLoading(false);
        mPresenter.fetchVRCity(LocationManager.getInstance().getCurrentCity());
    }

    private void initRecycle(){
         // A fresh adapter is created on each call and starts on whatever list the field holds.
         adapter =new ARCityAdapter();
        adapter.setNewInstance(list);
        // Drops a decoration left at index 0, if any; this method adds none of its own.
        if( recyclerView.getItemDecorationCount()>0){
            recyclerView.removeItemDecorationAt(0);
        }

        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),2);
        // items of view type 1 take half a row, all others the full row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 2 spans, two type-1 cities fill one row side by side, while an item of any
                // other type gets both spans and sits alone.
                int type =adapter.getItemViewType(position);
                if (type == 1) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // the side bar is hidden while the list is scrolling
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // unbind sets sideBar to null, so a scroll event after that returns here instead
                // of throwing.
                if (sideBar == null) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sideBar.setVisibility(View.VISIBLE);
                } else {
                    sideBar.setVisibility(View.GONE);
                }
            }
        });

        adapter.setOnCityClickListener(new ARCityAdapter.OnCityListener() {
            @Override
            public void onCityClick(VRCityBean.CityInfo city) {
                Bundle bundle=new Bundle();
                // Same key and route as the header click, so both paths open the detail screen the
                // same way.
                bundle.putString("city_name",city.getName());
                ARouter.getInstance().build("/city/VRCityDetailActivity").with(bundle).navigation();

            }

            @Override
            public void onScrollByTitle(String title) {
                // Only the first character of the spelling is used, and a lowercase one is raised
                // before the side bar shows it, so "b" becomes "B"; an empty spelling would throw
                // at charAt(0).
                char first = CharacterParser.getInstance().getSelling(title).charAt(0);
                if (Character.isLowerCase(first)) {
                    first = Character.toUpperCase(first);
                }
                sideBar.OnItemScrollUpdateText(String.valueOf(first));
            }
        });

        recyclerView.setAdapter(adapter);

    }


    private void initHeadView(){
        // The null check keeps a second call from inflating a new header and losing the views the
        // adapter already holds.
        if(headView==null){
            headView = LayoutInflater.from(getContext()).inflate(R.layout.head_vr_city,null);
            ivMineCityView =headView.findViewById(R.id.iv_my_city);
            tvMineCityView =headView.findViewById(R.id.tv_my_city);
            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // refreshVRCity leaves this text empty when no my_city arrives, so a tap on
                    // the header then does nothing.
                    if(TextUtils.isEmpty(tvMineCityView.getText().toString())){
                        return;
                    }

                    Bundle bundle=new Bundle();
                    bundle.putString("city_name",tvMineCityView.getText().toString());
                    ARouter.getInstance().build("/city/VRCityDetailActivity").with(bundle).navigation();
                }
            });

        }
    }



    private void initSideBar(){
        sideBar.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String index) {
                // Pull-to-refresh stays off from the first side bar move until
                // onSideBarScrollEndHideText turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                AsyncBaseLogs.makeELog("onSelectIndexItem："+index);
                int position = mPresenter.getPosition(index);
                // -1 means the presenter has no position for this letter, and the list stays where
                // it is. Positions count list items, so the header row is added to them.
                if (position != -1) {
                    // With the header present getHeaderLayoutCount is 1, so list position 5
                    // becomes adapter position 6.
                    position += adapter.getHeaderLayoutCount();
                    recyclerView.scrollToPosition(position);
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    // An offset of 0 puts the item at the top edge; scrollToPosition alone only
                    // brings it somewhere into view.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onSideBarScrollEndHideText() {
               mRefreshLayout.setEnableRefresh(true);
            }
        });
    }

    @Override
    protected boolean useRefreshLayout() {
        // Asks BaseFragment for a refresh layout; mRefreshLayout is toggled by the side bar and
        // onSmartRefresh refetches.
        return true;
    }


    @Override
     public void onPageEmptyClickRefresh() {
        super.onPageEmptyClickRefresh();
        // Retries with the location's current city at the time of the tap, not at the time of the
        // first fetch.
        mPresenter.fetchVRCity(LocationManager.getInstance().getCurrentCity());
    }

    @Override
    public void refreshVRCity(VRCityBean bean) {
        hiddenPageLoading();
        refreshOnFinish(true);
        // A response counts as data when it has at least one city or a my_city; a null bean, or an
        // empty list with no my_city, shows the no-data page and leaves the adapter as it was.
        if (bean != null&&(bean.getList().size()!=0||bean.getMy_city()!=null)) {
            refreshEmptyStateAndMsg(PageEmptyViewState.PAGE_EMPTY_DEFAULT, "");
            // The user's city shows in the header row, which is added once a my_city arrives.
            VRCityBean.CityInfo myCity = bean.getMy_city();
            // Clearing the name when my_city is absent disables the header click, though a header
            // added earlier stays in the adapter.
            tvMineCityView.setText(myCity == null ? "" : myCity.getName());
            if (myCity != null) {
                GlideUtils.displayImage(getContext(), myCity.getImg(), ivMineCityView, R.mipmap.default_image);
                if (!adapter.hasHeaderLayout()) {
                    adapter.addHeaderView(headView);
                }
            }
            list=bean.getList();
            adapter.setNewInstance(list);
            adapter.notifyDataSetChanged();
            // The sort map is rebuilt from the same list as the adapter, so side bar positions
            // match the list items.
            mPresenter.resetSortMap(bean.getList());
           }else {
            refreshEmptyStateAndMsg(PageEmptyViewState.PAGE_EMPTY_NO_DATA, "加载失败，点击重试");
        }

    }

    @Override
    public void refreshFail(String msg) {
        hiddenPageLoading();
        refreshOnFinish(true);
        // The error page appears only when nothing has loaded yet; otherwise the old rows remain.
        if (list.size() == 0) {
            refreshEmptyStateAndMsg(PageEmptyViewState.PAGE_EMPTY_NET_ERROR, "加载失败，点击重试");
        }
    }

     @Override
    protected void onSmartRefresh() {
        super.onSmartRefresh();
        // Pull-to-refresh runs the same fetch as the first load and the empty-page retry.
        mPresenter.fetchVRCity(LocationManager.getInstance().getCurrentCity());
    }


    @Override
    protected int mustGetLayoutView() {
        return R.layout.fragment_ar_city;
    }
}
