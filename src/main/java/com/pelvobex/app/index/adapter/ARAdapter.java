/*
 * Shows each VR attraction in its row: the item's image URL is loaded into rv_ar_image, with
 * default_image as the fallback, and its name goes into tv_ar_name.
 */
package com.pelvobex.app.index.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvobex.app.R;
import com.pelvobex.app.index.bean.VRInfoBean;
import com.pelvobex.commonbase.utils.glide.GlideUtils;

//vr景点item
public class ARAdapter extends BaseQuickAdapter<VRInfoBean.VRInfo, BaseViewHolder> {
    /**
     * The one layout id given here is used for every row.
     */
    public ARAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, VRInfoBean.VRInfo itemBean) {
        ImageView imageView = holder.getView(R.id.rv_ar_image);
        TextView textView = holder.getView(R.id.tv_ar_name);

        GlideUtils.displayImage(getContext(), itemBean.getImg_url(), imageView, R.mipmap.default_image);

        textView.setText(itemBean.getName());
    }
}
