/*
 * Runs a map SDK keyword suggestion search and passes the outcome to the attached ISearchView.
 * fetchSearchList creates the SuggestionSearch if needed, installs a new result listener and then
 * sends the request. The callback sends a non-empty list, null for a missing or empty list, or an
 * error call. onDestroy releases the search object before the base teardown.
 */
package com.pelvobex.app.search.presenter;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;

public class SearchPresenter extends BasePresenter<ISearchView> {
    private SuggestionSearch search;

    public void initSuggestionSearch(){
        search = SuggestionSearch.newInstance();
    }

    /**
     * 开始检索
     * @param text
     */
    public void fetchSearchList(String text){
        // Lazy creation means callers need not call initSuggestionSearch first.
        if (search == null){
            initSuggestionSearch();
        }
        AsyncBaseLogs.makeELog("开始搜索");
        // The listener is set before requestSuggestion so the answer to this request has a
        // handler.
        search.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult res) {
                AsyncBaseLogs.makeELog("搜索成功："+res.error);
                if(res.error == SearchResult.ERRORNO.NO_ERROR){
                    //具体的结果解析
                    if (res.getAllSuggestions()!=null&&res.getAllSuggestions().size()>0){
                        iView.refreshResult(res.getAllSuggestions());
                    }else {
                        // An empty or missing result is sent as null rather than an empty list, so
                        // the view must handle null.
                        iView.refreshResult(null);
                    }

                }else {
                    //错误的搜索处理方式
                    iView.searchError();
                }
            }
        });
        search.requestSuggestion((new SuggestionSearchOption()).city("null").keyword(text));
    }

    @Override
    public void onDestroy() {
        // A presenter destroyed before any search was started has no search object to release.
        if (search!=null){
            search.destroy();
        }
        super.onDestroy();
    }
}
