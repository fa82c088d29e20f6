/*
 * Collects tab-to-fragment pairs in insertion order for setItems, which becomes the tab order in
 * the bar. Each add method returns the same builder so calls can be chained.
 */
package com.dalmedor.qjzsj.fragments.base.bottom;

import java.util.LinkedHashMap;

public class ItemBuilder {
    private final LinkedHashMap<BottomTabEntry, BaseBottomItemFragment> ITEMS = new LinkedHashMap<>();

    //使用静态方法构建自己
    public static ItemBuilder builder() {
        return new ItemBuilder();
    }

    //每次添加一项，因为是LinkedHashMap，键值是唯一的，相同的键会覆盖原值
    public ItemBuilder addItem(BottomTabEntry entry, BaseBottomItemFragment fragment) {
        ITEMS.put(entry, fragment);
        return this;
    }


    public ItemBuilder addItems(LinkedHashMap<BottomTabEntry, BaseBottomItemFragment> items) {
        ITEMS.putAll(items);
        return this;
    }

    public LinkedHashMap<BottomTabEntry, BaseBottomItemFragment> build() {
        // Returns the internal map itself, so later adds through the same builder change it.
        // BaseBottomFragment copies it with putAll in onCreate.
        return ITEMS;
    }
}
