/*
 * Builds the signed-in user's personal center: a header with name and avatar, a row of per-stage
 * project counters, and a list of pending tasks, plus buttons that open the profile, project
 * entry, to-do, done and company-information screens. initDatas checks a stored login flag and,
 * when it is set, fires three independent requests (initCenter, initProjectCount,
 * initNeedDoneData); each callback rebuilds its own part of the view using views looked up in
 * onBindView. Every request reads the token from shared preferences, and a response counts as
 * successful only when its "code" is "success"; otherwise the server's "message" is toasted. List
 * screens are opened with the first page of results (start 1, page size KeyUtil.PAGESIZE), passed
 * as Serializable extras.
 */
package com.dalmedor.qjzsj.fragments.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.activities.LoginActivity;
import com.dalmedor.qjzsj.activities.users.EnterpriseInformationBaseActivity;
import com.dalmedor.qjzsj.activities.users.MyDoneActivity;
import com.dalmedor.qjzsj.activities.users.PersonalDataActivity;
import com.dalmedor.qjzsj.activities.users.ProjectEntryActivity;
import com.dalmedor.qjzsj.activities.users.ProjectProgressActivity;
import com.dalmedor.qjzsj.activities.users.TotalProjectPointsActivity;
import com.dalmedor.qjzsj.bean.CompanyinInformaticaBean;
import com.dalmedor.qjzsj.bean.InformationRecordBean;
import com.dalmedor.qjzsj.bean.ProjectProgressBean;
import com.dalmedor.qjzsj.bean.UsersTaskBean;
import com.dalmedor.qjzsj.fragments.base.bottom.BaseBottomFragment;
import com.dalmedor.qjzsj.fragments.base.bottom.BaseBottomItemFragment;
import com.dalmedor.qjzsj.net.Constants;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.CircleImageView;
import com.dalmedor.qjzsj.utils.KeyUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class UserFragment extends BaseBottomItemFragment {
    /**
     * Shared Glide options for the avatar: cache on disk, no fade-in animation, and show the
     * default header drawable until the image loads.
     */
    private static final RequestOptions IMAGE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .placeholder(R.drawable.ic_default_header);
    /**
     * Avatar path returned by the server and appended to Constants.SERVER_URL; set only by
     * initCenter.
     */
    private String image;
    /**
     * Container for the per-stage counter rows; initProjectCount empties and refills it.
     */
    private LinearLayout TalkingProject;
    /**
     * Display name from initCenter; it stays null until that response arrives, and it is forwarded
     * to the profile screen.
     */
    private String name;
    private TextView users_name;
    private CircleImageView users_img;
    /**
     * Tasks of the stage row last clicked; passed to TotalProjectPointsActivity.
     */
    private List<UsersTaskBean> stageTaskList = new ArrayList<>();
    private LinearLayout lin_more;
    private LinearLayout lin_entry;
    private LinearLayout lin_dealtwith;
    private LinearLayout lin_havedone;
    /**
     * Written once per pending-task row while the list is built, so it ends up holding the last
     * row's value; the row buttons read their bean's own id instead.
     */
    private String informationRecordId;
    /**
     * Container for pending-task rows; initNeedDoneData empties and refills it.
     */
    private LinearLayout LinearSv_users;
    /**
     * Reused by several callbacks, each of which assigns a new Intent before filling and starting
     * it.
     */
    private Intent intent;
    private LinearLayout lin_logs;
    /**
     * Shared by the to-do and done handlers; each clears it before refilling, so its contents are
     * those of whichever response arrived last.
     */
    private List<UsersTaskBean> taskList = new ArrayList<>();
    /**
     * Filled from the company-information response and handed to
     * EnterpriseInformationBaseActivity.
     */
    private List<CompanyinInformaticaBean> CompanyinInformationList = new ArrayList<>();
    /**
     * Progress records of the row last queried, passed to ProjectProgressActivity.
     */
    private List<ProjectProgressBean> projectProgressBeanList = new ArrayList<>();


    /**
     * Returns the resource id of fragment_user, boxed as Object to match the overridden signature.
     */
    @Override
    public Object setLayout() {

        return R.layout.fragment_user;
    }

    /**
     * Looks up the views and attaches click handlers only; no data is requested here, so the
     * header, counters and pending list stay empty until initDatas runs.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        users_name = rootView.findViewById(R.id.users_name);
        users_img = rootView.findViewById(R.id.circleImageView);
        lin_more = rootView.findViewById(R.id.lin_more);
        lin_entry = rootView.findViewById(R.id.lin_entry);
        lin_dealtwith = rootView.findViewById(R.id.lin_dealtwith);
        lin_havedone = rootView.findViewById(R.id.lin_havedone);
        lin_logs = rootView.findViewById(R.id.lin_logs);
        TalkingProject = rootView.findViewById(R.id.TalkingProject);
        LinearSv_users = rootView.findViewById(R.id.LinearSv_users);
        //跳转到个人信息
        lin_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If initCenter has not yet answered, name is still null and the extra carries
                // null.
                Intent intent = new Intent(getProxyActivity(), PersonalDataActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
        //项目录入
        lin_entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getProxyActivity(), ProjectEntryActivity.class);
                // isHandle false, unlike the pending-row handle button, which passes true together
                // with the task's id, record and process flag.
                intent.putExtra("isHandle", false);
                startActivity(intent);
            }
        });
        //我的待办事项
        lin_dealtwith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requests the first page of the user's to-do tasks; the response's nextPage flag
                // is forwarded with the list so the next screen can tell whether more pages exist.
                JSONObject params = new JSONObject();
                // With no stored token the default empty string is sent, and the server's reply
                // decides what happens.
                String token = SharedPrefrenceUtils.getString(getProxyActivity(), "token", "");
                params.put("token", token);
                params.put("pageSize", KeyUtil.PAGESIZE);
                params.put("start", 1);
                RequestClass.postGetMyTask(params.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.d("eee", response);
                        JSONObject responseObj = JSON.parseObject(response);
                        String code = responseObj.getString("code");
                        String message = responseObj.getString("message");
                        if (code.equals("success")) {
                            JSONArray userListObj = responseObj.getJSONArray("resultData");
                            // Clearing first keeps rows from an earlier to-do or done load out of
                            // this list.
                            taskList.clear();
                            for (int i = 0; i < userListObj.size(); i++) {
                                // Each array element is turned back into a JSON string and parsed
                                // into a UsersTaskBean, so field mapping follows the bean's
                                // properties.
                                UsersTaskBean usersTaskBean = JSON.parseObject(userListObj.getJSONObject(i).toString(), UsersTaskBean.class);
                                taskList.add(usersTaskBean);
                            }
                            intent = new Intent(getProxyActivity(), MyDoneActivity.class);
                            // The ArrayList is Serializable, so the cast holds; the extras are
                            // serialized when the activity starts, so the next screen gets its own
                            // copy of the list.
                            intent.putExtra("taskList", (Serializable) taskList);
                            intent.putExtra("title", "我的待办");
                            // dealted false with title 我的待办 marks the to-do list; the done handler
                            // opens the same activity with true and 我的已办.
                            intent.putExtra("dealted", false);
                            intent.putExtra("nextPage", responseObj.getBooleanValue("nextPage"));
                            startActivity(intent);
                        } else {
                            Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });

            }
        });
        //我的已办事项
        lin_havedone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same first-page body as the to-do request, sent to the already-done endpoint
                // instead.
                JSONObject paramsObj = new JSONObject();
                String token = SharedPrefrenceUtils.getString(getProxyActivity(), "token", "");
                paramsObj.put("token", token);
                paramsObj.put("pageSize", KeyUtil.PAGESIZE);
                paramsObj.put("start", 1);
                RequestClass.postAlreadyTasks(paramsObj.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.json("eee", response);
                        JSONObject responseObj = JSON.parseObject(response);
                        String code = responseObj.getString("code");
                        String message = responseObj.getString("message");
                        if (code.equals("success")) {
                            JSONArray userListObj = responseObj.getJSONArray("resultData");
                            // Reuses the same shared list as the to-do handler, cleared before the
                            // refill.
                            taskList.clear();
                            for (int i = 0; i < userListObj.size(); i++) {
                                UsersTaskBean usersTaskBean = JSON.parseObject(userListObj.getJSONObject(i).toString(), UsersTaskBean.class);
                                taskList.add(usersTaskBean);
                            }
                            intent = new Intent(getProxyActivity(), MyDoneActivity.class);
                            intent.putExtra("taskList", (Serializable) taskList);
                            intent.putExtra("title", "我的已办");
                            // dealted true tells MyDoneActivity that these tasks are already
                            // handled.
                            intent.putExtra("dealted", true);
                            intent.putExtra("nextPage", responseObj.getBooleanValue("nextPage"));
                            startActivity(intent);
                        } else {
                            Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        LoggerUtils.d("我的已办调用失败");
                    }
                });
            }
        });
        //我的企业信息
        lin_logs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // First page of the user's company records, using the same token, page size and
                // start values as the task lists.
                JSONObject paramsObj = new JSONObject();
                String token = SharedPrefrenceUtils.getString(getProxyActivity(), "token", "");
                paramsObj.put("token", token);
                paramsObj.put("pageSize", KeyUtil.PAGESIZE);
                paramsObj.put("start", 1);
                RequestClass.getCompanyInformation(paramsObj.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.json("企业信息库查询", response);
                        JSONObject responseObj = JSON.parseObject(response);
                        String code = responseObj.getString("code");
                        String message = responseObj.getString("message");
                        if (code.equals("success")) {
                            JSONArray userListObj = responseObj.getJSONArray("resultData");
                            // Cleared so that repeated clicks do not append duplicate companies.
                            CompanyinInformationList.clear();
                            for (int i = 0; i < userListObj.size(); i++) {
                                CompanyinInformaticaBean companyinInformaticaBean = JSON.parseObject(userListObj.getJSONObject(i).toString(), CompanyinInformaticaBean.class);
                                CompanyinInformationList.add(companyinInformaticaBean);
                            }
                            intent = new Intent(getProxyActivity(), EnterpriseInformationBaseActivity.class);
                            // The company list travels under the key CompanyInfo, together with
                            // the nextPage flag.
                            intent.putExtra("CompanyInfo", (Serializable) CompanyinInformationList);
                            intent.putExtra("nextPage", responseObj.getBooleanValue("nextPage"));
                            startActivity(intent);
                        } else {
                            Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        LoggerUtils.d("我的企业信息库调用失败");
                    }
                });
            }
        });
    }


    //获取用户个人中心的name和image
    public void initCenter() {
        // Only the token is sent; the reply carries adminUserName and adminUserPic at its top
        // level.
        JSONObject paramsObj = new JSONObject();
        String tokens = SharedPrefrenceUtils.getString(getProxyActivity(), "token", "");
        paramsObj.put("token", tokens);
        RequestClass.postUsersContext(paramsObj.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                JSONObject responseObj = JSON.parseObject(response);
                LoggerUtils.json(response);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                // Both fields are read before the code is checked, so a failed reply also
                // overwrites them with whatever those keys hold.
                name = responseObj.getString("adminUserName");
                image = responseObj.getString("adminUserPic");
                if (code.equals("success")) {
                    // The avatar URL is the server base plus the returned relative path, so a
                    // reply of "upload/a.png" loads SERVER_URL + "upload/a.png"; the placeholder
                    // shows while it loads.
                    Glide.with(getProxyActivity()).load(Constants.SERVER_URL + image).apply(IMAGE_OPTIONS.fitCenter()).into(users_img);
                    users_name.setText(name);
                } else {
                    // Any non-success reply clears the stored token; the login screen opens only
                    // for the two exact token messages, and any other message clears the token
                    // without navigating.
                    SharedPrefrenceUtils.putString(getProxyActivity(), "token", "");
                    if (message.equals("获取Token失败,请重新登录!")) {
                        Intent i = new Intent(getProxyActivity(), LoginActivity.class);
                        startActivity(i);

                    } else if (message.equals("Token不能为空!")) {
                        Intent i = new Intent(getProxyActivity(), LoginActivity.class);
                        startActivity(i);
                    }
                }

            }

            @Override
            public void onFailure(Exception e) {
                LoggerUtils.d("调用个人资料失败");
            }
        });
    }


    /**
     * Entry point for loading data; it relies on the isLogin flag in shared preferences, not on
     * whether a token is stored.
     */
    @Override
    public void initDatas() {

        boolean isLogin = SharedPrefrenceUtils.getBoolean(getProxyActivity(), "isLogin", false);
        if (isLogin) {
            // The three requests do not depend on one another, and their callbacks may finish in
            // any order.
            initCenter();
            initProjectCount();
            initNeedDoneData();
        } else {
            // When not logged in, the login screen opens, and a BaseBottomFragment parent is asked
            // to select item 0 so this tab is not left showing.
            Intent i = new Intent(getProxyActivity(), LoginActivity.class);
            startActivity(i);
            if (getParent() instanceof BaseBottomFragment) {
                LoggerUtils.d("true");
                ((BaseBottomFragment) getParent()).setCurrentItem(0);
            } else {
                LoggerUtils.d("false");
            }
        }
    }

    //获取各流程段的项目数量
    public void initProjectCount() {
        // Sends only the token; each element of resultData describes one process stage.
        JSONObject paramsObj = new JSONObject();
        String tokens = SharedPrefrenceUtils.getString(getProxyActivity(), "token", "");
        paramsObj.put("token", tokens);
        RequestClass.postPorjectNum(paramsObj.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                JSONObject responseObj = JSON.parseObject(response);
                LoggerUtils.json("uuuuu", response);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                if (code.equals("success")) {
                    JSONArray resultData = responseObj.getJSONArray("resultData");
                    LoggerUtils.json(resultData.toJSONString());
                    // Removing old rows first means a repeated call replaces the counters instead
                    // of stacking duplicates.
                    TalkingProject.removeAllViews();
                    for (int i = 0; i < resultData.size(); i++) {
                        JSONObject result = resultData.getJSONObject(i);
                        // showTaskName is the label, taskNum the count shown as text, and taskName
                        // the stage key sent when the row is clicked.
                        final String resultName = result.getString("showTaskName");
                        final String resultNum = result.getString("taskNum");
                        final String taskName = result.getString("taskName");
                        // Inflated against the container for its layout params but not attached;
                        // the row is added explicitly below.
                        final View view = LayoutInflater.from(getProxyActivity()).inflate(R.layout.item_showtaskname, TalkingProject, false);
                        // The stage key is kept as the view's tag, and the click handler reads it
                        // back through v to send it as projectStage.
                        view.setTag(taskName);
                        TextView user_TalkingProject_num = view.findViewById(R.id.user_TalkingProject_num);
                        TextView user_TalkingProject_name = view.findViewById(R.id.user_TalkingProject_name);
                        user_TalkingProject_num.setText(resultNum);
                        user_TalkingProject_name.setText(resultName);
                        TalkingProject.addView(view);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LoggerUtils.d(v.getTag().toString());
                                // Requests the first page of the user's tasks in the tapped stage.
                                JSONObject paramObj = new JSONObject();
                                String tokens = SharedPrefrenceUtils.getString(getProxyActivity(), "token", "");
                                paramObj.put("token", tokens);
                                paramObj.put("projectStage", v.getTag().toString());
                                paramObj.put("start", 1);
                                paramObj.put("pageSize", KeyUtil.PAGESIZE);
                                RequestClass.postMyTask(paramObj.toJSONString(), new HttpCallBack() {
                                    @Override
                                    public void onSuccess(String response) {
                                        LoggerUtils.d("asasasas" + response);
                                        JSONObject responseObj = JSON.parseObject(response);
                                        String code = responseObj.getString("code");
                                        String message = responseObj.getString("message");
                                        if (code.equals("success")) {
                                            JSONArray userListObj = responseObj.getJSONArray("resultData");
                                            // stageTaskList is shared by every stage row, so it is cleared
                                            // before each refill.
                                            stageTaskList.clear();
                                            for (int i = 0; i < userListObj.size(); i++) {
                                                UsersTaskBean usersTaskBean = JSON.parseObject(userListObj.getJSONObject(i).toString(), UsersTaskBean.class);
                                                stageTaskList.add(usersTaskBean);
                                                LoggerUtils.d("pro", usersTaskBean);
                                            }
                                            // resultNum is the count captured when the row was
                                            // built; for a row showing "0", the request still runs
                                            // and fills the list, but a toast appears instead of
                                            // navigation.
                                            if ("0".equals(resultNum)) {
                                                Toast.makeText(getProxyActivity(), "没有项目可查询", Toast.LENGTH_SHORT).show();
                                            } else {
                                                intent = new Intent(getProxyActivity(), TotalProjectPointsActivity.class);
                                                // The stage's tasks go out under the key talk, with
                                                // the stage key as projectStage.
                                                intent.putExtra("talk", (Serializable) stageTaskList);
                                                intent.putExtra("projectStage", v.getTag().toString());
                                                startActivity(intent);
                                            }
                                        } else {
                                            Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        LoggerUtils.d("接口调用失败");
                                    }
                                });
                            }
                        });

                    }
                } else {
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Exception e) {
                LoggerUtils.d("获取不同流程段项目数量失败");
            }
        });

    }


    //初始化待办事项
    public void initNeedDoneData() {
        // Loads the first page of pending tasks and builds one row per task, each with handle,
        // delete and progress buttons.
        JSONObject params = new JSONObject();
        String token = SharedPrefrenceUtils.getString(getProxyActivity(), "token", "");
        params.put("token", token);
        params.put("pageSize", KeyUtil.PAGESIZE);
        params.put("start", 1);
        // 日志中不输出 token
        JSONObject logParams = (JSONObject) params.clone();
        logParams.remove("token");
        LoggerUtils.d("待办", logParams.toJSONString());
        RequestClass.postGetMyTask(params.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.d("fffffff", response);
                JSONObject responseObj = JSON.parseObject(response);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                if (code.equals("success")) {
                    JSONArray resultData = responseObj.getJSONArray("resultData");
                    // Clearing first matters because a successful delete calls this method again
                    // to rebuild the list.
                    LinearSv_users.removeAllViews();
                    for (int i = 0; i < resultData.size(); i++) {
                        JSONObject result = resultData.getJSONObject(i);
                        final String projectNum = result.getString("projectNum");
                        final String projectName = result.getString("projectName");
                        final String createTime = result.getString("createTime");
                        final String taskName = result.getString("taskName");
                        final String taskId = result.getString("taskId");
                        final String deploymentName = result.getString("deploymentName");
                        // The id is also copied into this row's bean, which is what the handle and
                        // progress buttons use.
                        informationRecordId = result.getString("informationRecordId");
                        final String projectStage = result.getString("projectStage");
                        final String projectIsExcute = result.getString("projectIsExcute");
                        final String departmentName = result.getString("departmentName");
                        final String questionDesp = result.getString("questionDesp");
                        final String questionLevel = result.getString("questionLevel");
                        // The bean is filled by hand from the selected keys and set as the tag of
                        // the row and its buttons, so each click works on its own row's task.
                        final UsersTaskBean usersTaskBean = new UsersTaskBean();
                        usersTaskBean.setInformationRecordId(informationRecordId);
                        usersTaskBean.setCreateTime(createTime);
                        usersTaskBean.setProjectName(projectName);
                        usersTaskBean.setProjectNum(projectNum);
                        usersTaskBean.setTaskId(taskId);
                        usersTaskBean.setTaskName(taskName);
                        usersTaskBean.setDeploymentName(deploymentName);
                        usersTaskBean.setProjectStage(projectStage);
                        usersTaskBean.setProjectIsExcute(projectIsExcute);
                        usersTaskBean.setQuestionDesp(questionDesp);
                        usersTaskBean.setDepartmentName(departmentName);
                        usersTaskBean.setQuestionLevel(questionLevel);
                        final View view = LayoutInflater.from(getProxyActivity()).inflate(R.layout.item_users_data, LinearSv_users, false);
                        view.setTag(usersTaskBean);
                        TextView project_num = view.findViewById(R.id.projectNum);
                        TextView task_name = view.findViewById(R.id.taskName);
                        TextView project_name = view.findViewById(R.id.projectName);
                        TextView create_time = view.findViewById(R.id.createTime);
                        final TextView tv_handle = view.findViewById(R.id.tv_handle);
                        TextView tv_progress_delete = view.findViewById(R.id.tv_progress_delete);
                        // Only the exact value "fail" hides the handle button; any other value,
                        // including null, shows it.
                        if ("fail".equals(projectIsExcute)) {
                            tv_handle.setVisibility(View.GONE);
                        } else {
                            tv_handle.setVisibility(View.VISIBLE);
                        }
                        tv_progress_delete.setTag(usersTaskBean);
                        tv_progress_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JSONObject jsonObject = new JSONObject();
                                // The delete request carries only the row's taskId, captured from
                                // the enclosing loop iteration.
                                jsonObject.put("taskId", taskId);
                                RequestClass.postDelete(jsonObject.toJSONString(), new HttpCallBack() {
                                    @Override
                                    public void onSuccess(String response) {
                                        LoggerUtils.d("deletedelete" + response);
                                        JSONObject jsonObject = JSON.parseObject(response);
                                        String code = jsonObject.getString("code");
                                        String message = jsonObject.getString("message");
                                        if (code.equals("success")) {
                                            // After a successful delete the whole pending list is
                                            // fetched and rebuilt rather than just this row being
                                            // removed.
                                            initNeedDoneData();
                                        } else {
                                            Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {

                                    }
                                });
                            }
                        });
                        tv_handle.setTag(usersTaskBean);
                        tv_handle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the task from the button's tag set during row building.
                                UsersTaskBean clickTask = (UsersTaskBean) v.getTag();
                                LoggerUtils.d("办理item", clickTask);
                                String id = clickTask.getInformationRecordId();
                                JSONObject jsonObject = new JSONObject();
                                // Fetches the full information record for this task, identified by
                                // its record id and task id.
                                jsonObject.put("informationRecordId", id);
                                jsonObject.put("taskId", clickTask.getTaskId());
                                LoggerUtils.d(jsonObject.toJSONString());
                                RequestClass.postInformationRecord(jsonObject.toJSONString(), new HttpCallBack() {
                                    @Override
                                    public void onSuccess(String response) {
                                        LoggerUtils.d("kkkhhh", response);
                                        JSONObject jsonObject = JSON.parseObject(response);
                                        String code = jsonObject.getString("code");
                                        String message = jsonObject.getString("message");
                                        if (code.equals("success")) {
                                            JSONObject obj = jsonObject.getJSONObject("resultData");
                                            // submitQuestion is read from the top level of the
                                            // reply, not from resultData, and is then stored on
                                            // the parsed record.
                                            boolean submitQuestion = jsonObject.getBooleanValue("submitQuestion");
                                            InformationRecordBean informationRecordBean = JSON.parseObject(obj.toJSONString(), InformationRecordBean.class);
                                            informationRecordBean.setSubmitQuestion(submitQuestion);
                                            // The department, question description and question
                                            // level come from the clicked task, not from the
                                            // record reply, and are copied onto the record bean
                                            // before it is passed on.
                                            informationRecordBean.setDepartmentName(clickTask.getDepartmentName());
                                            informationRecordBean.setQuestionDesp(clickTask.getQuestionDesp());
                                            informationRecordBean.setProjectAreaProvince(clickTask.getQuestionLevel());
                                            // A local Intent that shadows the field; it opens the
                                            // entry screen in handling mode with the task and its
                                            // record.
                                            Intent intent = new Intent(getProxyActivity(), ProjectEntryActivity.class);
                                            intent.putExtra("isHandle", true);
                                            intent.putExtra("taskName", clickTask.getTaskName());
                                            intent.putExtra("taskId", clickTask.getTaskId());
                                            intent.putExtra("informationRecordId", clickTask.getInformationRecordId());
                                            intent.putExtra("informationRecordBean", informationRecordBean);
                                            intent.putExtra("projectIsExcute", clickTask.getProjectIsExcute());

                                            // Maps the task's deploymentName to a numeric flag:
                                            // 问题单 gives 1, 项目流程 2, 问题单推送 4, 在谈确认 5, and anything
                                            // else, including null (the literal is the equals
                                            // receiver), gives 3.
                                            int processFlag;
                                            LoggerUtils.d("项目状态", clickTask.getDeploymentName());
                                            if ("问题单".equals(clickTask.getDeploymentName())) {
                                                processFlag = 1;
                                            } else if ("项目流程".equals(clickTask.getDeploymentName())) {
                                                processFlag = 2;
                                            } else if ("问题单推送".equals(clickTask.getDeploymentName())) {
                                                processFlag = 4;
                                            } else if ("在谈确认".equals(clickTask.getDeploymentName())) {
                                                processFlag = 5;
                                            } else {
                                                processFlag = 3;
                                            }
                                            intent.putExtra("processFlag", processFlag);
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        LoggerUtils.d("查询项目录入失败");
                                    }
                                });
                            }
                        });
                        final TextView tv_progress_query = view.findViewById(R.id.tv_progress_query);
                        tv_progress_query.setTag(usersTaskBean);
                        tv_progress_query.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Progress lookup needs only the row's informationRecordId.
                                UsersTaskBean clickTask = (UsersTaskBean) v.getTag();
                                String id = clickTask.getInformationRecordId();
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("informationRecordId", id);
                                LoggerUtils.json(jsonObject.toJSONString());
                                RequestClass.postManage(jsonObject.toJSONString(), new HttpCallBack() {
                                    @Override
                                    public void onSuccess(String response) {
                                        LoggerUtils.json("inininini", response);
                                        JSONObject jsonObject = JSON.parseObject(response);
                                        String code = jsonObject.getString("code");
                                        String message = jsonObject.getString("message");
                                        if (code.equals("success")) {
                                            JSONArray projectListObj = jsonObject.getJSONArray("resultData");
                                            // Cleared so each query shows only the progress
                                            // records of the tapped row.
                                            projectProgressBeanList.clear();
                                            for (int i = 0; i < projectListObj.size(); i++) {
                                                ProjectProgressBean projectProgressBean = JSON.parseObject(projectListObj.getJSONObject(i).toString(), ProjectProgressBean.class);
                                                projectProgressBeanList.add(projectProgressBean);
                                            }
                                            // A local Intent again shadows the field; the progress
                                            // list is serialized into the extra.
                                            Intent intent = new Intent(getProxyActivity(), ProjectProgressActivity.class);
                                            intent.putExtra("projectProgressBeanList", (Serializable) projectProgressBeanList);
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        LoggerUtils.d("查询项目进度失败");
                                    }
                                });

                            }
                        });
                        // The text views are filled after the listeners are set; the one with id
                        // taskName displays projectStage.
                        project_num.setText(projectNum);
                        task_name.setText(projectStage);
                        project_name.setText(projectName);
                        create_time.setText(createTime);
                        // The row is attached only after all its buttons and texts are set, in
                        // response order.
                        LinearSv_users.addView(view);
                    }

                } else {
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                LoggerUtils.d("我的待办接口查询失败");
            }
        });
    }


}
