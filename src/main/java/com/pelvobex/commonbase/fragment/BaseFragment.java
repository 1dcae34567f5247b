/*
 * Base for fragments that wraps each subclass layout in a shared page shell: an optional
 * pull-to-refresh wrapper, a navigation bar, a content container, and lazily created empty,
 * page-loading and blocking progress views. onCreateView builds the shell once, attaches the
 * presenter and ButterKnife bindings, then hands control to mustInitUIAndData; later calls reuse
 * the cached root. Subclasses steer the build through hook methods and receive navigation, refresh
 * and empty-view taps through overridable no-op callbacks. onDestroy releases the bindings, the
 * EventBus registration and the presenter.
 */
package com.pelvobex.commonbase.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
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
import com.pelvobex.commonbase.utils.other.TUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements IBaseView, IPageEmptyViewListener {

    /**
     * Host activity captured when the shell is first built; later onCreateView calls do not update
     * it.
     */
    protected Activity mContext;
    protected T mPresenter;
    /**
     * Cached shell root; non-null means the shell is already built and is reused, and onDestroy
     * clears it.
     */
    protected View mRootView;

    //navigationBar 是否需要与状态栏相连 false 相连 true 不相连，默认false
    protected View mStatusTv;
    //导航栏
    protected NavigationBar mNavigationBar;
    //rootView 的容器
    protected FrameLayout mContainerView;

    //刷新控件
    protected FrameLayout mRefreshParentView;
    /**
     * Set only when useRefreshLayout returns true; otherwise these stay null and refreshOnFinish
     * does nothing.
     */
    protected SmartRefreshLayout mRefreshLayout;
    protected ClassicsHeader mRefreshHeaderView;

    //butterKnife
    private Unbinder unbinder;
    //空视图
    protected PageEmptyView mEmptyView;
    //页面加载
    private PageLoading mPageLoading;
    //请求加载
    private KProgressHUD mCommitLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shell is built only on the first call. On a later call the same tree is returned
        // after being detached from its old parent, since a view can have only one parent at a
        // time.
        if (mRootView == null) {
            int layoutViewId = this.mustGetLayoutView();

            this.mContext = this.getActivity();
            //设置是否使用下拉刷新
            if (this.useRefreshLayout()) {
                mRootView = inflater.inflate(R.layout.activity_refresh_base, container, false);
                mRootView.setBackgroundColor(getResources().getColor(R.color.transparent));
                mRefreshParentView = mRootView.findViewById(R.id.base_smartLayout_parent);
                mRefreshLayout = mRootView.findViewById(R.id.base_smartLayout);
                mRefreshHeaderView = mRootView.findViewById(R.id.base_class_header);
                // A pull gesture calls onSmartRefresh; the header keeps animating until the
                // subclass calls refreshOnFinish.
                mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        onSmartRefresh();
                    }
                });
            } else {
                mRootView = inflater.inflate(R.layout.activity_base, container, false);
                mRootView.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
            mContainerView = mRootView.findViewById(R.id.base_container);

            // Inflated without a parent, so the root attributes of the subclass layout that depend
            // on a parent are not applied, and the container's default params are used instead.
            View containerView = getActivity().getLayoutInflater().inflate(layoutViewId, null);
            mContainerView.addView(containerView);

            this.initNavigationBar();

            //使用eventBus
            if (this.useEventBus()) {
                EventBus.getDefault().register(this);
            }

            // If no presenter is returned, the fragment runs without one and no view is attached
            // to it.
            mPresenter = TUtil.getT(this, 0);
            if (mPresenter != null) {
                mPresenter.setIView(this);
            }
            // Binding runs after the subclass layout is in the container, so subclass fields
            // pointing into that layout are found; mustInitUIAndData runs last so it can use bound
            // views and the presenter.
            unbinder = ButterKnife.bind(this, mRootView);

            //init
            this.mustInitUIAndData();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    /**
     * 导航栏
     */
    private void initNavigationBar() {
        mNavigationBar = mRootView.findViewById(R.id.base_nav_bar);

        mNavigationBar.setINavigationListener(new INavigationListener() {
            @Override
            public void onNavigationClickListen(int id) {
                switch (id) {
                    case NavigationAction.NAV_LEFT:
                        onNavigationLeftClick();
                        break;
                    case NavigationAction.NAV_RIGHT_1:
                        onNavigationRight1Click();
                        break;
                    case NavigationAction.NAV_RIGHT_2:
                        onNavigationRight2Click();
                        break;
                }
            }
        });
        // A fullscreen page hides the bar, but the bar is still passed to
        // mustMakeCustomNavigationBar and its status spacer is still looked up.
        if (this.isFullscreen()) {
            mNavigationBar.setVisibility(View.GONE);
        }

        this.mustMakeCustomNavigationBar(mNavigationBar);

        // When isFitsSystemWindows returns true the spacer is hidden, so the bar no longer
        // reserves room for the status bar.
        mStatusTv = mNavigationBar.findViewById(R.id.status_tv);
        if (isFitsSystemWindows()) {
            mStatusTv.setVisibility(View.GONE);
        }
    }

    @Override
    public Context context() {
        return this.getContext();
    }

    //刷新空页面
    @Override
    public PageEmptyView refreshEmptyStateAndMsg(int state, String msg) {
        // Either this method or refreshEmptyTopOffset creates the empty view on first use, puts it
        // above the content and wires it to this fragment so taps reach onPageEmptyClickRefresh.
        // Without a context or a built container nothing is created and null is returned.
        if (mEmptyView == null && getContext() != null && mContainerView != null) {
            mEmptyView = new PageEmptyView(getContext());
            mEmptyView.setIPageEmptyViewListener(this);
            mContainerView.addView(mEmptyView);
            mEmptyView.bringToFront();
        }

        if (mEmptyView != null) {
            mEmptyView.setState(state, msg);
        }

        return mEmptyView;
    }

    @Override
    public PageEmptyView refreshEmptyTopOffset(int topOffset) {
        if (mEmptyView == null && getContext() != null && mContainerView != null) {
            mEmptyView = new PageEmptyView(getContext());
            mEmptyView.setIPageEmptyViewListener(this);
            mContainerView.addView(mEmptyView);
            mEmptyView.bringToFront();
        }

        if (mEmptyView != null) {
            mEmptyView.setTopOffsetByPx(topOffset);
        }

        return mEmptyView;
    }

    //空页面刷新点击
    @Override
    public void onPageEmptyClickRefresh() {
    }

    //刷新回调
    protected void onSmartRefresh() {
    }

    //内部回调刷新完成
    protected void refreshOnFinish(boolean success) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(success);
        }
    }

    //回调页面加载
    @Override
    public void showPageLoading(boolean wrap) {
        // Created once and added to the content container; later calls only replace its layout
        // params. With wrap true it is sized to its content and centred, otherwise it fills the
        // container.
        if (mPageLoading == null && getActivity() != null) {
            mPageLoading = new PageLoading(getActivity());
            mContainerView.addView(mPageLoading);
        }

        if (mPageLoading != null) {
            if (wrap) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                mPageLoading.setLayoutParams(layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mPageLoading.setLayoutParams(layoutParams);
            }

            mPageLoading.showProgressLoading();
        }
    }

    @Override
    public void hiddenPageLoading() {
        if (mPageLoading != null) {
            mPageLoading.hiddenLoading();
        }
    }

    //提交loading
    @Override
    public void showCommitLoading(String msg) {
        // A HUD is built once per show/hide cycle, because hiddenCommitLoading drops it; msg is
        // applied only when the HUD is built, so a call while one exists keeps the old label. A
        // repeat call shows it again only if the activity has window focus and is not finishing,
        // and the user cannot cancel it.
        if (mCommitLoading == null && getActivity() != null) {
            mCommitLoading = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            mCommitLoading.setCancellable(false);
            if (msg != null && msg.length() > 0) {
                mCommitLoading.setLabel(msg);
            }
            if (getActivity() != null && !getActivity().isFinishing() && !mCommitLoading.isShowing()) {
                mCommitLoading.show();
            }
        } else if (getActivity() != null && !mCommitLoading.isShowing() && getActivity().hasWindowFocus() && !getActivity().isFinishing()) {
            mCommitLoading.show();
        }
    }

    @Override
    public void hiddenCommitLoading() {
        if (mCommitLoading != null) {
            try {
                // Dismissal is skipped while the activity is finishing, and an
                // IllegalArgumentException from dismiss is only logged. The field is cleared in
                // every case, so the next show builds a new HUD.
                if (mCommitLoading.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                    mCommitLoading.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        mCommitLoading = null;
    }

    /**
     * 背景颜色设置
     */
    public int activityBgColor() {
        return Color.parseColor("#F8F8F8");
    }

    /**
     * 页面布局 id
     */
    protected abstract int mustGetLayoutView();

    /**
     * 全屏，隐藏导航栏
     */
    protected boolean isFullscreen() {
        return false;
    }

    /**
     * 是否与状态栏相连
     */
    protected boolean isFitsSystemWindows() {
        return false;
    }

    /**
     * init UI and data
     */
    protected abstract void mustInitUIAndData();

    /**
     * 自定义导航栏
     */
    protected abstract void mustMakeCustomNavigationBar(NavigationBar navigationBar);

    /**
     * 左边按钮回调
     */
    protected void onNavigationLeftClick() {
    }

    /**
     * 右边按钮1回调
     */
    protected void onNavigationRight1Click() {
    }

    /**
     * 右边按钮2回调
     */
    protected void onNavigationRight2Click() {
    }

    /**
     * 使用刷新控件
     */
    protected boolean useRefreshLayout() {
        return false;
    }

    /**
     * 使用eventBus
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the cached root makes any later onCreateView build a fresh shell.
        mRootView = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        // useEventBus is asked again here, so it needs to return the same value as at registration
        // for register and unregister to pair up.
        if (this.useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (this.mPresenter != null) {
            this.mPresenter.onDestroy();
        }
        // Pauses the Glide image requests tied to this fragment.
        Glide.with(this).pauseRequests();
    }
}
