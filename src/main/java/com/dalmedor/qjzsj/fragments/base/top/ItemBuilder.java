/*
 * Collects tab titles and their fragments into one insertion-ordered map through chained calls.
 * build() returns that same map, not a copy, so any add made afterwards still changes it.
 */
package com.dalmedor.qjzsj.fragments.base.top;

import com.dalmedor.qjzsj.fragments.base.BaseFragment;

import java.util.LinkedHashMap;

public class ItemBuilder {
    private final LinkedHashMap<String, BaseFragment> ITEMS = new LinkedHashMap<>();

    public static ItemBuilder builder(){
        return new ItemBuilder();
    }

    public ItemBuilder addItem(String tabEntry, BaseFragment itemFragment) {
        ITEMS.put(tabEntry, itemFragment);
        return this;
    }

    public ItemBuilder addItems(LinkedHashMap<String, BaseFragment> items) {
        ITEMS.putAll(items);
        return this;
    }

    public LinkedHashMap<String, BaseFragment> build(){
        return ITEMS;
    }
}
