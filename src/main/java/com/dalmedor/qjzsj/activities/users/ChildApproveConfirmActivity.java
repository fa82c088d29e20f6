/*
 * Collects a reviewer's decision on a sub-task and submits it to the server. The caller passes
 * task id, record id, task name and project stage as extras; initViews reads them and builds two
 * two-option spinners plus three member grids. initEvents wires listeners that show or hide panels
 * and set the two integer flags sent later. Members are added by launching
 * OrganizationListActivity with a flag, and a chosen member that comes back through onNewIntent
 * with the same flag is appended to the matching list. The confirm button packs the flags, the
 * first member of each list and the opinion text into a JSON body for
 * RequestClass.childCompleteTask.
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
import android.widget.EditText;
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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 子任务审核的确认页面
 */

public class ChildApproveConfirmActivity extends AppCompatActivity {
    /**
     * Set to this activity in initViews and used as the context for adapters, intents, toasts and
     * the progress HUD.
     */
    private Context mContext;
    private AppCompatImageView icBack;
    private Spinner spinnerHandleResult;
    private DropDownAdapter mResultStatusAdapter;
    private DropDownAdapter mPushStatusAdapter;
    private LinearLayout llHandleResult;
    private LinearLayout llEndSuggestion;
    private EditText etEndSuggestion;
    private Spinner spinnerPush;
    private LinearLayout llCityManager;
    private RecyclerView rvCityManager;
    private List<OrganizationBean> cityManagerList;
    private OrganizationAdapter cityManagerAdapter;
    private LinearLayout llAreaManager;
    private RecyclerView rvAreaManager;
    private List<OrganizationBean> areaManagerList;
    private OrganizationAdapter areaManagerAdapter;
    private LinearLayout llPushPerson;
    private RecyclerView rvPushPerson;
    private List<OrganizationBean> pushPersonList;
    private OrganizationAdapter pushPersonAdapter;
    /**
     * Column count for all three member grids; with 8 columns a ninth selected member wraps to a
     * second row.
     */
    private static final int SPAN_COUNT = 8;
    private TextView tvConfirm;
    /**
     * Created anew on each confirm click and dismissed in both the success and failure callbacks.
     */
    private KProgressHUD hud;
    private String taskName;
    private String projectStage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_approve_confirm);
        // initViews must run before initEvents, because initEvents attaches listeners to the views
        // and adapters that initViews creates; in the other order those fields would still be
        // null.
        initViews();
        initEvents();
    }

    private void initEvents() {
        //返回
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //选择处理结果
        spinnerHandleResult.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LoggerUtils.d("走到这了");
                // Position 0 is the agree item built in initViews: it sets exclusiveGateWayFlag to
                // 1, hides the opinion box and the area-manager grid, and shows the city-manager
                // grid. Position 1 (terminate) sets the flag to 0 and shows the opinion box and
                // the area-manager grid instead.
                if (position == 0) {
                    llEndSuggestion.setVisibility(View.GONE);
                    // Same task-name check as in initViews, repeated here so that selecting agree
                    // does not show the city-manager grid for the city director confirmation step.
                    if (("市招商局局长确认").equals(taskName)) {
                        llCityManager.setVisibility(View.GONE);
                    } else {
                        llCityManager.setVisibility(View.VISIBLE);
                    }
                    llAreaManager.setVisibility(View.GONE);
                    exclusiveGateWayFlag = 1;
                } else {
                    llEndSuggestion.setVisibility(View.VISIBLE);
                    llCityManager.setVisibility(View.GONE);
                    llAreaManager.setVisibility(View.VISIBLE);
                    exclusiveGateWayFlag = 0;
                }
                // Independent of the selection, a project stage of "1" hides the whole
                // handle-result row; the flag still keeps whatever value the selection set.
                if (("1").equals(projectStage)) {
                    llHandleResult.setVisibility(View.GONE);
                } else {
                    llHandleResult.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //是否推送
        spinnerPush.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is push: it shows the push-person grid and sets propMove to 1.
                // Position 1 (no push) hides the grid and sets 0; initViews preselects position 1.
                if (position == 0) {
                    llPushPerson.setVisibility(View.VISIBLE);
                    propMove = 1;
                } else {
                    llPushPerson.setVisibility(View.GONE);
                    propMove = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // All three grids follow one pattern. Tapping a member removes it at that position.
        // Tapping add opens OrganizationListActivity with targetFlag 3, a list-specific flag (2
        // city manager, 3 area manager, 4 push person) and a target key, and onNewIntent uses that
        // same flag to pick which list receives the returned member.
        cityManagerAdapter.setOnClickListener(new OrganizationAdapter.OnClickListener() {
            @Override
            public void onOrganClick(int pos) {
                LoggerUtils.d("点击了Organ" + pos);
                // The list is edited first, and the adapter is then told that only this one
                // position was removed.
                cityManagerList.remove(pos);
                cityManagerAdapter.notifyItemRemoved(pos);
            }

            @Override
            public void onAddClick() {
                LoggerUtils.d("点击了add");
                // The key is also kept in the target field, so the field records which grid last
                // opened the picker.
                target = "shengpiAssignee";
                Intent intent = new Intent(mContext, OrganizationListActivity.class);
                intent.putExtra("targetFlag", 3);
                intent.putExtra("flag", 2);
                intent.putExtra("target", target);
                startActivity(intent);
            }
        });

        areaManagerAdapter.setOnClickListener(new OrganizationAdapter.OnClickListener() {
            @Override
            public void onOrganClick(int pos) {
                LoggerUtils.d("点击了Organ" + pos);
                areaManagerList.remove(pos);
                areaManagerAdapter.notifyItemRemoved(pos);
            }

            @Override
            public void onAddClick() {
                LoggerUtils.d("点击了add");
                target = "assignee";
                Intent intent = new Intent(mContext, OrganizationListActivity.class);
                intent.putExtra("targetFlag", 3);
                intent.putExtra("flag", 3);
                intent.putExtra("target", target);
                startActivity(intent);
            }
        });

        pushPersonAdapter.setOnClickListener(new OrganizationAdapter.OnClickListener() {
            @Override
            public void onOrganClick(int pos) {
                LoggerUtils.d("点击了Organ" + pos);
                pushPersonList.remove(pos);
                pushPersonAdapter.notifyItemRemoved(pos);
            }

            @Override
            public void onAddClick() {
                LoggerUtils.d("点击了add");
                target = "pushAssignee";
                Intent intent = new Intent(mContext, OrganizationListActivity.class);
                intent.putExtra("targetFlag", 3);
                intent.putExtra("flag", 4);
                intent.putExtra("target", target);
                startActivity(intent);
            }
        });

        //确认
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only element 0 of each list is sent, as a string id, and an empty list sends an
                // empty string. For example, city managers with ids 7 and 9 send countryLeader
                // "7". Lists behind hidden grids are not cleared, so their selections are still
                // sent.
                String pushMan = "";
                if (pushPersonList != null && pushPersonList.size() > 0) {
                    pushMan = pushPersonList.get(0).getId() + "";
                }
                String countryLeader = "";
                if (cityManagerList != null && cityManagerList.size() > 0) {
                    countryLeader = cityManagerList.get(0).getId() + "";
                }
                String countryLeaderMan = "";
                if (areaManagerList != null && areaManagerList.size() > 0) {
                    countryLeaderMan = areaManagerList.get(0).getId() + "";
                }
                // The body carries the saved login token (empty string if none), the ids from the
                // launching intent, both spinner flags and the opinion text, which is sent even
                // while its box is hidden.
                JSONObject paramsObj = new JSONObject();
                paramsObj.put("token", SharedPrefrenceUtils.getString(mContext, "token", ""));
                paramsObj.put("taskId", taskId);
                paramsObj.put("informationRecordId", informationRecordId);
                paramsObj.put("pushMan", pushMan);
                paramsObj.put("exclusiveGateWayFlag", exclusiveGateWayFlag);
                paramsObj.put("countryLeader", countryLeader);
                paramsObj.put("countryLeaderMan", countryLeaderMan);
                paramsObj.put("propMove", propMove);
                paramsObj.put("opinion", etEndSuggestion.getText().toString());

                LoggerUtils.d(paramsObj.toJSONString());
                // The HUD is shown before the request and is dismissed at the start of both
                // callbacks.
                hud = KProgressHUD.create(mContext)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .show();
                RequestClass.childCompleteTask(paramsObj.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.json(response);
                        hud.dismiss();
                        JSONObject responseObj = JSON.parseObject(response);
                        String code = responseObj.getString("code");
                        String message = responseObj.getString("message");
                        // Only a code of "success" leaves the page, opening MainActivity with
                        // handle=true. Any other code shows the server's message and keeps the
                        // form as filled in.
                        if (code.equals("success")) {
                            Intent i = new Intent(mContext, MainActivity.class);
                            i.putExtra("handle", true);
                            startActivity(i);
                        } else {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A transport failure shows a generic network error toast and leaves the
                        // form unchanged.
                        hud.dismiss();
                        Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

    /**
     * 1 when agree is selected and 0 for terminate; it stays 0 until the result spinner reports a
     * selection.
     */
    private int exclusiveGateWayFlag;
    /**
     * 1 when push is selected and 0 otherwise; it is sent under the same name.
     */
    private int propMove;
    /**
     * Picker key (shengpiAssignee, assignee or pushAssignee) last passed to
     * OrganizationListActivity.
     */
    private String target = "";

    private void initViews() {
        mContext = this;
        icBack = findViewById(R.id.ic_back);
        spinnerHandleResult = findViewById(R.id.spinner_handle_result);
        llEndSuggestion = findViewById(R.id.ll_end_suggestion);
        etEndSuggestion = findViewById(R.id.et_end_suggestion);
        spinnerPush = findViewById(R.id.spinner_push);
        llCityManager = findViewById(R.id.ll_city_manager);
        rvCityManager = findViewById(R.id.rv_city_manager);
        llAreaManager = findViewById(R.id.ll_area_manager);
        rvAreaManager = findViewById(R.id.rv_area_manager);
        llPushPerson = findViewById(R.id.ll_push_person);
        rvPushPerson = findViewById(R.id.rv_push_person);
        tvConfirm = findViewById(R.id.tv_confirm);
        llHandleResult = findViewById(R.id.ll_handle_result);

        // The ids 1 and 2 are not read by this class, because the listener works from the spinner
        // position, so list order decides which option counts as agree.
        List<IndustryCategoryBean> resultStatusList = new ArrayList<>();
        IndustryCategoryBean yesStatus = new IndustryCategoryBean();
        yesStatus.setId(1);
        yesStatus.setChName("同意");
        resultStatusList.add(yesStatus);
        IndustryCategoryBean noStatus = new IndustryCategoryBean();
        noStatus.setId(2);
        noStatus.setChName("终止");
        resultStatusList.add(noStatus);
        mResultStatusAdapter = new DropDownAdapter(mContext, resultStatusList);
        spinnerHandleResult.setAdapter(mResultStatusAdapter);
        spinnerHandleResult.setSelection(0);

        List<IndustryCategoryBean> pushStatusList = new ArrayList<>();
        IndustryCategoryBean pushStatus = new IndustryCategoryBean();
        pushStatus.setId(1);
        pushStatus.setChName("推送");
        pushStatusList.add(pushStatus);
        IndustryCategoryBean notPushStatus = new IndustryCategoryBean();
        notPushStatus.setId(2);
        notPushStatus.setChName("不推送");
        pushStatusList.add(notPushStatus);
        mPushStatusAdapter = new DropDownAdapter(mContext, pushStatusList);
        spinnerPush.setAdapter(mPushStatusAdapter);
        // Not pushing is the default, so propMove starts at 0 and the push-person grid is hidden
        // once the listener handles this selection.
        spinnerPush.setSelection(1);

        // Each grid gets its own list and adapter, and all three use the same 8-column layout with
        // 5dp spacing.
        cityManagerList = new ArrayList<>();
        cityManagerAdapter = new OrganizationAdapter(mContext, cityManagerList);
        rvCityManager.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        rvCityManager.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        rvCityManager.setAdapter(cityManagerAdapter);

        areaManagerList = new ArrayList<>();
        areaManagerAdapter = new OrganizationAdapter(mContext, areaManagerList);
        rvAreaManager.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        rvAreaManager.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        rvAreaManager.setAdapter(areaManagerAdapter);

        pushPersonList = new ArrayList<>();
        pushPersonAdapter = new OrganizationAdapter(mContext, pushPersonList);
        rvPushPerson.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        rvPushPerson.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        rvPushPerson.setAdapter(pushPersonAdapter);
        // Missing extras leave these strings null. The comparisons on taskName and projectStage
        // put the literal first, so a null value simply takes the else branch.
        Intent intent = getIntent();
        taskId = intent.getStringExtra("taskId");
        informationRecordId = intent.getStringExtra("informationRecordId");
        taskName = intent.getStringExtra("taskName");
        projectStage = intent.getStringExtra("projectStage");
        LoggerUtils.d("taskName = " + taskName);
        if (("市招商局局长确认").equals(taskName)) {
            llCityManager.setVisibility(View.GONE);
        } else {
            llCityManager.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Both come from the launching intent and are sent unchanged on confirm.
     */
    private String taskId;
    private String informationRecordId;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that
        // created the activity.
        setIntent(intent);
        // Flags 2, 3 and 4 select the city-manager, area-manager and push-person lists, matching
        // the flag each add click sent. A missing flag (0) or any other value changes nothing.
        int flag = intent.getIntExtra("flag", 0);
        if (flag == 2) {
            OrganizationBean selectedCityManager = (OrganizationBean) intent.getSerializableExtra("selectedMember");
            // A missing selectedMember is ignored. Selections are appended, so picking the same
            // member twice adds it twice.
            if (selectedCityManager != null) {
                if (cityManagerList != null) {
                    cityManagerList.add(selectedCityManager);
                } else {
                    // The lists are created in initViews, so this branch only runs if a list is
                    // null; the new list is then handed to the adapter through setList.
                    cityManagerList = new ArrayList<>();
                    cityManagerList.add(selectedCityManager);
                }
                cityManagerAdapter.setList(cityManagerList);
            }

        } else if (flag == 3) {
            OrganizationBean selectedAreaManager = (OrganizationBean) intent.getSerializableExtra("selectedMember");
            if (selectedAreaManager != null) {
                if (areaManagerList != null) {
                    areaManagerList.add(selectedAreaManager);
                } else {
                    areaManagerList = new ArrayList<>();
                    areaManagerList.add(selectedAreaManager);
                }
                areaManagerAdapter.setList(areaManagerList);
            }

        } else if (flag == 4) {
            OrganizationBean selectedPushPerson = (OrganizationBean) intent.getSerializableExtra("selectedMember");
            if (selectedPushPerson != null) {
                if (pushPersonList != null) {
                    pushPersonList.add(selectedPushPerson);
                } else {
                    pushPersonList = new ArrayList<>();
                    pushPersonList.add(selectedPushPerson);
                }
                pushPersonAdapter.setList(pushPersonList);
            }

        }
    }
}
