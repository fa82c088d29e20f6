/*
 * Shows one page-driven list of the user's tasks, either done or pending as the "dealted" extra
 * chooses, starting from the first page that the launching screen puts in the intent. A pull-down
 * refresh calls initData, which resets page to 1 and refills the list. A pull-up calls
 * loadMoreData only while nextPage is true, and the new rows are appended. The fields list, page
 * and nextPage are shared by these server callbacks and by the row actions wired to the adapter.
 * Tapping a row fetches its record and opens ProjectEntryActivity. The progress action opens
 * ProjectProgressActivity with the fetched steps, and delete removes the row once the server
 * confirms.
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
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.adapter.MyDoneAdapter;
import com.dalmedor.qjzsj.bean.InformationRecordBean;
import com.dalmedor.qjzsj.bean.ProjectProgressBean;
import com.dalmedor.qjzsj.bean.UsersTaskBean;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.KeyUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的已办界面 代办界面
 */
public class MyDoneActivity extends AppCompatActivity {
    private RecyclerView cv_myDone;
    private ImageView iv_back;
    private TextView tv_title;
    private Context mContext;
    /**
     * Replaced in onCreate by the list from the intent, and that instance is handed to the
     * adapter. Refreshes clear and refill it in place, and loads append to it, so the click
     * handlers index the same rows the adapter was given.
     */
    private List<UsersTaskBean> list = new ArrayList<>();
    private MyDoneAdapter myDoneAdapter;
    /**
     * Chooses the endpoint for refresh and load: true uses postAlreadyTasks (done tasks) and false
     * uses postGetMyTask (pending tasks). It is also passed to the adapter.
     */
    private boolean dealted;
    private ImageView iv_seach;
    /**
     * Rebuilt from scratch on each progress query, then passed whole to ProjectProgressActivity.
     */
    private List<ProjectProgressBean> projectProgressBeanList = new ArrayList<>();//项目进度
    private SmartRefreshLayout refreshLayout;
    /**
     * Sent to the server as "start", counting from 1. initData sets it back to 1, and loadMoreData
     * moves it forward.
     */
    private int page = 1;//加载的页数
    /**
     * Delay in milliseconds passed to SmartRefreshLayout's finishRefresh and finishLoadMore before
     * the header or footer closes.
     */
    private int refreshDelay = 2000;//刷新的延迟时间
    /**
     * Starts from the first page's answer, which the caller passes on, and is then set from each
     * server response.
     */
    private boolean nextPage = false;//是否有下一页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_done);
        cv_myDone = findViewById(R.id.cv_myDone);//列表
        iv_back = findViewById(R.id.iv_back);//返回
        tv_title = findViewById(R.id.tv_title);//标题
        iv_seach = findViewById(R.id.iv_seach);//查询按钮

        //刷新
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always asks for the first page again and replaces the rows shown.
                initData();
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                // With no further page known, no request is sent. The load is closed at once with
                // noMoreData set, so the footer shows the end of the list.
                if (!nextPage) {
                    refreshlayout.finishLoadMore(refreshDelay, true, true);//没有更多数据
                } else {
                    loadMoreData();
                }

            }
        });

        //查询点击事件
        iv_seach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProjectQueryActivity.class);
                startActivity(intent);
            }
        });
        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Set only after the listeners above are registered. They read mContext only when clicked,
        // and by then it holds this activity.
        mContext = this;
        cv_myDone.setLayoutManager(new LinearLayoutManager(mContext));

        //获取跳转过来的 taskList 集合、是否已办的 dealted 和标题 title
        Intent receivedIntent = getIntent();

        // The caller's first page. From here on every read, clear, append and remove works on this
        // instance.
        list = (List<UsersTaskBean>) receivedIntent.getSerializableExtra("taskList");
        dealted = receivedIntent.getBooleanExtra("dealted", false);
        nextPage = receivedIntent.getBooleanExtra("nextPage", false);
        String title = receivedIntent.getStringExtra("title");
        tv_title.setText(title);

        myDoneAdapter = new MyDoneAdapter(this, list, dealted);
        cv_myDone.setAdapter(myDoneAdapter);


        myDoneAdapter.setOnClickLinster(new MyDoneAdapter.OnClickLinster() {
            @Override
            public void onClick(int position) {
                // The row is read at click time from the current list. It is final because the
                // server callback below still needs it after the request returns.
                final UsersTaskBean clickTask = list.get(position);//点击的item是什么
                String id = clickTask.getInformationRecordId();
                JSONObject jsonObject = new JSONObject();
                LoggerUtils.d("待办项目item", clickTask);
                final String taskId = clickTask.getTaskId();
                jsonObject.put("informationRecordId", id);
                jsonObject.put("taskId", taskId);
                LoggerUtils.d("项目信息查询参数", jsonObject.toJSONString());
                RequestClass.postInformationRecord(jsonObject.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        LoggerUtils.d("kkkhhh", s);
                        JSONObject head = JSON.parseObject(s);
                        String code = head.getString("code");
                        String message = head.getString("message");
                        // Only the code "success" goes on. Any other code shows the server's
                        // message as a toast and opens nothing.
                        if (code.equals("success")) {
                            JSONObject obj = head.getJSONObject("resultData");

                            // Read from the top level of the reply, next to resultData rather than
                            // inside it. getBooleanValue gives false when the key is absent.
                            boolean submitQuestion = head.getBooleanValue("submitQuestion");
                            InformationRecordBean informationRecordBean = JSON.parseObject(obj.toJSONString(), InformationRecordBean.class);
                            // The parsed record is completed with values taken from the clicked
                            // row before it is passed on.
                            informationRecordBean.setSubmitQuestion(submitQuestion);
                            informationRecordBean.setDepartmentName(clickTask.getDepartmentName());
                            informationRecordBean.setQuestionDesp(clickTask.getQuestionDesp());
                            informationRecordBean.setProjectAreaProvince(clickTask.getQuestionLevel());

                            Intent intent = new Intent(MyDoneActivity.this, ProjectEntryActivity.class);
                            intent.putExtra("isHandle", true);
                            intent.putExtra("taskName", clickTask.getTaskName());
                            intent.putExtra("taskId", clickTask.getTaskId());
                            intent.putExtra("informationRecordId", clickTask.getInformationRecordId());
                            intent.putExtra("informationRecordBean", informationRecordBean);
                            intent.putExtra("projectIsExcute", clickTask.getProjectIsExcute());//是否执行过
                            //根据item的流程名称确定 processFlag
                            int processFlag = 0;
                            // The row's deployment name picks the flag. For example, "项目流程" gives
                            // 2. "问题单" gives 1, "问题单推送" gives 4 and "在谈确认" gives 5. Any other
                            // name, including null, gives 3, because the literal is on the left of
                            // equals.
                            if ("问题单".equals(clickTask.getDeploymentName())){
                                processFlag = 1;
                            }else if ("项目流程".equals(clickTask.getDeploymentName())){
                                processFlag = 2;
                            }else if ("问题单推送".equals(clickTask.getDeploymentName())){
                                processFlag = 4;
                            }else if ("在谈确认".equals(clickTask.getDeploymentName())){
                                processFlag = 5;
                            }else {
                                processFlag = 3;
                            }
                            intent.putExtra("processFlag", processFlag);
                            startActivity(intent);
                        } else {
                            Toast.makeText(MyDoneActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A failed request is only logged. Nothing is opened and the user sees no
                        // message.
                        LoggerUtils.d("查询项目录入失败");
                    }
                });


            }

            @Override
            public void onClickProgress(int position) {//项目跟踪
                UsersTaskBean clickTask = list.get(position);//点击的item是什么
                LoggerUtils.d("clickTask" + clickTask);
                String id = clickTask.getInformationRecordId();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("informationRecordId", id);
                RequestClass.postManage(jsonObject.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        LoggerUtils.json("inininini", s);
                        JSONObject head = JSON.parseObject(s);
                        String code = head.getString("code");
                        String message = head.getString("message");
                        if (code.equals("success")) {
                            JSONArray projectListObj = head.getJSONArray("resultData");
                            // Cleared first, so a second progress query does not stack its steps
                            // onto those of the previous one.
                            projectProgressBeanList.clear();
                            for (int i = 0; i < projectListObj.size(); i++) {
                                JSONObject json = projectListObj.getJSONObject(i);
                                ProjectProgressBean projectProgressBean = JSON.parseObject(json.toString(), ProjectProgressBean.class);
                                projectProgressBeanList.add(projectProgressBean);
                            }

                            Intent intent = new Intent(MyDoneActivity.this, ProjectProgressActivity.class);
                            // ArrayList implements Serializable, so the cast always holds.
                            intent.putExtra("projectProgressBeanList", (Serializable) projectProgressBeanList);
                            startActivity(intent);
                        } else {
                            Toast.makeText(MyDoneActivity.this, message, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Exception e) {
                        LoggerUtils.d("查询项目进度失败");
                    }
                });


            }

            @Override
            public void onDelete(int position) {
                JSONObject jsonObject = new JSONObject();
                // The row itself is kept, not its position: a refresh, a load or another delete
                // may move it before the answer comes.
                final UsersTaskBean deleted = list.get(position);
                jsonObject.put("taskId", deleted.getTaskId());//关联任务ID
                RequestClass.postDelete(jsonObject.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        LoggerUtils.d("deletedelete" + s);
                        JSONObject head = JSON.parseObject(s);
                        String code = head.getString("code");
                        String message = head.getString("message");
                        if (code.equals("success")) {
                            //移除集合中的数据
                            int removed = list.indexOf(deleted);
                            if (removed >= 0) {
                                list.remove(removed);
                                //刷新adapter
                                myDoneAdapter.notifyItemRemoved(removed);//删除item
                            }
                        } else {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Exception e) {
                        // The row stays in the list when the request itself fails.
                        Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });

            }


        });


    }

    //初始化数据
    public void initData() {
        // Reset before either branch, so the next pull-up after a refresh asks for page 2.
        page = 1;
        if (dealted) { //已办
            JSONObject paramsObj = new JSONObject();
            String token = SharedPrefrenceUtils.getString(this, "token", "");
            paramsObj.put("token", token);
            // KeyUtil.PAGESIZE sets how many rows each page request asks for. Refresh and load
            // both send the same value.
            paramsObj.put("pageSize", KeyUtil.PAGESIZE);
            paramsObj.put("start", page);
            RequestClass.postAlreadyTasks(paramsObj.toJSONString(), new HttpCallBack() {
                @Override
                public void onSuccess(String s) {
                    LoggerUtils.json("eee", s);
                    JSONObject head = JSON.parseObject(s);
                    String code = head.getString("code");
                    String message = head.getString("message");
                    // Read before the code is checked, so even a reply that is not "success"
                    // updates nextPage. getBooleanValue gives false when the key is missing, and
                    // that turns pull-up loading off.
                    nextPage = head.getBooleanValue("nextPage");
                    if (code.equals("success")) {
                        JSONArray userListObj = head.getJSONArray("resultData");
                        // Emptied and refilled in place rather than replaced, so the adapter and
                        // click handlers keep working on the same list.
                        list.clear();
                        for (int i = 0; i < userListObj.size(); i++) {
                            JSONObject json = userListObj.getJSONObject(i);
                            UsersTaskBean usersTaskBean = JSON.parseObject(json.toString(), UsersTaskBean.class);
                            list.add(usersTaskBean);
                        }
                        myDoneAdapter.setList(list);
                    } else {
                        Toast.makeText(MyDoneActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    // The refresh header is closed as successful whenever a reply arrives,
                    // whatever its code.
                    refreshLayout.finishRefresh(refreshDelay, true);
                }

                @Override
                public void onFailure(Exception e) {
                    LoggerUtils.d("我的已办调用失败");
                    // On a network failure the refresh is closed as failed, and the rows already
                    // shown stay as they were.
                    refreshLayout.finishRefresh(refreshDelay, false);
                }
            });


        } else {//代办

            // Same request and reply handling as the done branch, sent to the pending-task
            // endpoint instead.
            JSONObject params = new JSONObject();
            String token = SharedPrefrenceUtils.getString(this, "token", "");
            params.put("token", token);
            params.put("pageSize", KeyUtil.PAGESIZE);
            params.put("start", page);

            RequestClass.postGetMyTask(params.toJSONString(), new HttpCallBack() {

                @Override
                public void onSuccess(String s) {
                    LoggerUtils.d("eee", s);
                    JSONObject head = JSON.parseObject(s);
                    String code = head.getString("code");
                    String message = head.getString("message");
                    nextPage = head.getBooleanValue("nextPage");
                    if (code.equals("success")) {
                        JSONArray userListObj = head.getJSONArray("resultData");
                        list.clear();
                        for (int i = 0; i < userListObj.size(); i++) {
                            JSONObject json = userListObj.getJSONObject(i);
                            UsersTaskBean usersTaskBean = JSON.parseObject(json.toString(), UsersTaskBean.class);
                            list.add(usersTaskBean);
                        }
                        myDoneAdapter.setList(list);
                    } else {
                        Toast.makeText(MyDoneActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    refreshLayout.finishRefresh(refreshDelay, true);
                }

                @Override
                public void onFailure(Exception e) {
                    // Unlike the done branch, a failure here is not logged. Only the header is
                    // closed as failed.
                    refreshLayout.finishRefresh(refreshDelay, false);
                }
            });
        }


    }


    //加载
    public void loadMoreData() {
        // Advanced before the request. After a refresh (page 1), the first pull-up sends start 2
        // and the next one sends 3. A load that fails steps it back, so the next pull asks again.
        page++;
        // Same parameters as initData, except that "start" is the page number just advanced.
        if (dealted) { //已办
            JSONObject params = new JSONObject();
            String token = SharedPrefrenceUtils.getString(this, "token", "");
            params.put("token", token);
            params.put("pageSize", KeyUtil.PAGESIZE);
            params.put("start", page);
            RequestClass.postAlreadyTasks(params.toJSONString(), new HttpCallBack() {

                @Override
                public void onSuccess(String s) {
                    LoggerUtils.d("eee", s);
                    JSONObject head = JSON.parseObject(s);
                    String code = head.getString("code");
                    String message = head.getString("message");
                    nextPage = head.getBooleanValue("nextPage");
                    if (code.equals("success")) {
                        JSONArray userListObj = head.getJSONArray("resultData");
                        // Rows are appended after those already shown, never cleared, so the list
                        // grows one page per successful load.
                        for (int i = 0; i < userListObj.size(); i++) {
                            JSONObject json = userListObj.getJSONObject(i);
                            UsersTaskBean usersTaskBean = JSON.parseObject(json.toString(), UsersTaskBean.class);
                            list.add(usersTaskBean);
                        }
                        myDoneAdapter.setList(list);
                    } else {
                        // A reply that is not "success" steps the page back as well, so the same
                        // page is asked for on the next pull.
                        page--;
                        Toast.makeText(MyDoneActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    // The third argument is noMoreData. For example, a reply with nextPage false
                    // gives true, and the footer then shows that the list has ended.
                    refreshLayout.finishLoadMore(refreshDelay, true, !nextPage);
                }

                @Override
                public void onFailure(Exception e) {
                    page--;
                    // nextPage keeps whatever the last successful reply set, so the footer state
                    // does not change on a network failure.
                    refreshLayout.finishLoadMore(refreshDelay, false, !nextPage);
                }
            });


        } else {//代办

            JSONObject params = new JSONObject();
            String token = SharedPrefrenceUtils.getString(this, "token", "");
            params.put("token", token);
            params.put("pageSize", KeyUtil.PAGESIZE);
            params.put("start", page);
            // Pending-task counterpart of the load above, with the same append, page step-back and
            // footer handling.
            RequestClass.postGetMyTask(params.toJSONString(), new HttpCallBack() {

                @Override
                public void onSuccess(String s) {
                    LoggerUtils.d("eee", s);
                    JSONObject head = JSON.parseObject(s);
                    String code = head.getString("code");
                    String message = head.getString("message");
                    nextPage = head.getBooleanValue("nextPage");
                    if (code.equals("success")) {
                        JSONArray userListObj = head.getJSONArray("resultData");
                        for (int i = 0; i < userListObj.size(); i++) {
                            JSONObject json = userListObj.getJSONObject(i);
                            UsersTaskBean usersTaskBean = JSON.parseObject(json.toString(), UsersTaskBean.class);
                            list.add(usersTaskBean);
                        }
                        myDoneAdapter.setList(list);
                    } else {
                        page--;
                        Toast.makeText(MyDoneActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                    // As in the done branch, the footer closes as successful for any reply, and
                    // its no-more-data state follows nextPage.
                    refreshLayout.finishLoadMore(refreshDelay, true, !nextPage);
                }

                @Override
                public void onFailure(Exception e) {
                    page--;
                    // Steps the page back so that the failed page is requested again on the next
                    // pull-up.
                    refreshLayout.finishLoadMore(refreshDelay, false, !nextPage);
                }
            });
        }


    }

}
