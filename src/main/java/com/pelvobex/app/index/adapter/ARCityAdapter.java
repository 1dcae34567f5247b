/*
 * Shows VR cities as one list mixing title rows (view type 0) and city rows (view type 1), with a
 * layout for each type. City rows show an image and a name and pass taps to an optional
 * OnCityListener; title rows show only a name. When a title row leaves the window, its text goes
 * to the same listener, so the caller can tell which group has scrolled away. While no listener is
 * set, both callbacks are skipped.
 */
package com.pelvobex.app.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvobex.app.R;
import com.pelvobex.app.index.bean.VRCityBean;
import com.pelvobex.commonbase.utils.glide.GlideUtils;

public class ARCityAdapter extends BaseMultiItemQuickAdapter<VRCityBean.CityInfo, BaseViewHolder> {
    private OnCityListener listener;

    public void setOnCityClickListener(OnCityListener listener) {
        this.listener = listener;
    }

    /**
     * These numbers must match the item type each CityInfo reports, since
     * BaseMultiItemQuickAdapter picks the layout from that value.
     */
    public ARCityAdapter() {
        //1：城市项，0：标题项
        addItemType(1, R.layout.item_ar_city_view);
        addItemType(0, R.layout.item_ar_city_title_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, VRCityBean.CityInfo cityBean) {
        switch (holder.getItemViewType()) {
            case 1:
                ImageView imageView = holder.getView(R.id.rv_ar_image);
                TextView textView = holder.getView(R.id.tv_ar_name);

                GlideUtils.displayImage(getContext(), cityBean.getImg(), imageView, R.mipmap.default_image);

                textView.setText(cityBean.getName());

                // A new listener is set each time the row is bound, so a recycled view always
                // reports the city it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is read at click time, so one set after binding still gets
                        // the click.
                        if (listener != null) {
                            listener.onCityClick(cityBean);
                        }
                    }
                });
                break;
            case 0:
                TextView textType = holder.findView(R.id.tv_city_type);
                textType.setText(cityBean.getName());
                break;

            // Any other type is left blank.
            default:
                break;
        }
    }


    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Only title rows report; the text read is the title last bound to this holder.
        if(holder.getItemViewType() == 0 ){
            if (listener != null) {
                TextView textType = holder.findView(R.id.tv_city_type);
                listener.onScrollByTitle(textType.getText().toString());
            }
        }
    }

    //城市点击监听
    public interface OnCityListener {
        //点击当前城市
        void onCityClick(VRCityBean.CityInfo vrCityBean);

        //标题项滑出屏幕时回调
        void onScrollByTitle(String title);
    }
}
