/*
 * Lists articles one per row with a title and a creation time, loaded page by page from the
 * article list service. It follows the same flow as the other tab fragments in this package, but
 * requests with its own newsClassId of 19. onBindView registers the refresh and load-more
 * listeners, attaches the adapter and click handler, and triggers initData. initData rebuilds the
 * shared datas list from page 1, and loadMoreData appends the next page. The nextPage flag from
 * each response decides whether a later load-more sends a request.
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
import com.dalmedor.qjzsj.adapter.PolicyAdapter;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.policy.PolicyModel;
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
 * 投资政策tab
 */
public class PolicyTabFragment extends BaseFragment {

    private RecyclerView mRvPolicy;
    private PolicyAdapter mPolicyAdapter;
    /**
     * The adapter and the click handler read this one list; entries are always PolicyModel, as
     * required by the cast on tap.
     */
    private List<MultipleItem> datas = new ArrayList<>();
    /**
     * False until the first response is parsed; until then a load-more gesture ends immediately
     * with no request.
     */
    private boolean nextPage = false;
    private SmartRefreshLayout refreshLayout;
    private int refreshDelay = 2000;
    /**
     * Page last requested as "start"; initData forces it back to 1 on every refresh.
     */
    private int page = 1;

    @Override
    public Object setLayout() {
        return R.layout.fragment_tab_policy;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mRvPolicy = rootView.findViewById(R.id.rv_policy);

        refreshLayout = rootView.findViewById(R.id.refreshLayout);

        // Refreshing starts over at page 1, replacing the list on a success code.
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
                    // No next page according to the last response: finish after refreshDelay with
                    // the no-more-data flag and skip the request.
                    refreshLayout.finishLoadMore(refreshDelay, true, true);
                } else {
                    loadMoreData();
                }
            }
        });

        // One span per row, so this grid acts as a vertical list.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        mRvPolicy.setLayoutManager(manager);
        mPolicyAdapter = new PolicyAdapter(datas);
        mRvPolicy.setAdapter(mPolicyAdapter);

        mPolicyAdapter.setOnPolicyClickListener(new PolicyAdapter.OnPolicyClickListener() {
            @Override
            public void onItemClick(int position) {
                // The URL opened is SERVER_URL followed by the stored articleDetail string of the
                // tapped entry.
                String url = Constants.SERVER_URL + ((PolicyModel) datas.get(position)).getArticleDetail();
                Intent intent = new Intent(getProxyActivity(), ArticleDetailsActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        // Loads page 1 straight after binding, so the tab has content without a pull.
        initData();
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Increments before the request, and steps back when the load fails. After one refresh and
        // two load-mores, "start" has been 1, 2 and 3.
        page++;
        JSONObject jsonObject = new JSONObject();
        // Only this category id separates this tab's request from the other tabs' requests.
        jsonObject.put("newsClassId", 19);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("投资政策-=-=", response);
                JSONObject responseJson = JSON.parseObject(response);
                String code = responseJson.getString("code");
                String message = responseJson.getString("message");
                // Updated before the code check, so an error response can also end paging.
                nextPage = responseJson.getBooleanValue("nextPage");
                if (code.equals("success")) {
                    JSONArray policyListJson = responseJson.getJSONArray("resultData");
                    int policyCount = policyListJson.size();

                    for (int i = 0; i < policyCount; i++) {
                        JSONObject policyJSON = policyListJson.getJSONObject(i);
                        String name = policyJSON.getString("title");
                        String time = policyJSON.getString("createtime");
                        String url = policyJSON.getString("articleDetail");

                        PolicyModel policyModel = new PolicyModel();
                        policyModel.setTitle(name);
                        policyModel.setCreatetime(time);
                        policyModel.setArticleDetail(url);
                        // New entries go after the ones already loaded, keeping earlier pages in
                        // order.
                        datas.add(policyModel);
                    }
                    mPolicyAdapter.setNewData(datas);
                } else {
                    // Undo the increment on a non-success code so the next load-more repeats this
                    // page rather than skipping it.
                    page--;
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }
                // Passing !nextPage tells the footer whether any more pages remain to offer.
                refreshLayout.finishLoadMore(refreshDelay, true, !nextPage);
            }

            @Override
            public void onFailure(Exception e) {
                // Roll back the page and report a failed load; nextPage is untouched because
                // nothing was parsed.
                page--;
                refreshLayout.finishLoadMore(refreshDelay, false, !nextPage);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Reset happens before the request, so it holds even when this refresh fails.
        page = 1;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newsClassId", 19);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("投资政策-=-=", response);
                JSONObject responseJson = JSON.parseObject(response);
                String code = responseJson.getString("code");
                String message = responseJson.getString("message");
                nextPage = responseJson.getBooleanValue("nextPage");
                if (code.equals("success")) {
                    JSONArray policyListJson = responseJson.getJSONArray("resultData");
                    int policyCount = policyListJson.size();
                    // Cleared only on a success code and right before refilling, so an
                    // unsuccessful refresh keeps the previous entries.
                    datas.clear();
                    for (int i = 0; i < policyCount; i++) {
                        JSONObject policyJSON = policyListJson.getJSONObject(i);
                        String name = policyJSON.getString("title");
                        String time = policyJSON.getString("createtime");
                        String url = policyJSON.getString("articleDetail");

                        PolicyModel policyModel = new PolicyModel();
                        policyModel.setTitle(name);
                        policyModel.setCreatetime(time);
                        policyModel.setArticleDetail(url);
                        datas.add(policyModel);
                    }
                    mPolicyAdapter.setNewData(datas);
                } else {
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }
                // Reported as a successful refresh once any response arrives, whatever its code.
                refreshLayout.finishRefresh(refreshDelay, true);
            }

            @Override
            public void onFailure(Exception e) {
                // On transport failure the header reports failure, while the list, page and
                // nextPage keep their values.
                refreshLayout.finishRefresh(refreshDelay, false);
            }
        });
    }
}
