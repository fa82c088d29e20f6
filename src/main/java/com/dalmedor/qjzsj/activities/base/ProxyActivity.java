/*
 * Uses a bare FrameLayout with the delegate_container id as the whole content view. On a first
 * creation only, it loads the subclass's root fragment into that container through the
 * Fragmentation SupportActivity.
 */
package com.dalmedor.qjzsj.activities.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.fragments.base.BaseFragment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 单Activity容器：界面都是Fragment，根Fragment由子类给出
 */
public abstract class ProxyActivity extends SupportActivity {

    /**
     * 返回根Fragment
     */
    public abstract BaseFragment setRootFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameLayout container = new FrameLayout(this);
        container.setId(R.id.delegate_container);
        setContentView(container);
        // This is skipped when state is restored, because the fragment manager re-creates the
        // fragments it held. Loading again would add a second root.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.delegate_container, setRootFragment());
        }
    }
}
