/*
 * Shared base for the app's fragments, adding a typed parent-fragment lookup and a helper that
 * makes an icon pop this fragment.
 */
package com.dalmedor.qjzsj.fragments.base;

import android.view.View;
import android.widget.ImageView;

public abstract class BaseFragment extends PermissionCheckerFragment {

    /**
     * 得到父fragment
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseFragment> T getParent() {
        // T is picked by the caller. The cast is unchecked, so a wrong type fails where the result
        // is used.
        return (T) getParentFragment();
    }

    /**
     * 图标点击返回操作
     */
    public void iconBackOperation(View rootView, int id){
        ImageView ivBack = rootView.findViewById(id);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }
}
