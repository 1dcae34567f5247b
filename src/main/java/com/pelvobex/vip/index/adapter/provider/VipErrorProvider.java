/*
 * Draws an error row as a PageEmptyView in its network-error state, showing the given message. It
 * turns a tap on that view's refresh action into onSelectedRefreshData on the shared listener, so
 * the page can reload its data.
 */
package com.pelvobex.vip.index.adapter.provider;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvobex.commonbase.empty.PageEmptyViewState;
import com.pelvobex.commonbase.empty.IPageEmptyViewListener;
import com.pelvobex.commonbase.empty.PageEmptyView;
import com.pelvobex.manager.viewhelper.CommonRecyclerProvider;
import com.pelvobex.vip.R;
import com.pelvobex.vip.index.adapter.IVipIndexAdapterListener;

public class VipErrorProvider extends CommonRecyclerProvider<String, IVipIndexAdapterListener> {

    public VipErrorProvider(IVipIndexAdapterListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.provider_vip_error;
    }

    @Override
    protected View getProviderRootView(Context context, BaseViewHolder helper) {
        return null;
    }

    @Override
    protected void renderItem(Context context, BaseViewHolder helper, String errorMsg) {
        PageEmptyView errorView = helper.getView(R.id.vip_error_view);
        errorView.setState(PageEmptyViewState.PAGE_EMPTY_NET_ERROR, errorMsg);

        // The listener is set again on every bind; the null check skips the callback when no
        // adapter listener is present.
        errorView.setIPageEmptyViewListener(new IPageEmptyViewListener() {
            @Override
            public void onPageEmptyClickRefresh() {
                if (iAdapterListener != null) {
                    iAdapterListener.onSelectedRefreshData();
                }
            }
        });
    }

}
