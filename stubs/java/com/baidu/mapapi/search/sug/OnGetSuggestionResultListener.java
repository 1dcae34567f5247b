package com.baidu.mapapi.search.sug;

/**
 * Plain stand-in for the Baidu search SDK's suggestion listener (not the real SDK): receives
 * each result on the main thread.
 */
public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
