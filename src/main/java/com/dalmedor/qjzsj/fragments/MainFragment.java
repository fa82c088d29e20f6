/*
 * Sets up the main screen's three bottom tabs, 首页, 消息 and 我的. Each entry has two icons, two text
 * colours and its own fragment. Entries go into a LinkedHashMap, so the order they are inserted in
 * is the tab order, and then they are passed through the builder.
 */
package com.dalmedor.qjzsj.fragments;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.fragments.base.bottom.BaseBottomFragment;
import com.dalmedor.qjzsj.fragments.base.bottom.BaseBottomItemFragment;
import com.dalmedor.qjzsj.fragments.base.bottom.BottomTabEntry;
import com.dalmedor.qjzsj.fragments.base.bottom.ItemBuilder;
import com.dalmedor.qjzsj.fragments.index.IndexFragment;
import com.dalmedor.qjzsj.fragments.message.MessageFragment;
import com.dalmedor.qjzsj.fragments.user.UserFragment;

import java.util.LinkedHashMap;

/**
 * 主页面
 */
public class MainFragment extends BaseBottomFragment {

    @Override
    public LinkedHashMap<BottomTabEntry, BaseBottomItemFragment> setItems(ItemBuilder builder) {
        LinkedHashMap< BottomTabEntry, BaseBottomItemFragment> items = new LinkedHashMap<>();
        // Each entry passes the checked drawable before the normal one, and 0xFF4D77F0 before
        // 0xFF666666. Both colours are opaque ARGB ints, since the alpha byte is FF. Icons are
        // loaded through getProxyActivity()'s resources.
        items.put(new BottomTabEntry("首页", getProxyActivity().getResources().getDrawable(R.drawable.ic_index_checked),
                getProxyActivity().getResources().getDrawable(R.drawable.ic_index_normal), 0xFF4D77F0, 0xFF666666), new IndexFragment());
        items.put(new BottomTabEntry("消息", getProxyActivity().getResources().getDrawable(R.drawable.ic_message_checked),
                getProxyActivity().getResources().getDrawable(R.drawable.ic_message_normal), 0xFF4D77F0, 0xFF666666), new MessageFragment());
        items.put(new BottomTabEntry("我的", getProxyActivity().getResources().getDrawable(R.drawable.ic_user_checked),
                getProxyActivity().getResources().getDrawable(R.drawable.ic_user_normal), 0xFF4D77F0, 0xFF666666), new UserFragment());
        // addItems hands over the whole ordered map at once, and build returns the map that the
        // base class uses.
        return builder.addItems(items).build();
    }

    @Override
    public int setIndexFragment() {
        return 0;
    }
}
