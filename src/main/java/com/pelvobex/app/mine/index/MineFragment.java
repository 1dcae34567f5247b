/*
 * Shows the "mine" tab: the user's avatar and name, a VIP badge, a grid of privilege entries from
 * the presenter, and two menu rows that lead to the about and settings pages. User info is drawn
 * once at setup and again whenever a login event arrives. The VIP badge is redrawn on each resume,
 * each time the fragment becomes visible again, and on login events. While the user is logged in,
 * the resume and show paths also request a fresh VIP status and redraw the badge once it arrives.
 * Taps on the header, banner, privileges and menu rows lead to ARouter paths or a toast, depending
 * on login and VIP status.
 */
package com.pelvobex.app.mine.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvobex.app.R;
import com.pelvobex.app.mine.index.presenter.MinePresenter;
import com.pelvobex.app.mine.index.view.MineItemView;
import com.pelvobex.commonbase.fragment.BaseFragment;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.commonbase.utils.glide.GlideUtils;
import com.pelvobex.commonbase.utils.toast.ToastUtil;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.middle.event.LoginRefreshEvent;
import com.pelvobex.vip.core.VipStatusData;
import com.pelvobex.widget.privilege.PrivilegeView;
import com.pelvobex.widget.privilege.bean.PrivilegeBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MinePresenter> implements MineItemView.MineItemViewListener{
    @BindView(R.id.mine_privilege_view)
    PrivilegeView mPrivilegeView;

    @BindView(R.id.mine_item1)
    MineItemView mItem1;
    @BindView(R.id.mine_item2)
    MineItemView mItem2;

    @BindView(R.id.mine_user_head)
    RoundedImageView mUserHead;
    @BindView(R.id.mine_user_name)
    TextView mUserName;
    @BindView(R.id.mine_vip_view)
    ImageView mVipView;


    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navigationBar) {
        navigationBar.onlyShowStatusView();
    }

    @Override
    protected int mustGetLayoutView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void mustInitUIAndData() {
        // The presenter builds a new fixed list of eight privileges on each call, so this grid is
        // the same every time.
        mPrivilegeView.refreshData(mPresenter.getPrivilegeData());
        mPrivilegeView.setPrivilegeViewListener(new PrivilegeView.PrivilegeViewListener() {
            @Override
            public void onClickPrivilege(PrivilegeBean data) {
                // This is the same check as the banner tap: a vipStatus of 0 shows the already-VIP
                // toast instead of opening the VIP page, and login state is not checked here.
                if (UserDataManager.getInstance().vipStatus() == 0){
                    ToastUtil.showToast("您已经是VIP");
                }else {
                    ARouter.getInstance().build("/vip/index").navigation();
                }
            }
        });

        // The third argument is the index handed back to onClickIndex, where 0 opens the about
        // page and 1 opens the settings page; the fragment listens to both rows.
        mItem1.showInfo(R.mipmap.icon_me_about,"关于我们",0);
        mItem1.setItemViewListener(this);

        mItem2.showInfo(R.mipmap.icon_me_setting,"更多设置",1);
        mItem2.setItemViewListener(this);

        // User info is drawn only here and in changeLogin, so later profile changes appear only
        // after a login event.
        refreshUserInfo(UserDataManager.getInstance().isSystemLogin());



    }


    @Override
    public void onResume() {
        super.onResume();
        // The badge is first drawn from the cached status so it shows at once; if the user is
        // logged in, a fresh status is then requested and the badge is redrawn on success.
        refreshVipInfo(UserDataManager.getInstance().isSystemLogin());
        if (UserDataManager.getInstance().isSystemLogin()){
            VipStatusData.getInstance().requestUpdateVipStatus(new VipStatusData.VipStatusDataCallBack() {
                @Override
                public void onSuccess() {
                    refreshVipInfo(UserDataManager.getInstance().isSystemLogin());
                }

                // On failure the badge keeps what the cached status already showed.
                @Override
                public void onFailed() {

                }
            });
        }
    }

    @Override
    protected boolean useEventBus() {
        // Returns true because changeLogin is an event bus subscriber.
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is shown or hidden through a transaction does not get onResume, so the
        // badge refresh from onResume is repeated here each time it becomes visible.
        if (!hidden){
            refreshVipInfo(UserDataManager.getInstance().isSystemLogin());
            if (UserDataManager.getInstance().isSystemLogin()){
                VipStatusData.getInstance().requestUpdateVipStatus(new VipStatusData.VipStatusDataCallBack() {
                    @Override
                    public void onSuccess() {
                        refreshVipInfo(UserDataManager.getInstance().isSystemLogin());
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        }
    }


    private void refreshUserInfo(boolean isLogin){
        if (isLogin){
            GlideUtils.displayCircleImage(getContext(),UserDataManager.getInstance().avatar(),mUserHead,R.mipmap.default_head);
            mUserName.setText(UserDataManager.getInstance().userName());
        }else {
            // Logged out: the avatar falls back to the default head, and the name becomes a prompt
            // to tap and log in, which the header click handler acts on.
            GlideUtils.displayCircleImage(getContext(),"",mUserHead,R.mipmap.default_head);
            mUserName.setText("点击登录");
        }


    }

    /**
     * Only status 0 shows the badge, and statuses 1 and 2 hide it. Because the switch has no
     * default, any other value leaves the current visibility as it is. A logged-out user never
     * sees the badge.
     */
    private void refreshVipInfo(boolean isLogin){
        if (isLogin){
            // vip status 0 means the user is a VIP
            switch (UserDataManager.getInstance().vipStatus()){
                case 0:
                    mVipView.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mVipView.setVisibility(View.GONE);
                    break;
                case 2:
                    mVipView.setVisibility(View.GONE);
                    break;
            }
        }else {
            mVipView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.mine_title_view,R.id.mine_banner})
    void onClick(View view){
        if (view.getId() == R.id.mine_title_view){
            // The header opens login only for a logged-out user, so a logged-in tap does nothing;
            // login opens with a fade-in enter animation and no exit animation.
            if (!UserDataManager.getInstance().isSystemLogin()){
                ARouter.getInstance().build("/login/index")
                        .withTransition(R.anim.common_trans_fade_in, 0).navigation(getContext());
            }
        }else if (view.getId() == R.id.mine_banner){
            if (UserDataManager.getInstance().vipStatus() == 0){
                ToastUtil.showToast("您已经是VIP");
            }else {
                ARouter.getInstance().build("/vip/index").navigation();
            }
        }
    }


    @Override
    public void onClickIndex(int index) {
        switch (index){
            case 0:
                ARouter.getInstance().build("/mine/about").navigation();
                break;
            case 1:
                ARouter.getInstance().build("/mine/setting").navigation();
                break;
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLogin(LoginRefreshEvent event){
        // Status 1 counts as logged in and any other value as logged out; the handler runs on the
        // main thread because it updates views.
        refreshUserInfo(event.getStatus() == 1);
        refreshVipInfo(event.getStatus() == 1);
    }
}
