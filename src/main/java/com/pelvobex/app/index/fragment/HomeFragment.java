/*
 * Runs the home map screen: a Baidu MapView that follows the device location from the shared
 * LocationManager, overlay buttons for zoom, map type, search and street view, and a banner that
 * can be closed. Location fixes arrive in setLocationData and drags end in
 * onMapStatusChangeFinish, and both update the lat/lnt center that the street-view button opens. A
 * SearchGoEvent from the event bus is only stored here; the next onResume moves the map to it and
 * clears it. A LocationRequestEvent resets isFirst and restarts location, so the next fix is
 * handled as a first fix. The fragment passes its onResume, onPause and onDestroy on to mapView.
 */
package com.pelvobex.app.index.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.pelvobex.app.R;
import com.pelvobex.app.index.localtion.ILocationManager;
import com.pelvobex.app.index.localtion.LocationManager;
import com.pelvobex.commonbase.fragment.BaseFragment;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.commonbase.utils.glide.GlideUtils;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;
import com.pelvobex.commonbase.utils.other.DeviceUtils;
import com.pelvobex.commonbase.utils.other.ScreenUtils;
import com.pelvobex.manager.dialog.DialogManager;
import com.pelvobex.manager.dialog.module.map.IMapChangeListener;
import com.pelvobex.manager.street.MapManager;
import com.pelvobex.manager.street.StreetActivityManager;
import com.pelvobex.middle.event.LocationRequestEvent;
import com.pelvobex.middle.event.SearchGoEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements ILocationManager, View.OnClickListener, IMapChangeListener, BaiduMap.OnMapStatusChangeListener {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.ll_change_map)
    LinearLayout changeMap;          //切换地图
    @BindView(R.id.ll_scenic_list)
    LinearLayout scenicList;          //一键全景
    @BindView(R.id.iv_control_add)
    ImageView controlAdd;          //放大
    @BindView(R.id.iv_control_reduce)
    ImageView controlReduce;      //缩小
    @BindView(R.id.ll_resize)
    LinearLayout resizeView;               //重新定位
    @BindView(R.id.ll_banner)
    RelativeLayout bannerView;               //banner
    @BindView(R.id.iv_banner_close)
    ImageView bannerClose;                //取消banner
    @BindView(R.id.ll_search)
    RelativeLayout searchView;            //搜索布局
    @BindView(R.id.ll_street_detail)
    LinearLayout streetDetail;           //进入街景
    @BindView(R.id.ll_street_content)
    RelativeLayout streetContent;       //街景布局
    @BindView(R.id.iv_street)
    ImageView streetGifView;        //街景中心点展示图片
    /**
     * While true, the next fix zooms out to level 9 and records the center; later fixes zoom to 15
     * and leave lat/lnt alone.
     */
    private boolean isFirst = true; //是否首次打开地图
    /**
     * lat and lnt are set by the first fix, by a search target and by the end of every map drag,
     * and only the street-view button reads them; both are 0.0 until one of these has run.
     */
    private double lat;//中心点纬度
    private double lnt;//中心点经度
    /**
     * The pending search target; it is non-null only between the event arriving and the next
     * onResume.
     */
    private SearchGoEvent searchEvent;

    @Override
    protected int mustGetLayoutView() {
        return R.layout.fragment_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map zooms out to 9, moves to the target, then zooms in to 15 after 800 ms, so the
        // move happens at the wider zoom level.
        if (searchEvent != null) {
            mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(9.0f));
            lat = searchEvent.getLat();
            lnt = searchEvent.getLnt();
            LatLng point = new LatLng(lat, lnt);
            mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
            mapView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));
                }
            }, 800);
            // Cleared so the jump runs once and not on every later resume.
            searchEvent = null;
        }
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The location layer and the shared LocationManager are stopped before the map is
        // destroyed, so no further fix reaches this fragment.
        if (mapView != null && mapView.getMap() != null) {
            mapView.getMap().setMyLocationEnabled(false);
            LocationManager.getInstance().stop();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navigationBar) {
        //不需要标题
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void mustInitUIAndData() {
        int height = DeviceUtils.getStatusBarHeight(getContext());
        // Pushes the search bar below a tall status bar. Example at density 3: dp2px(20) = 60 px,
        // so a 90 px status bar gives topMargin = 90 + 90 = 180 px. Bars of 60 px or less keep the
        // layout's margin.
        if (height > ScreenUtils.dp2px(20)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchView.getLayoutParams();
            params.topMargin = height + ScreenUtils.dp2px(30);
            searchView.setLayoutParams(params);
        }
        // The street-view overlay follows the setting saved in MapManager.
        if (MapManager.getInstance().getStreetType()) {
            streetContent.setVisibility(View.VISIBLE);
        } else {
            streetContent.setVisibility(View.GONE);
        }
        initMap();
        GlideUtils.displayGIF(getContext(), R.drawable.home_stree, streetGifView, R.mipmap.default_image);
    }

    private void initMap() {
        //隐藏掉缩放和比例尺
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        // Restores the map type last saved by onChangeMapType.
        mapView.getMap().setMapType(MapManager.getInstance().getMapType());
        mapView.getMap().setMyLocationEnabled(true);
        mapView.getMap().setOnMapStatusChangeListener(this);
        // The listener is registered before location starts, so every fix goes to setLocationData.
        LocationManager.getInstance().setLocationManagerListener(this);
        LocationManager.getInstance().startLocation(getContext());
    }

    //返回定位结果
    @Override
    public void setLocationData(MyLocationData data) {
        // Fixes arriving before the view exists or with no data are dropped.
        if (mapView == null || data == null)
            return;
        LatLng point = new LatLng(data.latitude, data.longitude);
        if (isFirst) {
            isFirst = false;
            mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(9.0f));
            lat = data.latitude;
            lnt = data.longitude;
        } else {
            mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));
        }
        // Every fix recenters the map, whatever its zoom branch.
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
        AsyncBaseLogs.makeELog("开始设置地图定位");
        mapView.getMap().setMyLocationData(data);
    }

    @OnClick({R.id.iv_control_add, R.id.iv_control_reduce, R.id.ll_search, R.id.ll_banner, R.id.ll_resize, R.id.iv_banner_close, R.id.ll_change_map, R.id.ll_scenic_list, R.id.ll_street_detail})
    @Override
    public void onClick(View v) {
        // The search bar and the banner both open SearchActivity with index 0; the scenic button
        // opens it with index 1.
        switch (v.getId()) {
            case R.id.ll_search://搜索地点
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                ARouter.getInstance().build("/search/SearchActivity")
                        .with(bundle)
                        .navigation();
                break;
            case R.id.ll_change_map://切换地图类型
                DialogManager.getInstance().showMapChangeDialog(getActivity(), this);
                break;
            case R.id.ll_scenic_list://搜景点
                Bundle bundle1 = new Bundle();
                bundle1.putInt("index", 1);
                ARouter.getInstance().build("/search/SearchActivity")
                        .with(bundle1)
                        .navigation();
                break;
            case R.id.iv_control_add://放大
                if (mapView != null && mapView.getMap() != null) {
                    mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomIn());
                }
                break;
            case R.id.iv_control_reduce://缩小
                if (mapView != null && mapView.getMap() != null) {
                    mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomOut());
                }
                break;
            case R.id.ll_resize://重新定位
                LocationManager.getInstance().restartLocation();
                break;
            case R.id.ll_banner://banner详情
                Bundle bundle2 = new Bundle();
                bundle2.putInt("index", 0);
                ARouter.getInstance().build("/search/SearchActivity")
                        .with(bundle2)
                        .navigation();
                break;
            case R.id.iv_banner_close://关闭banner
                bannerView.setVisibility(View.GONE);
                break;
            case R.id.ll_street_detail://进入街景
                // Opens street view at the last recorded center, so a drag before the tap changes
                // which place opens.
                StreetActivityManager.getInstance().startByLocation(lat, lnt, "");
                break;
        }
    }

    //切换地图类型
    @Override
    public void onChangeMapType(int type) {
        // The type is saved in MapManager as well as applied, so initMap uses it the next time the
        // map is set up.
        if (mapView != null) {
            MapManager.getInstance().setMapType(type);
            mapView.getMap().setMapType(type);
        }
    }

    //切换是否打开街景
    @Override
    public void onChangeStreetType(boolean type) {
        MapManager.getInstance().setMapType(type);
        // Shows or hides the street-view overlay to match the choice.
        if (type) {
            streetContent.setVisibility(View.VISIBLE);
        } else {
            streetContent.setVisibility(View.GONE);
        }
    }

    /**
     * Only the finish callback does any work; the start and change callbacks are empty.
     */
    @Override//地图状态监听
    public void onMapStatusChangeStart(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {//地图拖动结束事件
        AsyncBaseLogs.makeELog("地图位置变化：" + status);
        // A status without a target is skipped, so lat/lnt keep their last value.
        if (null != status && null != status.target) {
            requestCenterPos(status);
        }
    }

    /**
     * Copies the map's current target into lat/lnt for the street-view button.
     */
    public void requestCenterPos(MapStatus status) {//记录中心点位置
        LatLng centerPos = status.target;
        lat = centerPos.latitude;
        lnt = centerPos.longitude;
    }

    //地图定位监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLocation(SearchGoEvent event) {
        // The event is only kept; it is applied in the next onResume.
        if (event != null) {
            searchEvent = event;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startLocation(LocationRequestEvent event) {
        AsyncBaseLogs.makeELog("重新定位");
        // Setting isFirst again makes the next fix zoom to 9 and record a new center.
        if (event != null) {
            isFirst = true;
            LocationManager.getInstance().restartLocation();
        }
    }
}
