/*
 * Screen where a user picks a VIP price and a payment type, then pays through Alipay or WeChat.
 * VipPresenter owns the banner images and the list data; the activity hands these to its adapters,
 * calls requestData, and redraws when the presenter calls the onRefresh methods. Selections in the
 * list go back to the presenter through the IVipIndexAdapterListener methods. The commit button
 * asks the presenter to make an order, which comes back as onStateZfbSDK or onStateWxSDK. A
 * payment result opens a result screen and closes this one on success; the back key and the left
 * button both go through the leave dialog first.
 */
package com.pelvobex.vip.index;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvobex.commonbase.activity.BaseActivity;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.commonbase.utils.other.ScreenUtils;
import com.pelvobex.commonbase.utils.toast.ToastUtil;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.middle.event.LoginRefreshEvent;
import com.pelvobex.vendor.wx.event.WxPayEvent;
import com.pelvobex.vip.R;
import com.pelvobex.vip.R2;
import com.pelvobex.vip.dialog.IVipLeaveListener;
import com.pelvobex.vip.dialog.VipLeaveDialogView;
import com.pelvobex.vip.index.adapter.IVipIndexAdapterListener;
import com.pelvobex.vip.index.adapter.VipBannerAdapter;
import com.pelvobex.vip.index.adapter.VipIndexAdapter;
import com.pelvobex.vip.index.bean.pay.PayResult;
import com.pelvobex.vip.index.bean.pay.VipWxOrderBean;
import com.pelvobex.vip.index.bean.sub.VipPayTypeBean;
import com.pelvobex.vip.index.bean.sub.VipPriceBean;
import com.pelvobex.vip.index.presenter.IVipView;
import com.pelvobex.vip.index.presenter.VipPresenter;
import com.pelvobex.widget.dialog.CommonDialog;
import com.pelvobex.widget.dialog.CommonDialogAnimation;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/vip/index")
public class VipActivity extends BaseActivity<VipPresenter> implements IVipView, IVipIndexAdapterListener {

    /**
     * Tags the Alipay result message so that mHandler can tell it apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R2.id.vip_banner)
    Banner mBanner;
    @BindView(R2.id.vip_status)
    View mStatusView;
    @BindView(R2.id.vip_recycler)
    RecyclerView mRecyclerView;

    private VipBannerAdapter mBannerAdapter;
    private VipIndexAdapter mAdapter;

    @Override
    protected int mustGetLayoutView() {
        return R.layout.activity_vip;
    }

    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar bar) {
        bar.setVisibility(View.GONE);
    }

    /**
     * Turns on event bus delivery, which changeLogin and refreshWxEvent depend on.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void mustInitUIAndData(Bundle savedInstanceState) {
        // Sizes the placeholder view to the status bar height so the content below it starts under
        // the system bar, since the navigation bar is hidden.
        mStatusView.getLayoutParams().height = ImmersionBar.getStatusBarHeight(VipActivity.this);


        // Keeps up to eight pages on each side of the current one built, so the neighbouring pages
        // shown by the gallery effect are ready.
        mBanner.getViewPager2().setOffscreenPageLimit(8);
        // The adapters get the presenter's bannerImages and dataList fields; onRefreshData later
        // passes bannerImages again and tells the list adapter to redraw.
        mBannerAdapter = new VipBannerAdapter(mPresenter.bannerImages);
        mBanner.setAdapter(mBannerAdapter);
        mBanner.setOnBannerListener(new OnBannerListener<Integer>() {
            @Override
            public void OnBannerClick(Integer bean, int position) {

            }
        });
        mBanner.isAutoLoop(false);
        mBanner.setBannerGalleryEffect(16, 6, 0.80f);


        LinearLayoutManager manager = new LinearLayoutManager(VipActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new VipIndexAdapter(mPresenter.dataList, this);
        mRecyclerView.setAdapter(mAdapter);

        // Data is requested only after both adapters exist, because the refresh callbacks use
        // mBannerAdapter and mAdapter.
        mPresenter.requestData();
    }

    @OnClick({R2.id.vip_left_btn, R2.id.vip_commit_btn})
    void onClick(View view) {
        if (view.getId() == R.id.vip_left_btn) {
            showVipLeaveDialog();
        } else if (view.getId() == R.id.vip_commit_btn) {
            // Ordering needs a logged-in user; otherwise the login screen opens with a fade-in and
            // no exit animation, and no order is made.
            if (UserDataManager.getInstance().isSystemLogin()) {
                mPresenter.makerOrder();
            } else {
                ARouter.getInstance().build("/login/index")
                        .withTransition(R.anim.common_trans_fade_in, 0)
                        .navigation(VipActivity.this);
            }
        }
    }


    @Override
    public void onRefreshData() {
        mBannerAdapter.setDatas(mPresenter.bannerImages);
        mBanner.setCurrentItem(33, false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshPriceList() {
        mAdapter.refreshPriceList();
    }

    @Override
    public void onRefreshPayTypeList() {
        mAdapter.refreshPayTypeList();
    }

    @Override
    public void onStateZfbSDK(final String order) {
        // payV2 blocks, so it runs on a separate thread. Its result map is posted to mHandler,
        // which is tied to the main thread that created the activity, so navigation and finish run
        // on the UI thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipActivity.this);
                Map<String, String> result = alipay.payV2(order, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ARouter.getInstance().build("/vip/zfbresult")
                                .withBoolean("isSuccess", true)
                                .withString("status", resultStatus)
                                .navigation();
                        // Only a success closes this screen; for any other status the result
                        // screen opens on top and the VIP screen stays below it.
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ARouter.getInstance().build("/vip/zfbresult")
                                .withBoolean("isSuccess", false)
                                .withString("status", resultStatus)
                                .navigation();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onStateWxSDK(VipWxOrderBean.VipWxPayInfo wxPayInfo) {
        // Without an app id no IWXAPI can be created, so a payment error toast is shown and
        // nothing is sent.
        if (wxPayInfo.getApp_id() != null) {
            final IWXAPI api = WXAPIFactory.createWXAPI(VipActivity.this, wxPayInfo.getApp_id());
            // The request is sent only when the WeChat app is installed. The outcome does not come
            // back here; refreshWxEvent handles the WxPayEvent on the event bus.
            if (isWXAppInstalledAndSupported(api)) {
                try {
                    PayReq payReq = new PayReq();
                    payReq.appId = wxPayInfo.getApp_id();
                    payReq.partnerId = wxPayInfo.getPartner_id();
                    payReq.prepayId = wxPayInfo.getPrepay_id();
                    payReq.packageValue = wxPayInfo.getPackage_value();
                    payReq.nonceStr = wxPayInfo.getNonce_str();
                    payReq.timeStamp = wxPayInfo.getTime_stamp();
                    payReq.sign = wxPayInfo.getSign();
                    api.sendReq(payReq);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.showToast("您的当前手机没有安装微信或者更新微信");
            }
        } else {
            ToastUtil.showToast("支付异常");
        }
    }

    private boolean isWXAppInstalledAndSupported(IWXAPI api) {
        return api.isWXAppInstalled();
    }

    /**
     * Selections from the list adapter are passed straight to the presenter, which keeps the
     * current price and payment type.
     */
    @Override
    public void onSelectedPrice(VipPriceBean priceBean) {
        mPresenter.setCurrentPrice(priceBean);
    }

    @Override
    public void onSelectedPayType(VipPayTypeBean vipPayTypeBean) {
        mPresenter.setCurrentPay(vipPayTypeBean);
    }

    @Override
    public void onSelectedRefreshData() {
        mPresenter.requestData();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; the leave dialog decides, and only its cancel
        // button finishes the activity.
        showVipLeaveDialog();
    }

    private void showVipLeaveDialog() {
        CommonDialog dialog = new CommonDialog.Builder<>(VipActivity.this)
                .setCommonDialogListener(new IVipLeaveListener() {
                    @Override
                    public void onClickCancel() {
                        finish();
                    }
                })
                .setViewClass(VipLeaveDialogView.class)
                .setCancelable(true)
                .create();
        // Shown with the down-up animation, with the screen height passed as the animation
        // parameter.
        dialog.show(CommonDialogAnimation.COMMON_DIALOG_ANIMATION_DOWN_UP, ScreenUtils.getScreenHeight());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLogin(LoginRefreshEvent event) {
        // Only login events with status 1 are handled. If the stored VIP status is then 0, a toast
        // says the user is already VIP and the screen closes.
        if (event.getStatus() == 1) {
            if (UserDataManager.getInstance().vipStatus() == 0) {
                ToastUtil.showToast("您已经是VIP");
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWxEvent(WxPayEvent event) {
        // WxPayEvent type 0 counts as success: the result screen gets isSuccess true and this
        // screen finishes. Any other type opens the same screen marked as failed and keeps this
        // one. In both cases the type is passed on as status.
        if (event.getType() == 0) {
            ARouter.getInstance().build("/vip/wxresult")
                    .withBoolean("isSuccess", true)
                    .withInt("status", event.getType())
                    .navigation();
            finish();
        } else {
            ARouter.getInstance().build("/vip/wxresult")
                    .withBoolean("isSuccess", false)
                    .withInt("status", event.getType())
                    .navigation();
        }
    }
}
