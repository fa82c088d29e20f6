/*
 * Shows one question passed in by the launching intent and lets the user record whether it was
 * resolved, whether to push it, and who handles or receives it, then posts that decision to the
 * server. initViews reads the intent extras and builds the two spinners and two person grids.
 * initEvents then attaches listeners to the adapters that initViews created, so the two must run
 * in that order. Adding a person starts OrganizationListActivity, and the chosen member returns
 * through onNewIntent, routed by the flag sent out. Confirm sends the spinner-driven isSolve and
 * propMove values and the first person in each list.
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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class QuestionProcessActivity extends AppCompatActivity {

    /**
     * Set to the activity itself at the start of initViews; adapters, intents, toasts and the HUD
     * all use it, so it must be assigned before anything else is built.
     */
    private Context mContext;

    private Spinner spinner_resolve;
    private Spinner spinner_push;
    private AppCompatImageView ic_back;
    private TextView tv_question_desc;
    private TextView tv_question_level;
    private TextView tv_department_name;
    private TextView tvConfirm;
    private DropDownAdapter mResolveStatusAdapter;
    private DropDownAdapter mPushStatusAdapter;
    private LinearLayout llHandlePerson;
    private LinearLayout llPushPerson;
    private RecyclerView rvHandlePerson;
    private RecyclerView rvPushPerson;
    private OrganizationAdapter handlePersonAdapter;
    private OrganizationAdapter pushPersonAdapter;
    /**
     * The adapters were built with these lists; onOrganClick removes from them, onNewIntent
     * appends to them, and the confirm click reads only index 0 of each.
     */
    private List<OrganizationBean> handlePersonList;
    private List<OrganizationBean> pushPersonList;

    private String taskId;
    private String informationRecordId;
    /**
     * Records which list the latest add click was for and is sent as the target extra, but
     * onNewIntent routes results by flag, not by this field.
     */
    private String target;
    private String taskName;
    /**
     * When true for the second task name checked in onCreate, the resolve spinner is cut down to
     * the single id-1 entry.
     */
    private boolean submitQuestion;
    /**
     * When true the whole resolve row is hidden, though the spinner listener still sets isSolve.
     */
    private boolean isSubmit;
    /**
     * Sent as isSolve: 0 when resolve position 0 is selected, 1 otherwise; it stays 0 until the
     * spinner reports a selection.
     */
    private int isSolve;
    /**
     * Sent as propMove: 1 when push position 0 is selected, 0 otherwise, which is the reverse of
     * the isSolve mapping.
     */
    private int propMove;
    private KProgressHUD hud;
    private LinearLayout llResolve;
    /**
     * Column count shared by both person grids.
     */
    private static final int SPAN_COUNT = 8;
    private LinearLayout ll_tuisong;
    /**
     * Bound to the same view id as llPushPerson, so the task-name check in onCreate and the push
     * spinner listener act on one view and whichever runs last sets its visibility.
     */
    private LinearLayout ll_push_person;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_process);

        // initViews fills taskName and creates the adapters that initEvents and the checks below
        // read, so this order must hold.
        initViews();
        initEvents();

        // Only this exact task name shows the push controls and hides the handle-person section;
        // every other task name gets the reverse.
        if (taskName.equals("市招商局局长确认")){
            ll_tuisong.setVisibility(View.VISIBLE);
            ll_push_person.setVisibility(View.VISIBLE);
            llHandlePerson.setVisibility(View.GONE);
        }else {
            ll_tuisong.setVisibility(View.GONE);
            ll_push_person.setVisibility(View.GONE);
            llHandlePerson.setVisibility(View.VISIBLE);
        }

        // For this task name the resolve options built in initViews are replaced: with
        // submitQuestion set only the id-1 entry remains, otherwise the same two entries are
        // rebuilt.
        if (taskName.equals("县招商局局长确认")){
            LoggerUtils.d("走到这了");
            if (submitQuestion){
                List<IndustryCategoryBean> resolveStatusList = new ArrayList<>();
                IndustryCategoryBean resolveStatus = new IndustryCategoryBean();
                resolveStatus.setId(1);
                resolveStatus.setChName("解决");
                resolveStatusList.add(resolveStatus);
                mResolveStatusAdapter.setList(resolveStatusList);
            }else {
                List<IndustryCategoryBean> resolveStatusList = new ArrayList<>();
                IndustryCategoryBean resolveStatus = new IndustryCategoryBean();
                resolveStatus.setId(1);
                resolveStatus.setChName("解决");
                resolveStatusList.add(resolveStatus);
                IndustryCategoryBean noResolveStatus = new IndustryCategoryBean();
                noResolveStatus.setId(2);
                noResolveStatus.setChName("未解决");
                resolveStatusList.add(noResolveStatus);
                mResolveStatusAdapter.setList(resolveStatusList);
            }
        }

        // isSubmit hides the resolve row regardless of the task name.
        if (isSubmit){
            llResolve.setVisibility(View.GONE);
        }else {
            llResolve.setVisibility(View.VISIBLE);
        }
    }

    private void initEvents() {
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        spinner_resolve.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the id-1 entry and hides the handle-person picker, sending isSolve
                // 0; position 1, the default set in initViews, shows the picker and sends 1.
                if (position == 0) {
                    llHandlePerson.setVisibility(View.GONE);
                    isSolve = 0;
                } else {
                    llHandlePerson.setVisibility(View.VISIBLE);
                    isSolve = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_push.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows the push-person picker and sends propMove 1; the default
                // position 1 hides it and sends 0.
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

        handlePersonAdapter.setOnClickListener(new OrganizationAdapter.OnClickListener() {
            @Override
            public void onOrganClick(int pos) {
                LoggerUtils.d("点击了Organ" + pos);
                // Removes the entry from handlePersonList, which the adapter was built with, then
                // notifies only that row instead of rebinding the whole grid.
                handlePersonList.remove(pos);
                handlePersonAdapter.notifyItemRemoved(pos);
            }

            @Override
            public void onAddClick() {
                LoggerUtils.d("点击了add");
                // Flag 2 marks this pick as a handle person, and onNewIntent matches the same
                // value when the result comes back.
                target = "shengpiAssignee";
                Intent intent = new Intent(mContext, OrganizationListActivity.class);
                intent.putExtra("targetFlag", 1);
                intent.putExtra("flag", 2);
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
                // Flag 3 marks this pick as a push person, matched in onNewIntent.
                target = "pushAssignee";
                Intent intent = new Intent(mContext, OrganizationListActivity.class);
                intent.putExtra("targetFlag", 1);
                intent.putExtra("flag", 3);
                intent.putExtra("target", target);
                startActivity(intent);
            }
        });


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first chosen person's id is sent and any further entries are ignored;
                // an empty list sends an empty string.
                String sendPersonId = "";
                if (null != handlePersonList && handlePersonList.size() > 0) {
                    sendPersonId += handlePersonList.get(0).getId();
                }

                String relPushMan = "";
                if (null != pushPersonList && pushPersonList.size() > 0) {
                    relPushMan += pushPersonList.get(0).getId();
                }

                JSONObject paramsObj = new JSONObject();
                // The token falls back to an empty string when none is stored.
                paramsObj.put("token", SharedPrefrenceUtils.getString(mContext, "token", ""));
                paramsObj.put("taskId", taskId);
                paramsObj.put("sendPersonId", sendPersonId);
                paramsObj.put("relPushMan", relPushMan);
                paramsObj.put("informationRecordId", informationRecordId);
                paramsObj.put("propMove", propMove);
                paramsObj.put("isSolve", isSolve);
                paramsObj.put("questionFormDesp", tv_question_desc.getText().toString());
                LoggerUtils.d(paramsObj.toJSONString());
                // The HUD is kept in a field so that both callbacks can dismiss it.
                hud = KProgressHUD.create(mContext)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .show();
                RequestClass.questionConfirm(paramsObj.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.d(response);
                        hud.dismiss();
                        JSONObject responseObj = JSON.parseObject(response);
                        String code = responseObj.getString("code");
                        String message = responseObj.getString("message");
                        // Success is recognised only by the code string success, which opens
                        // MainActivity with handle set to true; any other code shows the server's
                        // message.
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
                        // On network failure the HUD is dismissed and the user stays here with
                        // their selections kept.
                        hud.dismiss();
                        Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void initViews() {
        // Assigned first because every adapter, layout manager and decoration below is built from
        // it.
        mContext = this;

        ic_back = findViewById(R.id.ic_back);
        tv_question_desc = findViewById(R.id.tv_question_desc);
        tv_question_level = findViewById(R.id.tv_question_level);
        tv_department_name = findViewById(R.id.tv_department_name);
        spinner_resolve = findViewById(R.id.spinner_resolve);
        llResolve = findViewById(R.id.ll_resolve);
        spinner_push = findViewById(R.id.spinner_push);
        llHandlePerson = findViewById(R.id.ll_handle_person);
        rvHandlePerson = findViewById(R.id.rv_handle_person);
        llPushPerson = findViewById(R.id.ll_push_person);
        rvPushPerson = findViewById(R.id.rv_push_person);
        tvConfirm = findViewById(R.id.tv_confirm);

        ll_tuisong = findViewById(R.id.ll_tuisong);
        ll_push_person = findViewById(R.id.ll_push_person);

        // Missing string extras come back null, and submitQuestion and isSubmit default to false.
        Intent i = getIntent();
        String questionDesp = i.getStringExtra("questionDesp");
        String departmentName = i.getStringExtra("departmentName");
        String projectAreaProvince = i.getStringExtra("projectAreaProvince");
        taskName = i.getStringExtra("taskName");
        taskId = i.getStringExtra("taskId");
        informationRecordId = i.getStringExtra("informationRecordId");
        submitQuestion = i.getBooleanExtra("submitQuestion",false);
        isSubmit = i.getBooleanExtra("isSubmit",false);
        tv_question_desc.setText(questionDesp);
        tv_question_level.setText(projectAreaProvince);
        tv_department_name.setText(departmentName);

        // Resolve options put id 1 at position 0 and id 2 at position 1, and position 1 is
        // selected by default.
        List<IndustryCategoryBean> resolveStatusList = new ArrayList<>();
        IndustryCategoryBean resolveStatus = new IndustryCategoryBean();
        resolveStatus.setId(1);
        resolveStatus.setChName("解决");
        resolveStatusList.add(resolveStatus);
        IndustryCategoryBean noResolveStatus = new IndustryCategoryBean();
        noResolveStatus.setId(2);
        noResolveStatus.setChName("未解决");
        resolveStatusList.add(noResolveStatus);
        mResolveStatusAdapter = new DropDownAdapter(mContext, resolveStatusList);
        spinner_resolve.setAdapter(mResolveStatusAdapter);
        spinner_resolve.setSelection(1);

        // Push options use the same layout and also default to position 1, which the listener
        // turns into propMove 0.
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
        spinner_push.setAdapter(mPushStatusAdapter);
        spinner_push.setSelection(1);

        // Both person grids use SPAN_COUNT columns, with 5 dp converted to pixels as the spacing
        // between cells.
        handlePersonList = new ArrayList<>();
        handlePersonAdapter = new OrganizationAdapter(mContext, handlePersonList);
        rvHandlePerson.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        rvHandlePerson.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        rvHandlePerson.setAdapter(handlePersonAdapter);

        pushPersonList = new ArrayList<>();
        pushPersonAdapter = new OrganizationAdapter(mContext, pushPersonList);
        rvPushPerson.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        rvPushPerson.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        rvPushPerson.setAdapter(pushPersonAdapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // created the activity.
        setIntent(intent);
        // The flag echoes what onAddClick sent: 2 adds to the handle list and 3 to the push list.
        // An absent flag (0), any other value, or a missing selectedMember changes nothing.
        int flag = intent.getIntExtra("flag", 0);
        if (flag == 2) {
            OrganizationBean selectedHandlePerson = (OrganizationBean) intent.getSerializableExtra
                    ("selectedMember");
            if (selectedHandlePerson != null) {
                if (handlePersonList != null) {
                    // Appends without checking for duplicates, so picking the same member twice
                    // lists them twice.
                    handlePersonList.add(selectedHandlePerson);
                } else {
                    handlePersonList = new ArrayList<>();
                    handlePersonList.add(selectedHandlePerson);
                }
                // setList passes the updated list to the adapter so that the grid shows the new
                // member.
                handlePersonAdapter.setList(handlePersonList);
            }
        } else if (flag == 3) {
            OrganizationBean selectedPushPerson = (OrganizationBean) intent.getSerializableExtra
                    ("selectedMember");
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
