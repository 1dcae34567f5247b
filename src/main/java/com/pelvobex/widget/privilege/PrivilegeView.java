/*
 * Shows a titled, non-scrolling four-column grid of privilege entries and reports taps to one
 * listener. Each constructor inflates view_privilege into this frame, binds the title and recycler
 * fields, then builds the grid in initUI, so the fields exist before the adapter, layout manager
 * and spacing are attached. Callers fill the grid through refreshData, which replaces the
 * adapter's whole list. A tap reads the PrivilegeBean at that position from the same list and
 * passes it on.
 */
package com.pelvobex.widget.privilege;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvobex.commonbase.utils.other.ScreenUtils;
import com.pelvobex.widget.R;
import com.pelvobex.widget.R2;
import com.pelvobex.widget.privilege.adapter.PrivilegeAdapter;
import com.pelvobex.widget.privilege.bean.PrivilegeBean;
import com.pelvobex.widget.privilege.decoration.PrivilegeDecoration;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 *
 *
 * 特权列表布局
 *
 */
public class PrivilegeView extends FrameLayout {
    /**
     * Filled by ButterKnife.bind in the constructors; unbinding sets these back to null.
     */
    @BindView(R2.id.privilege_title)
    TextView mTitleView;
    @BindView(R2.id.privilege_recycler)
    RecyclerView mRecyclerView;

    /**
     * 标题栏文本
     */
    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * Created once in initUI; it owns the list that refreshData replaces and that click lookups
     * read.
     */
    private PrivilegeAdapter mAdapter;

    /**
     * Optional; while null, taps on items are ignored.
     */
    private PrivilegeViewListener iPrivilegeViewListener;

    public void setPrivilegeViewListener(PrivilegeViewListener iPrivilegeViewListener) {
        this.iPrivilegeViewListener = iPrivilegeViewListener;
    }

    public interface PrivilegeViewListener {
        void onClickPrivilege(PrivilegeBean bean);
    }

    public PrivilegeView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_privilege, this);
        ButterKnife.bind(this);
        initUI();
    }

    public PrivilegeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_privilege, this);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {

        mAdapter = new PrivilegeAdapter(R.layout.item_privilege);
        // Both scroll directions are turned off so the grid never scrolls on its own; with four
        // items per row, ten items take three rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Items in the first row get 24dp below them and later rows 18dp, as PrivilegeDecoration
        // decides by position.
        mRecyclerView.addItemDecoration(new PrivilegeDecoration(ScreenUtils.dp2px(24), ScreenUtils.dp2px(18)));
        mRecyclerView.setAdapter(mAdapter);

        //特权点击
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int position) {
                // position indexes the adapter's own data list, which holds only PrivilegeBean
                // items, so the cast always holds.
                PrivilegeBean bean = (PrivilegeBean) baseQuickAdapter.getData().get(position);
                if (iPrivilegeViewListener != null) {
                    iPrivilegeViewListener.onClickPrivilege(bean);
                }

            }
        });
    }

    /**
     * 刷新特权列表
     */
    public void refreshData(List<PrivilegeBean> list) {
        // Clears and refills the adapter's own list rather than adopting the caller's list object,
        // so later edits to the caller's list do not reach the grid.
        mAdapter.getData().clear();
        mAdapter.getData().addAll(list);
        // A full refresh rebinds every cell, so the first-row spacing is recomputed for the new
        // items.
        mAdapter.notifyDataSetChanged();

    }


}
