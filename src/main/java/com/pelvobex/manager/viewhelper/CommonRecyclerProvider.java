package com.pelvobex.manager.viewhelper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class CommonRecyclerProvider<M,I> {

    protected int topMargin = 0;
    protected int bottomMargin = 0;
    protected I iAdapterListener;

    public CommonRecyclerProvider(I iAdapterListener) {
        this.iAdapterListener = iAdapterListener;
    }

    public abstract int getLayoutId();

    /**
     * The margins are set again on every bind, so a recycled view takes current setter values. The
     * root view's params must be RecyclerView.LayoutParams, and a null root skips the margins.
     */
    public void render(Context mContext, BaseViewHolder helper, M m) {
        View child = getProviderRootView(mContext, helper);
        if (child != null) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            layoutParams.topMargin = topMargin;
            layoutParams.bottomMargin = bottomMargin;
            child.setLayoutParams(layoutParams);
        }
        renderItem(mContext, helper, m);
    }

    protected abstract View getProviderRootView(Context context, BaseViewHolder helper);

    protected abstract void renderItem(Context mContext, BaseViewHolder helper, M m);

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }
}
