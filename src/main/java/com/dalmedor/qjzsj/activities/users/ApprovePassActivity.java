/*
 * Collects the choices for passing an approval task and submits them to the task-completion
 * request. initViews reads the task id, record id and two mode flags from the launching intent,
 * chooses which sections show, fills a two-item result spinner and binds two person grids to
 * lists. initEvents then attaches listeners to those views and adapters, so it must run after
 * initViews. Adding a person opens the organization list screen with a "flag" of 2 or 3, and
 * onNewIntent uses the same flag to append the returned member to the matching list. Confirm
 * builds a JSON body from the task ids, the spinner-derived gateway flag and the first id of each
 * list; on a "success" code it opens the main screen with a "handle" extra.
 */
package com.dalmedor.qjzsj.activities.users;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.activities.MainActivity;
import com.dalmedor.qjzsj.activities.OrganizationListActivity;
import com.dalmedor.qjzsj.adapter.DropDownAdapter;
import com.dalmedor.qjzsj.adapter.OrganizationAdapter;
import com.dalmedor.qjzsj.bean.IndustryCategoryBean;
import com.dalmedor.qjzsj.bean.OrganizationBean;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.DimenUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ApprovePassActivity extends AppCompatActivity {

    private AppCompatImageView icBack;
    private LinearLayout llHandleResult;
    private Spinner spinnerHandleResult;
    private LinearLayout llHandlePerson;
    private RecyclerView rvHandlePerson;
    private LinearLayout llManager;
    private RecyclerView rvManager;
    private TextView tvConfirm;
    /**
     * Read from the "isTalking" intent extra; it chooses which sections show in initViews and
     * which branch confirm takes.
     */
    private boolean isTalking;

    private Context mContext;
    private DropDownAdapter mResultStatusAdapter;

    /**
     * Starts empty in initViews; taps remove entries, onNewIntent appends them, and confirm reads
     * only element 0.
     */
    private List<OrganizationBean> handlePersonList;
    private OrganizationAdapter handlePersonAdapter;
    /**
     * Column count for both person grids; the same value goes to the spacing decoration so that
     * spacing follows the columns.
     */
    private static final int SPAN_COUNT = 8;
    private List<OrganizationBean> managerList;
    private OrganizationAdapter managerAdapter;
    /**
     * Set to 1 for the first spinner entry and 0 for the second, and sent as a number; it holds
     * Java's default 0 until the listener first runs.
     */
    private int exclusiveGateWayFlag;
    private String taskId;
    private String informationRecordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_pass);

        initViews();
        initEvents();
    }

    /**
     * Uses the adapters created in initViews, so calling it first would dereference null fields.
     */
    private void initEvents() {
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //选择结果
        spinnerHandleResult.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the first bean added in initViews. Choosing it shows the
                // responsible-person section and sets the flag to 1; any other position hides the
                // section and sets 0. Hiding does not clear handlePersonList, so a person picked
                // earlier is still sent.
                if (position == 0) {//可行
                    llHandlePerson.setVisibility(View.VISIBLE);
                    exclusiveGateWayFlag = 1;
                } else {//不可行
                    llHandlePerson.setVisibility(View.GONE);
                    exclusiveGateWayFlag = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        handlePersonAdapter.setOnClickListener(new OrganizationAdapter.OnClickListener() {
            @Override
            public void onOrganClick(int pos) {
                LoggerUtils.d("点击了Organ" + pos);
                handlePersonList.remove(pos);
                handlePersonAdapter.notifyItemRemoved(pos);
            }

            @Override
            public void onAddClick() {
                LoggerUtils.d("点击了add");
                Intent intent = new Intent(mContext, OrganizationListActivity.class);
                intent.putExtra("targetFlag", 2);
                // onNewIntent checks this same "flag" value, 2 here and 3 for the manager grid, to
                // decide which list receives the returned member.
                intent.putExtra("flag", 2);
                startActivity(intent);
            }
        });

        managerAdapter.setOnClickListener(new OrganizationAdapter.OnClickListener() {
            @Override
            public void onOrganClick(int pos) {
                LoggerUtils.d("点击了Organ" + pos);
                managerList.remove(pos);
                managerAdapter.notifyItemRemoved(pos);
            }

            @Override
            public void onAddClick() {
                LoggerUtils.d("点击了add");
                Intent intent = new Intent(mContext, OrganizationListActivity.class);
                intent.putExtra("targetFlag", 2);
                intent.putExtra("flag", 3);
                startActivity(intent);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches send the same fields and differ only in countryLeader: in talking
                // mode it is always "", and otherwise it is the first manager's id.
                if (isTalking) {//在谈链接过来的
                    String sendPersonId = "";
                    if (handlePersonList != null && handlePersonList.size() > 0) {
                        // Only the first selected person is sent. Appending to "" turns the id
                        // into a string whatever its type, and an empty list leaves "".
                        sendPersonId += handlePersonList.get(0).getId();
                    }
                    String tokens = SharedPrefrenceUtils.getString(mContext, "token", "");
                    //跳谈主流程接口
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("taskId", taskId);
                    jsonObject.put("exclusiveGateWayFlag", exclusiveGateWayFlag);
                    jsonObject.put("sendPersonId", sendPersonId);
                    jsonObject.put("informationRecordId", informationRecordId);
                    jsonObject.put("countryLeader", "");
                    // The body is logged before the token is added, so this log line does not
                    // contain the token.
                    LoggerUtils.json(jsonObject.toJSONString());
                    jsonObject.put("token", tokens);
                    RequestClass.completeTask(jsonObject.toJSONString(), new HttpCallBack() {
                        @Override
                        public void onSuccess(String s) {
                            LoggerUtils.d("8888000" + s);
                            JSONObject responseObj = JSON.parseObject(s);
                            String message = responseObj.getString("message");
                            // A "success" code opens MainActivity with "handle" set to true; any
                            // other code shows the server's message as a toast.
                            if (responseObj.getString("code").equals("success")) {
                                Intent intent = new Intent(ApprovePassActivity.this, MainActivity.class);
                                intent.putExtra("handle", true);
                                startActivity(intent);
                            } else {
                                Toast.makeText(ApprovePassActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            LoggerUtils.d("在谈主流程完成任务接口调用失败");
                            Toast.makeText(ApprovePassActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    String tokens = SharedPrefrenceUtils.getString(mContext, "token", "");
                    String sendPersonId = "";
                    String countryLeader = "";
                    if (handlePersonList != null && handlePersonList.size() > 0) {
                        sendPersonId += handlePersonList.get(0).getId();
                    }
                    if (managerList != null && managerList.size() > 0) {
                        countryLeader += managerList.get(0).getId();
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("taskId", taskId);
                    jsonObject.put("exclusiveGateWayFlag", exclusiveGateWayFlag);
                    jsonObject.put("sendPersonId", sendPersonId);
                    jsonObject.put("informationRecordId", informationRecordId);
                    jsonObject.put("countryLeader", countryLeader);
                    LoggerUtils.json(jsonObject.toJSONString());
                    jsonObject.put("token", tokens);
                    RequestClass.completeTask(jsonObject.toJSONString(), new HttpCallBack() {
                        @Override
                        public void onSuccess(String s) {
                            LoggerUtils.d("-=-=-=" + s);
                            JSONObject responseObj = JSON.parseObject(s);
                            String message = responseObj.getString("message");
                            if (responseObj.getString("code").equals("success")) {
                                Intent intent = new Intent(ApprovePassActivity.this, MainActivity.class);
                                intent.putExtra("handle", true);
                                startActivity(intent);
                            } else {
                                Toast.makeText(ApprovePassActivity.this, message, Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Exception e) {
                            LoggerUtils.d("非在谈主流程完成任务接口调用失败");
                            Toast.makeText(ApprovePassActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    private void initViews() {
        // mContext is set first because the adapters, layout managers and dp conversion below all
        // take it.
        mContext = this;
        icBack = findViewById(R.id.ic_back);
        llHandleResult = findViewById(R.id.ll_handle_result);
        spinnerHandleResult = findViewById(R.id.spinner_handle_result);
        llHandlePerson = findViewById(R.id.ll_handle_person);
        rvHandlePerson = findViewById(R.id.rv_handle_person);
        llManager = findViewById(R.id.ll_manager);
        rvManager = findViewById(R.id.rv_manager);
        tvConfirm = findViewById(R.id.tv_confirm);

        Intent intent = getIntent();
        // Both mode flags default to false, so an intent without them gets the non-talking layout,
        // with the result spinner hidden and the manager section shown.
        isTalking = intent.getBooleanExtra("isTalking", false);
        boolean isPushProduct = intent.getBooleanExtra("isPushProduct", false);
        taskId = intent.getStringExtra("taskId");
        informationRecordId = intent.getStringExtra("informationRecordId");

        //判断需要显示哪些栏目
        if (isTalking) {
            llHandleResult.setVisibility(View.VISIBLE);
            llHandlePerson.setVisibility(View.VISIBLE);
            llManager.setVisibility(View.GONE);
        } else {
            llHandleResult.setVisibility(View.GONE);
            llHandlePerson.setVisibility(View.VISIBLE);
            llManager.setVisibility(View.VISIBLE);
        }
        // Runs after the isTalking choice and overrides the responsible-person visibility. With
        // isPushProduct true the section is hidden in either mode, but the spinner listener can
        // show it again when position 0 is selected.
        if (isPushProduct) {
            llHandlePerson.setVisibility(View.GONE);
        } else {
            llHandlePerson.setVisibility(View.VISIBLE);
        }

        //设置可行性分析结果下拉框
        List<IndustryCategoryBean> resultStatusList = new ArrayList<>();
        // The ids 1 and 2 are stored on the beans, but the listener maps the selection by
        // position, not by these ids.
        IndustryCategoryBean yesStatus = new IndustryCategoryBean();
        yesStatus.setId(1);
        yesStatus.setChName("可行");
        resultStatusList.add(yesStatus);
        IndustryCategoryBean noStatus = new IndustryCategoryBean();
        noStatus.setId(2);
        noStatus.setChName("不可行");
        resultStatusList.add(noStatus);
        mResultStatusAdapter = new DropDownAdapter(mContext, resultStatusList);
        spinnerHandleResult.setAdapter(mResultStatusAdapter);
        //默认选中可行
        spinnerHandleResult.setSelection(0);

        //设置存放责任领导的列表
        handlePersonList = new ArrayList<>();
        handlePersonAdapter = new OrganizationAdapter(mContext, handlePersonList);
        rvHandlePerson.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        // Item spacing is 5 dp converted to pixels for the current display density, and it is
        // applied to both grids alike.
        rvHandlePerson.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        rvHandlePerson.setAdapter(handlePersonAdapter);

        //设置存放分公司领导的列表
        managerList = new ArrayList<>();
        managerAdapter = new OrganizationAdapter(mContext, managerList);
        rvManager.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        rvManager.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        rvManager.setAdapter(managerAdapter);
    }

    /**
     * Receives the member picked on the organization list screen. setIntent makes later getIntent
     * calls return this intent instead of the launching one. A missing flag defaults to 0, which
     * matches neither branch, so nothing is added. For example, two picks with flag 2 leave two
     * entries in handlePersonList, but confirm still sends only the first one's id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int flag = intent.getIntExtra("flag", 0);
        if (flag == 2) {//将选中的责任领导回传回来
            // A missing "selectedMember" extra casts to null and is skipped. The else branch
            // rebuilds the list only if it is still null.
            OrganizationBean selectedHandlePerson = (OrganizationBean) intent.getSerializableExtra("selectedMember");
            if (selectedHandlePerson != null) {
                if (handlePersonList != null) {
                    handlePersonList.add(selectedHandlePerson);
                } else {
                    handlePersonList = new ArrayList<>();
                    handlePersonList.add(selectedHandlePerson);
                }
                handlePersonAdapter.setList(handlePersonList);
            }
        } else if (flag == 3) {//将选中的分公司领导回传回来
            OrganizationBean selectedManager = (OrganizationBean) intent.getSerializableExtra("selectedMember");
            if (selectedManager != null) {
                if (managerList != null) {
                    managerList.add(selectedManager);
                } else {
                    managerList = new ArrayList<>();
                    managerList.add(selectedManager);
                }
                managerAdapter.setList(managerList);
            }
        }
    }
}
