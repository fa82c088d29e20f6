/*
 * Lists articles one per row, each showing a title and a creation time, fetched page by page from
 * the article list service. onBindView sets up pull-to-refresh, load-more, the list and its click
 * handler, then calls initData for the first page. initData replaces the list with page 1, and
 * loadMoreData appends later pages. Both share page and nextPage and build PlatformModel entries
 * from the same three response fields. A tap opens the entry's article detail in
 * ArticleDetailsActivity.
 */
package com.dalmedor.qjzsj.fragments.enviroment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.activities.ArticleDetailsActivity;
import com.dalmedor.qjzsj.adapter.PlatformAdapter;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.platform.PlatformModel;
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

/**
 * 投资平台tab
 */
public class PlatformTabFragment extends BaseFragment {

    private RecyclerView mRvPlatform;
    /**
     * Same instance given to the adapter and read by the click handler; it only ever holds
     * PlatformModel items.
     */
    private List<MultipleItem> datas = new ArrayList<>();
    private PlatformAdapter mPlatformAdapter;
    /**
     * Mirrors the last parsed "nextPage" value and gates whether a load-more gesture makes a
     * request at all.
     */
    private boolean nextPage = false;
    private SmartRefreshLayout refreshLayout;
    private int refreshDelay = 2000;
    /**
     * Holds the last "start" value sent; initData sets it back to 1, so this initial value is
     * overwritten before use.
     */
    private int page = 1;

    @Override
    public Object setLayout() {
        return R.layout.fragment_tab_platform;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mRvPlatform = rootView.findViewById(R.id.rv_platform);

        refreshLayout = rootView.findViewById(R.id.refreshLayout);

        // A pull restarts paging from the first page instead of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新事件
                initData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多事件
                if (!nextPage) {
                    // With no next page, the footer finishes after refreshDelay as successful and
                    // with no more data, so no request is made.
                    refreshLayout.finishLoadMore(refreshDelay, true, true);
                } else {
                    loadMoreData();
                }
            }
        });

        // A one-span grid gives a single column, one entry per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        mRvPlatform.setLayoutManager(manager);
        mPlatformAdapter = new PlatformAdapter(datas);
        mRvPlatform.setAdapter(mPlatformAdapter);

        mPlatformAdapter.setOnPlatformClickListener(new PlatformAdapter.OnPlatformClickListener() {
            @Override
            public void onItemClick(int position) {
                // The relative articleDetail value is prefixed with SERVER_URL to form the address
                // passed in the "url" extra.
                String url = Constants.SERVER_URL + ((PlatformModel) datas.get(position)).getArticleDetail();
                Intent intent = new Intent(getProxyActivity(), ArticleDetailsActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        initData();
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Moved forward before sending; both failure paths below move it back so the same page is
        // retried next time.
        page++;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newsClassId", 18);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("投资平台--", response);
                JSONObject responseJson = JSON.parseObject(response);
                String code = responseJson.getString("code");
                String message = responseJson.getString("message");
                // Parsed even when code is not "success", so a rejected page can still switch off
                // further load-more.
                nextPage = responseJson.getBooleanValue("nextPage");
                if (code.equals("success")) {
                    JSONArray platformListJson = responseJson.getJSONArray("resultData");
                    int platformCount = platformListJson.size();
                    for (int i = 0; i < platformCount; i++) {
                        JSONObject platformJSON = platformListJson.getJSONObject(i);
                        String name = platformJSON.getString("title");
                        String time = platformJSON.getString("createtime");
                        String url = platformJSON.getString("articleDetail");

                        PlatformModel platformModel = new PlatformModel();
                        platformModel.setTitle(name);
                        platformModel.setCreatetime(time);
                        platformModel.setArticleDetail(url);
                        // Added to the end of the shared list; earlier pages stay in place.
                        datas.add(platformModel);
                    }
                    mPlatformAdapter.setNewData(datas);
                } else {
                    page--;
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }
                // Finishes the load-more as successful after refreshDelay; the third argument
                // tells the footer whether more data remains.
                refreshLayout.finishLoadMore(refreshDelay, true, !nextPage);
            }

            @Override
            public void onFailure(Exception e) {
                // Restores page after a transport failure and reports it as unsuccessful, leaving
                // nextPage as it was.
                page--;
                refreshLayout.finishLoadMore(refreshDelay, false, !nextPage);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Set before the request, so a load-more following a failed refresh still asks for page 2.
        page = 1;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newsClassId", 18);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("投资平台--", response);
                JSONObject responseJson = JSON.parseObject(response);
                String code = responseJson.getString("code");
                String message = responseJson.getString("message");
                nextPage = responseJson.getBooleanValue("nextPage");
                if (code.equals("success")) {
                    JSONArray platformListJson = responseJson.getJSONArray("resultData");
                    int platformCount = platformListJson.size();
                    // Old entries are dropped only once a successful response is in hand, and just
                    // before the new ones are added.
                    datas.clear();
                    for (int i = 0; i < platformCount; i++) {
                        JSONObject platformJSON = platformListJson.getJSONObject(i);
                        String name = platformJSON.getString("title");
                        String time = platformJSON.getString("createtime");
                        String url = platformJSON.getString("articleDetail");

                        PlatformModel platformModel = new PlatformModel();
                        platformModel.setTitle(name);
                        platformModel.setCreatetime(time);
                        platformModel.setArticleDetail(url);
                        datas.add(platformModel);
                    }
                    mPlatformAdapter.setNewData(datas);
                } else {
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }
                // Reported as a successful refresh even when the server returned an error code and
                // only a toast was shown.
                refreshLayout.finishRefresh(refreshDelay, true);
            }

            @Override
            public void onFailure(Exception e) {
                // Transport failure: the list and nextPage stay as they were, and the header shows
                // a failed refresh.
                refreshLayout.finishRefresh(refreshDelay, false);
            }
        });
    }
}
