/*
 * Base screen for subclasses. onCreate registers the activity with ActivityUtils, injects ARouter,
 * optionally registers with EventBus, and creates the presenter through TUtil, handing it this
 * view. It then inflates one of two shell layouts, plain or with a SmartRefreshLayout, puts the
 * subclass layout into base_container and binds it with ButterKnife. Next it wires the navigation
 * bar, sizes the status-bar spacer and tints the status bar, and only then calls
 * mustInitUIAndData. Subclasses steer this through boolean hook methods and abstract methods. The
 * class also provides IBaseView's page-loading, commit-HUD and empty-state overlays inside the
 * container, and undoes the registrations in onDestroy.
 */
package com.pelvobex.commonbase.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvobex.commonbase.R;
import com.pelvobex.commonbase.empty.IPageEmptyViewListener;
import com.pelvobex.commonbase.empty.PageEmptyView;
import com.pelvobex.commonbase.loading.PageLoading;
import com.pelvobex.commonbase.navbar.NavigationAction;
import com.pelvobex.commonbase.navbar.INavigationListener;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbase.presenter.IBaseView;
import com.pelvobex.commonbase.utils.activity.ActivityHook;
import com.pelvobex.commonbase.utils.activity.ActivityUtils;
import com.pelvobex.commonbase.utils.other.TUtil;
import com.pelvobex.commonbase.utils.statusbar.OSUtils;
import com.pelvobex.commonbase.utils.statusbar.StatusBarUtil;
import com.pelvobex.commonbase.utils.toast.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseActivity
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements
        IBaseView, IPageEmptyViewListener {
    /**
     * Created in initTasks before any layout exists; the presenter gets this view through setIView
     * only after construction.
     */
    protected T mPresenter;
    protected ViewGroup mRootView;
    protected NavigationBar mNavigationBar;
    protected FrameLayout mContainerView;
    /**
     * Created by the first showPageLoading call and reused afterwards; until then it is null,
     * which hiddenPageLoading tolerates.
     */
    private PageLoading mPageLoading;
    /**
     * A single empty-state overlay shared by refreshEmptyStateAndMsg and refreshEmptyTopOffset;
     * whichever of them runs first creates it.
     */
    private PageEmptyView mEmptyView;
    /**
     * Spacer inside the navigation bar that initStatusBarColor sizes to the status-bar height, so
     * content laid out behind the status bar starts below it.
     */
    protected View mStatusTv;

    protected FrameLayout mRefreshParentView;
    protected SmartRefreshLayout mRefreshLayout;
    protected ClassicsHeader mRefreshHeaderView;  //刷新头部样式

    /**
     * Reset to null by hiddenCommitLoading, so each show after a hide builds a new HUD carrying
     * the new label.
     */
    private KProgressHUD mCommitLoading;

    /**
     * 此处不要初始化setContentView，子类会在mustGetLayoutView()中返回layout值.
     * initView内部已经setContentView过了
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, ahead of any window or view setup.
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        // Order matters: the presenter exists before layouts are inflated, initNavigationBar needs
        // views created by initView's setContentView, initStatusBarColor uses mStatusTv found in
        // initNavigationBar, and subclass setup runs last, after ButterKnife binding.
        this.initTasks();
        this.initView();
        this.initNavigationBar();
        this.initStatusBarColor();
        this.mustInitUIAndData(savedInstanceState);
    }

    private void initTasks() {
        ActivityUtils.getAppManager().addActivity(this); //加入Activity管理者
        ARouter.getInstance().inject(this);  //注入ARouter

        // useEventBus() is asked again in onDestroy to unregister, so an override must return the
        // same value for the activity's whole lifetime or the register and unregister calls fall
        // out of step.
        if (this.useEventBus()) {  //注册EventBus
            EventBus.getDefault().register(this);
        }

        //注入presenter
        // TUtil.getT may yield null; every later use of mPresenter checks for it.
        this.mPresenter = TUtil.getT(this, 0);
        if (this.mPresenter != null) {
            this.mPresenter.setIView(this);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        //设置5.0状态栏兼容方案，沉浸式状态栏：设置全屏模式下该Flag才会生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets content lay out behind the status
            // bar; the navigation bar's status spacer later fills that strip.
            findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // Both shell layouts must contain base_rootView, base_container, and base_nav_bar with a
        // status_tv child, because later code looks them up whichever layout was set.
        if (this.useRefreshLayout()) {  //需要使用大刷新控件
            setContentView(R.layout.activity_refresh_base);
            this.mRootView = this.findViewById(R.id.base_rootView);
            this.mRefreshParentView = this.mRootView.findViewById(R.id.base_smartLayout_parent);

            this.mRefreshLayout = this.mRootView.findViewById(R.id.base_smartLayout);
            this.mRefreshHeaderView = this.mRootView.findViewById(R.id.base_class_header);
            // Pull-to-refresh is forwarded to onSmartRefresh; the subclass then has to call
            // refreshOnFinish to end the refresh.
            this.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    onSmartRefresh();
                }
            });
        } else {
            setContentView(R.layout.activity_base);
            this.mRootView = this.findViewById(R.id.base_rootView);
            // Transparency is applied only to the plain shell; with useRefreshLayout the flag has
            // no effect.
            if (this.isAllTransparent()) {
                this.mRootView.setBackgroundColor(this.getResources().getColor(R.color.transparent));
            }
        }

        //使用butterknife绑定view
        int layout = this.mustGetLayoutView();
        // Inflating with a null parent drops the layout root's layout_ attributes, so addView
        // gives it the FrameLayout container's default parameters, which match the parent in both
        // directions.
        View contentLayout = this.getLayoutInflater().inflate(layout, null);
        this.mContainerView = this.findViewById(R.id.base_container);
        this.mContainerView.addView(contentLayout);
        // Binding is scoped to the inflated content, so bound fields can refer only to views from
        // the subclass layout, not to the shell or the navigation bar.
        ButterKnife.bind(this, contentLayout);
    }

    /**
     * 初始化navigation
     */
    private void initNavigationBar() {
        this.mNavigationBar = this.findViewById(R.id.base_nav_bar);
        this.mNavigationBar.setINavigationListener(new INavigationListener() {
            @Override public void onNavigationClickListen(final int index) {
                // Indexes other than the three NavigationAction constants are ignored.
                switch (index) {
                    case NavigationAction.NAV_LEFT: {
                        onNavigationLeftClick();
                        break;
                    }
                    case NavigationAction.NAV_RIGHT_1: {
                        onNavigationRight1Click();
                        break;
                    }
                    case NavigationAction.NAV_RIGHT_2: {
                        onNavigationRight2Click();
                        break;
                    }
                    default: {

                        break;
                    }
                }
            }
        });

        // Fullscreen hides the whole bar, status spacer included, and initStatusBarColor then
        // skips sizing the spacer.
        if (this.isFullscreen()) {
            this.mNavigationBar.setVisibility(View.GONE);  //全屏模式下隐藏导航栏
        }
        // Called after the listener and the fullscreen visibility are set, so a subclass can still
        // change either.
        this.mustMakeCustomNavigationBar(this.mNavigationBar);


        this.mStatusTv = this.mNavigationBar.findViewById(R.id.status_tv);
        // With isFitsSystemWindows the spacer is hidden, and below the status bar is coloured
        // opaque white instead.
        if (this.isFitsSystemWindows()) {
            this.mStatusTv.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化状态栏相关
     */
    private void initStatusBarColor() {
        //4.4以上且非全屏模式可以设置沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !this.isFullscreen()) {
            // The cast assumes status_tv's parent in the navigation bar layout is a LinearLayout;
            // any other parent throws ClassCastException here.
            LinearLayout.LayoutParams statusBarParams = (LinearLayout.LayoutParams) this
                    .mStatusTv
                    .getLayoutParams();
            statusBarParams.height = ImmersionBar.getStatusBarHeight(this);
            this.mStatusTv.setLayoutParams(statusBarParams);
        }

        //设置状态栏亮色模式，并且兼容到4.4
        //6.0以上设置状态的颜色和模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Every branch asks StatusBarUtil for immersive mode. Only on pre-6.0 devices for
            // which OSUtils.isMiui and isFlyme are both false is light grey set unconditionally;
            // the other paths colour the bar only when isFitsSystemWindows is true.
            StatusBarUtil.setImmersiveStatusBar(this, true);
            if (this.isFitsSystemWindows()) {
                StatusBarUtil.setStatusBarColor(this, Color.parseColor("#FFFFFFFF"));
            }
        } else {
            //6.0以下
            if (OSUtils.isMiui()) {
                StatusBarUtil.setImmersiveStatusBar(this, true);
                if (this.isFitsSystemWindows()) {
                    StatusBarUtil.setStatusBarColor(this, Color.parseColor("#FFFFFFFF"));
                }
            } else if (OSUtils.isFlyme()) {
                StatusBarUtil.setImmersiveStatusBar(this, true);
                if (this.isFitsSystemWindows()) {
                    StatusBarUtil.setStatusBarColor(this, Color.parseColor("#FFFFFFFF"));
                }
            } else {
                StatusBarUtil.setImmersiveStatusBar(this, true);
                StatusBarUtil.setStatusBarColor(this, Color.LTGRAY);
            }
        }
    }

    /**
     * These lifecycle overrides only call super and add no behaviour.
     */
    @Override protected void onStart() {
        super.onStart();
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
    }

    protected boolean useEventBus() {
        return false;
    }

    /**
     * 设置contentView
     */
    protected abstract int mustGetLayoutView();

    /**
     * Runs last in onCreate, once the presenter, the bound views and the navigation bar are ready,
     * and receives the same bundle onCreate got.
     */
    protected abstract void mustInitUIAndData(@Nullable Bundle savedInstanceState);

    /**
     * Also reached from onBackPressed, so overriding it changes both the left button and the
     * system back key.
     */
    protected void onNavigationLeftClick() {
        this.finish();
    }

    protected void onNavigationRight1Click() {
    }

    protected void onNavigationRight2Click() {
    }

    /**
     * 是否是全屏，默认false
     */
    protected boolean isFullscreen() {
        return false;
    }

    /**
     * 是否将状态栏设置成敞开式模式，默认false
     */
    protected boolean isFitsSystemWindows() {
        return false;
    }

    /**
     * 是否是透明背景，默认false
     */
    protected boolean isAllTransparent() {
        return false;
    }

    /**
     * Chooses between the two shell layouts in initView; it is read once, during onCreate.
     */
    protected boolean useRefreshLayout() {
        return false;
    }

    protected void onSmartRefresh() {

    }

    /**
     * Does nothing when useRefreshLayout was false, since mRefreshLayout is then null; otherwise
     * success is passed on to finishRefresh.
     */
    protected void refreshOnFinish(final boolean success) {
        if (this.mRefreshLayout != null) {
            this.mRefreshLayout.finishRefresh(success);
        }
    }

    /**
     * Adds one PageEmptyView to the container on first use and raises it above its siblings on
     * every call; before initView, while mContainerView is null, nothing is created and null is
     * returned.
     */
    @Override public PageEmptyView refreshEmptyStateAndMsg(final int state, final String msg) {
        if (this.mEmptyView == null) {
            if (this.mContainerView != null) {
                this.mEmptyView = new PageEmptyView(this);
                this.mEmptyView.setIPageEmptyViewListener(this);
                this.mContainerView.addView(this.mEmptyView);
            }
        }

        if (this.mEmptyView != null) {
            this.mEmptyView.setState(state, msg);
            this.mEmptyView.bringToFront();
        }

        return this.mEmptyView;
    }

    /**
     * Shares the overlay created on first use with refreshEmptyStateAndMsg; the offset is given in
     * pixels.
     */
    @Override public PageEmptyView refreshEmptyTopOffset(final int offset) {
        if (this.mEmptyView == null) {
            if (this.mContainerView != null) {
                this.mEmptyView = new PageEmptyView(this);
                this.mEmptyView.setIPageEmptyViewListener(this);
                this.mContainerView.addView(this.mEmptyView);
            }
        }

        if (this.mEmptyView != null) {
            this.mEmptyView.setTopOffsetByPx(offset);
            this.mEmptyView.bringToFront();
        }

        return this.mEmptyView;
    }

    /**
     * Called by the empty view, whose listener is this activity; override it to reload.
     */
    @Override public void onPageEmptyClickRefresh() {
    }

    /**
     * Unlike the empty-state methods this does not check mContainerView, so it may only run after
     * initView. center=true gives a wrap-content view centred in the container, while false
     * stretches it over the whole container; the params are replaced on every call.
     */
    @Override public void showPageLoading(final boolean center) {
        if (this.mPageLoading == null) {
            this.mPageLoading = new PageLoading(this);
            this.mContainerView.addView(this.mPageLoading);
        }

        if (center) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            this.mPageLoading.setLayoutParams(params);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            this.mPageLoading.setLayoutParams(params);
        }

        this.mPageLoading.showProgressLoading();
    }


    @Override public void hiddenPageLoading() {
        if (this.mPageLoading != null) {
            this.mPageLoading.hiddenLoading();
        }
    }

    /**
     * The message is applied only when a new HUD is built; an existing one is shown again with its
     * old label. The first show is skipped only when the activity is finishing, while later shows
     * also need window focus, and the user cannot cancel the HUD.
     */
    @Override public void showCommitLoading(String message) {
        if (this.mCommitLoading == null) {
            this.mCommitLoading = KProgressHUD
                .create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            this.mCommitLoading.setCancellable(false);
            if (message != null && message.length() > 0) {
                this.mCommitLoading.setLabel(message);
            }

            if (!this.isFinishing()) {
                if (!this.mCommitLoading.isShowing()) {
                    this.mCommitLoading.show();
                }
            }
        } else {
            if (!this.mCommitLoading.isShowing() && hasWindowFocus() && !isFinishing()) {
                this.mCommitLoading.show();
            }
        }
    }

    /**
     * dismiss can throw IllegalArgumentException when the dialog's window is already detached; the
     * exception is logged, and the field is cleared either way.
     */
    @Override public void hiddenCommitLoading() {
        if (this.mCommitLoading != null) {
            try {
                if (this.mCommitLoading.isShowing()) {
                    this.mCommitLoading.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        this.mCommitLoading = null;
    }

    /**
     * lastClickTime is static, so the 250 ms window spans all activities, and it is updated on
     * every call, swallowed taps included. For taps at 1000, 1200 and 1400 ms, the second is
     * rejected (200 < 250) and so is the third, because it is compared with 1200, not 1000. The
     * very first tap compares against 0 and passes.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = (time - BaseActivity.lastClickTime) < BaseActivity.MIN_DELAY_TIME;
        BaseActivity.lastClickTime = time;
        return flag;
    }

    private static final int MIN_DELAY_TIME = 250;  // 两次点击间隔不能少于250ms
    private static long lastClickTime = 0L;  // 上次点击时间

    /**
     * Only ACTION_DOWN is filtered; a swallowed down returns true without reaching any view, while
     * the moves and ups that follow still go through super.
     */
    @Override public boolean dispatchTouchEvent(final MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (BaseActivity.isFastClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * 自定义背景色
     */
    public int bgColor() {
        // A default parsed from a fixed hex value; subclasses override it to change the colour.
        return Color.parseColor("#F8F8F8");
    }

    /**
     * 子类重写该方法去自定义导航栏
     */
    protected abstract void mustMakeCustomNavigationBar(NavigationBar navigationBar);

    @Override public void onBackPressed() {
        this.onNavigationLeftClick();
    }

    /**
     * Teardown mirrors initTasks: EventBus is unregistered under the same useEventBus check, any
     * visible toast is dismissed, the presenter's onDestroy runs when TUtil produced one, and
     * removal from ActivityUtils' manager comes last.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (this.useEventBus()) {  //注销EventBus
            EventBus.getDefault().unregister(this);
        }

        ToastUtil.dismissToast();

        if (this.mPresenter != null) {
            this.mPresenter.onDestroy();
        }

        ActivityUtils.getAppManager().removeActivity(this);  //将该activity移除管理
    }

    /**
     * Lets IBaseView callers obtain a Context without knowing that the view is an activity.
     */
    @Override public Context context() {
        return this;
    }
}
