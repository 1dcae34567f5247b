/*
 * Shows a banner of local images. Each data item is an Android drawable resource id, and each page
 * is a plain ImageView created in code rather than inflated from a layout. onCreateHolder builds
 * the view and onBindView sets the resource id for the given position on it.
 */
package com.pelvobex.vip.index.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class VipBannerAdapter extends BannerAdapter<Integer, VipBannerAdapter.BannerViewHolder> {

    public VipBannerAdapter(List<Integer> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the page in both directions, ignoring its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        // data must be a valid drawable resource id, because it is passed straight to
        // setImageResource.
        holder.imageView.setImageResource(data);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }

    }

}
