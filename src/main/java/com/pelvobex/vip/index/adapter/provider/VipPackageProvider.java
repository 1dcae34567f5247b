/*
 * Draws the package row, which holds two nested lists built from one VipPackageBean: a horizontal
 * strip of prices and a vertical list of pay types. Each render builds new inner adapters over the
 * bean's lists and wires item taps to onSelectedPrice or onSelectedPayType on the shared listener.
 * The provider keeps the last adapters it built, so that refreshPriceList and refreshPayTypeList
 * can redraw those lists in place after the caller changes selection state. Rendering must
 * therefore happen before a refresh has any effect.
 */
package com.pelvobex.vip.index.adapter.provider;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvobex.commonbase.utils.other.ScreenUtils;
import com.pelvobex.manager.viewhelper.CommonRecyclerProvider;
import com.pelvobex.vip.R;
import com.pelvobex.vip.index.adapter.IVipIndexAdapterListener;
import com.pelvobex.vip.index.adapter.provider.adapter.VipPayTypeAdapter;
import com.pelvobex.vip.index.adapter.provider.adapter.VipPriceAdapter;
import com.pelvobex.vip.index.adapter.provider.adapter.decoration.VipPriceDecoration;
import com.pelvobex.vip.index.bean.sub.VipPackageBean;
import com.pelvobex.vip.index.bean.sub.VipPayTypeBean;
import com.pelvobex.vip.index.bean.sub.VipPriceBean;

public class VipPackageProvider extends CommonRecyclerProvider<VipPackageBean, IVipIndexAdapterListener> {

    /**
     * Set on each render to the newest inner adapter; null until the first package row is drawn.
     */
    private VipPriceAdapter mPriceAdapter;
    private VipPayTypeAdapter mPayTypeAdapter;

    public VipPackageProvider(IVipIndexAdapterListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.provider_vip_package;
    }

    @Override
    protected View getProviderRootView(Context context, BaseViewHolder helper) {
        return null;
    }

    @Override
    protected void renderItem(Context context, BaseViewHolder helper, VipPackageBean bean) {
        renderPrice(context, helper, bean);
        renderPayType(context, helper, bean);
    }

    private void renderPrice(Context context, BaseViewHolder helper, VipPackageBean bean) {
        RecyclerView recyclerView = helper.getView(R.id.vip_p_recycler);

        // The layout manager is a marker that this RecyclerView is already set up; without the
        // check, every rebind would add another VipPriceDecoration, and the spacing would grow
        // each time.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);

            // The decoration gets 12 dp converted to pixels for the current screen density.
            recyclerView.addItemDecoration(new VipPriceDecoration(ScreenUtils.dp2px(12)));
        }

        // A fresh adapter is created on every bind, even when the RecyclerView is reused.
        VipPriceAdapter priceAdapter = new VipPriceAdapter(R.layout.item_vip_price, bean.priceBeanList);
        recyclerView.setAdapter(priceAdapter);

        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bean is read from the adapter passed to the callback at the tapped position,
                // so it matches the list that is on screen.
                VipPriceBean priceBean = (VipPriceBean) adapter.getData().get(position);
                if (iAdapterListener != null) {
                    iAdapterListener.onSelectedPrice(priceBean);
                }
            }
        });

        // This is stored after the listener is attached, so a later refresh reaches the adapter
        // the user is tapping.
        mPriceAdapter = priceAdapter;
    }

    private void renderPayType(Context context, BaseViewHolder helper, VipPackageBean bean) {
        RecyclerView recyclerView = helper.getView(R.id.vip_t_recycler);

        // Both scroll directions are turned off, so this inner list does not scroll on its own and
        // the outer list handles scrolling.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        }

        VipPayTypeAdapter payTypeAdapter = new VipPayTypeAdapter(R.layout.item_vip_pay, bean.payTypeBeanList);
        recyclerView.setAdapter(payTypeAdapter);

        payTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                VipPayTypeBean payTypeBean = (VipPayTypeBean) adapter.getData().get(position);
                if (iAdapterListener != null) {
                    iAdapterListener.onSelectedPayType(payTypeBean);
                }
            }
        });

        mPayTypeAdapter = payTypeAdapter;
    }

    /**
     * This rebinds every price item of the last adapter built; it does nothing if no package row
     * has been rendered yet.
     */
    public void refreshPriceList() {
        if (mPriceAdapter != null) {
            mPriceAdapter.notifyDataSetChanged();
        }
    }

    public void refreshPayTypeList() {
        if (mPayTypeAdapter != null) {
            mPayTypeAdapter.notifyDataSetChanged();
        }
    }

}
