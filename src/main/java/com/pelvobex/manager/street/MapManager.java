/*
 * Persists map settings and search history in SPUtils and parses coordinate strings. The map type
 * and the street flag are stored under separate keys. Search history is a JSON array of
 * SearchGoEvent that is read, changed and then written back whole, newest entry first.
 */
package com.pelvobex.manager.street;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelvobex.commonbase.utils.sp.SPUtils;
import com.pelvobex.middle.event.SearchGoEvent;

import java.util.ArrayList;
import java.util.List;

public class MapManager {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    private static final String MAP_CACHE_KEY = "map_cache_key";
    private static final String STREET_CACHE_KEY = "street_cache_key";

    private static final String SEARCH_CACHE_KEY = "search_cache_key";

    private static MapManager instance;

    public static MapManager getInstance() {
        synchronized (MapManager.class) {
            if (instance == null) {
                instance = new MapManager();
            }
        }
        return instance;
    }

    public void setMapType(int type){
        SPUtils.put(MAP_CACHE_KEY,type);
    }

    public int getMapType(){
        // An unset key yields MAP_TYPE_SATELLITE. A stored 0 is read as MAP_TYPE_NORMAL.
        int type = (int) SPUtils.get(MAP_CACHE_KEY,MAP_TYPE_SATELLITE);
        if(type==0){
            return MAP_TYPE_NORMAL;
        }else{
            return type;
        }
    }

    /**
     * This overload writes the street flag that getStreetType reads, which defaults to true, not
     * the map type.
     */
    public void setMapType(boolean isStreet){
        SPUtils.put(STREET_CACHE_KEY,isStreet);
    }

    public boolean getStreetType(){
        return (boolean) SPUtils.get(STREET_CACHE_KEY,true);
    }

    public void addSearchHistory(SearchGoEvent event){
        List<SearchGoEvent> historyList = getSearchHistory();
        // The history is capped at 10. With 10 entries, index 9 is dropped and the new event goes
        // to index 0, so the size stays 10. Duplicates are kept. A list saved longer through
        // saveSearchHistory loses only one entry per add, so 12 entries stay 12.
        if(historyList!=null&&historyList.size()!=0){
            if(historyList.size()<10){
                historyList.add(0,event);
            }else{
                historyList.remove(historyList.size()-1);
                historyList.add(0,event);
            }
        }else{
            // For an empty history the event becomes the only entry.
            historyList.add(event);
        }
        SPUtils.put(SEARCH_CACHE_KEY, JSON.toJSONString(historyList));
    }

    public void saveSearchHistory(List<SearchGoEvent> historyList){
        SPUtils.put(SEARCH_CACHE_KEY, JSON.toJSONString(historyList));
    }

    public List<SearchGoEvent> getSearchHistory(){
        List<SearchGoEvent> historyList = new ArrayList<>();
       String source = (String) SPUtils.get(SEARCH_CACHE_KEY,"");
       // An empty string, which clearSearchHistory writes, yields an empty ArrayList.
       if(!TextUtils.isEmpty(source)){
           historyList = JSON.parseArray(source,SearchGoEvent.class);
       }
       return historyList;
    }

    public void clearSearchHistory() {
        SPUtils.put(SEARCH_CACHE_KEY, "");
    }

    /**
     * Expects "longitude,latitude" and takes the second part. For "116.40,39.90" it returns 39.90.
     * An empty string, a string without a comma, or an unparseable part returns 0.
     */
    public double parseLat(String center) {
        if (TextUtils.isEmpty(center)) {
            return 0.000000;
        } else {
            try {
                String[] params = center.split(",");
                if (params.length > 1) {
                    return Double.valueOf(params[1]);
                } else {
                    return 0.000000;
                }
            } catch (Exception ex) {
                return 0.000000;
            }
        }
    }

    /**
     * Takes the first part of "longitude,latitude", so "116.40,39.90" gives 116.40. A comma is
     * still required: "116.40" alone returns 0.
     */
    public double parseLnt(String center) {
        if (TextUtils.isEmpty(center)) {
            return 0.000000;
        } else {
            try {
                String[] params = center.split(",");
                if (params.length > 1) {
                    return Double.valueOf(params[0]);
                } else {
                    return 0.000000;
                }
            } catch (Exception ex) {
                return 0.000000;
            }
        }
    }
}
