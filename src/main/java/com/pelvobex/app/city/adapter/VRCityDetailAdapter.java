/*
 * Fills each city-entry row with its title, author line, formatted page-view count and cover
 * image, and shows a rank badge on the first three rows only. BaseQuickAdapter holds the list it
 * was given and calls convert once per row it binds, passing that row's item.
 */
package com.pelvobex.app.city.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvobex.app.R;
import com.pelvobex.app.city.bean.VRCityDetailBean;
import com.pelvobex.commonbase.utils.glide.GlideUtils;
import com.pelvobex.commonbase.utils.string.StringUtils;

import java.util.List;

public class VRCityDetailAdapter extends BaseQuickAdapter<VRCityDetailBean.CityDetailInfo, BaseViewHolder> {
    public VRCityDetailAdapter(int layoutResId, List<VRCityDetailBean.CityDetailInfo> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, VRCityDetailBean.CityDetailInfo bean) {
        ImageView city_image = holder.getView(R.id.city_image);
        ImageView city_num = holder.getView(R.id.city_num);
        TextView city_name = holder.getView(R.id.city_name);
        TextView city_author = holder.getView(R.id.city_author);
        TextView city_hot_num = holder.getView(R.id.city_hot_num);

        city_name.setText(bean.getTitle());
        city_author.setText("作者：" + bean.getAuthor());
        // StringUtils.getCityPV turns the raw pv value into the text shown as the hot count.
        city_hot_num.setText(StringUtils.getCityPV(bean.getPv()));

        // The badge depends on the row's adapter position, not on any field of the bean. Positions
        // 0, 1 and 2 get the first, second and third icons, and every later row hides the badge
        // with GONE. Each branch sets visibility explicitly because a recycled holder keeps
        // whatever state its previous row left.
        int position = holder.getAdapterPosition();
        if (position == 0) {
            city_num.setVisibility(View.VISIBLE);
            city_num.setImageResource(R.mipmap.icon_city_first);
        } else if (position == 1) {
            city_num.setVisibility(View.VISIBLE);
            city_num.setImageResource(R.mipmap.icon_city_second);
        } else if (position == 2) {
            city_num.setVisibility(View.VISIBLE);
            city_num.setImageResource(R.mipmap.icon_city_three);
        } else {
            city_num.setVisibility(View.GONE);
        }

        // The cover is loaded from img_url through GlideUtils, with R.mipmap.default_image passed
        // as the default image.
        GlideUtils.displayImage(getContext(), bean.getImg_url(), city_image, R.mipmap.default_image);
    }
}
