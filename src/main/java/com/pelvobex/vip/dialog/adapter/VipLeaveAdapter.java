/*
 * Adapter that shows each PrivilegeBean of the leave dialog's grid as an icon and a title, using
 * the item layout id passed in by the dialog.
 */
package com.pelvobex.vip.dialog.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvobex.vip.R;
import com.pelvobex.widget.privilege.bean.PrivilegeBean;

import java.util.List;

public class VipLeaveAdapter extends BaseQuickAdapter<PrivilegeBean, BaseViewHolder> {
    public VipLeaveAdapter(int layoutResId, @Nullable List<PrivilegeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, PrivilegeBean item) {
        ImageView image = viewHolder.getView(R.id.vip_l_image);
        TextView title = viewHolder.getView(R.id.vip_l_title);

        image.setImageResource(item.getImage());
        title.setText(item.getTitle());
    }
}
