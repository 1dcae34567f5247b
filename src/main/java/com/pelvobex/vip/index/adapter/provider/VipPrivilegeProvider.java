/*
 * Fills the privilege row's PrivilegeView with the given list of privilege beans and hides that
 * view's own title, so the row shows its items without a heading. The listener is only passed up
 * to the base class, because this row raises no callbacks.
 */
package com.pelvobex.vip.index.adapter.provider;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvobex.manager.viewhelper.CommonRecyclerProvider;
import com.pelvobex.vip.R;
import com.pelvobex.vip.index.adapter.IVipIndexAdapterListener;
import com.pelvobex.widget.privilege.PrivilegeView;
import com.pelvobex.widget.privilege.bean.PrivilegeBean;

import java.util.List;

public class VipPrivilegeProvider extends CommonRecyclerProvider<List<PrivilegeBean>, IVipIndexAdapterListener> {

    public VipPrivilegeProvider(IVipIndexAdapterListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.provider_vip_privilege;
    }

    @Override
    protected View getProviderRootView(Context context, BaseViewHolder helper) {
        return null;
    }

    @Override
    protected void renderItem(Context context, BaseViewHolder helper, List<PrivilegeBean> bean) {
        PrivilegeView privilegeView = helper.getView(R.id.vip_privilege_view);
        // The title is hidden on each bind, after refreshData has run, rather than once in the
        // layout.
        privilegeView.refreshData(bean);
        privilegeView.getTitleView().setVisibility(View.GONE);
    }

}
