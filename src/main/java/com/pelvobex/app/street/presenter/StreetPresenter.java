/*
 * Looks up Baidu panoramas either by latitude/longitude or by POI uid, and reports the outcome to
 * the attached IStreetView. Coordinates are converted to integer Mercator x/y with JNITool.ll2mc
 * and put into a query string ending with the text of h.a(context). The query is fetched with
 * requester.b, whose return value is the response text, so each request runs on the calling
 * thread. That JSON is parsed by hand into a BaiduPanoData or BaiduPoiPanoData. Unless an
 * exception escapes, each public request ends in one view callback: the success one when
 * hasStreetPano() holds, otherwise the failure one. The class declares no fields of its own.
 */
package com.pelvobex.app.street.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.model.BaiduPoiPanoData;
import com.baidu.pano.platform.c.d;
import com.baidu.pano.platform.c.h;
import com.baidu.pano.platform.c.n;
import com.baidu.pano.platform.comjni.JNITool;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreetPresenter extends BasePresenter<IStreetView> {


    /**
     * 根据经纬度获取街景数据
     *
     * @param lat 纬度
     * @param lon 经度
     */
    public void requestPanoramaData(Context context, double lat, double lon) {
        // getPanoramaInfoByLatLon takes longitude first, so lon is passed before lat here.
        BaiduPanoData panoData = getPanoramaInfoByLatLon(context, lon, lat);
        // parsePanoData never returns null, so in practice hasStreetPano() alone decides between
        // the two callbacks.
        if (panoData != null && panoData.hasStreetPano()) {
            iView.refreshPanoramaData(panoData);
        } else {
            iView.panoramaFail();
        }
    }


    /**
     * An empty or null uid makes getPanoramaInfoByUid throw IllegalArgumentException, which is not
     * caught here, so neither view callback runs in that case.
     */
    public void requestPanoramaDataByUid(Context context, String uid) {
        BaiduPoiPanoData panoData = getPanoramaInfoByUid(context, uid);

        if (panoData != null && panoData.hasStreetPano()) {
            iView.refreshPanoramaByUid(panoData);
        } else {
            iView.panoramaFailByUid();
        }

    }


    /**
     * 使用经纬度获取街景信息
     */
    private BaiduPanoData getPanoramaInfoByLatLon(Context context, double longitude, double latitude) {
        // The (int) cast truncates toward zero, e.g. a Mercator x of 12958175.7 becomes 12958175;
        // ll2mc is called once per axis with the same input.
        int mercatorX = (int) JNITool.ll2mc(longitude, latitude).x;
        int mercatorY = (int) JNITool.ll2mc(longitude, latitude).y;

        return getPanoramaInfoByMercator(context, mercatorX, mercatorY);
    }

    /**
     * 使用经纬度对应的墨卡托坐标获取街景信息，注意墨卡托计算公式
     */
    private BaiduPanoData getPanoramaInfoByMercator(Context context, int x, int y) {

        // The query appends x, y, a fixed action and r value, then the text of h.a(context), to
        // n.d; the full URL is logged before the fetch.
        String url = n.d + "&x=" + x + "&y=" + y + "&action=" + 1 + "&r=" + 100000 + "&"
                + h.a(context).toString();
        d requester = d.a(context);
        AsyncBaseLogs.makeELog("搜素街景：" + url);
        return parsePanoData(requester.b(url));
    }

    /**
     * 使用uid获取街景信息
     */
    private BaiduPoiPanoData getPanoramaInfoByUid(final Context context, final String uid) {
        // TextUtils.isEmpty is true for both null and "", so both are rejected before any URL is
        // built.
        if (TextUtils.isEmpty(uid)) {
            throw new IllegalArgumentException("The parameter uid can't be null or empty string!");
        }


        // Same query shape as the Mercator lookup, with uid taking the place of the x/y pair,
        // built on n.e instead.
        String url = n.e + "&uid=" + uid + "&action=" + 1 + "&r=" + 100000 + "&"
                + h.a(context).toString();
        d requester = d.a(context);
        AsyncBaseLogs.makeELog("街景搜素：" + url);
        return parsePoiPanoData(requester.b(url));
    }


    /** 解析室内全景 */
    private BaiduPoiPanoData parsePoiPanoData(String json) {
        // Only the first element of content and only its poiinfo object are read; a missing
        // content, an empty array or a missing poiinfo leaves every field at its default while the
        // error code is still set below.
        AsyncBaseLogs.makeELog("内景搜索结果：" + json);
        BaiduPoiPanoData panoData = new BaiduPoiPanoData();
        if (TextUtils.isEmpty(json)) {
            return panoData;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("content")) {
                JSONArray jsonArray = jsonObject.getJSONArray("content");
                if (jsonArray.length() > 0) {
                    JSONObject contentObject = jsonArray.getJSONObject(0);
                    if (contentObject.has("poiinfo")) {
                        JSONObject poiObject = contentObject.getJSONObject("poiinfo");
                        // Dir and Pitch are read with optInt and widened to float, so a JSON value
                        // of 12.7 arrives as 12.0.
                        float heading = poiObject.optInt("Dir", 0);
                        float pitch = poiObject.optInt("Pitch", 0);
                        String iid = poiObject.optString("IID", "");
                        String pid = poiObject.optString("PID", "");
                        String uid = poiObject.optString("UID", "");
                        int x = poiObject.optInt("X", 0);
                        int y = poiObject.optInt("Y", 0);
                        String name = poiObject.optString("name", "");
                        String tag = poiObject.optString("std_tag", "");

                        panoData.setX(x);
                        panoData.setY(y);
                        panoData.setHeading(heading);
                        panoData.setPitch(pitch);
                        panoData.setPid(pid);
                        panoData.setUid(uid);
                        panoData.setIid(iid);
                        panoData.setName(name);
                        panoData.setPanoTag(tag);

                    }
                }
            }

            // 404 is the fallback both when result is absent and when result has no error field;
            // any value the response carries, 0 included, replaces it.
            int errorCode = 404;
            if (jsonObject.has("result")) {
                JSONObject resultObject = jsonObject.getJSONObject("result");
                errorCode = resultObject.optInt("error", 404);
            }
            panoData.setErrorCode(errorCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return panoData;
    }

    /** 解析城市街景 */
    private BaiduPanoData parsePanoData(String json) {
        // An empty or null body returns a fresh object on which no setter was called, error code
        // included; otherwise fields come straight from content[0], with no poiinfo level.
        BaiduPanoData panoData = new BaiduPanoData();
        if (TextUtils.isEmpty(json)) {
            return panoData;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("content")) {
                JSONArray jsonArray = jsonObject.getJSONArray("content");

                if (jsonArray.length() > 0) {
                    JSONObject contentObject = jsonArray.getJSONObject(0);
                    String pid = contentObject.optString("ID", "");
                    String mode = contentObject.optString("Mode", "");
                    String name = contentObject.optString("Rname", "");
                    int x = contentObject.optInt("X", 0);
                    int y = contentObject.optInt("Y", 0);
                    panoData.setX(x);
                    panoData.setY(y);
                    panoData.setPid(pid);
                    panoData.setName(name);
                }
            }
            // Same 404 fallback rule as in parsePoiPanoData.
            int errorCode = 404;
            if (jsonObject.has("result")) {
                JSONObject resultObject = jsonObject.getJSONObject("result");
                errorCode = resultObject.optInt("error", 404);
            }
            panoData.setErrorCode(errorCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return panoData;
    }

    /** 指南针转向 */
    public void rotateImage(ImageView imageView, float degrees) {
        // setRotation turns the view clockwise about its pivot, by default its centre; the angle
        // is absolute, so passing 90 twice leaves the view at 90, not 180.
        imageView.setRotation(degrees);
    }
}
