/*
 * Shows a pull-to-refresh list of articles for news class 16, fetched from the server one page at
 * a time, and opens the tapped article's detail page. onBindView wires the refresh and load-more
 * gestures, attaches the adapter to the shared datas list and starts the first load. initData
 * replaces datas with page 1, and loadMoreData appends the next page. Each response sets nextPage,
 * which decides whether the next load-more gesture sends a request or just closes.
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
import com.dalmedor.qjzsj.adapter.AdvantageAdapter;
import com.dalmedor.qjzsj.bean.advantage.QJAdvantageTabBean;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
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
 * 企业优势
 */

public class QJAdvantageTabFragment extends BaseFragment {

    private AdvantageAdapter mAdvantageAdapter;
    /**
     * The one list shared by the adapter and both loaders; it is changed in place and handed back
     * through setNewData, so a click position indexes the same items the adapter shows.
     */
    private List<MultipleItem> datas = new ArrayList<>();

    private RecyclerView mRvAdvantage;
    /**
     * Starts false, so a load-more gesture made before any response has arrived sends no request.
     */
    private boolean nextPage=false;
    private SmartRefreshLayout refreshLayout;
    /**
     * Delay in milliseconds passed to every finishRefresh and finishLoadMore call before the
     * indicator closes.
     */
    private int refreshDelay=2000;

    /**
     * Page number of the last request; initData resets it to 1 and loadMoreData raises it.
     */
    private int page=1;

    @Override
    public Object setLayout() {
        return R.layout.fragment_tab_qj_advantage;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mRvAdvantage = rootView.findViewById(R.id.rv_advantage);
        refreshLayout=rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last response reported no further page, the load-more closes without a
                // request, and the third argument marks that no more data remains.
                if (!nextPage) {
                    refreshLayout.finishLoadMore(refreshDelay, true, true);

                }else {
                    loadMoreData();
                }

            }
        });



        // A span count of 1 lays the items out as a single column.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        mRvAdvantage.setLayoutManager(manager);

        mAdvantageAdapter = new AdvantageAdapter(datas);
        mRvAdvantage.setAdapter(mAdvantageAdapter);

        // The first load starts only after mAdvantageAdapter exists, because its callback calls
        // setNewData on it.
        initData();

        mAdvantageAdapter.setAdvantageClickListener(new AdvantageAdapter.OnAdvantageClickListener() {
            @Override
            public void onItemClick(int position) {
                // The cast holds because both loaders add only QJAdvantageTabBean items to datas;
                // the item's articleDetail value is appended to SERVER_URL to form the link.
                String url= Constants.SERVER_URL+((QJAdvantageTabBean) datas.get(position)).getArticleDetail();

                Intent intent=new Intent(getProxyActivity(), ArticleDetailsActivity.class);
                // The link is passed to the detail screen under the extra key "url".
                intent.putExtra("url",url);
                startActivity(intent);



            }
        });
    }



    private void loadMoreData() {
        // Incremented before the request, so "start" carries the new page, and stepped back when
        // the load fails. After the first load, the first load-more sends start=2.
        page++;
        JSONObject jsonObject=new JSONObject();
        // Request body: class 16 selects this tab's articles, start is the page number counting
        // from 1, and pageSize comes from KeyUtil.
        jsonObject.put("newsClassId",16);
        jsonObject.put("start",page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);

        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json(response);
                JSONObject responseJson=JSON.parseObject(response);
                String code=responseJson.getString("code");
                String message=responseJson.getString("message");
                // nextPage is read before the code is checked, so a response without a success
                // code still updates whether more pages are offered.
                nextPage=responseJson.getBooleanValue("nextPage");
                if(code.equals("success")){
                    JSONArray advantageListJson=responseJson.getJSONArray("resultData");

                    int advantageCount=advantageListJson.size();

                    for(int i=0;i<advantageCount;i++){
                        JSONObject advantageJSON=advantageListJson.getJSONObject(i);
                        String articlePic=advantageJSON.getString("articlePic");
                        String name=advantageJSON.getString("title");
                        String time=advantageJSON.getString("createtime");
                        String url=advantageJSON.getString("articleDetail");
                        QJAdvantageTabBean qjAdvantageTabBean=new QJAdvantageTabBean();
                        qjAdvantageTabBean.setCreatetime(time);
                        qjAdvantageTabBean.setTitle(name);
                        qjAdvantageTabBean.setArticlePic(articlePic);
                        qjAdvantageTabBean.setArticleDetail(url);
                        // New items go after those already shown, so each successful load-more
                        // grows the list by one page.
                        datas.add(qjAdvantageTabBean);

                    }
                    mAdvantageAdapter.setNewData(datas);

                }else {
                    // The page is stepped back on a non-success code as well as on a network
                    // failure, so the next gesture asks for the same page again.
                    page--;
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }
                // Passing !nextPage tells the layout that no more data remains once the server
                // reports the last page.
                refreshLayout.finishLoadMore(refreshDelay, true, !nextPage);



            }

            @Override
            public void onFailure(Exception e) {
                page--;
                // Reports the load as failed; the page counter has already been rolled back above.
                refreshLayout.finishLoadMore(refreshDelay, false, !nextPage);


            }
        });

    }

    private void initData() {
        // Resetting here makes every pull-to-refresh restart from page 1, so the next load-more
        // asks for page 2.
        page=1;
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("newsClassId",16);
        jsonObject.put("start",page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);

        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json(response);
                JSONObject responseJson=JSON.parseObject(response);
                String code=responseJson.getString("code");
                String message=responseJson.getString("message");
                nextPage=responseJson.getBooleanValue("nextPage");
                if(code.equals("success")){
                    JSONArray advantageListJson=responseJson.getJSONArray("resultData");

                    int advantageCount=advantageListJson.size();
                    // datas is cleared only after a success response arrives, so a failed refresh
                    // leaves the current list on screen.
                    datas.clear();
                    for(int i=0;i<advantageCount;i++){

                        JSONObject advantageJSON=advantageListJson.getJSONObject(i);
                        String articlePic=advantageJSON.getString("articlePic");
                        String name=advantageJSON.getString("title");
                        String time=advantageJSON.getString("createtime");
                        String url=advantageJSON.getString("articleDetail");
                        QJAdvantageTabBean qjAdvantageTabBean=new QJAdvantageTabBean();
                        qjAdvantageTabBean.setCreatetime(time);
                        qjAdvantageTabBean.setTitle(name);
                        qjAdvantageTabBean.setArticlePic(articlePic);
                        qjAdvantageTabBean.setArticleDetail(url);
                        datas.add(qjAdvantageTabBean);
                    }
                    mAdvantageAdapter.setNewData(datas);

                }else {
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }
                // The refresh is reported as successful whenever a response arrives, even when its
                // code was not "success"; only onFailure reports failure.
                refreshLayout.finishRefresh(refreshDelay, true);

            }

            @Override
            public void onFailure(Exception e) {
                refreshLayout.finishRefresh(refreshDelay, false);

            }
        });
    }
}
