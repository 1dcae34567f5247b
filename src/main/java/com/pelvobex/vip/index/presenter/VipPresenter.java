/*
 * Builds the VIP page's section list and handles purchase. requestData first adds the fixed banner
 * images and privilege sections, then fetches prices and payment channels and appends a package
 * section, or an error item if the request fails. Each change is reported through the IVipView
 * callbacks. The presenter holds the chosen price and channel; setCurrentPrice and setCurrentPay
 * update them along with the beans' selection flags. makerOrder then uses both to request an order
 * for the chosen channel and passes the result to the view.
 */
package com.pelvobex.vip.index.presenter;

import com.pelvobex.commonbase.presenter.BaseCallBack;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbase.utils.toast.ToastUtil;
import com.pelvobex.commonbean.base.BaseBean;
import com.pelvobex.vip.R;
import com.pelvobex.vip.api.VipHttpService;
import com.pelvobex.vip.index.bean.VipAdapterBean;
import com.pelvobex.vip.index.bean.VipDataBean;
import com.pelvobex.vip.index.bean.pay.VipWxOrderBean;
import com.pelvobex.vip.index.bean.pay.VipZfbOrderBean;
import com.pelvobex.vip.index.bean.sub.VipClassifyBean;
import com.pelvobex.vip.index.bean.sub.VipPackageBean;
import com.pelvobex.vip.index.bean.sub.VipPayTypeBean;
import com.pelvobex.vip.index.bean.sub.VipPriceBean;
import com.pelvobex.widget.privilege.bean.PrivilegeBean;

import java.util.ArrayList;
import java.util.List;

public class VipPresenter extends BasePresenter<IVipView> {

    /**
     * Holds drawable ids: the eight card images repeated ten times, 80 entries in all.
     */
    public List<Integer> bannerImages = new ArrayList<>();

    /**
     * Sections in display order: the privilege title, the privileges, then either the package
     * title and package or an error item.
     */
    public List<VipAdapterBean> dataList = new ArrayList<>();

    /**
     * Holds the package section from the latest success, or null before it. The two setters walk
     * its lists to move the selection flags.
     */
    private VipAdapterBean packageAdapter;

    private VipPriceBean currentPrice;

    private VipPayTypeBean currentPay;

    public void requestData() {
        // Clearing first stops a retry from duplicating sections and banner images. The static
        // part is shown before the network call so the page has content while loading.
        dataList.clear();
        bannerImages.clear();
        preLoadData();

        iView.showPageLoading(false);
        requestData(VipHttpService.getInstance().requestVipData(), false, new BaseCallBack<BaseBean<VipDataBean>>(){
            @Override
            public void onSuccess(BaseBean<VipDataBean> bean) {
                // Runs after preLoadData, so the package sections are appended below the
                // privileges.
                progressData(bean.getData().getPrices(), bean.getData().getPay_channel());
            }

            @Override
            public void onFailed(BaseBean<VipDataBean> bean) {
                super.onFailed(bean);
                // Both failure paths append the same error item below the static sections, so the
                // privileges stay visible above the error.
                VipAdapterBean errorBean = new VipAdapterBean(VipAdapterBean.VIP_ERROR_ITEM);
                errorBean.errorMsg = "加载失败，点击重试";
                dataList.add(errorBean);

                iView.onRefreshData();
            }

            @Override
            public void onNetWorkError(String message) {
                super.onNetWorkError(message);
                VipAdapterBean errorBean = new VipAdapterBean(VipAdapterBean.VIP_ERROR_ITEM);
                errorBean.errorMsg = "加载失败，点击重试";
                dataList.add(errorBean);

                iView.onRefreshData();
            }
        });
    }

    private void preLoadData() {
        // banner
        for (int i = 0; i < 10; i++) {
            bannerImages.add(R.mipmap.icon_card);
            bannerImages.add(R.mipmap.icon_card1);
            bannerImages.add(R.mipmap.icon_card2);
            bannerImages.add(R.mipmap.icon_card3);
            bannerImages.add(R.mipmap.icon_card4);
            bannerImages.add(R.mipmap.icon_card5);
            bannerImages.add(R.mipmap.icon_card6);
            bannerImages.add(R.mipmap.icon_card7);
        }

        // 特权
        VipAdapterBean classifyAdapter = new VipAdapterBean(VipAdapterBean.VIP_CLASSIFY_ITEM);
        classifyAdapter.classifyBean = new VipClassifyBean();
        classifyAdapter.classifyBean.setTitle("享8大特权");
        dataList.add(classifyAdapter);

        VipAdapterBean privilegeAdapter = new VipAdapterBean(VipAdapterBean.VIP_PRIVILEGE_ITEM);
        privilegeAdapter.privilegeBeanList = getPrivilegeData();
        dataList.add(privilegeAdapter);

        // Refreshes before the request returns, so the static sections show during loading.
        iView.onRefreshData();
    }

    private void progressData(List<VipPriceBean> priceBeanList, List<VipPayTypeBean> payTypeBeanList) {

        // 套餐
        VipAdapterBean classifyAdapter = new VipAdapterBean(VipAdapterBean.VIP_CLASSIFY_ITEM);
        classifyAdapter.classifyBean = new VipClassifyBean();
        classifyAdapter.classifyBean.setTitle("套餐推荐");
        dataList.add(classifyAdapter);

        // packageAdapter is assigned before the lists are processed, so while they are processed
        // its packageBean still holds VipPackageBean's empty lists. The setter calls made then
        // find nothing to loop over and only record the current choice. The flags set directly on
        // the beans are what mark the selection.
        packageAdapter = new VipAdapterBean(VipAdapterBean.VIP_PACKAGE_ITEM);
        packageAdapter.packageBean = new VipPackageBean();
        packageAdapter.packageBean.priceBeanList = getPriceProgressData(priceBeanList);
        packageAdapter.packageBean.payTypeBeanList = getPayTypeProgressData(payTypeBeanList);
        dataList.add(packageAdapter);

        iView.onRefreshData();
    }

    /**
     * Returns the eight fixed privileges, matching the "8" in the title above, in display order.
     */
    private List<PrivilegeBean> getPrivilegeData() {
        List<PrivilegeBean> datas = new ArrayList<>();

        PrivilegeBean bean1 = new PrivilegeBean(R.mipmap.icon_y_1, "无限缩放");
        PrivilegeBean bean2 = new PrivilegeBean(R.mipmap.icon_y_2, "国内外街景");
        PrivilegeBean bean3 = new PrivilegeBean(R.mipmap.icon_y_3, "VR全景");
        PrivilegeBean bean4 = new PrivilegeBean(R.mipmap.icon_y_4, "3D地图");
        PrivilegeBean bean5 = new PrivilegeBean(R.mipmap.icon_y_5, "国外搜索");
        PrivilegeBean bean6 = new PrivilegeBean(R.mipmap.icon_y_6, "高清地图");
        PrivilegeBean bean7 = new PrivilegeBean(R.mipmap.icon_y_7, "历史影像");
        PrivilegeBean bean8 = new PrivilegeBean(R.mipmap.icon_y_8, "景点推荐");

        datas.add(bean1);
        datas.add(bean2);
        datas.add(bean3);
        datas.add(bean4);
        datas.add(bean5);
        datas.add(bean6);
        datas.add(bean7);
        datas.add(bean8);

        return datas;
    }

    /**
     * Picks the highest money as the default choice and marks it selected and recommended. Only a
     * strictly greater price replaces the pick, so a tie keeps the earlier one: for 30, 68, 68 the
     * first 68 wins. An empty list records a null price, while a null list returns an empty list
     * and leaves currentPrice unchanged.
     */
    private List<VipPriceBean> getPriceProgressData(List<VipPriceBean> dataList) {
        if (dataList != null) {
            VipPriceBean currentBean = null;
            for (VipPriceBean bean : dataList) {
                if (currentBean == null) {
                    currentBean = bean;
                }
                if (currentBean.getMoney() < bean.getMoney()) {
                    currentBean = bean;
                }
            }
            if (currentBean != null) {
                currentBean.setSelected(true);
                currentBean.setRecommend(true);
            }
            setCurrentPrice(currentBean);

            return dataList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Sets each channel's icon by type; other types keep the icon they already have. Every row
     * gets a divider, and the last one's is removed afterwards. If several beans arrive selected,
     * the last of them becomes currentPay.
     */
    private List<VipPayTypeBean> getPayTypeProgressData(List<VipPayTypeBean> dataList) {
        if (dataList != null) {
            int size = dataList.size();

            int lastIndex = 0;
            for (int i = 0; i < size; i++) {
                VipPayTypeBean bean = dataList.get(i);
                lastIndex = i;

                if (bean.getType().equals("alipay")) {
                    bean.setImg(R.mipmap.icon_pay_zfb);
                } else if (bean.getType().equals("wechat")) {
                    bean.setImg(R.mipmap.icon_pay_wx);
                }

                bean.setHasLine(true);
                if (bean.isSelect()) {
                    setCurrentPay(bean);
                }
            }

            // For a non-empty list, lastIndex ends at size - 1, so the test holds. For an empty
            // list, lastIndex is 0 and size - 1 is -1, so no get is attempted.
            if (lastIndex <= size - 1) {
                dataList.get(lastIndex).setHasLine(false);
            }
            return dataList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Matches by id rather than by reference, so exactly the options sharing the id are flagged.
     * bean must be non-null whenever the list has items, since getId is called on it. The view is
     * told to refresh even when no package exists yet.
     */
    public void setCurrentPrice(VipPriceBean bean) {
        currentPrice = bean;

        if (packageAdapter != null && packageAdapter.packageBean != null) {
            for (VipPriceBean priceBean : packageAdapter.packageBean.priceBeanList) {
                if (priceBean.getId().equals(bean.getId())) {
                    priceBean.setSelected(true);
                } else {
                    priceBean.setSelected(false);
                }
            }
        }
        iView.onRefreshPriceList();
    }

    /**
     * Same as setCurrentPrice but matches channels by type, so bean must be non-null while the
     * list has items.
     */
    public void setCurrentPay(VipPayTypeBean bean) {
        currentPay = bean;

        if (packageAdapter != null && packageAdapter.packageBean != null) {
            for (VipPayTypeBean payTypeBean : packageAdapter.packageBean.payTypeBeanList) {
                if (payTypeBean.getType().equals(bean.getType())) {
                    payTypeBean.setSelect(true);
                } else {
                    payTypeBean.setSelect(false);
                }
            }
        }
        iView.onRefreshPayTypeList();
    }

    /**
     * Only "alipay" and "wechat" start an order, and any other type does nothing. Each request
     * then checks the chosen price itself.
     */
    public void makerOrder() {
        if (currentPay != null) {
            if (currentPay.getType().equals("alipay")) {
                requestZfbOrder();
            } else if (currentPay.getType().equals("wechat")) {
                requestWxOrder();
            }
        } else {
            ToastUtil.showToast("请选择支付方式");
        }
    }

    /**
     * Orders with the chosen price's id and passes pay_info to the view. Failures get only
     * BaseCallBack's default handling.
     */
    private void requestWxOrder() {
        if (currentPrice != null) {
            iView.showCommitLoading("正在支付...");
            requestData(VipHttpService.getInstance().requestVipWxOrder(currentPrice.getId()), false, new BaseCallBack<BaseBean<VipWxOrderBean>>() {
                @Override
                public void onSuccess(BaseBean<VipWxOrderBean> bean) {
                    iView.onStateWxSDK(bean.getData().getPay_info());
                }
            });
        } else {
            ToastUtil.showToast("请选择价格");
        }
    }

    /**
     * Same flow as requestWxOrder, passing the returned order string to onStateZfbSDK.
     */
    private void requestZfbOrder() {
        if (currentPrice != null) {
            iView.showCommitLoading("正在支付...");
            requestData(VipHttpService.getInstance().requestVipZfbOrder(currentPrice.getId()), false, new BaseCallBack<BaseBean<VipZfbOrderBean>>(){
                @Override
                public void onSuccess(BaseBean<VipZfbOrderBean> bean) {
                    iView.onStateZfbSDK(bean.getData().getOrder());
                }
            });
        } else {
            ToastUtil.showToast("请选择价格");
        }
    }

}
