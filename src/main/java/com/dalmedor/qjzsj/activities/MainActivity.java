/*
 * Uses ProxyActivity to host MainFragment as the root fragment. When the activity is reused with a
 * new Intent, it switches the bottom-tab fragment to the tab chosen by the boolean extras "login",
 * "exit" and "handle".
 */
package com.dalmedor.qjzsj.activities;

import android.content.Intent;

import com.dalmedor.qjzsj.activities.base.ProxyActivity;
import com.dalmedor.qjzsj.fragments.MainFragment;
import com.dalmedor.qjzsj.fragments.base.BaseFragment;
import com.dalmedor.qjzsj.fragments.base.bottom.BaseBottomFragment;
import com.dalmedor.qjzsj.utils.LoggerUtils;

public class MainActivity extends ProxyActivity {
    @Override
    public BaseFragment setRootFragment() {
        return new MainFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 更新当前的Intent
        setIntent(intent);
        boolean login = intent.getBooleanExtra("login", false);
        boolean exit = intent.getBooleanExtra("exit", false);
        boolean handle = intent.getBooleanExtra("handle", false);
        LoggerUtils.d("onResume", login + "," + exit + "," + handle);
        // The tab is switched only when the top fragment is a BaseBottomFragment. With "login" or
        // "exit" set, it selects tab 0.
        if ((login || exit) && getTopFragment() instanceof BaseBottomFragment) {
            BaseBottomFragment baseBottomFragment = (BaseBottomFragment) getTopFragment();
            baseBottomFragment.setCurrentItem(0);
        }
        // This check runs after the first one. If "handle" arrives together with "login" or
        // "exit", tab 2 is applied last and wins.
        if (handle && getTopFragment() instanceof BaseBottomFragment) {
            ((BaseBottomFragment) getTopFragment()).setCurrentItem(2);
        }
    }


}
