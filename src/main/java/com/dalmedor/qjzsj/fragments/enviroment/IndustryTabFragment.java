/*
 * Shows a two-column grid of article cards for newsClassId 17, loaded from the article-list
 * request. The first page loads when the view is bound, pull-to-refresh replaces the list with
 * page 1 again, and load-more appends the next page. mDatas is shared with the adapter and is
 * rebuilt or extended before each setNewData call. The page field and the server's nextPage flag
 * decide what load-more requests. Tapping a card opens ArticleDetailsActivity with the card's
 * detail path joined to the server URL.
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
import com.dalmedor.qjzsj.adapter.IndustryAdapter;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.industry.IndustryTabBean;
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

public class IndustryTabFragment extends BaseFragment {

    private RecyclerView mRvIndustry;
    /**
     * Every item added is an IndustryTabBean, which the click handler relies on when it casts
     * mDatas.get(position).
     */
    private List<MultipleItem> mDatas = new ArrayList<>();
    private IndustryAdapter mIndustryAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Stays false until a response says more pages exist, so load-more sends nothing before the
     * first successful response.
     */
    private boolean nextPage = false;
    private int refreshDelay = 2000;
    /**
     * 1-based page number sent as "start"; reset by initData and advanced by loadMoreData.
     */
    private int page = 1;

    @Override
    public Object setLayout() {
        return R.layout.fragment_tab_industry;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mRvIndustry = rootView.findViewById(R.id.rv_industry);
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
                if (!nextPage) {
                    // No further page: close the footer as successful and mark it as having no
                    // more data, without a request.
                    refreshLayout.finishLoadMore(refreshDelay, true, true); //传入false表示加载失败
                } else {
                    loadMoreData();
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mRvIndustry.setLayoutManager(manager);
        // White spacing of 10dp, converted to pixels for the current screen density.
        mRvIndustry.addItemDecoration(BaseDecoration.create(Color.parseColor("#ffffff"), DimenUtil.dp2px(getActivity(),10)));
        mIndustryAdapter = new IndustryAdapter(mDatas);
        mRvIndustry.setAdapter(mIndustryAdapter);
        mIndustryAdapter.setOnIndustryClickListener(new IndustryAdapter.OnIndustryClickListener() {
            @Override
            public void onItemClick(int position) {
                // The stored articleDetail is appended to the server base URL with no separator
                // added.
                String url = Constants.SERVER_URL + ((IndustryTabBean) mDatas.get(position)).getArticleDetail();
                Intent intent = new Intent(getProxyActivity(), ArticleDetailsActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        // First load happens as soon as the views are bound, so the grid fills without a pull
        // gesture.
        initData();

    }

    private void loadMoreData() {
        // Incremented before the request is sent, and stepped back when the load fails.
        page++;
        JSONObject jsonObject = new JSONObject();
        // Must stay equal to the class used in initData so appended pages extend the same list.
        jsonObject.put("newsClassId", 17);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);

        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                LoggerUtils.json("重点产业", s);
                JSONObject jsonObject = JSON.parseObject(s);
                String code = jsonObject.getString("code");
                String message = jsonObject.getString("message");
                // Updated even when code is not "success", so an error response can also change
                // whether load-more requests further pages.
                nextPage = jsonObject.getBooleanValue("nextPage");
                if (code.equals("success")) {
                    JSONArray industryListJson = jsonObject.getJSONArray("resultData");
                    int industrySize = industryListJson.size();
                    for (int i = 0; i < industrySize; i++) {
                        JSONObject industryJson = industryListJson.getJSONObject(i);
                        String chName = industryJson.getString("title");
                        String enName = industryJson.getString("title2");
                        String imageUrl = industryJson.getString("articlePic");
                        // getIntValue yields 0 when "id" is missing, so such a card gets id 0
                        // instead of causing an error.
                        int id = industryJson.getIntValue("id");
                        String url = industryJson.getString("articleDetail");
                        IndustryTabBean industryModel = new IndustryTabBean();
                        industryModel.setTitle(chName);
                        industryModel.setTitle2(enName);
                        industryModel.setId(id);
                        industryModel.setArticleDetail(url);
                        industryModel.setArticlePic(imageUrl);
                        // Appended after existing cards, so positions already on screen keep
                        // pointing at the same articles.
                        mDatas.add(industryModel);
                    }
                    mIndustryAdapter.setNewData(mDatas);
                } else {
                    // Steps page back so the next load-more asks for the same page again.
                    page--;
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }
                // Marks the footer as having no more data when the server reported no next page.
                // Example: nextPage=false gives !nextPage=true, so the footer stops loading.
                refreshLayout.finishLoadMore(refreshDelay, true, !nextPage);
            }

            @Override
            public void onFailure(Exception e) {
                // A transport failure leaves nextPage at its last value and undoes the earlier
                // increment.
                page--;
                refreshLayout.finishLoadMore(refreshDelay, false, !nextPage);

            }
        });
    }

    /**
     * Reloads page 1; rows are replaced only when the response is a success, otherwise the current
     * cards stay and a toast shows the server message.
     */
    private void initData() {
        page = 1;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newsClassId", 17);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);

        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                LoggerUtils.json("重点产业", s);
                JSONObject jsonObject = JSON.parseObject(s);
                String code = jsonObject.getString("code");
                String message = jsonObject.getString("message");
                nextPage = jsonObject.getBooleanValue("nextPage");
                if (code.equals("success")) {
                    JSONArray industryListJson = jsonObject.getJSONArray("resultData");
                    int industrySize = industryListJson.size();
                    // Cleared after the response has parsed as a success, so a failed refresh
                    // never empties the grid.
                    mDatas.clear();
                    for (int i = 0; i < industrySize; i++) {
                        JSONObject industryJson = industryListJson.getJSONObject(i);
                        String chName = industryJson.getString("title");
                        String enName = industryJson.getString("title2");
                        String imageUrl = industryJson.getString("articlePic");
                        int id = industryJson.getIntValue("id");
                        String url = industryJson.getString("articleDetail");
                        IndustryTabBean industryModel = new IndustryTabBean();
                        industryModel.setTitle(chName);
                        industryModel.setTitle2(enName);
                        industryModel.setId(id);
                        industryModel.setArticleDetail(url);
                        industryModel.setArticlePic(imageUrl);
                        mDatas.add(industryModel);
                    }
                    mIndustryAdapter.setNewData(mDatas);
                } else {
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }
                // Closed as successful for both success and server-error codes; only onFailure
                // reports a failed refresh.
                refreshLayout.finishRefresh(refreshDelay, true);

            }

            @Override
            public void onFailure(Exception e) {
                // The existing cards, page and nextPage are left unchanged when the request fails.
                refreshLayout.finishRefresh(refreshDelay, false);
            }
        });
    }
}
