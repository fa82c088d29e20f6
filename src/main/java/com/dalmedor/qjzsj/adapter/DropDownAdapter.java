/*
 * Feeds industry category names to an AdapterView such as a list or spinner, one text row per
 * IndustryCategoryBean. getView reuses a row handed back as convertView and finds its TextView
 * through a holder stored in the view's tag, so the lookup runs only when a row is first inflated.
 * setList swaps the backing list and asks the view to redraw.
 */
package com.dalmedor.qjzsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.IndustryCategoryBean;

import java.util.List;

public class DropDownAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must not be null: the count, item and view lookups all index it directly.
     */
    private List<IndustryCategoryBean> list;

    public void setList(List<IndustryCategoryBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public DropDownAdapter(Context context, List<IndustryCategoryBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when the list is replaced and do not identify an
        // item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DropDownHolder dropDownHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_drop_down, null);
            dropDownHolder = new DropDownHolder();

            //获取控件
            dropDownHolder.tv_name = convertView.findViewById(R.id.tv_name);
            //绑定Holder
            convertView.setTag(dropDownHolder);
        } else {
            dropDownHolder = (DropDownHolder) convertView.getTag();
        }
        //填充数据
        dropDownHolder.tv_name.setText(list.get(position).getChName());
        //返回布局
        return convertView;
    }

    /**
     * holder设计
     */
    public static class DropDownHolder {
        private TextView tv_name;
    }
}
