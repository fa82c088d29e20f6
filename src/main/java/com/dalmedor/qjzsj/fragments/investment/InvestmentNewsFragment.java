/*
 * Shows a paged list of investment news articles with pull-to-refresh, load-more and a back icon.
 * The list always requests news class 8. onBindView builds the list and its adapter, then calls
 * autoRefresh, which goes through the refresh listener into initData for page 1. initData replaces
 * the list, and loadMoreData appends the next page. Each response is parsed twice: once as a
 * generic JSONObject to read code, message and nextPage, and once into InvestmentNewsBean to get
 * the rows. A response whose code is not "success" shows its message in a toast. The shared mDatas
 * list backs both the adapter and the click handler, and nextPage decides whether load-more sends
 * a request.
 */
package com.dalmedor.qjzsj.fragments.investment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.activities.ArticleDetailsActivity;
import com.dalmedor.qjzsj.adapter.InvestmentNewsAdapter;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.index.InvestmentNewsBean;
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

public class InvestmentNewsFragment extends BaseFragment {
    private RecyclerView mRvInvestmentNews;
    private SmartRefreshLayout refreshLayout;
    private InvestmentNewsAdapter mInvestmentNewsAdapter;

    /**
     * The adapter and the click handler share this one list, and the handler casts each entry to
     * InvestmentNewsBean.ResultData.
     */
    private List<MultipleItem> mDatas = new ArrayList<>();


    /**
     * Read with getBooleanValue, so a response without a "nextPage" field sets it to false and
     * stops further load-more requests.
     */
    private boolean nextPage = false;
    private int refreshDelay = 2000;
    /**
     * Sent as "start". It is reset to 1 on refresh, raised before each load-more and lowered again
     * when that load fails or is refused.
     */
    private int page = 1;

    @Override
    public Object setLayout() {
        return R.layout.fragment_investment_news;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mRvInvestmentNews = rootView.findViewById(R.id.rv_investment_news);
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
                // No request is sent when the last response reported no next page; the load-more
                // ends at once and is flagged as having no more data.
                if (!nextPage) {
                    refreshLayout.finishLoadMore(refreshDelay, true, true);
                } else {
                    loadMoreData();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvInvestmentNews.setLayoutManager(linearLayoutManager);
        mInvestmentNewsAdapter = new InvestmentNewsAdapter(mDatas);
        mRvInvestmentNews.setAdapter(mInvestmentNewsAdapter);
        mInvestmentNewsAdapter.setOnInvestmentNewsClickListener(new InvestmentNewsAdapter.OnInvestmentNewsClickListener() {
            @Override
            public void onItemClick(int position) {
                // Builds the full article address by putting the server base URL in front of the
                // item's relative articleDetail path.
                String detailsUrl =Constants.SERVER_URL + ((InvestmentNewsBean.ResultData) mDatas.get(position)).getArticleDetail();
                Intent intent=new Intent(getProxyActivity(), ArticleDetailsActivity.class);
                intent.putExtra("url",detailsUrl);
                startActivity(intent);
            }
        });
        // Starts the layout's refresh animation, and its OnRefreshListener then runs initData. The
        // first page is therefore loaded through the same path as a manual pull-down.
        refreshLayout.autoRefresh();
        ImageView ivBack= rootView.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }
    private void loadMoreData() {
        //获取当前页、 (a load that fails steps it back)
        page++;
        JSONObject jsonObject = new JSONObject();
        // Fixed class id 8 for both first-page and further requests.
        jsonObject.put("newsClassId",8);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("ttttt", response);
                // The generic parse reads the status fields independently of the bean mapping;
                // code must be present, because equals is called on it below.
                JSONObject newsResObj = JSON.parseObject(response);
                String code = newsResObj.getString("code");
                String message=newsResObj.getString("message");
                nextPage = newsResObj.getBooleanValue("nextPage");

                InvestmentNewsBean investmentNewsBean = JSON.parseObject(response, new TypeReference<InvestmentNewsBean>() {
                });

                // Only on success are rows appended; otherwise the page index is stepped back so
                // the same page is asked for next time.
                if (code.equals("success")) {
                    List<InvestmentNewsBean.ResultData> newsBeanList = investmentNewsBean.getResultData();
                    for (InvestmentNewsBean.ResultData nb : newsBeanList) {
                        mDatas.add(nb);
                    }
                    mInvestmentNewsAdapter.setNewData(mDatas);
                }else{
                    page--;
                    // Shows the server's own message to explain the refusal.
                    Toast.makeText(getProxyActivity(),message,Toast.LENGTH_SHORT).show();
                }
                // Success is reported whenever a response arrived; !nextPage marks the end of the
                // list when the server has no further page.
                refreshLayout.finishLoadMore(refreshDelay, true, !nextPage);
            }

            @Override
            public void onFailure(Exception e) {
                // Undoes the page++ made before the request, so a transport failure leaves the
                // index on the last loaded page.
                page--;
                refreshLayout.finishLoadMore(refreshDelay, false, !nextPage);
            }
        });
    }

    private void initData() {
        // A refresh always restarts from the first page, whatever load-more reached.
        page = 1;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newsClassId",8);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("ttttt", response);
                JSONObject newsResObj = JSON.parseObject(response);
                String code = newsResObj.getString("code");
                String message=newsResObj.getString("message");
                // Taken from the page 1 response, so it decides whether the first load-more after
                // a refresh fetches or stops.
                nextPage = newsResObj.getBooleanValue("nextPage");

                InvestmentNewsBean investmentNewsBean = JSON.parseObject(response, new TypeReference<InvestmentNewsBean>() {
                });
                if (code.equals("success")) {
                    // Emptied only on success, so a refused refresh keeps the rows shown.
                    mDatas.clear();
                    List<InvestmentNewsBean.ResultData> newsBeanList = investmentNewsBean.getResultData();
                    for (InvestmentNewsBean.ResultData nb : newsBeanList) {
                        mDatas.add(nb);
                    }
                    mInvestmentNewsAdapter.setNewData(mDatas);
                }else{
                    // On a refused refresh the current rows stay, and the server message is shown
                    // instead.
                    Toast.makeText(getProxyActivity(),message,Toast.LENGTH_SHORT).show();
                }

                // Closes the refresh as successful even after a refusal; only onFailure below
                // reports a failed refresh.
                refreshLayout.finishRefresh(refreshDelay, true);
            }

            @Override
            public void onFailure(Exception e) {
                refreshLayout.finishRefresh(refreshDelay, false);
            }
        });
    }
}
