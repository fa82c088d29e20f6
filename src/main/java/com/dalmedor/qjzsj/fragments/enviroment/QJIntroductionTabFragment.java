/*
 * Shows the server's single-article page for news class 15 in a WebView and keeps each link tapped
 * inside that page loading in the same WebView.
 */
package com.dalmedor.qjzsj.fragments.enviroment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.fragments.base.BaseFragment;
import com.dalmedor.qjzsj.net.Constants;

/**
 * 企业简介
 */

public class QJIntroductionTabFragment extends BaseFragment {

    private WebView mWeb;

    @Override
    public Object setLayout() {
        return R.layout.fragment_tab_qj_introduction;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mWeb = rootView.findViewById(R.id.web);
        mWeb.loadUrl(Constants.SERVER_URL+"/index/article/singleArticle?newsClassId=15");

        // Loading the URL here and returning true keeps navigation inside this WebView.
        mWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWeb.loadUrl(url);
                return true;
            }
        });
    }

}
