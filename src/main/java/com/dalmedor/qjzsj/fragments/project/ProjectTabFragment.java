/*
 * Shows one tab of article entries, chosen by the "id" string in the fragment's arguments, as a
 * two-column grid inside a SmartRefreshLayout. onBindView wires pull-to-refresh to initDatas and
 * load-more to loadMoreData, then calls initDatas itself for the first page. Both loaders post to
 * RequestClass.articleList and copy title, createtime, articlePic and articleDetail from each
 * result into a ProjectModel kept in mDatas. The two loaders share page and nextPage. A click
 * opens ArticleDetailsActivity with Constants.SERVER_URL joined to the entry's articleDetail path.
 */
package com.dalmedor.qjzsj.fragments.project;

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
import com.dalmedor.qjzsj.adapter.ProjectAdapter;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.project.ProjectModel;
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

public class ProjectTabFragment extends BaseFragment {
    private RecyclerView mRvProjects;
    /**
     * The adapter is built with this same list. initDatas replaces its contents, loadMoreData
     * appends to it, and click positions index into it as ProjectModel entries.
     */
    private List<MultipleItem> mDatas=new ArrayList<>();
    private ProjectAdapter mProjectAdapter;
    /**
     * Reread from the fragment arguments before every request, so the arguments must be set before
     * onBindView triggers the first load.
     */
    private String newsClassId;
    private SmartRefreshLayout refreshLayout;
    private boolean nextPage=false;//是否有下一页


    /**
     * Passed as the delay argument of every finishRefresh and finishLoadMore call, in
     * milliseconds.
     */
    private int refreshDelay = 2000;
    private int page=1;//第几页
    @Override
    public Object setLayout() {
        return R.layout.fragment_tab_project;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
       mRvProjects= rootView.findViewById(R.id.rv_projects);
        refreshLayout=rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initDatas();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // With no further page, load-more is closed at once with noMoreData true and no
                // request is sent.
                if (!nextPage){
                    refreshLayout.finishLoadMore(refreshDelay, true, true);
                }else {
                    loadMoreData();
                }
            }
        });
        GridLayoutManager manager=new GridLayoutManager(getContext(),2);
        mRvProjects.setLayoutManager(manager);
        // Two columns separated by 10 dp of white spacing from the decoration.
        mRvProjects.addItemDecoration(BaseDecoration.create(Color.parseColor("#ffffff"),DimenUtil.dp2px(getActivity(),10)));
        mProjectAdapter=new ProjectAdapter(mDatas);
        mRvProjects.setAdapter(mProjectAdapter);
        mProjectAdapter.setOnProjectClickLinster(new ProjectAdapter.OnProjectClickLinster() {
            @Override
            public void onItemClick(int position) {
                // The two strings are concatenated with no separator inserted, so articleDetail
                // must continue directly from SERVER_URL.
                String url= Constants.SERVER_URL+((ProjectModel) mDatas.get(position)).getArticleDetail();
                Intent intent = new Intent(getProxyActivity(), ArticleDetailsActivity.class);
                intent.putExtra("url",url);
                startActivity(intent);
            }
        });
        // The first load runs directly here, without the refresh animation; pull-to-refresh later
        // calls the same method.
        initDatas();
    }

    private void initDatas() {
        // Each refresh restarts at page 1, discarding the page that load-more had reached.
        page=1;
        newsClassId=getArguments().getString("id");
        LoggerUtils.d("idididid==="+newsClassId);
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("newsClassId", newsClassId);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("招商项目=-=-=",response);
                JSONObject responseJson=JSON.parseObject(response);
                String code=responseJson.getString("code");
                String message=responseJson.getString("message");
                // Overwritten from every parsed response, whatever its code; a missing field reads
                // as false and stops further load-more requests.
                nextPage=responseJson.getBooleanValue("nextPage");
                if (code.equals("success")){
                    JSONArray projectListJson=responseJson.getJSONArray("resultData");
                    int projectSize=projectListJson.size();
                    // Cleared only after a success code, so a rejected refresh keeps the current
                    // list.
                    mDatas.clear();
                    for (int i=0;i<projectSize;i++){
                        JSONObject projectJson=projectListJson.getJSONObject(i);
                        String title=projectJson.getString("title");
                        String time=projectJson.getString("createtime");

                        String imageUrl=projectJson.getString("articlePic");
                        String url=projectJson.getString("articleDetail");
                        // Built field by field rather than parsed as a whole, so only these four
                        // fields reach the adapter.
                        ProjectModel projectModel=new ProjectModel();
                        projectModel.setTitle(title);
                        projectModel.setCreatetime(time);
                        projectModel.setArticlePic(imageUrl);
                        projectModel.setArticleDetail(url);
                        mDatas.add(projectModel);
                    }
                    mProjectAdapter.setNewData(mDatas);
                }else {
                    // Shows the server message for a rejected response; the refresh is still
                    // closed as successful below.
                    Toast.makeText(getProxyActivity(),message,Toast.LENGTH_SHORT).show();
                }
                refreshLayout.finishRefresh(refreshDelay,true);
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request closes the refresh as failed and leaves page, nextPage and
                // mDatas unchanged.
                refreshLayout.finishRefresh(refreshDelay,false);
            }
        });

    }
    public void loadMoreData(){
        // Incremented before the request, so the first load-more asks for page 2, and stepped back
        // when the load fails.
        page++;
        newsClassId=getArguments().getString("id");
        LoggerUtils.d("idididid==="+newsClassId);
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("newsClassId", newsClassId);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.articleList(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("招商项目=-=-=",response);
                JSONObject responseJson=JSON.parseObject(response);
                String code=responseJson.getString("code");
                String message=responseJson.getString("message");
                nextPage=responseJson.getBooleanValue("nextPage");
                if (code.equals("success")){
                    JSONArray projectListJson=responseJson.getJSONArray("resultData");
                    int projectSize=projectListJson.size();
                    for (int i=0;i<projectSize;i++){
                        JSONObject projectJson=projectListJson.getJSONObject(i);
                        String title=projectJson.getString("title");
                        String time=projectJson.getString("createtime");

                        String imageUrl=projectJson.getString("articlePic");
                        String url=projectJson.getString("articleDetail");
                        ProjectModel projectModel=new ProjectModel();
                        projectModel.setTitle(title);
                        projectModel.setCreatetime(time);
                        projectModel.setArticlePic(imageUrl);
                        projectModel.setArticleDetail(url);
                        // Appended after the entries already shown, so earlier pages stay in
                        // place.
                        mDatas.add(projectModel);
                    }
                    mProjectAdapter.setNewData(mDatas);
                }else {
                    // Undoes the step made before the request, so the same page is retried next
                    // time, and shows the server message.
                    page--;
                    Toast.makeText(getProxyActivity(),message,Toast.LENGTH_SHORT).show();
                }
                // The third argument is noMoreData, so the footer shows the end of the list once
                // the response reports no next page.
                refreshLayout.finishLoadMore(refreshDelay, true, !nextPage);
            }

            @Override
            public void onFailure(Exception e) {
                page--;
                // nextPage keeps the value from the last parsed response, because a failed request
                // never updates it.
                refreshLayout.finishLoadMore(refreshDelay,false,!nextPage);
            }
        });

    }
}
