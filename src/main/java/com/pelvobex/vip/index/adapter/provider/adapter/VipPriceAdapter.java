/*
 * Binds each price card of the package section. It sizes every card so three fit across the screen
 * and picks the background from the selection flag. It shows the formatted price, an optional
 * struck-through sale text, and a recommend badge, all read from fields the presenter fills in.
 */
package com.pelvobex.vip.index.adapter.provider.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvobex.commonbase.utils.other.ScreenUtils;
import com.pelvobex.vip.R;
import com.pelvobex.vip.index.bean.sub.VipPriceBean;

import java.text.NumberFormat;
import java.util.List;

public class VipPriceAdapter extends BaseQuickAdapter<VipPriceBean, BaseViewHolder> {

    public VipPriceAdapter(int layoutResId, List<VipPriceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPriceBean item) {
        RelativeLayout rootView = helper.getView(R.id.vip_price_root);
        // The width is recomputed on every bind, leaving 48dp for margins and gaps. For example,
        // with a 1080px screen and dp2px(48) returning 144, each card is (1080 - 144) / 3 = 312px.
        rootView.getLayoutParams().width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(48)) / 3;
        if (item.isSelected()) {
            rootView.setBackgroundResource(R.drawable.vip_price_sel_bg);
        } else {
            rootView.setBackgroundResource(R.drawable.vip_price_no_sel_bg);
        }

        TextView titleView = helper.getView(R.id.vip_p_title);
        titleView.setText(item.getName());

        TextView priceView = helper.getView(R.id.vip_p_price);
        // Uses the default locale's number format, which drops trailing zeros, so 30.0 shows as
        // "30" and 19.9 as "19.9".
        priceView.setText(NumberFormat.getInstance().format(item.getMoney()));

        TextView oPriceView = helper.getView(R.id.vip_p_oprice);
        // When sale_info is null, only the text is cleared and the paint flags are left as they
        // were.
        if (item.getSale_info() != null) {
            oPriceView.setText(item.getSale_info());
            oPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            oPriceView.setText("");
        }

        // INVISIBLE keeps the badge's space, so cards with and without a badge line up.
        ImageView tipView = helper.getView(R.id.vip_p_tip);
        if (item.isRecommend()) {
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.INVISIBLE);
        }
    }

}
