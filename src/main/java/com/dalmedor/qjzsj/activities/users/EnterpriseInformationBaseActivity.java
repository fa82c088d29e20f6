/*
 * Shows a paged list of company records in a RecyclerView, starting from the first page and the
 * nextPage flag that the caller passes as intent extras. Pull-to-refresh calls initData, which
 * resets page to 1, clears the shared list and refills it. Load-more calls loadMoreData only while
 * nextPage is true, and it appends the next page to the same list. Both methods send the stored
 * token, KeyUtil.PAGESIZE and the page counter through RequestClass.getCompanyInformation, and
 * both set nextPage from each response. Tapping a row fetches that record's detail by id and opens
 * CompanyinInformaticaDetailActivity with the parsed bean. The header icons open the query or
 * insert screens, or close the activity.
 */
package com.dalmedor.qjzsj.activities.users;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.adapter.EnterpriseInformationBaseAdapter;
import com.dalmedor.qjzsj.bean.CompanyinInformaticaBean;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.KeyUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业基础信息库
 */
public class EnterpriseInformationBaseActivity extends AppCompatActivity {
    private RecyclerView mRvProList;
    private ImageView iv_back;
    private Context mContext;
    private EnterpriseInformationBaseAdapter adapter;
    /**
     * Shared row list. onCreate replaces it with the intent extra. Refresh clears and refills it,
     * load-more appends to it, and row clicks index into it to find the record id.
     */
    private List<CompanyinInformaticaBean> list = new ArrayList<>();
    private LinearLayout lin_insert;
    private LinearLayout lin_writer;
    private LinearLayout lin_delete;

    private ImageView iv_seach;
    //刷新
    private SmartRefreshLayout refreshLayout;
    /**
     * Set from the "nextPage" field of each list response and read by the load-more listener. It
     * starts from the first page's answer, which the caller passes on.
     */
    private boolean nextPage = false;
    /**
     * Milliseconds the header or footer waits before closing after each request finishes.
     */
    private int refreshDelay = 2000;
    /**
     * Page counter sent as the start parameter. It is 1 after each refresh and rises by one for
     * each load-more. Example: the caller's first page counts as 1, so the first load sends
     * start=2 and the next sends start=3.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_information_base);
        mRvProList = findViewById(R.id.rv_pro_list);
        iv_seach = findViewById(R.id.iv_seach);
        refreshLayout = findViewById(R.id.refreshLayout);
        //刷新数据
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull fetches page 1 again and replaces every row.
                initData();
            }
        });
        //加载更多数据
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last response had no next page, no request is sent. The footer closes
                // with noMoreData set to true, so the layout shows that paging has ended.
                if (!nextPage) {
                    refreshLayout.finishLoadMore(refreshDelay, true, true);
                } else {
                    loadMoreData();
                }
            }
        });
        //查询
        iv_seach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is assigned further down in onCreate, but a click can only arrive after
                // onCreate returns, so it is set by then.
                Intent intent = new Intent(mContext, ProjectQueryActivity.class);
                startActivity(intent);
            }
        });
        mContext = this;
        // The caller supplies the first page here. This same object goes to the adapter and is
        // later changed by initData and loadMoreData.
        list = (List<CompanyinInformaticaBean>) getIntent().getSerializableExtra("CompanyInfo");
        nextPage = getIntent().getBooleanExtra("nextPage", false);
        adapter = new EnterpriseInformationBaseAdapter(mContext, list);
        mRvProList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvProList.setAdapter(adapter);
        //返回上一页面
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回上一页面
                EnterpriseInformationBaseActivity.this.finish();
            }
        });
        //新增
        lin_insert = findViewById(R.id.lin_insert);
        lin_insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EnterpriseInformationInsertActivity.class);
                startActivity(intent);
            }
        });
        //编辑
        lin_writer = findViewById(R.id.lin_writer);
        lin_writer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //删除
        lin_delete = findViewById(R.id.lin_delete);
        lin_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //点击每条项目单个的详情
        adapter.setOnClickCompanyinInfo(new EnterpriseInformationBaseAdapter.OnClickCompanyinInfo() {
            @Override
            public void onClick(int position) {

                JSONObject jsonObject = new JSONObject();
                // position is the adapter row, read against the list that was handed to the
                // adapter with setList, so rows and entries line up.
                String id = list.get(position).getId();
                jsonObject.put("id", id);
                //请求网络
                RequestClass.getCompanyInformationDetail(jsonObject.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        LoggerUtils.d("企业信息库详情", json);
                        JSONObject jsonObject = JSON.parseObject(json);
                        String code = jsonObject.getString("code");
                        String message = jsonObject.getString("message");
                        // Only the code "success" opens the detail page. Any other code shows the
                        // server's message instead.
                        if (code.equals("success")) {
                            //解析json
                            JSONObject projectListObj = jsonObject.getJSONObject("resultData");
                            // resultData is serialised again and parsed into the bean, which
                            // travels to the detail activity as a serializable extra.
                            CompanyinInformaticaBean companyinInformaticaBean = JSON.parseObject(projectListObj.toJSONString(), CompanyinInformaticaBean.class);
                            //跳转到信息详情页面
                            Intent intent = new Intent(mContext, CompanyinInformaticaDetailActivity.class);
                            intent.putExtra("companyinInformaticaBean", companyinInformaticaBean);
                            startActivity(intent);
                        } else {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 刷新数据
     */
    public void initData() {
        // Resetting page to 1 means the next load-more asks for page 2 again.
        page = 1;
        JSONObject paramsObj = new JSONObject();
        //获取保存的token
        String token = SharedPrefrenceUtils.getString(this, "token", "");
        paramsObj.put("token", token);
        paramsObj.put("pageSize", KeyUtil.PAGESIZE);
        paramsObj.put("start", page);
        //请求网络
        RequestClass.getCompanyInformation(paramsObj.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                LoggerUtils.json("企业信息库查询", json);
                JSONObject responseObj = JSON.parseObject(json);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                // nextPage is updated before the code is checked, so an error response also
                // decides whether load-more will send requests.
                nextPage = responseObj.getBooleanValue("nextPage");
                if (code.equals("success")) {
                    //解析json
                    JSONArray userListObj = responseObj.getJSONArray("resultData");
                    // Clearing happens only on success, so a refresh that gets an error code keeps
                    // the rows already shown.
                    list.clear();
                    for (int i = 0; i < userListObj.size(); i++) {
                        CompanyinInformaticaBean resultData = JSON.parseObject(userListObj.getJSONObject(i).toString(), CompanyinInformaticaBean.class);
                        list.add(resultData);
                    }
                    adapter.setList(list);

                } else {
                    Toast.makeText(EnterpriseInformationBaseActivity.this, message, Toast.LENGTH_SHORT).show();
                }
                // The header closes as successful for any parsed response. Only onFailure closes
                // it as failed.
                refreshLayout.finishRefresh(refreshDelay, true);
            }

            @Override
            public void onFailure(Exception e) {
                LoggerUtils.d("我的企业信息库调用失败");
                refreshLayout.finishRefresh(refreshDelay, false);
            }
        });
    }

    /**
     * 加载更多数据
     */
    public void loadMoreData() {
        // The counter is advanced before the request is sent. A load that fails steps it back,
        // so the next pull asks for the same page again.
        page++;
        JSONObject paramsObj = new JSONObject();
        //获取保存的token
        String token = SharedPrefrenceUtils.getString(this, "token", "");
        paramsObj.put("token", token);
        paramsObj.put("pageSize", KeyUtil.PAGESIZE);
        paramsObj.put("start", page);
        //请求网络
        RequestClass.getCompanyInformation(paramsObj.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                LoggerUtils.json("企业信息库查询", json);
                JSONObject responseObj = JSON.parseObject(json);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                // As in initData, this flag is taken from every response, whatever its code.
                nextPage = responseObj.getBooleanValue("nextPage");
                if (code.equals("success")) {
                    //解析json
                    JSONArray userListObj = responseObj.getJSONArray("resultData");

                    // Rows are appended after the existing ones. Nothing is cleared, so the list
                    // grows by one page per successful load.
                    for (int i = 0; i < userListObj.size(); i++) {
                        CompanyinInformaticaBean resultData = JSON.parseObject(userListObj.getJSONObject(i).toString(), CompanyinInformaticaBean.class);
                        list.add(resultData);
                    }
                    adapter.setList(list);
                } else {
                    page--;
                    Toast.makeText(EnterpriseInformationBaseActivity.this, message, Toast.LENGTH_SHORT).show();
                }
                // The third argument marks no more data when nextPage is false. Example: a
                // response with nextPage=false puts the footer into its end state, and later pulls
                // stop at the check in the load-more listener.
                refreshLayout.finishLoadMore(refreshDelay, true, !nextPage);
            }

            @Override
            public void onFailure(Exception e) {
                LoggerUtils.d("我的企业信息库调用失败");
                page--;
                refreshLayout.finishLoadMore(refreshDelay, false, !nextPage);
            }
        });
    }


}
