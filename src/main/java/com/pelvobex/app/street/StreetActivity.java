/*
 * Shows a street-level panorama above a map and keeps the two in step. Intent extras choose how
 * the first panorama is found: by coordinates, by a place uid, or by a panorama id, and the uid
 * and pid routes fall back to coordinates when their key is empty. The presenter answers through
 * refreshPanoramaData, refreshPanoramaByUid or the two fail callbacks. Moving inside the panorama
 * recenters the map, and when the action-type extra is set, dragging the map requests the panorama
 * at the new centre. lat and lnt hold the shared current position, and the flags isMove and
 * isClickMap decide which events may change it.
 */
package com.pelvobex.app.street;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.model.BaiduPoiPanoData;
import com.baidu.lbsapi.model.a;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.lbsapi.tools.CoordinateConverter;
import com.baidu.lbsapi.tools.Point;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.pano.platform.c.g;
import com.baidu.pano.platform.plugin.indooralbum.IndoorAlbumCallback;
import com.baidu.pano.platform.plugin.indooralbum.IndoorAlbumPlugin;
import com.pelvobex.app.R;
import com.pelvobex.app.street.albym.AlbumContainer;
import com.pelvobex.app.street.bean.StreetPointBean;
import com.pelvobex.app.street.presenter.IStreetView;
import com.pelvobex.app.street.presenter.StreetPresenter;
import com.pelvobex.commonbase.activity.BaseActivity;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;
import com.pelvobex.commonbase.utils.other.DeviceUtils;
import com.pelvobex.commonbase.utils.other.ScreenUtils;
import com.pelvobex.commonbase.utils.toast.ToastUtil;
import com.pelvobex.manager.street.MapManager;

public class StreetActivity extends BaseActivity<StreetPresenter> implements BaiduMap.OnMapStatusChangeListener,IStreetView {
    private static final String TAG = "StreetActivity";
    @BindView(R.id.map_view)
    MapView mapView;//地图视图
    @BindView(R.id.panorama_view)
    PanoramaView panoramaView;//全景视图
    @BindView(R.id.tv_street_title)
    TextView titleView;//标题
    @BindView(R.id.ll_street_title)
    LinearLayout streetTitleView;//标题内容
    @BindView(R.id.iv_close)
    ImageView closeView;//关闭按钮

    /**
     * Keys for the extras read in mustInitUIAndData; EXTRA_TITLE's key string differs from its
     * constant name, so callers must use the constant.
     */
    public static final String EXTRA_LAT = "extra_lat";
    public static final String EXTRA_LNT = "extra_lnt";
    public static final String EXTRA_UID = "extra_uid";
    public static final String EXTRA_PID = "extra_pid";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_TITLE = "extra_name";
    /**
     * These keys are private, so only this class can name them; pitch and heading travel as
     * strings, not floats.
     */
    private static final String EXTRA_PITCH = "extra_pitch";
    private static final String EXTRA_HEADING = "extra_heading";
    private static final String EXTRA_ACTION_TYPE = "extra_action_type";
    /**
     * Current position in degrees, lat as latitude and lnt as longitude; with no extras both stay
     * 0, and initMap treats 0,0 as no position.
     */
    private double lat;
    private double lnt;
    private String uid;
    private String pid;
    private String title;
    private String pitch;
    private String heading;
    /**
     * Any value other than 0 or 1 takes the pid branch in initBMapManager.
     */
    private int type = 0;//0、坐标查询，1、uid查询，2、pid查询
    /**
     * Only when true does a finished map drag in onMapStatusChangeFinish request a new panorama.
     */
    private boolean action_move = false;//是否触发移动
    /**
     * Created lazily on the main looper by getHandler, so its messages are handled on the main
     * thread whatever thread sends them.
     */
    private Handler handler;
    private final int ACTION_DRAG = 1;
    private final int ACTION_UPDATE_LOCATION = 2;
    @BindView(R.id.iv_pano)
    ImageView panoImageView;
    /**
     * Set when a panorama move ends and cleared once the next description with usable coordinates
     * has been sent to recenter the map.
     */
    private boolean isMove = false;
    /**
     * Set by a drag or release touch on the map and consumed in onMapStatusChangeFinish, so map
     * moves made by code, such as recentering after a panorama loads, do not start a new request
     * on their own.
     */
    private boolean isClickMap = false;

    /**
     * Returns the one lazily built handler: ACTION_DRAG rotates panoImageView to the heading in
     * arg1, and ACTION_UPDATE_LOCATION converts a described point to latitude and longitude and
     * animates the map there.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case ACTION_DRAG://旋转标注
                            // arg1 is an int, so the heading arrives truncated: 123.7 degrees is
                            // sent as 123 and applied as 123.0.
                            float headingAngle = msg.arg1;
                            mPresenter.rotateImage(panoImageView, headingAngle);
                            break;
                        case ACTION_UPDATE_LOCATION://移动更新位置
                            // If the map view is gone by the time the message runs, the update is
                            // dropped.
                            if (mapView == null || mapView.getMap() == null) {
                                return;
                            }
                            StreetPointBean pointBean = (StreetPointBean) msg.obj;
                            // point.x becomes the longitude and point.y the latitude, the same
                            // mapping used in both refresh callbacks.
                            Point point = CoordinateConverter.MCConverter2LL(pointBean.getX(), pointBean.getY());
                            // Exact comparison: the map animates only if a coordinate changed, so
                            // a description for the current spot leaves it still.
                            if (point.x != lnt || point.y != lat) {
                                lat = point.y;
                                lnt = point.x;
                                LatLng latLng = new LatLng(lat, lnt);
                                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                                mapView.getMap().animateMapStatus(mapStatusUpdate);
                            }
                            break;
                    }
                }
            };
        }
        return handler;
    }

    @Override
    protected void onResume() {
        // Both SDK views get the activity's resume, pause and destroy forwarded; on destroy the
        // panorama is released with destroy().
        mapView.onResume();
        panoramaView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        panoramaView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        panoramaView.destroy();
        super.onDestroy();
    }

    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navigationBar) {
        // The shared navigation bar is hidden; the layout's own title row with its close button
        // takes its place.
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void mustInitUIAndData(Bundle bundle) {
        // With no extras at all the defaults stay: type 0 and position 0,0, so initBMapManager
        // queries coordinates 0,0.
        if (getIntent().getExtras() != null) {
            lat = getIntent().getDoubleExtra(EXTRA_LAT, 0);
            lnt = getIntent().getDoubleExtra(EXTRA_LNT, 0);
            uid = getIntent().getStringExtra(EXTRA_UID);
            pid = getIntent().getStringExtra(EXTRA_PID);
            type = getIntent().getIntExtra(EXTRA_TYPE, 0);
            title = getIntent().getStringExtra(EXTRA_TITLE);
            pitch = getIntent().getStringExtra(EXTRA_PITCH);
            heading = getIntent().getStringExtra(EXTRA_HEADING);
            action_move = getIntent().getBooleanExtra(EXTRA_ACTION_TYPE, false);
        }
        int statusHeight = DeviceUtils.getStatusBarHeight(this);
        // When the status bar is taller than 20dp, e.g. 96px against a 60px threshold at 3x
        // density, the title row is pushed down by the full bar height. The cast requires the
        // row's parent to be a RelativeLayout.
        if (statusHeight > ScreenUtils.dp2px(20f)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) streetTitleView.getLayoutParams();
            layoutParams.topMargin = statusHeight;
            streetTitleView.setLayoutParams(layoutParams);
        }
        // A missing title shows empty until a panorama response supplies the place name.
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        //设置presenter
        mPresenter.setIView(this);
        //初始化全景
        initBMapManager();
        //初始化地图
        initMap();
    }

    /**
     * Only the close button is bound here, and it finishes the activity.
     */
    @OnClick({R.id.iv_close})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                //关闭
                finish();
                break;
        }
    }

    /**
     * Sets up the panorama view and listener, then starts the first load; pitch and heading extras
     * must parse as floats, or Float.valueOf throws NumberFormatException.
     */
    private void initBMapManager() {
        panoramaView.setShowTopoLink(true);
        if (!TextUtils.isEmpty(pitch)) {
            float pitchValue = Float.valueOf(pitch);
            panoramaView.setPanoramaPitch(pitchValue);
        }
        if (!TextUtils.isEmpty(heading)) {
            float headingValue = Float.valueOf(heading);
            panoramaView.setPanoramaHeading(headingValue);
        }
        panoramaView.setPanoramaLevel(1);
        g.a((a) null);
        // Only three callbacks act: onMoveEnd arms isMove, onMessage with code 8213 sends the
        // current heading to rotate the marker, and onDescriptionLoadEnd recenters the map; the
        // others only log.
        panoramaView.setPanoramaViewListener(new PanoramaViewListener() {
            @Override
            public void onMoveStart() {
                AsyncBaseLogs.makeELog("PanoramaView onMoveStart");
            }

            @Override
            public void onMoveEnd() {
                AsyncBaseLogs.makeELog("PanoramaView onMoveEnd");
                isMove = true;
            }

            @Override
            public void onMessage(String s, int i) {
                AsyncBaseLogs.makeELog("PanoramaView onMessage:" + s + "---" + i);
                if (i == 8213) {
                    Message msg = new Message();
                    msg.what = ACTION_DRAG;
                    msg.arg1 = (int) panoramaView.getPanoramaHeading();
                    getHandler().sendMessage(msg);
                }
            }

            @Override
            public void onLoadPanoramaError(String s) {
                AsyncBaseLogs.makeELog("PanoramaView onLoadPanoramaError:" + s);
            }

            @Override
            public void onLoadPanoramaEnd(String s) {
                AsyncBaseLogs.makeELog("PanoramaView onLoadPanoramaEnd:" + s);
            }

            @Override
            public void onLoadPanoramaBegin() {
                AsyncBaseLogs.makeELog("PanoramaView onLoadPanoramaBegin:");
            }

            @Override
            public void onDescriptionLoadEnd(String s) {
                AsyncBaseLogs.makeELog("PanoramaView onDescriptionLoadEnd:" + s);
                if (!TextUtils.isEmpty(s)) {
                    try{
                        StreetPointBean pointBean = JSONObject.parseObject(s, StreetPointBean.class);
                        // A point is used only after a move and only when both coordinates are
                        // non-zero. Clearing isMove after sending means a later description
                        // without a new move leaves the map alone. Unparseable JSON is logged and
                        // ignored.
                        if (isMove && pointBean != null && pointBean.getX() != 0f && pointBean.getY() != 0f) {
                            Message msg = new Message();
                            msg.what = ACTION_UPDATE_LOCATION;
                            msg.obj = pointBean;
                            getHandler().sendMessage(msg);
                            isMove = false;
                        }
                    }catch (Exception e){
                        AsyncBaseLogs.makeELog("街景数据解析出错");
                    }

                }
            }

            @Override
            public void onCustomMarkerClick(String s) {
                AsyncBaseLogs.makeELog("PanoramaView onCustomMarkerClick:" + s);
            }
        });
        // 设置全景图的清晰度为高清
        panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
        // Type 0 queries by coordinates; type 1 queries by uid, or by coordinates if uid is empty;
        // any other type loads the pid directly, or queries by coordinates if pid is empty.
        // Example: type 2, pid null, position 31.2, 121.5 ends in requestPanoramaData for 31.2,
        // 121.5.
        if (type == 0) {//请求获取全景
            mPresenter.requestPanoramaData(this, lat, lnt);
        } else if (type == 1) {
            //判断uid是否为空
            if (TextUtils.isEmpty(uid)) {
                mPresenter.requestPanoramaData(this, lat, lnt);
            } else {
                mPresenter.requestPanoramaDataByUid(this, uid);
            }
        } else {
            if (TextUtils.isEmpty(pid)) {
                mPresenter.requestPanoramaData(this, lat, lnt);
            } else {
                // A direct pid load bypasses the presenter, so no response updates the title or
                // the map here.
                panoramaView.setPanorama(pid);
            }
        }

    }

    /**
     * 功能：初始化地图界面
     */
    private void initMap() {
        // Only the child at index 1 is checked, and it is hidden only if it is an ImageView or
        // ZoomControls; INVISIBLE keeps its space in the layout.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺
        mapView.showScaleControl(false);
        //隐藏缩放控件
        mapView.showZoomControls(false);
        // The map type follows the shared MapManager setting.
        mapView.getMap().setMapType(MapManager.getInstance().getMapType());
        mapView.getMap().setOnMapStatusChangeListener(this);
        mapView.getMap().setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Move and up events count as user interaction; a down alone does not set the
                // flag.
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
                    isClickMap = true;
                }
            }
        });
        // Zoom is applied at once, before the centre is animated, so the move happens at zoom 15.
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(15f));

        //地图移动至指定位置
        if (!(lat == 0 && lnt == 0)) {
            LatLng latLng = new LatLng(lat, lnt);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
            mapView.getMap().animateMapStatus(mapStatusUpdate);
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Acts only after a user touch and only when action_move is set. The flag is cleared before
     * the same-position check, so a touch that ends where it started still uses it up.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        //地图移动结束，刷新当前位置街景信息或者点击是拖动过了地图，刷新当前位置信息
        if (mapView != null && isClickMap && action_move) {
            isClickMap = false;//刷新已进行，将标识重置
            AsyncBaseLogs.makeELog("地图移动变化");
            // Exact equality: a tap that did not shift the map gives the same target and makes no
            // request.
            if (lat == mapStatus.target.latitude && lnt == mapStatus.target.longitude) {
                AsyncBaseLogs.makeELog("前后坐标一样:" + lat + "--" + lnt + "--" + mapStatus.target.latitude + "--" + mapStatus.target.longitude);
                return;
            }
            lat = mapStatus.target.latitude;
            lnt = mapStatus.target.longitude;
            AsyncBaseLogs.makeELog("lat:" + lat + "---lnt:" + lnt);
            mPresenter.requestPanoramaData(this, lat, lnt);
        }
    }

    /**
     * Handles a coordinate query result: the place name becomes the title, the map recenters if
     * the converted point differs from lat and lnt, and the panorama loads by the returned pid.
     * Storing the point in lat and lnt keeps a later description of the same spot from moving the
     * map again.
     */
    @Override
    public void refreshPanoramaData(BaiduPanoData data) {
        AsyncBaseLogs.makeELog("街景数据：" + data);
        titleView.setText(data.getName());
        Point point = CoordinateConverter.MCConverter2LL(data.getX(), data.getY());
        if (point.x != lnt || point.y != lat) {
            lat = point.y;
            lnt = point.x;
            LatLng latLng = new LatLng(lat, lnt);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
            mapView.getMap().animateMapStatus(mapStatusUpdate);
        }
        panoramaView.setPanorama(data.getPid());
    }

    /**
     * Handles a uid query result the same way. When the place has an indoor panorama, the album
     * plugin gets a callback that builds the album view and receives the result's pid, and the
     * panorama opens by uid; otherwise it opens by pid.
     */
    @Override
    public void refreshPanoramaByUid(BaiduPoiPanoData data) {
        AsyncBaseLogs.makeELog("街景uid数据：" + data);
        titleView.setText(data.getName());
        Point point = CoordinateConverter.MCConverter2LL(data.getX(), data.getY());
        if (point.x != lnt || point.y != lat) {
            lat = point.y;
            lnt = point.x;
            LatLng latLng = new LatLng(lat, lnt);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
            mapView.getMap().animateMapStatus(mapStatusUpdate);
        }
        //判断是否有自定义内景相册
        if (data.hasInnerPano()) {
            AsyncBaseLogs.makeELog("自定义内景相册");
            //初始化 内景相册插件
            IndoorAlbumPlugin.getInstance().init(new IndoorAlbumCallback() {
                @Override
                public View loadAlbumView(PanoramaView panoramaView, IndoorAlbumCallback.EntryInfo entryInfo) {
                    View view = null;
                    // Without a panorama view or entry info the callback returns null.
                    if (panoramaView != null && entryInfo != null) {
                        view = LayoutInflater.from(panoramaView.getContext()).inflate(R.layout.baidupano_photoalbum_container, null);
                        if (view != null) {
                            AlbumContainer albumContainer = view.findViewById(R.id.page_pano_album_view);
                            TextView addressText = view.findViewById(R.id.page_pano_album_address);
                            albumContainer.setControlView(panoramaView, addressText);
                        }
                        // Inflated without a parent, the view usually lacks layout params, so
                        // full-width, wrap-height frame params are made; bottom gravity places the
                        // album at the foot of the panorama.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                        if (params == null) {
                            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        }
                        params.gravity = Gravity.BOTTOM;
                        view.setLayoutParams(params);
                        // Same id as albumContainer above, so startLoad runs on the container that
                        // was just given its control views.
                        AlbumContainer albumView = view.findViewById(R.id.page_pano_album_view);
                        albumView.startLoad(panoramaView.getContext(), entryInfo);
                    }
                    return view;
                }
            });
            IndoorAlbumCallback.EntryInfo entryInfo = new IndoorAlbumCallback.EntryInfo();
            entryInfo.setEnterPid(data.getPid());
            IndoorAlbumPlugin.getInstance().loadAlbumView(panoramaView, entryInfo);
            panoramaView.setPanoramaByUid(data.getUid(), 65537);
        } else {
            panoramaView.setPanorama(data.getPid());
        }
    }

    /**
     * A failed lookup leaves lat, lnt and the map unchanged; the toast asks the user to move.
     */
    @Override
    public void panoramaFail() {
        AsyncBaseLogs.makeELog("没有街景数据");
        ToastUtil.showToast("没有街景数据,请移动位置");
    }

    /**
     * Repeats the pid-or-coordinates choice of the last branch in initBMapManager, so a failed uid
     * lookup ends in a pid load or a coordinate query.
     */
    @Override
    public void panoramaFailByUid() {
        // Without a pid extra, the coordinate query is the fallback, as for a missing uid.
        if (TextUtils.isEmpty(pid)) {
            mPresenter.requestPanoramaData(this, lat, lnt);
        } else {
            panoramaView.setPanorama(pid);
        }
    }

    /**
     * The layout must contain every view id bound in StreetActivity_ViewBinding.
     */
    @Override
    protected int mustGetLayoutView() {
        return R.layout.activity_street;
    }
}
