/*
 * Shows article cards in a two-column grid, loaded page by page from the article list service.
 * Pull-to-refresh reloads page 1, and load-more appends the pages after it. onBindView wires the
 * refresh layout, the list and the click handler, then starts the first load. initDatas and
 * loadMoreData post the same JSON body apart from "start" and turn each resultData item into a
 * MarkerModel. The list mDatas feeds both the adapter and the click lookup, while page and
 * nextPage carry paging state from one loader to the other.
 */
package com.dalmedor.qjzsj.fragments.enviroment;

import android.content.Intent;
import android.graphics.Color;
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
import com.dalmedor.qjzsj.adapter.MarkerAdapter;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.marker.MarkerModel;
import com.dalmedor.qjzsj.fragments.base.BaseFragment;
import com.dalmedor.qjzsj.net.Constants;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.DimenUtil;
import com.dalmedor.qjzsj.utils.KeyUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.view.decoration.BaseDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MarkTabFragment extends BaseFragment {

    private RecyclerView mRvMarkList;
    /**
     * Backing list handed to the adapter; only MarkerModel items are ever added, which the cast in
     * the click handler relies on.
     */
    private List<MultipleItem> mDatas = new ArrayList<>();
    private MarkerAdapter mMarkerAdapter;
    /**
     * Last value sent as "start"; it begins at 0, but initDatas sets it to 1 before any request
     * goes out.
     */
    private int page;
    /**
     * Copied from the server's flag on each parsed response; false until the first one, so a
     * load-more gesture before then sends no request.
     */
    private boolean nextPage = false;
    private SmartRefreshLayout refreshLayout;
    /**
     * Milliseconds passed to every finishRefresh and finishLoadMore call, so the indicator stays
     * visible that long after a result.
     */
    private int refreshDelay = 2000;

    @Override
    public Object setLayout() {
        return R.layout.fragment_tab_mark;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mRvMarkList = rootView.findViewById(R.id.rv_mark_list);

        refreshLayout = rootView.findViewById(R.id.refreshLayout);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新事件
                initDatas();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多事件
                if (!nextPage) {
                    // No further page: end the gesture at once without a request, with success
                    // true and the no-more-data flag set.
                    refreshLayout.finishLoadMore(refreshDelay, true, true);
                } else {
                    loadMoreData();
                }
            }
        });


        //设置为网格布局
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // Two spans per row; the decoration built next takes a white colour and 10 dp converted to
        // pixels for this screen.
        mRvMarkList.setLayoutManager(manager);
        //添加分割线
        mRvMarkList.addItemDecoration(BaseDecoration.create(Color.parseColor("#ffffff"), DimenUtil.dp2px(getActivity(), 10)));
        //创建适配器
        mMarkerAdapter = new MarkerAdapter(mDatas);
        //设置适配器
        mRvMarkList.setAdapter(mMarkerAdapter);

        mMarkerAdapter.setOnMarkerClickListener(new MarkerAdapter.OnMarkerClickListener() {
            @Override
            public void onItemClick(int position) {
                // articleDetail is stored as received and joined to SERVER_URL here, so it is used
                // as a path on that server; position indexes mDatas directly.
                String url = Constants.SERVER_URL + ((MarkerModel) mDatas.get(position)).getArticleDetail();
                Intent intent = new Intent(getProxyActivity(), ArticleDetailsActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        // The first load runs as soon as the views are bound, without waiting for a pull.
        initDatas();
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Increments before the request, and steps back when the load fails. The first load-more
        // sends start=2 with pageSize 10.
        page++;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newsClassId", 20);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json(response);
                JSONObject responseJson = JSON.parseObject(response);
                String code = responseJson.getString("code");
                String message = responseJson.getString("message");
                // Read before the code check, so even a non-success response updates paging;
                // fastjson's getBooleanValue gives false when the key is absent.
                nextPage = responseJson.getBooleanValue("nextPage");
                if (code.equals("success")) {
                    JSONArray markerListJson = responseJson.getJSONArray("resultData");
                    int markerSize = markerListJson.size();
                    for (int i = 0; i < markerSize; i++) {
                        JSONObject markerJson = markerListJson.getJSONObject(i);
                        String imageUrl = markerJson.getString("articlePic");
                        String url = markerJson.getString("articleDetail");

                        MarkerModel markerModel = new MarkerModel();
                        markerModel.setArticlePic(imageUrl);
                        markerModel.setArticleDetail(url);

                        // Appended after the items already shown; nothing here filters an item the
                        // server returns twice.
                        mDatas.add(markerModel);
                    }
                    mMarkerAdapter.setNewData(mDatas);
                } else {
                    // A non-success code also undoes the increment, so the next load-more asks for
                    // the same page again.
                    page--;
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishLoadMore(refreshDelay, true, !nextPage);
            }

            @Override
            public void onFailure(Exception e) {
                page--;
                // No body was parsed, so nextPage keeps whatever the previous response set.
                refreshLayout.finishLoadMore(refreshDelay, false, !nextPage);
            }
        });
    }


    /**
     * 初始化数据
     */
    private void initDatas() {
        // Reset before the request, so a later load-more continues from 2 even if this refresh
        // fails.
        page = 1;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newsClassId", 20);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json(response);
                JSONObject responseJson = JSON.parseObject(response);
                String code = responseJson.getString("code");
                String message = responseJson.getString("message");
                nextPage = responseJson.getBooleanValue("nextPage");
                if (code.equals("success")) {
                    JSONArray markerListJson = responseJson.getJSONArray("resultData");
                    int markerSize = markerListJson.size();
                    // Cleared only after a success code and just before refilling, so a failed or
                    // rejected refresh leaves the old items on screen.
                    mDatas.clear();
                    for (int i = 0; i < markerSize; i++) {
                        JSONObject markerJson = markerListJson.getJSONObject(i);
                        String imageUrl = markerJson.getString("articlePic");
                        String url = markerJson.getString("articleDetail");

                        MarkerModel markerModel = new MarkerModel();
                        markerModel.setArticlePic(imageUrl);
                        markerModel.setArticleDetail(url);

                        mDatas.add(markerModel);
                    }
                    mMarkerAdapter.setNewData(mDatas);
                } else {
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }
                // Success is reported whenever a response arrived, including a non-success code;
                // only onFailure reports false.
                refreshLayout.finishRefresh(refreshDelay, true);
            }

            @Override
            public void onFailure(Exception e) {
                refreshLayout.finishRefresh(refreshDelay, false);
            }
        });
    }
}
