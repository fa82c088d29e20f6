/*
 * Backs a ViewPager from two parallel lists kept as given: position n maps to fragment n for the
 * page and to title n for its tab label. The page count comes from the fragment list alone, so the
 * titles list needs at least as many entries.
 */
package com.dalmedor.qjzsj.fragments.base.top;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalmedor.qjzsj.fragments.base.BaseFragment;

import java.util.List;

/**
 * 顶部标签页的ViewPager适配器，标题即标签文字
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private final List<String> mTitles;
    private final List<BaseFragment> mFragments;

    public TabFragmentAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
