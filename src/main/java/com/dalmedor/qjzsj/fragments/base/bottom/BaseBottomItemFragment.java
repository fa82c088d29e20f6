package com.dalmedor.qjzsj.fragments.base.bottom;

import com.dalmedor.qjzsj.fragments.base.BaseFragment;

/**
 * 底部条目对应的Fragment
 */
public abstract class BaseBottomItemFragment extends BaseFragment {

    /**
     * 每次选中该条目时加载数据
     */
    public abstract void initDatas();
}
