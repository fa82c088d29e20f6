package com.dalmedor.qjzsj.fragments.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmedor.qjzsj.activities.base.ProxyActivity;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 所有Fragment的基类：子类给出布局，在onBindView里绑定控件
 */
public abstract class BaseUIFragment extends SupportFragment {

    /**
     * 布局：资源id或者View
     */
    public abstract Object setLayout();

    /**
     * 根布局创建之后绑定控件
     */
    public abstract void onBindView(@Nullable Bundle savedInstanceState, View rootView);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Object layout = setLayout();
        final View rootView;
        if (layout instanceof Integer) {
            rootView = inflater.inflate((Integer) layout, container, false);
        } else if (layout instanceof View) {
            rootView = (View) layout;
        } else {
            throw new ClassCastException("setLayout() must return a layout id or a View");
        }
        onBindView(savedInstanceState, rootView);
        return rootView;
    }

    /**
     * 宿主Activity
     */
    public ProxyActivity getProxyActivity() {
        return (ProxyActivity) getActivity();
    }
}
