/*
 * Binds a classification heading row. It sets the bean's title on the vip_c_title text view. The
 * listener is handed only to the base class, because this row raises no callbacks.
 */
package com.pelvobex.vip.index.adapter.provider;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvobex.manager.viewhelper.CommonRecyclerProvider;
import com.pelvobex.vip.R;
import com.pelvobex.vip.index.adapter.IVipIndexAdapterListener;
import com.pelvobex.vip.index.bean.sub.VipClassifyBean;

public class VipClassifyProvider extends CommonRecyclerProvider<VipClassifyBean, IVipIndexAdapterListener> {

    public VipClassifyProvider(IVipIndexAdapterListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.provider_vip_classify;
    }

    @Override
    protected View getProviderRootView(Context context, BaseViewHolder helper) {
        return null;
    }

    @Override
    protected void renderItem(Context context, BaseViewHolder helper, VipClassifyBean bean) {
        TextView titleTextView = helper.getView(R.id.vip_c_title);
        titleTextView.setText(bean.getTitle());
    }

}
