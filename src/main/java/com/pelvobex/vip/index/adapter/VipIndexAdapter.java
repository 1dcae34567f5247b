/*
 * Builds the VIP page list from mixed VipAdapterBean rows, each drawn by one of four providers
 * chosen by the row's item type. The constructor gives every provider the same listener and
 * registers each provider's layout under its type, so the base adapter inflates the matching view
 * before convert runs. convert then hands that provider the one bean field it draws. The two
 * refresh methods pass through to the package provider, so the screen can redraw price or pay-type
 * choices without rebinding the whole list.
 */
package com.pelvobex.vip.index.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvobex.vip.index.adapter.provider.VipClassifyProvider;
import com.pelvobex.vip.index.adapter.provider.VipErrorProvider;
import com.pelvobex.vip.index.adapter.provider.VipPackageProvider;
import com.pelvobex.vip.index.adapter.provider.VipPrivilegeProvider;
import com.pelvobex.vip.index.bean.VipAdapterBean;

import java.util.List;

public class VipIndexAdapter extends BaseMultiItemQuickAdapter<VipAdapterBean, BaseViewHolder> {

    private VipClassifyProvider mClassifyProvider;
    private VipPrivilegeProvider mPrivilegeProvider;
    private VipPackageProvider mPackageProvider;
    private VipErrorProvider mErrorProvider;

    /**
     * One provider per type is made here and reused for every row of that type, so any state a
     * provider keeps reflects only the last row it drew.
     */
    public VipIndexAdapter(List<VipAdapterBean> data, IVipIndexAdapterListener listener) {
        super(data);

        this.mClassifyProvider = new VipClassifyProvider(listener);
        this.mPrivilegeProvider = new VipPrivilegeProvider(listener);
        this.mPackageProvider = new VipPackageProvider(listener);
        this.mErrorProvider = new VipErrorProvider(listener);

        // item types: 0 classify, 1 privilege, 2 package, 3 error
        addItemType(VipAdapterBean.VIP_CLASSIFY_ITEM, mClassifyProvider.getLayoutId());
        addItemType(VipAdapterBean.VIP_PRIVILEGE_ITEM, mPrivilegeProvider.getLayoutId());
        addItemType(VipAdapterBean.VIP_PACKAGE_ITEM, mPackageProvider.getLayoutId());
        addItemType(VipAdapterBean.VIP_ERROR_ITEM, mErrorProvider.getLayoutId());
    }

    @Override
    protected void convert(BaseViewHolder holder, VipAdapterBean item) {
        // Each case reads only its own field of the bean; a row whose type matches none of the
        // four cases is left unbound.
        switch (item.getItemType()) {
            case VipAdapterBean.VIP_CLASSIFY_ITEM:
                mClassifyProvider.render(getContext(), holder, item.classifyBean);
                break;
            case VipAdapterBean.VIP_PRIVILEGE_ITEM:
                mPrivilegeProvider.render(getContext(), holder, item.privilegeBeanList);
                break;
            case VipAdapterBean.VIP_PACKAGE_ITEM:
                mPackageProvider.render(getContext(), holder, item.packageBean);
                break;
            case VipAdapterBean.VIP_ERROR_ITEM:
                mErrorProvider.render(getContext(), holder, item.errorMsg);
                break;
        }
    }

    /**
     * The package provider only knows the inner adapter of the package row it drew most recently.
     */
    public void refreshPriceList() {
        mPackageProvider.refreshPriceList();
    }

    public void refreshPayTypeList() {
        mPackageProvider.refreshPayTypeList();
    }

}
