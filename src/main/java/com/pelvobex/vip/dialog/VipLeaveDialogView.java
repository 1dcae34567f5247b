/*
 * Builds the body of the dialog shown when a user tries to leave the VIP page: a fixed
 * three-column grid of six privilege items plus two buttons. initRender binds the views, fills the
 * grid from getPrivilegeData through VipLeaveAdapter, and spaces the rows with VipLeaveDecoration.
 * The commit button only closes the dialog. The cancel button closes it and then calls the
 * IVipLeaveListener, which is how the host learns that the user chose to leave.
 */
package com.pelvobex.vip.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbase.utils.other.ScreenUtils;
import com.pelvobex.vip.R;
import com.pelvobex.vip.R2;
import com.pelvobex.vip.dialog.adapter.VipLeaveAdapter;
import com.pelvobex.vip.dialog.adapter.VipLeaveDecoration;
import com.pelvobex.widget.dialog.CommonDialog;
import com.pelvobex.widget.dialog.view.CommonDialogView;
import com.pelvobex.widget.privilege.bean.PrivilegeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员离开弹出框
 */
public class VipLeaveDialogView extends CommonDialogView<BasePresenter, IVipLeaveListener> {

    @BindView(R2.id.vip_d_recycler)
    RecyclerView mRecyclerView;

    public VipLeaveDialogView(@NonNull Context context) {
        super(context);
    }

    public VipLeaveDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_vip_leave;
    }

    @Override
    public void initRender(IVipLeaveListener listener, CommonDialog dialog) {
        super.initRender(listener, dialog);
        // Binding has to come before mRecyclerView is used below; until then the field is null.
        ButterKnife.bind(this);


        VipLeaveAdapter adapter = new VipLeaveAdapter(R.layout.item_vip_leave, getPrivilegeData());
        // Scrolling is turned off in both directions so the grid sits as a static block inside the
        // dialog; six items in three columns lay out as two rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // 24dp is converted to pixels and used as the gap under the first row only, as
        // VipLeaveDecoration applies it.
        mRecyclerView.addItemDecoration(new VipLeaveDecoration(ScreenUtils.dp2px(24)));
        mRecyclerView.setAdapter(adapter);
    }


    @OnClick({R2.id.vip_d_commit_btn, R2.id.vip_d_cancel_btn})
    void onClick(View view) {
        // Commit only dismisses, so the listener is not called and the host stays open.
        if (view.getId() == R.id.vip_d_commit_btn) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (view.getId() == R.id.vip_d_cancel_btn) {
            // The dialog is dismissed before the listener runs, so it is already closed when the
            // host reacts, for example by finishing.
            if (dialog != null) {
                dialog.dismiss();
            }
            if (iListener != null) {
                iListener.onClickCancel();
            }
        }
    }

    /**
     * Builds a new list on each call, in display order; its six entries fill the two rows of the
     * three-column grid.
     */
    public List<PrivilegeBean> getPrivilegeData() {
        List<PrivilegeBean> list = new ArrayList<>();
        PrivilegeBean bean1 = new PrivilegeBean(R.mipmap.icon_y_1, "无限缩放");
        PrivilegeBean bean2 = new PrivilegeBean(R.mipmap.icon_y_2, "国内外街景");
        PrivilegeBean bean3 = new PrivilegeBean(R.mipmap.icon_y_3, "VR全景");
        PrivilegeBean bean6 = new PrivilegeBean(R.mipmap.icon_y_5, "国外搜索");
        PrivilegeBean bean7 = new PrivilegeBean(R.mipmap.icon_y_6, "高清地图");
        PrivilegeBean bean8 = new PrivilegeBean(R.mipmap.icon_y_7, "历史影像");
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean6);
        list.add(bean7);
        list.add(bean8);
        return list;
    }
}
