/*
 * Shows a paged list of articles for one news class in a RecyclerView inside a SmartRefreshLayout.
 * The class id comes from the fragment's "id" argument. onBindView wires pull-to-refresh to
 * initData and load-more to loadMoreData, then calls initData once to fetch the first page. Both
 * methods send newsClassId, start (the page number) and pageSize as JSON to
 * RequestClass.articleList: initData resets to page 1 and replaces the list, while loadMoreData
 * advances the page and appends. The shared mDatas list backs the adapter and the click handler,
 * and the nextPage flag from the latest response decides whether load-more fetches or just stops.
 */
package com.dalmedor.qjzsj.fragments.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.activities.ArticleDetailsActivity;
import com.dalmedor.qjzsj.adapter.InfomationAdapter;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.index.InformactionTabBean;
import com.dalmedor.qjzsj.fragments.base.BaseFragment;
import com.dalmedor.qjzsj.net.Constants;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.KeyUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class infomationTabFragment extends BaseFragment {
    private RecyclerView mRvInfomation;
    private SmartRefreshLayout refreshLayout;
    private InfomationAdapter mInfomationAdapter;

    /**
     * The same list instance is given to the adapter and indexed by click position, so every item
     * added must be an InformactionTabBean.ResultData for the cast in the click handler to hold.
     */
    private List<MultipleItem> mDatas = new ArrayList<>();


    /**
     * Copied from each parsed response before its code is checked. It stays false until the first
     * response arrives, so a load-more before then ends at once as "no more data".
     */
    private boolean nextPage = false;
    /**
     * Milliseconds the refresh layout waits before closing its refresh or load-more indicator.
     */
    private int refreshDelay = 2000;
    /**
     * 1-based page index sent as "start". Example: after page 2 has loaded, load-more sets it to
     * 3; if that request fails it returns to 2, so the next attempt asks for page 3 again.
     */
    private int page = 1;
    private String newsClassId;

    @Override
    public Object setLayout() {
        return R.layout.fragment_tab_infmation;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mRvInfomation = rootView.findViewById(R.id.rv_infmation);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without a next page no request is made; the third argument true marks the list
                // as having no more data.
                if (!nextPage) {
                    refreshLayout.finishLoadMore(refreshDelay, true, true);
                } else {
                    loadMoreData();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvInfomation.setLayoutManager(linearLayoutManager);
        mInfomationAdapter = new InfomationAdapter(mDatas);
        mRvInfomation.setAdapter(mInfomationAdapter);
        mInfomationAdapter.setOnInfomationClickLinster(new InfomationAdapter.OnInfomationClickLinster() {
            @Override
            public void onItemClick(int position) {
                // articleDetail is a path relative to the server, so SERVER_URL is prefixed to
                // give the full address passed to ArticleDetailsActivity.
                String detailsUrl =Constants.SERVER_URL + ((InformactionTabBean.ResultData) mDatas.get(position)).getArticleDetail();
                Intent intent=new Intent(getProxyActivity(), ArticleDetailsActivity.class);
                intent.putExtra("url",detailsUrl);
                startActivity(intent);
            }
        });
        // Fetches page 1 as soon as the views and adapter are in place.
        initData();
    }

    private void loadMoreData() {
        //获取当前页、 (a load that fails steps it back)
        page++;
        // Re-read on every request, so the fragment must be created with arguments holding "id".
        newsClassId = getArguments().getString("id");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newsClassId", newsClassId);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("qiyexinxi===", response);
                InformactionTabBean informactionTabBean = JSON.parseObject(response, new TypeReference<InformactionTabBean>() {
                });
                // Updated even when the code is not "success", so a refused page still changes
                // whether further loads are tried.
                nextPage = informactionTabBean.isNextPage();
                if (informactionTabBean.getCode().equals("success")) {
                    List<InformactionTabBean.ResultData> newsBeanList = informactionTabBean.getResultData();
                    for (InformactionTabBean.ResultData nb : newsBeanList) {
                        mDatas.add(nb);
                    }
                    // Passes the list the adapter already holds, after the new rows have been
                    // appended to it.
                    mInfomationAdapter.setNewData(mDatas);
                } else {
                    page--;
                }
                // The last argument is !nextPage, so the footer shows "no more data" once the
                // server reports no following page.
                refreshLayout.finishLoadMore(refreshDelay, true, !nextPage);
            }

            @Override
            public void onFailure(Exception e) {
                // The page was advanced before the request, so a transport failure rolls it back
                // to keep the index on the last loaded page.
                page--;
                refreshLayout.finishLoadMore(refreshDelay, false, !nextPage);
            }
        });
    }



    private void initData() {
        //获取当前页、
        page = 1;
        newsClassId = getArguments().getString("id");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newsClassId", newsClassId);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("qiyexinxi===", response);
                InformactionTabBean informactionTabBean = JSON.parseObject(response, new TypeReference<InformactionTabBean>() {
                });
                nextPage = informactionTabBean.isNextPage();
                if (informactionTabBean.getCode().equals("success")) {
                    // Cleared only on success, so a failed or refused refresh keeps the items
                    // already shown.
                    mDatas.clear();
                    List<InformactionTabBean.ResultData> newsBeanList = informactionTabBean.getResultData();
                    for (InformactionTabBean.ResultData nb : newsBeanList) {
                        mDatas.add(nb);
                    }
                    mInfomationAdapter.setNewData(mDatas);
                }
                // Reported as successful whenever a response arrives, even if its code is not
                // "success"; only onFailure marks the refresh as failed.
                refreshLayout.finishRefresh(refreshDelay, true);
            }

            @Override
            public void onFailure(Exception e) {
                refreshLayout.finishRefresh(refreshDelay, false);
            }
        });
    }
}
