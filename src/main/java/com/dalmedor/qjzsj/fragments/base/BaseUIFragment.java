/*
 * Base for the app's fragments that fixes the order of view creation. onCreateView inflates the
 * layout id from setLayout, passes the new root and the saved state to onBindView, then returns
 * the root to the fragment manager. Subclasses therefore bind their views in onBindView, before
 * the view is attached; getProxyActivity casts the host.
 */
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
     * 布局资源id
     */
    public abstract Object setLayout();

    /**
     * 根布局创建之后绑定控件
     */
    public abstract void onBindView(@Nullable Bundle savedInstanceState, View rootView);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setLayout returns Object and is cast to Integer here, so it must return a layout
        // resource id. attachToRoot is false because the fragment manager adds the returned view
        // to the container itself.
        final View rootView = inflater.inflate((Integer) setLayout(), container, false);
        onBindView(savedInstanceState, rootView);
        return rootView;
    }

    /**
     * 宿主Activity
     */
    public ProxyActivity getProxyActivity() {
        // Unchecked cast: the host must be a ProxyActivity, and before attach or after detach
        // getActivity gives null.
        return (ProxyActivity) getActivity();
    }
}
