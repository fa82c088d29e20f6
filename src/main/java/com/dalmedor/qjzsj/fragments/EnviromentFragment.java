/*
 * Describes the investment-environment screen as a top-tab page. Its overrides give
 * BaseTopFragment a title, a starting index and six fixed tabs, each pairing a label with a new
 * fragment instance.
 */
package com.dalmedor.qjzsj.fragments;

import com.dalmedor.qjzsj.fragments.base.BaseFragment;
import com.dalmedor.qjzsj.fragments.base.top.BaseTopFragment;
import com.dalmedor.qjzsj.fragments.base.top.ItemBuilder;
import com.dalmedor.qjzsj.fragments.enviroment.IndustryTabFragment;
import com.dalmedor.qjzsj.fragments.enviroment.MarkTabFragment;
import com.dalmedor.qjzsj.fragments.enviroment.PlatformTabFragment;
import com.dalmedor.qjzsj.fragments.enviroment.PolicyTabFragment;
import com.dalmedor.qjzsj.fragments.enviroment.QJAdvantageTabFragment;
import com.dalmedor.qjzsj.fragments.enviroment.QJIntroductionTabFragment;

import java.util.LinkedHashMap;

/**
 * 投资环境
 */
public class EnviromentFragment extends BaseTopFragment {



    /**
     * Returns 0, which is the position of the first entry added below, 曲靖概况.
     */
    @Override
    public int setIndexFragment() {
        return 0;
    }

    @Override
    public String setTitle() {
        return "投资环境";
    }

    @Override
    public LinkedHashMap<String, BaseFragment> setItems(ItemBuilder builder) {

         // The result is a LinkedHashMap, so tabs keep the order they are added in. Labels are the
         // map keys, so each label must be unique to keep its own tab.
         LinkedHashMap<String, BaseFragment> items = builder
                .addItem("曲靖概况", new QJIntroductionTabFragment())
                .addItem("曲靖优势", new QJAdvantageTabFragment())
                .addItem("重点产业", new IndustryTabFragment())
                .addItem("投资平台", new PlatformTabFragment())
                .addItem("投资政策", new PolicyTabFragment())
                .addItem("企业标识", new MarkTabFragment())
                .build();
        return items;

    }
}
