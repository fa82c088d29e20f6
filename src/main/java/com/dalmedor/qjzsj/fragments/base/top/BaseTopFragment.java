/*
 * Builds a titled screen whose body is a set of swipeable child fragments under a sliding tab bar,
 * with subclasses supplying the title, the starting tab and the ordered title-to-fragment pairs.
 * onCreate calls the three abstract hooks and splits the pairs into two parallel lists, one of
 * titles and one of fragments, in the order the pairs were inserted. onBindView needs onCreate to
 * have run first. It wires the back icon to pop(), gives both lists to a pager adapter backed by
 * the child fragment manager, links the tab bar to the pager and selects the starting tab.
 */
package com.dalmedor.qjzsj.fragments.base.top;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.fragments.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseTopFragment extends BaseFragment {
    /**
     * TITLES and ITEM_DELEGATES are parallel lists: entry i of each comes from the same map entry,
     * so tab i shows TITLES.get(i) over ITEM_DELEGATES.get(i).
     */
    private final List<String> TITLES = new ArrayList<>();
    private final List<BaseFragment> ITEM_DELEGATES = new ArrayList<>();
    private final LinkedHashMap<String, BaseFragment> ITEMS = new LinkedHashMap<>();

    private SlidingTabLayout mTopBar = null;
    private ViewPager mViewPager = null;
    private TabFragmentAdapter mTabAdapter = null;
    private String mTitle = null;
    private AppCompatTextView mTvTitle = null;
    private AppCompatImageView mIvBack = null;

    private int mCurrentFragment = 0;
    private int mIndexFragment = 0;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIndexFragment = setIndexFragment();
        mCurrentFragment = mIndexFragment;
        mTitle = setTitle();

        final ItemBuilder itemBuilder = ItemBuilder.builder();
        // Subclasses get a fresh builder and may return its build() result or any other map. A
        // title added twice keeps its first position but holds the last fragment given for it.
        final LinkedHashMap<String, BaseFragment> items = setItems(itemBuilder);
        ITEMS.putAll(items);

        for (Map.Entry<String, BaseFragment> item : ITEMS.entrySet()) {
            String key = item.getKey();
            BaseFragment value = item.getValue();
            TITLES.add(key);
            ITEM_DELEGATES.add(value);
        }
   }

    @Override
    public Object setLayout() {
        return R.layout.fragment_base_top;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mIvBack = rootView.findViewById(R.id.iv_back);
        mTopBar = rootView.findViewById(R.id.top_bar);
        mViewPager = rootView.findViewById(R.id.view_pager);
        mTvTitle.setText(mTitle);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mTabAdapter = new TabFragmentAdapter(getChildFragmentManager(),TITLES,ITEM_DELEGATES);
        // The adapter must be set before setViewPager, because the tab bar builds its tabs from
        // the pager's adapter.
        mViewPager.setAdapter(mTabAdapter);
        mTopBar.setViewPager(mViewPager);
        // mIndexFragment has to be a valid tab position, from 0 to the item count minus one.
        mTopBar.setCurrentTab(mIndexFragment);
    }

    public abstract String setTitle();
    public abstract int setIndexFragment();
    public abstract LinkedHashMap<String,BaseFragment> setItems(ItemBuilder builder);
}
