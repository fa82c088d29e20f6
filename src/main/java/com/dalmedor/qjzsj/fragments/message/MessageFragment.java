/*
 * Shows a paged list of notices fetched with RequestClass.postSupervicenotice in a one-column
 * RecyclerView inside a SmartRefreshLayout. onBindView must run first, since it finds the views
 * and wires the listeners. After that, initDatas triggers autoRefresh, and the refresh listener
 * calls initData to load page 1. Load-more calls loadMoreData for the next page only while the
 * last response reported nextPage. The loaders and the adapter share datas, page and nextPage; a
 * click opens MessageDetailActivity, and an OK result from it reloads the list from page 1.
 */
package com.dalmedor.qjzsj.fragments.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.MessageDetailActivity;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.activities.LoginActivity;
import com.dalmedor.qjzsj.activities.users.ProjectQueryActivity;
import com.dalmedor.qjzsj.adapter.MessageAdapter;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.message.MessageModel;
import com.dalmedor.qjzsj.fragments.base.bottom.BaseBottomItemFragment;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.DimenUtil;
import com.dalmedor.qjzsj.utils.KeyUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;
import com.dalmedor.qjzsj.view.decoration.BaseDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseBottomItemFragment {
    private MessageAdapter mMessageAdapter;
    /**
     * The adapter is built with this same list. initData clears and refills it, loadMoreData
     * appends to it, and click positions index into it. Every entry must be a MessageModel for the
     * cast in the click handler to hold.
     */
    private List<MultipleItem> datas = new ArrayList<>();
    private RecyclerView mRvMessage;
    /**
     * Request code for MessageDetailActivity; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_DETAIL=101;
    /**
     * Passed as the delay argument of every finishRefresh and finishLoadMore call, so the
     * indicator closes 2000 milliseconds after the call rather than at once.
     */
    private int refreshDelay = 2000;
    private int page=1;//第几页
    /**
     * Overwritten from the nextPage field of every parsed response, whatever its code; a missing
     * field reads as false.
     */
    private boolean nextPage=false;//是否有下一页
    private SmartRefreshLayout refreshLayout;
    private ImageView iv_seach;

    @Override
    public Object setLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
         mRvMessage = rootView.findViewById(R.id.rv_message);
         refreshLayout=rootView.findViewById(R.id.refreshLayout);
         iv_seach=rootView.findViewById(R.id.iv_seach);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // With no further page, load-more is closed at once with noMoreData true, so the
                // footer shows the end of the list and no request is sent.
                if (!nextPage){
                    refreshLayout.finishLoadMore(refreshDelay, true, true);
                }else {
                    loadMoreData();
                }
            }
        });
        //是否登录
        boolean isLogin=SharedPrefrenceUtils.getBoolean(getProxyActivity(), "isLogin",false);
        // The search icon opens ProjectQueryActivity only when the saved isLogin flag is true.
        // Otherwise the icon gets no listener and LoginActivity is started instead, each time the
        // view is bound.
        if (isLogin){
            iv_seach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getProxyActivity(), ProjectQueryActivity.class);
                    startActivity(intent);
                }
            });
        }else {
            Intent intent = new Intent(getProxyActivity(), LoginActivity.class);
            startActivity(intent);
        }
        GridLayoutManager manager=new GridLayoutManager(getContext(),1);
        mRvMessage.setLayoutManager(manager);
        // One-column grid with 1 dp light grey dividers, converted to pixels for the current
        // screen.
        mRvMessage.addItemDecoration(BaseDecoration.create(Color.parseColor("#f2f2f2"),DimenUtil.dp2px(getActivity(),1)));
        mMessageAdapter=new MessageAdapter(datas);
        mRvMessage.setAdapter(mMessageAdapter);
        mMessageAdapter.setOnItemClickListenerType(new MessageAdapter.OnItemClickListenerType() {
            @Override
            public void onItemClick(int position) {
                // Reads id and target from the clicked entry; both reach MessageDetailActivity as
                // extras under the same names.
                String id=((MessageModel) datas.get(position)).getId();
                String target=((MessageModel) datas.get(position)).getTarget();
                JSONObject jsonObject=new JSONObject();
                String tokens=SharedPrefrenceUtils.getString(getProxyActivity(), "token", "");
                jsonObject.put("token", tokens);
                jsonObject.put("id", id);
                jsonObject.put("target", target);
                LoggerUtils.d("id",id);
                Intent intent = new Intent(getProxyActivity(), MessageDetailActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("target",target);
                // Started for a result so that onActivityResult can reload the list when the
                // detail screen returns RESULT_OK.
                startActivityForResult(intent,REQUEST_DETAIL);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_DETAIL:
                LoggerUtils.d("ssfdfdfdfd");
                if (resultCode==Activity.RESULT_OK)
                {
                    // autoRefresh runs the refresh listener, so the list is reloaded from page 1
                    // through initData rather than patched in place.
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }



    private void initData(){
        // Every refresh restarts at page 1, discarding whatever page load-more had reached.
        page=1;
        JSONObject jsonObject=new JSONObject();
        String tokens=SharedPrefrenceUtils.getString(getProxyActivity(), "token", "");
        jsonObject.put("token", tokens);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.postSupervicenotice(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("mmmmmmmmm",response);
                JSONObject responseObj=JSON.parseObject(response);
                String code=responseObj.getString("code");
                String message=responseObj.getString("message");
                nextPage=responseObj.getBooleanValue("nextPage");
                if (code.equals("success")){
                    JSONArray messageListJson=responseObj.getJSONArray("resultData");
                    int messageCount=messageListJson.size();
                    // Cleared only after a success code, so a rejected refresh leaves the old list
                    // on screen.
                    datas.clear();
                    for (int i=0;i<messageCount;i++){
                        JSONObject messageObj=messageListJson.getJSONObject(i);
                        MessageModel messageModel=JSON.parseObject(messageObj.toJSONString(), MessageModel.class);
                        datas.add(messageModel);
                    }
                    mMessageAdapter.setNewData(datas);
                }
                // Reached for any parsed response, so a non-success code still closes the refresh
                // as successful.
                refreshLayout.finishRefresh(refreshDelay,true);
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request closes the refresh as failed and leaves page, nextPage and
                // datas unchanged.
                refreshLayout.finishRefresh(refreshDelay,false);
            }
        });
    }

    @Override
    public void initDatas() {
       // Depends on refreshLayout having been set in onBindView; the resulting refresh callback
       // performs the first load.
       refreshLayout.autoRefresh();
    }
    public void loadMoreData(){
        // Incremented before the request, so the first load-more asks for page 2, and stepped back
        // when the load fails.
        page++;
        JSONObject jsonObject=new JSONObject();
        String tokens=SharedPrefrenceUtils.getString(getProxyActivity(), "token", "");
        jsonObject.put("token", tokens);
        jsonObject.put("start", page);
        jsonObject.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.postSupervicenotice(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.d("loadMore",response);
                JSONObject responseObj=JSON.parseObject(response);
                String code=responseObj.getString("code");
                String message=responseObj.getString("message");
                nextPage=responseObj.getBooleanValue("nextPage");
                if (code.equals("success")){
                    JSONArray messageListJson=responseObj.getJSONArray("resultData");
                    int messageCount=messageListJson.size();
                    for (int i=0;i<messageCount;i++){
                        JSONObject messageObj=messageListJson.getJSONObject(i);
                        MessageModel messageModel=JSON.parseObject(messageObj.toJSONString(), MessageModel.class);
                        // Appended after the entries already shown, so earlier pages stay in
                        // place.
                        datas.add(messageModel);
                    }
                    mMessageAdapter.setNewData(datas);
                } else {
                    // Undoes the step made before the request, so the same page is asked for next
                    // time. For example, page 3 becomes 4, the response is rejected, page returns
                    // to 3, and the next load-more asks for 4 again.
                    page--;
                }
                // The third argument is noMoreData, so the footer shows the end of the list once
                // the response reports no next page.
                refreshLayout.finishLoadMore(refreshDelay, true, !nextPage);
            }

            @Override
            public void onFailure(Exception e) {
                page--;
                // nextPage still holds the value from the last parsed response, because a failed
                // request never updates it.
                refreshLayout.finishLoadMore(refreshDelay,false,!nextPage);
            }
        });
    }
}
