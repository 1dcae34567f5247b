/*
 * Binds each payment channel row from its bean: the icon, the channel name, a selected or
 * unselected mark from isSelect, and a divider line from isHasLine. The presenter sets the icon
 * and divider flags beforehand, so this adapter only reflects bean state.
 */
package com.pelvobex.vip.index.adapter.provider.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvobex.vip.R;
import com.pelvobex.vip.index.bean.sub.VipPayTypeBean;

import java.util.List;

public class VipPayTypeAdapter extends BaseQuickAdapter<VipPayTypeBean, BaseViewHolder> {

    public VipPayTypeAdapter(int layoutResId, List<VipPayTypeBean> data) {
        super(layoutResId, data);
    }

    /**
     * A hidden divider uses INVISIBLE rather than GONE, so the last row keeps the same height as
     * the others.
     */
    @Override
    protected void convert(BaseViewHolder helper, VipPayTypeBean item) {
        ImageView imgBg = helper.getView(R.id.vip_s_img);
        imgBg.setImageResource(item.getImg());

        TextView textView = helper.getView(R.id.vip_s_title);
        textView.setText(item.getPay_name());

        ImageView imgSel = helper.getView(R.id.vip_s_sel);
        if (item.isSelect()) {
            imgSel.setImageResource(R.mipmap.icon_pay_select);
        } else {
            imgSel.setImageResource(R.mipmap.icon_pay_unselect);
        }

        View lineView = helper.getView(R.id.vip_s_line);
        if (item.isHasLine()) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.INVISIBLE);
        }
    }

}
