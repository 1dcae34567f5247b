/*
 * View callbacks for keyword place suggestions: a non-empty list, null when nothing matched, or a
 * plain error signal.
 */
package com.pelvobex.app.search.presenter;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.pelvobex.commonbase.presenter.IBaseView;

import java.util.List;

public interface ISearchView extends IBaseView {

    /**
     * 刷新数据
     *
     * @param allSuggestions
     */
    void refreshResult(List<SuggestionResult.SuggestionInfo> allSuggestions);

    /**
     * 搜索失败
     */
    void searchError();
}
