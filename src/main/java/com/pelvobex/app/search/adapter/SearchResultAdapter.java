/*
 * Fills each place-suggestion row from a Baidu map suggestion: its key goes into the name text and
 * its address into the address text. The row layout comes from the constructor and must contain
 * both ids.
 */
package com.pelvobex.app.search.adapter;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvobex.app.R;

/**
 * Place suggestions: the place and its address.
 */
public class SearchResultAdapter extends BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder> {

    public SearchResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuggestionResult.SuggestionInfo info) {
        holder.setText(R.id.tv_result_name, info.getKey());
        holder.setText(R.id.tv_result_address, info.getAddress());
    }
}
