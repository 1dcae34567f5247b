/*
 * Renders each PrivilegeBean into one grid cell built from the layout id passed in, setting its
 * image resource and title text.
 */
package com.pelvobex.widget.privilege.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvobex.widget.R;
import com.pelvobex.widget.privilege.bean.PrivilegeBean;

public class PrivilegeAdapter extends BaseQuickAdapter<PrivilegeBean, BaseViewHolder> {



    public PrivilegeAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PrivilegeBean bean) {
        // The item layout must contain p_image and p_title views of these types, or the lookups or
        // casts fail.
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.p_image);
        TextView textView = (TextView) baseViewHolder.getView(R.id.p_title);

        imageView.setImageResource(bean.getImage());
        textView.setText(bean.getTitle());
    }
}
