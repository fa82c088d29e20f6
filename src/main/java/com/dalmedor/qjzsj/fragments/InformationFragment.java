/*
 * Builds the information-disclosure tab page from data passed in. setItems reads a list of
 * InformationFragmentBean from the arguments and creates one infomationTabFragment per entry,
 * labelled with the class name and given the class id. Tabs follow the order of the list.
 */
package com.dalmedor.qjzsj.fragments;

import android.os.Bundle;

import com.dalmedor.qjzsj.bean.index.InformationFragmentBean;
import com.dalmedor.qjzsj.fragments.base.BaseFragment;
import com.dalmedor.qjzsj.fragments.base.top.BaseTopFragment;
import com.dalmedor.qjzsj.fragments.base.top.ItemBuilder;
import com.dalmedor.qjzsj.fragments.infomation.infomationTabFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 信息公开
 */
public class InformationFragment extends BaseTopFragment {

    /**
     * setItems replaces this with the list taken from the arguments, so the empty list here is
     * only a starting value.
     */
    private List<InformationFragmentBean> informationFragmentBeanList = new ArrayList<>();

    @Override
    public int setIndexFragment() {
        return 0;
    }

    @Override
    public String setTitle() {
        return "信息公开";
    }

    @Override
    public LinkedHashMap<String, BaseFragment> setItems(ItemBuilder builder) {

        Bundle bundle = getArguments();
        // Needs a list stored under "informationFragmentBeanList". An empty list produces a page
        // with no tabs.
        informationFragmentBeanList = (List<InformationFragmentBean>) bundle.getSerializable("informationFragmentBeanList");
        for (int i = 0; i < informationFragmentBeanList.size(); i++) {
            InformationFragmentBean informationFragmentBean = informationFragmentBeanList.get(i);
            String newsClassName = informationFragmentBean.getNewsClassName();
            final String newsClassId = informationFragmentBean.getNewsClassId();


            infomationTabFragment infomationTabFragment = new infomationTabFragment();

            // Each tab gets its own Bundle with the key "id". For example, a list of two classes
            // gives two tabs, and each one reads its own id.
            Bundle bundle1 = new Bundle();
            bundle1.putString("id", newsClassId);
            infomationTabFragment.setArguments(bundle1);
            builder.addItem(newsClassName, infomationTabFragment);

        }

        return builder.build();

    }
}
