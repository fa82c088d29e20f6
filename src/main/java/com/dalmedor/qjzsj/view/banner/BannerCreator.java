/*
 * Sets up a ConvenientBanner of BannerModel.Banner pages: HolderCreator builds each page view, a
 * two-drawable indicator sits centered horizontally, the caller's listener handles item clicks,
 * and the pages loop with the default transformer. setDefault also starts automatic turning, while
 * setNotTurning applies the same setup without starting it.
 */
package com.dalmedor.qjzsj.view.banner;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.index.BannerModel;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BannerCreator {

    public static  void setDefault(ConvenientBanner<BannerModel.Banner> banner, List<BannerModel.Banner> list, OnItemClickListener clickListener){
        // Each builder call returns the banner, so the whole setup is one chain; the indicator
        // array lists the unfocused drawable before the focused one.
        banner.setPages(new HolderCreator(), list)
                .setPageIndicator(new int[]{R.drawable.bg_banner_indicator_normal,R.drawable.bg_banner_indicator_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(clickListener)
                .setPageTransformer(new DefaultTransformer())
                .startTurning(3000L)
                .setCanLoop(true);
    }

    public static void setNotTurning(ConvenientBanner<BannerModel.Banner> bn,
                                                   ArrayList<BannerModel.Banner> images,
                                                   OnItemClickListener clickListener) {
        bn.setPages(new HolderCreator(), images)
                .setPageIndicator(new int[]{R.drawable.bg_banner_indicator_normal,R.drawable.bg_banner_indicator_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(clickListener)
                .setPageTransformer(new DefaultTransformer())
                .setCanLoop(true);
        return ;
    }


}
