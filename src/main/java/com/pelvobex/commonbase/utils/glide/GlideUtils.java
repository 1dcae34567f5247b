/*
 * Wraps Glide loads into an ImageView: a network image, a circle-cropped network image, and a
 * local GIF from a drawable resource. Each shows one placeholder resource while loading and on
 * failure.
 */
package com.pelvobex.commonbase.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载工具
 */
public class GlideUtils {

    /**
     * 加载网络图片
     * The placeholder shows while loading and stays when the load fails.
     */
    public static void displayImage(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void displayCircleImage(Context context, String url, ImageView imageView, int placeholderRes) {
        // circleCropTransform starts the options with a circle crop, and the placeholder and error
        // set after it join those same options.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    /**
     * 加载本地GIF
     */
    public static void displayGIF(Context context, int drawableRes, ImageView imageView, int placeholderRes) {
        // asGif comes before load, so the resource is decoded as an animated GIF. A resource that
        // is not a GIF fails and shows the placeholder.
        Glide.with(context).asGif()
                .load(drawableRes)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }
}
