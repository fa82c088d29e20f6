/*
 * Builds the investment-project tab page from data passed in. setItems reads a list of
 * ProjectFragmentBean from the arguments and creates one ProjectTabFragment per entry, labelled
 * with the class name and given the class id. Tabs follow the order of the list.
 */
package com.dalmedor.qjzsj.fragments;

import android.os.Bundle;

import com.dalmedor.qjzsj.bean.index.ProjectFragmentBean;
import com.dalmedor.qjzsj.fragments.base.BaseFragment;
import com.dalmedor.qjzsj.fragments.base.top.BaseTopFragment;
import com.dalmedor.qjzsj.fragments.base.top.ItemBuilder;
import com.dalmedor.qjzsj.fragments.project.ProjectTabFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 招商项目
 */
public class ProjectFragment extends BaseTopFragment {

    /**
     * setItems replaces this with the list taken from the arguments, so the empty list here is
     * only a starting value.
     */
    private List<ProjectFragmentBean> projectFragmentBeanList = new ArrayList<>();

    @Override
    public int setIndexFragment() {
        return 0;
    }

    @Override
    public String setTitle() {
        return "招商项目";
    }

    @Override
    public LinkedHashMap<String, BaseFragment> setItems(ItemBuilder builder) {

        Bundle bundle = getArguments();
        // The list is read under the key "porojectFragment" exactly as spelled, so whoever fills
        // the arguments must use the same key.
        projectFragmentBeanList = (List<ProjectFragmentBean>) bundle.getSerializable("porojectFragment");
        for (int i = 0; i < projectFragmentBeanList.size(); i++) {
            ProjectFragmentBean projectFragmentBean = projectFragmentBeanList.get(i);
            String projectClassName = projectFragmentBean.getNewsClassName();
            final String projectClassId = projectFragmentBean.getNewsClassId();

            ProjectTabFragment projectTabFragment = new ProjectTabFragment();

            // Each tab gets its own Bundle with the key "id". For example, three project classes
            // give three tabs, and each one reads its own id.
            Bundle bundle1 = new Bundle();
            bundle1.putString("id", projectClassId);
            projectTabFragment.setArguments(bundle1);
            builder.addItem(projectClassName, projectTabFragment);

        }

        return builder.build();

    }
}
