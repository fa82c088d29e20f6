/*
 * Hosts a bottom tab bar with one child fragment per tab. A subclass supplies the starting index
 * and an ordered tab-to-fragment map. onCreate copies that map into ITEMS and splits it into two
 * lists, TAB_ENTRIES and ITEM_DELEGATES, which share the same index order. onBindView inflates one
 * item view per tab, tags it with its index, highlights the starting tab and loads every child
 * fragment into the container. onClick and setCurrentItem first unhighlight all tabs through
 * reset, then highlight the chosen one, switch fragments, record the new index and call initDatas
 * on it. onCreate must run before onBindView, and onBindView before any tab switch.
 */
package com.dalmedor.qjzsj.fragments.base.bottom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.fragments.base.BaseFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;

public abstract class BaseBottomFragment extends BaseFragment implements View.OnClickListener {
    //一个底部条目的所有属性封装父类
    private final List<BottomTabEntry> TAB_ENTRIES = new ArrayList<>();
    //所有自定义底部条目Fragment父类（自定义好的存于具体子孙类里）
    private final List<BaseBottomItemFragment> ITEM_DELEGATES = new ArrayList<>();
    //条目+Fragment
    private final LinkedHashMap<BottomTabEntry, BaseBottomItemFragment> ITEMS = new LinkedHashMap<>();
    //底部条目线性布局
    LinearLayoutCompat mBottomBar;
    //当前Fragment
    private int mCurrentFragment = 0;

    /**
     * The starting tab, fixed in onCreate. mCurrentFragment starts equal to it and then follows
     * whichever tab is visible.
     */
    private int mIndexFragment = 0;

    /**
     * Android recreates fragments through a public no-argument constructor, so subclasses must
     * keep one.
     */
    public BaseBottomFragment() {
    }

    /**
     * 返回当前界面的fragment
     */
    public abstract int setIndexFragment();

    /**
     * 抽象方法，获取子类的条目信息添加到builder里面并创建
     */
    public abstract LinkedHashMap<BottomTabEntry, BaseBottomItemFragment> setItems(ItemBuilder builder);

    @Override
    public Object setLayout() {
        return R.layout.fragment_base_bottom;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //返回当前界面的fragment
        mIndexFragment = setIndexFragment();
        // mCurrentFragment is later used as the fragment to hide on the first switch, so it must
        // start at the tab that loads visible.
        mCurrentFragment = mIndexFragment;
        //初始化构建
        ItemBuilder itemBuilder = ItemBuilder.builder();
        //上面两步是记住当前处于那个fragment,主界面的初始化
        //返回条目+Fragment，条目为多个
        final LinkedHashMap<BottomTabEntry, BaseBottomItemFragment> items = setItems(itemBuilder);
        //添加到Map里
        ITEMS.putAll(items);
        //遍历完的Map和刚创建完的Fragment建立联系
        for (Map.Entry<BottomTabEntry, BaseBottomItemFragment> item : ITEMS.entrySet()) {
            //获取键
            final BottomTabEntry key = item.getKey();
            //获取值
            final BaseBottomItemFragment value = item.getValue();
            //添加到各个对应的集合
            TAB_ENTRIES.add(key);
            // Index i now means the same tab in TAB_ENTRIES, in ITEM_DELEGATES and, after
            // onBindView, among the bar's children. BottomTabEntry keys are compared by identity,
            // so only the very same entry object added twice collapses into one tab.
            ITEM_DELEGATES.add(value);
        }
    }

    /**
     * 流程：
     * 1.为设置底部条目内容做准备
     * 线性布局找到物体
     * 取出集合条目数量
     * <p>
     * 2.新添加子控件——取出对应的底部条目信息
     * 3.获取用来存放标题和图标的子控件RelativeLayout
     * 4.获取用来存放图标的子控件AppCompatImageView
     * 5.获取用来存放标题的子控件AppCompatTextView
     * 6.添加条目图标
     * 7.添加条目字体颜色
     * 8.添加条目线性布局setOnClickListener
     * 9.当前fragment的图标和字体颜色设置时（默认是高亮）
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        //线性布局找到物体
        mBottomBar = rootView.findViewById(R.id.bottom_bar);
        //取出条目的数量
        final int size = ITEMS.size();
        // Inflating with mBottomBar as root attaches each item at the end, so getChildAt(i) is the
        // item just added, provided the bar starts empty. For example, three tabs give children 0,
        // 1 and 2. Each item layout must be a RelativeLayout with the icon as child 0 and the
        // title as child 1.
        for (int i = 0; i < size; i++) {
            //新添加子控件
            LayoutInflater.from(getContext()).inflate(R.layout.bottom_item_icon_text_layout, mBottomBar);
            //取出对应的底部条目信息
            final BottomTabEntry tabEntry = TAB_ENTRIES.get(i);
            //获取用来存放标题和图标的子控件RelativeLayout
            RelativeLayout item = (RelativeLayout) mBottomBar.getChildAt(i);
            //设置tag
            item.setTag(i);
            //获取用来存放图标的子控件AppCompatImageView
            AppCompatImageView itemIcon = (AppCompatImageView) item.getChildAt(0);
            //获取用来存放标题的子控件AppCompatTextView
            AppCompatTextView itemTitle = (AppCompatTextView) item.getChildAt(1);
            //添加条目图标
            itemIcon.setImageDrawable(tabEntry.getUnSelectedIcon());
            //添加条目字体颜色
            itemTitle.setTextColor(tabEntry.getUnSelectedTextColor());
            //添加条目标题
            itemTitle.setText(tabEntry.getTitle());
            //添加条目线性布局setOnClickListener（在onclick里（下面）处理切换Fragment和设置条目高亮不高亮）
            item.setOnClickListener(BaseBottomFragment.this);
            //当前fragment的图标和字体颜色设置
            if (i == mIndexFragment) {
                //默认高亮，其他非高亮互相建立联系的关键，其他非高亮在reset()里面逐个设置为不高亮
                itemIcon.setImageDrawable(tabEntry.getSelectedIcon());
                // Only the tab at mIndexFragment is drawn highlighted. Every tab was first painted
                // unselected above, so the bar matches what reset would produce.
                itemTitle.setTextColor(tabEntry.getSelectedTextColor());
            }
        }
        //容器形式把底部条目建立联系
        ISupportFragment[] delegateArray = ITEM_DELEGATES.toArray(new ISupportFragment[size]);
        //加载多个根Fragment
        //bottom_item_delegate_container接管其他所有的fragment包括自定义底部条目fragment
        loadMultipleRootFragment(R.id.bottom_item_delegate_container,//里面的refid内容决定了加载后的效果
                mIndexFragment,//保证了加载的是设置的标题里设置的fragement
                delegateArray);
    }

    /**
     * 流程：
     * 1.遍历界面条目
     * 2.找到容器
     * 3.然后找到孙子辈
     * 4.然后找到自定义的底部条目图标和字体
     * 5.设置不高亮
     */
    private void reset() {
        //遍历线性布局下子控件的个数
        int count = mBottomBar.getChildCount();
        // The loop runs over the bar's child count but reads TAB_ENTRIES by the same index, so the
        // two counts must stay equal.
        for (int i = 0; i < count; i++) {
            //获取条目信息
            BottomTabEntry tabEntry = TAB_ENTRIES.get(i);
            //找到存放图标和字体的容器
            RelativeLayout item = (RelativeLayout) mBottomBar.getChildAt(i);
            //找到该容器下的孙子辈
            //找到图标
            AppCompatImageView itemIcon = (AppCompatImageView) item.getChildAt(0);
            //找到字体
            AppCompatTextView itemTitle = (AppCompatTextView) item.getChildAt(1);
            //设置图标属性为不高亮
            itemIcon.setImageDrawable(tabEntry.getUnSelectedIcon());
            //设置字体颜色属性为不高亮
            itemTitle.setTextColor(tabEntry.getUnSelectedTextColor());
        }
    }

    /**
     * v是每个底部条目的容器
     * 流程：
     * 1.先取出当前条目tag才知道是哪个条目被点击了
     * 2.然后根据tag把自定义的BottomTabEntry抓取出来
     * 3.设置的是父容器
     * 4.找到对应的图标
     * 5.找到对应字体
     * 6.设置高亮图标（解决的问题，点击了不同条目才知道当前哪个条目高亮）
     * 7.设置高亮字体
     * 8.Fragment切换
     * 9.当前Fragment进行了变化，所以要重新记住点击条目对应的Fragment的下标
     * 10.加载更新之后的对应Fragment
     */
    @Override
    public void onClick(View v) {
        //取出当前条目tag才知道是哪个条目被点击了
        final int tag = (int) v.getTag();
        //所有底部条目高亮和不高亮切换
        reset();
        //根据tag把自定义的bottomtabentry拿出来（包含了底部条目的所有信息）
        //然后就可以设置点击之后的高亮图标（根据选中颜色和选中图标）
        final BottomTabEntry tabEntry = TAB_ENTRIES.get(tag);
        //取得的是父容器
        final RelativeLayout item = (RelativeLayout) v;
        //找到对应的图标
        final AppCompatImageView itemIcon = (AppCompatImageView) item.getChildAt(0);
        //找到对应字体
        final AppCompatTextView itemTitle = (AppCompatTextView) item.getChildAt(1);
        //设置高亮图标
        itemIcon.setImageDrawable(tabEntry.getSelectedIcon());
        //设置高亮字体
        itemTitle.setTextColor(tabEntry.getSelectedTextColor());
        //显示此tab对应的fragment，hide之前的fragment
        showHideFragment(ITEM_DELEGATES.get(tag), ITEM_DELEGATES.get(mCurrentFragment));
        //当前条目之一——Fragment进行了变化，所以要重新记住索引
        mCurrentFragment = tag;
        // showHideFragment takes the fragment to show first and the one to hide second, and
        // mCurrentFragment is updated only after it. Tapping the tab that is already selected
        // still repaints it and calls initDatas again.
        ITEM_DELEGATES.get(mCurrentFragment).initDatas();
    }

    /**
     * 设置当前条目item
     *
     * @param pos pos
     */
    public void setCurrentItem(int pos) {
        // Works like onClick but finds the item by position rather than by tag. pos must be
        // between 0 and the tab count minus one, and onBindView must already have set mBottomBar.
        reset();
        final BottomTabEntry tabEntry = TAB_ENTRIES.get(pos);
        final RelativeLayout item = (RelativeLayout) mBottomBar.getChildAt(pos);
        final AppCompatImageView itemIcon = (AppCompatImageView) item.getChildAt(0);
        final AppCompatTextView itemTitle = (AppCompatTextView) item.getChildAt(1);
        itemIcon.setImageDrawable(tabEntry.getSelectedIcon());
        itemTitle.setTextColor(tabEntry.getSelectedTextColor());
        // This runs while mCurrentFragment still holds the old index, so the old fragment is the
        // one hidden.
        showHideFragment(ITEM_DELEGATES.get(pos), ITEM_DELEGATES.get(mCurrentFragment));
        //当前fragment进行了变化，所以要重新记住索引
        mCurrentFragment = pos;
        // initDatas is called on the tab that has just been shown.
        ITEM_DELEGATES.get(mCurrentFragment).initDatas();
    }

    /**
     * 获得当前索引
     *
     * @return int
     */
    public int getCurrentItem() {
        // Until the first switch this equals the value from setIndexFragment.
        return mCurrentFragment;
    }
}
