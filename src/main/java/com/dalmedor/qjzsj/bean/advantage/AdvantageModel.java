package com.dalmedor.qjzsj.bean.advantage;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

/**
 * Row of DistrictCountyAdapter (type 1). That adapter is never instantiated, so this only has to compile.
 */
public class AdvantageModel implements MultipleItem {

    private String name;
    private String time;

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getItemType() {
        return ItemType.ADVANTAGE_ITEM;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
