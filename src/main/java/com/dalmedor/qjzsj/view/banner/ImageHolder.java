/*
 * Builds one banner page: createView makes a center-cropped ImageView and keeps it, and UpdateUI
 * loads that banner's image URL into the kept view with Glide. UpdateUI therefore needs createView
 * to have run first on the same holder.
 */
package com.dalmedor.qjzsj.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.dalmedor.qjzsj.bean.index.BannerModel;

/**
 * 轮播图的一页：一张图片
 */
public class ImageHolder implements Holder<BannerModel.Banner> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerModel.Banner data) {
        Glide.with(context).load(data.getImageUrl()).into(imageView);
    }
}
