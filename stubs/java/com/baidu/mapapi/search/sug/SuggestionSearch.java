/*
 * The Baidu SDK sends suggestion queries to Baidu's own service, and its requestSuggestion returns
 * a boolean. This stub sends them to whatever server the system property names, and its
 * requestSuggestion returns nothing.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.pano.platform.c.d;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Baidu search SDK's suggestion search (not the real SDK). Each request
 * is a GET to {base}baidu/suggestion?keyword=..&city=.. (base from the system property
 * "pelvobex.api.url") on a background thread; the result goes to the listener set at delivery
 * time, on the main looper. Nothing is delivered after destroy().
 */
public class SuggestionSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void requestSuggestion(SuggestionSearchOption option) {
        String base = System.getProperty("pelvobex.api.url", "https://api.example/");
        String url = base + "baidu/suggestion?keyword=" + encode(option.keyword)
                + "&city=" + encode(option.city);
        new Thread(() -> {
            SuggestionResult result = parse(d.a(null).b(url));
            mainHandler.post(() -> {
                if (!destroyed && listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            });
        }, "suggestion-search").start();
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads {"result":{"error":0},"content":[{"key","address","lat","lng"}]}. */
    private static SuggestionResult parse(String body) {
        if (body == null) {
            return new SuggestionResult(SearchResult.ERRORNO.NETWORK_ERROR, null);
        }
        try {
            JSONObject json = new JSONObject(body);
            if (json.getJSONObject("result").getInt("error") != 0) {
                return new SuggestionResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
            }
            List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
            JSONArray content = json.optJSONArray("content");
            for (int i = 0; content != null && i < content.length(); i++) {
                JSONObject item = content.getJSONObject(i);
                LatLng pt = item.has("lat") && item.has("lng")
                        ? new LatLng(item.getDouble("lat"), item.getDouble("lng"))
                        : null;
                list.add(new SuggestionResult.SuggestionInfo(item.optString("key", ""),
                        item.optString("address", ""), pt));
            }
            return new SuggestionResult(SearchResult.ERRORNO.NO_ERROR, list);
        } catch (JSONException e) {
            return new SuggestionResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        }
    }
}
