package com.dalmedor.qjzsj.activities.users;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.activities.MainActivity;
import com.dalmedor.qjzsj.activities.OrganizationListActivity;
import com.dalmedor.qjzsj.adapter.CheckOptionsAdapter;
import com.dalmedor.qjzsj.adapter.DropDownAdapter;
import com.dalmedor.qjzsj.adapter.ImgListAdapter;
import com.dalmedor.qjzsj.adapter.OrganizationAdapter;
import com.dalmedor.qjzsj.bean.HistoryProblemBean;
import com.dalmedor.qjzsj.bean.IndustryCategoryBean;
import com.dalmedor.qjzsj.bean.InformationRecordBean;
import com.dalmedor.qjzsj.bean.OrganizationBean;
import com.dalmedor.qjzsj.bean.ProvinceBean;
import com.dalmedor.qjzsj.net.Constants;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.AnimationUtils;
import com.dalmedor.qjzsj.utils.DateUtils;
import com.dalmedor.qjzsj.utils.DimenUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.PhotoUtils;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.AndPermission;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Form screen for entering a new project record and for handling a workflow task on an existing
 * one. The same layout serves both. isHandle and processFlag decide which person pickers and
 * buttons are shown, and which request the confirm button sends.
 */
public class ProjectEntryActivity extends AppCompatActivity {

    // 返回
    private ImageView ic_back;

    //城市合伙人信息 列表
    private AnimationUtils cityPartnersAnimation;
    //预计效益 列表
    private AnimationUtils forecastBenefitAnimation;
    //实际效益 列表
    private AnimationUtils ivActualBenefitAnimation;
    //投资人信息
    private LinearLayout llProjectInvestor;
    //城市合伙人信息
    private LinearLayout llCityPartners;
    //问题件
    private LinearLayout llProblem;
    //预计效益
    private LinearLayout ll_forecast_benefit;
    //实际效益
    private LinearLayout ll_actual_benefit;
    //业务登记
    private LinearLayout ll_pre_formalities;
    //项目建设情况
    private LinearLayout ll_project_construction_progress;

    private EditText etProjectName;
    private EditText etProjectIntroduction;
    private TextView etEnterpriseRegistrationTime;
    private EditText etDockingSituation;
    private EditText etInvestorName;
    //海外投资者注册地址
    private EditText et_abroad_address;
    private EditText etUnitName;
    private EditText etUnitResponsiblePerson;
    private EditText etContacts;
    private EditText etContactsPhone,et_online_approval_project_code,et_fixed_investment;
    private EditText etProjectReferee;
    private EditText etProjectRefereePhone;
    private EditText etProblemDescription;
    private EditText etDepartmentName;
    private TextView etEntryTime;
    //办理状态下拉适配器
    private DropDownAdapter caseStatusAdapter;
    //文本数据下拉列表适配器
    private DropDownAdapter dropDownAdapter;
    //是否推送适配器
    private DropDownAdapter mPushStatusAdapter;
    //选项选择适配器
    private CheckOptionsAdapter checkOptionsAdapter;
    //城市 选择
    private ProvinceBean citybean;
    //区县 选择
    private ProvinceBean districtBean;
    //联系人数据内容线性布局
    private LinearLayout linear_Contacts;

    private EditText et_investor_names,etInvestorPhone;
    //验收报告文件列表
    private LinearLayout llAcceptanceFile;
    private LinearLayout ll_investment_file;
    private LinearLayout ll_licence_file;
    private LinearLayout ll_manager;
    private LinearLayout ll_duban_lishi;
    private RelativeLayout elOfflinePhoto;
    private EditText et_agreement_investment,et_registration_status,et_fixed_place_funds;
    private TextView et_time_performance;
    private TextView et_signing_time;
    private EditText et_project_construction,et_build_status;
    private EditText et_project_site;
    private EditText et_funds_place,et_annual_funds_place,et_fixed_funds_year;
    private EditText et_record_status,et_use_land_status,et_green_status;
    private EditText et_Completion_investment, et_Engineering_quantity;
    private EditText et_plan_status;
    private EditText et_project_promotion,et_Total_floor_area,et_Gross_floor_area;
    private EditText et_Investment_intensity,et_Employment_number,et_gross_annual_output,et_Total_tax_year;
    private TextView et_Time_production;
    private EditText et_Obtain_employment,et_Annual_output_value,et_Total_tax;

    private TextView et_Start_time;

    private ImageView ivCityPartnersRight;
    private ImageView ivProblemRight;
    private ImageView iv_Actual_benefit;
    private ImageView iv_xia;
    private ImageView iv_forecast_benefit;
    private ImageView iv_pre_formalities;
    private ImageView iv_project_construction_progress;

    private Context mContext;

    /**
     * Each image group keeps the paths as stored on the server, a grid adapter, and LocalMedia
     * entries for preview. Positions must match across all three.
     */
    private List<String> mNewsPictures;
    private ImgListAdapter mNewsPictureAdapter;
    private List<LocalMedia> mNewsPictureMedias;

    private List<String> mProtocolPictures;
    private ImgListAdapter mProtocolPictureAdapter;
    private List<LocalMedia> mProtocolPictureMedias;

    private List<String> mFundsPlace;
    private ImgListAdapter mFundsPlaceAdapter;
    private List<LocalMedia> mFundsPlaceMedias;

    private List<String> mConstructionPictures;
    private ImgListAdapter mConstructionPictureAdapter;
    private List<LocalMedia> mConstructionPictureMedias;

    private List<String> mOpeningPictures;
    private ImgListAdapter mOpeningPictureAdapter;
    private List<LocalMedia> mOpeningPictureMedias;

    private List<String> mProgressPictures;
    private ImgListAdapter mProgressPictureAdapter;
    private List<LocalMedia> mProgressPictureMedias;

    private List<String> mReportPictures;
    private ImgListAdapter mReportPictureAdapter;

    private List<String> mDownlinePictures;
    private ImgListAdapter mDownlinePictureAdapter;
    private List<LocalMedia> mDownlinePictureMedias;

    //行业类别id
    private int industryId;

    /**
     * In the person pickers, only the first entry of the handler and approval lists is sent, while
     * every copy person is sent.
     */
    private OrganizationAdapter approvalHandleAdapter;
    private List<OrganizationBean> approvalHandleList;

    private OrganizationAdapter approvalAdapter;
    private List<OrganizationBean> approvalList;

    private OrganizationAdapter copyManAdapter;
    private List<OrganizationBean> copyManList;

    /**
     * This is the id of the record being edited or handled. It is sent with the save, confirm,
     * supervise and history requests.
     */
    private String informationRecordId;//项目信息详情id
    private InformationRecordBean informationRecordBean;

    private KProgressHUD hud;
    private Button btnEntry, btn_confirm, btn_refuse;

    private boolean isHandle;
    //用于选择国内国外
    private ArrayList<IndustryCategoryBean> mInChinaDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run right after setContentView, because every listener below uses the
        // views it binds. It runs before mContext is assigned, so it cannot rely on mContext.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_entry);
        initView();
        Intent intent = getIntent();
        mContext = this;
        // isHandle true means a workflow task is being handled, and false means a new entry.
        // informationRecordBean is null for a new entry, and many steps below check for that.
        isHandle = intent.getBooleanExtra("isHandle", false);
        informationRecordBean = (InformationRecordBean) intent.getSerializableExtra("informationRecordBean");
        LoggerUtils.d("项目录入明细",informationRecordBean);
        taskName=intent.getStringExtra("taskName");
        taskId=intent.getStringExtra("taskId");
        informationRecordId = intent.getStringExtra("informationRecordId");
        // processFlag picks the task type: 1 question, 2 main flow, 3 sub flow, 4 report, 5
        // in-talk confirmation. It defaults to 0 when the extra is absent, which matches no case
        // below.
        processFlag=intent.getIntExtra("processFlag",0);
        // projectIsExcute must equal "success" for the confirm and refuse buttons to be enabled.
        projectIsExcute = intent.getStringExtra("projectIsExcute");

        // 返回
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //签定时间
        rlContractTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each date field gets a fresh picker per tap. Touching outside closes it without
                // changing the field.
                final DatePicker picker = new DatePicker(ProjectEntryActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(ProjectEntryActivity.this, 10));
                picker.setRangeEnd(2111, 1, 31);
                picker.setRangeStart(1970, 1, 1);
                long select = System.currentTimeMillis();
                String thisYear = DateUtils.longToDateStr(select, "yyyy");
                String thisMonth = DateUtils.longToDateStr(select, "MM");
                String thisDay = DateUtils.longToDateStr(select, "dd");
                // Today is preselected. Each part is formatted on its own and parsed, so a "MM" of
                // "03" becomes 3.
                picker.setSelectedItem(Integer.parseInt(thisYear), Integer.parseInt(thisMonth), Integer.parseInt(thisDay));
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The field receives year, month and day joined with "-", and the handlers
                        // send it back as plain text.
                        et_signing_time.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        // The title previews the date while a wheel turns, taking the other two
                        // parts from the picker's current selection.
                        picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                    }
                });
                picker.show();
            }
        });

        //履约时间
        rlPerformanceTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker setup as the signing time. The result goes to the performance time
                // field.
                final DatePicker picker = new DatePicker(ProjectEntryActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(ProjectEntryActivity.this, 10));
                picker.setRangeEnd(2111, 1, 31);
                picker.setRangeStart(1970, 1, 1);
                long select = System.currentTimeMillis();
                String thisYear = DateUtils.longToDateStr(select, "yyyy");
                String thisMonth = DateUtils.longToDateStr(select, "MM");
                String thisDay = DateUtils.longToDateStr(select, "dd");
                picker.setSelectedItem(Integer.parseInt(thisYear), Integer.parseInt(thisMonth), Integer.parseInt(thisDay));
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        et_time_performance.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                    }
                });
                picker.show();
            }
        });

        //开工时间
        rlCommencementTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker setup. The result goes to the start time field, sent as startTime
                // for stages "2" and "1".
                final DatePicker picker = new DatePicker(ProjectEntryActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(ProjectEntryActivity.this, 10));
                picker.setRangeEnd(2111, 1, 31);
                picker.setRangeStart(1970, 1, 1);
                long select = System.currentTimeMillis();
                String thisYear = DateUtils.longToDateStr(select, "yyyy");
                String thisMonth = DateUtils.longToDateStr(select, "MM");
                String thisDay = DateUtils.longToDateStr(select, "dd");
                picker.setSelectedItem(Integer.parseInt(thisYear), Integer.parseInt(thisMonth), Integer.parseInt(thisDay));
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        et_Start_time.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                    }
                });
                picker.show();
            }
        });

        //投产时间
        rlCommissioningTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker setup. The result goes to the production time field, sent only for
                // stage "1".
                final DatePicker picker = new DatePicker(ProjectEntryActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(ProjectEntryActivity.this, 10));
                picker.setRangeEnd(2111, 1, 31);
                picker.setRangeStart(1970, 1, 1);
                long select = System.currentTimeMillis();
                String thisYear = DateUtils.longToDateStr(select, "yyyy");
                String thisMonth = DateUtils.longToDateStr(select, "MM");
                String thisDay = DateUtils.longToDateStr(select, "dd");
                picker.setSelectedItem(Integer.parseInt(thisYear), Integer.parseInt(thisMonth), Integer.parseInt(thisDay));
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        et_Time_production.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                    }
                });
                picker.show();
            }
        });

        //修改时间
        rlUpdateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker setup. The result goes to the entry time field, sent as createtime.
                final DatePicker picker = new DatePicker(ProjectEntryActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(ProjectEntryActivity.this, 10));
                picker.setRangeEnd(2111, 1, 31);
                picker.setRangeStart(1970, 1, 1);
                long select = System.currentTimeMillis();
                String thisYear = DateUtils.longToDateStr(select, "yyyy");
                String thisMonth = DateUtils.longToDateStr(select, "MM");
                String thisDay = DateUtils.longToDateStr(select, "dd");
                picker.setSelectedItem(Integer.parseInt(thisYear), Integer.parseInt(thisMonth), Integer.parseInt(thisDay));
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        etEntryTime.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                    }
                });
                picker.show();
            }
        });
        //企业注册时间
        rl_enterprise_registration_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker setup. The result goes to the enterprise registration time.
                final DatePicker picker = new DatePicker(ProjectEntryActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(ProjectEntryActivity.this, 10));
                picker.setRangeEnd(2111, 1, 31);
                picker.setRangeStart(1970, 1, 1);
                long select = System.currentTimeMillis();
                String thisYear = DateUtils.longToDateStr(select, "yyyy");
                String thisMonth = DateUtils.longToDateStr(select, "MM");
                String thisDay = DateUtils.longToDateStr(select, "dd");
                picker.setSelectedItem(Integer.parseInt(thisYear), Integer.parseInt(thisMonth), Integer.parseInt(thisDay));
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        etEnterpriseRegistrationTime.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                    }
                });
                picker.show();
            }
        });

        //是否推送
        List<IndustryCategoryBean> pushStatusList = new ArrayList<>();
        // Stage "5" turns the push choice into a feasibility verdict (可行/不可行). Every other stage,
        // and a new entry with no record, gets 推送/不推送. Both lists use ids 1 and 2, so position 0
        // means the first option either way.
        if(informationRecordBean!=null && "5".equals(informationRecordBean.getProjectStage())){
            tv_Push.setText("处理结果");
            IndustryCategoryBean pushStatusBean3 = new IndustryCategoryBean();
            pushStatusBean3.setId(1);
            pushStatusBean3.setChName("可行");
            pushStatusList.add(pushStatusBean3);

            IndustryCategoryBean pushStatusBean4 = new IndustryCategoryBean();
            pushStatusBean4.setId(2);
            pushStatusBean4.setChName("不可行");
            pushStatusList.add(pushStatusBean4);
        }else {
            tv_Push.setText("是否推送");
            IndustryCategoryBean pushStatusBean1 = new IndustryCategoryBean();
            pushStatusBean1.setId(1);
            pushStatusBean1.setChName("推送");
            pushStatusList.add(pushStatusBean1);

            IndustryCategoryBean pushStatusBean2 = new IndustryCategoryBean();
            pushStatusBean2.setId(2);
            pushStatusBean2.setChName("不推送");
            pushStatusList.add(pushStatusBean2);
        }
        // Position 0 is 推送 or 可行. When handling a task it sets exclusiveGateWayFlag to 1 and shows
        // the handler picker, except for processFlag 5, where the picker stays hidden. Any other
        // position hides it and sets the flag to 0. In entry mode the choice only shows or hides
        // the copy person picker.
        spinner_Push.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(isHandle){
                    if(position==0){
                        if(processFlag!=5){
                            rl_handle_man.setVisibility(View.VISIBLE);
                            recyclerContractSigner.setVisibility(View.VISIBLE);
                        }else {
                            rl_handle_man.setVisibility(View.GONE);
                            recyclerContractSigner.setVisibility(View.GONE);
                        }
                        exclusiveGateWayFlag = 1;
                    }else {
                        rl_handle_man.setVisibility(View.GONE);
                        recyclerContractSigner.setVisibility(View.GONE);
                        exclusiveGateWayFlag = 0;
                    }
                }else {
                    if(position==0){
                        rl_copy_man.setVisibility(View.VISIBLE);
                        recycler_copy_person.setVisibility(View.VISIBLE);
                    }else {
                        rl_copy_man.setVisibility(View.GONE);
                        recycler_copy_person.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mPushStatusAdapter = new DropDownAdapter(mContext, pushStatusList);
        spinner_Push.setAdapter(mPushStatusAdapter);
        // Stage "5" starts on 可行 and every other case on 不推送. The listener is attached before
        // this, so the initial selection also runs it and sets the flag and visibility.
        if(informationRecordBean!=null && "5".equals(informationRecordBean.getProjectStage())){
            spinner_Push.setSelection(0);
        }else {
            spinner_Push.setSelection(1);
        }

        rl_investment_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only openable PDF content is offered. Request codes 1, 2 and 3 mark the
                // investment, licence and acceptance files, so each result can be matched to its
                // field.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                startActivityForResult(intent, 1);
            }
        });
        rl_licence_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 marks the licence file.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                startActivityForResult(intent, 2);

            }
        });
        tv_questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This always asks for the first page of 10 problems for this record.
                JSONObject jsonObject=new JSONObject();
                // 首次请求
                jsonObject.put("informationRecordId",informationRecordId);
                jsonObject.put("start","1");
                jsonObject.put("pageSize",10);
                RequestClass.postHistory(jsonObject.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.json("lililiili",response);
                        JSONObject jsonObject1=JSON.parseObject(response);
                        String code=jsonObject1.getString("code");
                        String message=jsonObject1.getString("message");
                        if(code.equals("success")){
                            JSONArray projectListObj = jsonObject1.getJSONArray("resultData");
                            // The list is cleared first, so repeated taps do not stack old entries
                            // before it is handed to HistoryProblemActivity.
                            historyProblemBeanList.clear();
                            //历史问题件
                            for (int i = 0; i < projectListObj.size(); i++) {
                                HistoryProblemBean historyProblemBean = JSON.parseObject(projectListObj.getJSONObject(i).toString(), HistoryProblemBean.class);
                                historyProblemBeanList.add(historyProblemBean);
                            }
                            Intent intent=new Intent(mContext,HistoryProblemActivity.class);
                            intent.putExtra("historyProblemBeanList", (Serializable) historyProblemBeanList);
                            startActivity(intent);
                        }else {
                            Toast.makeText(mContext,message,Toast.LENGTH_SHORT ).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });

            }
        });

        // 动画初始化
        projectInvestorAnimation = new AnimationUtils(llProjectInvestor, 200);
        // Each collapsible body gets its own AnimationUtils with the value 200, and the toggles
        // below pick open or close from the body's current visibility.
        cityPartnersAnimation = new AnimationUtils(llCityPartners, 200);
        problemAnimation = new AnimationUtils(llProblem, 200);
        preFormalitiesAnimation = new AnimationUtils(ll_pre_formalities, 200);
        projectConstructionProgressAnimation = new AnimationUtils(ll_project_construction_progress, 200);
        forecastBenefitAnimation = new AnimationUtils(ll_forecast_benefit, 200);
        ivActualBenefitAnimation = new AnimationUtils(ll_actual_benefit, 200);

        //国内投资者注册地址
        rlInvestorAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(mContext, ProvinceActivity.class);
                intent1.putExtra("province",0);
                intent1.putExtra("targetFlag", 0);
                startActivity(intent1);
            }
        });

        //项目录入提交
        btnEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject paramsObj = new JSONObject();
                String tokens = SharedPrefrenceUtils.getString(mContext, "token", "");
                String projectName = etProjectName.getText().toString();
                String projectIntro = etProjectIntroduction.getText().toString();
                String buttSituation = etDockingSituation.getText().toString();
                String investorName = etInvestorName.getText().toString();
                String unitName = etUnitName.getText().toString();
                String unitLeader = etUnitResponsiblePerson.getText().toString();
                String linkName = etContacts.getText().toString();
                String coopePhone = etContactsPhone.getText().toString();
                String projectReferee = etProjectReferee.getText().toString();
                String projectRefereeTelphone = etProjectRefereePhone.getText().toString();
                String questionDesc = etProblemDescription.getText().toString();
                String departmentName = etDepartmentName.getText().toString();
                String entryTime = etEntryTime.getText().toString();
                String firstLinkMan = et_investor_names.getText().toString();
                String abroadAddress = et_abroad_address.getText().toString();
                String firstTelphone = etInvestorPhone.getText().toString();
                String signTime = et_signing_time.getText().toString();
                String agreementInvestment = et_agreement_investment.getText().toString();
                String projectConstruction = et_project_construction.getText().toString();
                String projectSite = project_site.getText().toString();
                String performanceTime = et_time_performance.getText().toString();
                String fundsPlace = et_funds_place.getText().toString();
                String yearExistCapital = et_annual_funds_place.getText().toString();
                String fixedAssetExistCapital = et_fixed_place_funds.getText().toString();
                String fixedAssetYearExistCapital = et_fixed_funds_year.getText().toString();
                String registrationStatus = et_registration_status.getText().toString();
                String recordStatus = et_record_status.getText().toString();
                String greenStatus = et_green_status.getText().toString();
                String useLandStatus = et_use_land_status.getText().toString();
                String planStatus = et_plan_status.getText().toString();
                String buildStatus = et_build_status.getText().toString();
                String completionInvestment = et_Completion_investment.getText().toString();
                String engineeringQuantity = et_Engineering_quantity.getText().toString();
                String projectPromotion = et_project_promotion.getText().toString();
                String startTime = et_Start_time.getText().toString();
                String totalFloorArea = et_Total_floor_area.getText().toString();
                String grossFloorArea = et_Gross_floor_area.getText().toString();
                String investmentIntensity = et_Investment_intensity.getText().toString();
                String employmentNumber = et_Employment_number.getText().toString();
                String grossAnnualOutput = et_gross_annual_output.getText().toString();
                String totalTaxYear = et_Total_tax_year.getText().toString();
                String timeProduct = et_Time_production.getText().toString();
                String obtainEmployment = et_Obtain_employment.getText().toString();
                String annualOutputValue = et_Annual_output_value.getText().toString();
                String totalTax = et_Total_tax.getText().toString();
                String etFixedInvestment = et_fixed_investment.getText().toString();
                String enterpriseRegistrationTime = etEnterpriseRegistrationTime.getText().toString();
                String onlineApprovalProjectCode = et_online_approval_project_code.getText().toString();
                paramsObj.put("token", tokens);

                JSONObject formJSON = new JSONObject();
                // mProjectStage is the stage chosen in the form, not the one stored on the record.
                formJSON.put("projectStage", mProjectStage);
                formJSON.put("projectName", projectName);
                formJSON.put("projectIntro", projectIntro);
                formJSON.put("buttSituation", buttSituation);
                formJSON.put("investorName", investorName);
                // The address is sent as three ids. Each unset level is sent as an empty string,
                // and a domestic pick needs all three beans set by the address picker or loaded
                // from the record.
                formJSON.put("investorAddressProvince", provincesBean != null ? provincesBean.getId() + "" : "");
                formJSON.put("investorAddressCity", citybean != null ? citybean.getId() + "" : "");
                formJSON.put("investorAddressCountry", districtBean != null ? districtBean.getId() + "" : "");
                formJSON.put("outChinaAddress", abroadAddress);
                //是否为世界五百强
                formJSON.put("topOfWorld", wheterTopValue);
                //项目主体投资实力
                formJSON.put("capitalAttractor", projectSponsorValue);
                formJSON.put("unitName", unitName);
                //单位性质
                formJSON.put("unitPropert", unitPropertiesValue);
                //单位地址
                formJSON.put("unitAddress", unitAddressValue);
                formJSON.put("unitLeader", unitLeader);
                formJSON.put("linkName", linkName);
                formJSON.put("coopePhone", coopePhone);
                formJSON.put("projectReferee", projectReferee);
                formJSON.put("projectRefereeTelphone", projectRefereeTelphone);
                // mIsInChina is "1" for domestic and "2" for abroad, set by the country dropdown.
                formJSON.put("inChina", mIsInChina);

                // 联系人与电话以“=”拼接，空值用“*”占位
                String linkMans = "";
                String telphones = "";
                // Extra contact rows are read from linear_Contacts in on-screen order. Each row
                // adds a name and a phone at the same position, and a blank becomes "*", so the
                // two strings always hold the same number of entries and stay paired by position.
                for (int i = 0; i < linear_Contacts.getChildCount(); i++) {
                    View child = linear_Contacts.getChildAt(i);
                    EditText et_investor = (EditText) child.findViewById(R.id.et_investor);
                    EditText et_investor_phone = (EditText) child.findViewById(R.id.et_investor_phone);
                    String linkMan = et_investor.getText().toString();
                    if(TextUtils.isEmpty(linkMan)){
                        linkMan = "*";
                    }
                    String telphone = et_investor_phone.getText().toString();
                    if(TextUtils.isEmpty(telphone)){
                        telphone = "*";
                    }
                    // Only the last row skips the trailing "=", so the loop never leaves a
                    // trailing separator. Two rows holding "B" and an empty name give "B=*".
                    if (i < linear_Contacts.getChildCount() - 1) {
                        linkMans += (linkMan + "=");
                        telphones += (telphone + "=");
                    } else {
                        linkMans += (linkMan);
                        telphones += (telphone);
                    }
                }
                if(TextUtils.isEmpty(firstLinkMan)){
                    firstLinkMan = "*";
                }
                // The fixed first contact always leads. First "A" with rows "B" and "" gives
                // "A=B=*". With no extra rows this gives "A=", which the check below trims to "A".
                linkMans = firstLinkMan + "=" + linkMans;
                if(TextUtils.isEmpty(firstTelphone)){
                    firstTelphone = "*";
                }
                telphones = firstTelphone + "=" + telphones;
                // The string can only end with "=" when linear_Contacts has no rows. This drops
                // the separator added by the line that prepends the first contact.
                if(linkMans.endsWith("=")){
                    linkMans = linkMans.substring(0, linkMans.lastIndexOf("="));
                }
                if(telphones.endsWith("=")){
                    telphones = telphones.substring(0, telphones.lastIndexOf("="));
                }
                LoggerUtils.d("联系人联系电话", "联系人: " + linkMans + "\n联系电话: " + telphones);
                // linkmans and telphones sit at the top level of the request next to
                // informationRecord, not inside the form object.
                paramsObj.put("linkmans", linkMans);
                paramsObj.put("telphones", telphones);
                // The question fields are sent only when a region other than "县" is chosen. The
                // region dropdown starts on "县", so with the default choice the question
                // description is left out.
                if (!TextUtils.isEmpty(provinceValue) && !"县".equals(provinceValue)) {
                    formJSON.put("questionDesp", questionDesc);
                    formJSON.put("projectAreaProvince", provinceValue);
                    formJSON.put("departmentName", departmentName);
                }
                formJSON.put("createtime", entryTime);
                // The stage decides which form keys are sent. "4" sends only the signing fields.
                // "3" adds performance time, funding, the six approval states with remarks, and
                // progress. "2" adds start time, areas and forecast figures. "1" adds the actual
                // production figures. Any other stage sends none of these.
                if (mProjectStage.equals("4")) {
                    formJSON.put("signTime", signTime);
                    formJSON.put("agreementAmount", agreementInvestment);
                    formJSON.put("industryCategoryId", industryId);
                    formJSON.put("projectContent", projectConstruction);
                    formJSON.put("projectBuildAddr", projectSite);
                } else if (mProjectStage.equals("3")) {
                    formJSON.put("signTime", signTime);
                    formJSON.put("agreementAmount", agreementInvestment);
                    formJSON.put("industryCategoryId", industryId);
                    formJSON.put("projectContent", projectConstruction);
                    formJSON.put("projectBuildAddr", projectSite);

                    formJSON.put("performTime", performanceTime);
                    formJSON.put("existCapital", fundsPlace);
                    formJSON.put("yearExistCapital", yearExistCapital);
                    formJSON.put("fixedAssetExistCapital", fixedAssetExistCapital);
                    formJSON.put("fixedAssetYearExistCapital", fixedAssetYearExistCapital);

                    formJSON.put("businessRegist", businessRegist);
                    formJSON.put("businessRegistRemark", registrationStatus);

                    formJSON.put("projectApprove", projectApprove);
                    formJSON.put("projectApproveRemark", recordStatus);

                    formJSON.put("environmentApprove", environmentApprove);
                    formJSON.put("environmentApproveRemark", greenStatus);

                    formJSON.put("landApprove", landApprove);
                    formJSON.put("landApproveRemark", useLandStatus);

                    formJSON.put("planApprove", planApprove);
                    formJSON.put("planApproveRemark", planStatus);

                    formJSON.put("buildApprove", buildApprove);
                    formJSON.put("buildApproveRemark", buildStatus);

                    formJSON.put("completePercent", completionInvestment);
                    formJSON.put("completeWorkPercent", engineeringQuantity);
                    formJSON.put("projectSpeed", projectProgressValue);
                    formJSON.put("projectAdvPlan", projectPromotion);
                    formJSON.put("fixedAssetMainName", etFixedInvestment);
                    formJSON.put("entRegisterTime", enterpriseRegistrationTime);
                    formJSON.put("onlineProjectCode", onlineApprovalProjectCode);
                } else if (mProjectStage.equals("2")) {
                    formJSON.put("signTime", signTime);
                    formJSON.put("agreementAmount", agreementInvestment);
                    formJSON.put("industryCategoryId", industryId);
                    formJSON.put("projectContent", projectConstruction);
                    formJSON.put("projectBuildAddr", projectSite);

                    formJSON.put("performTime", performanceTime);
                    formJSON.put("existCapital", fundsPlace);
                    formJSON.put("yearExistCapital", yearExistCapital);
                    formJSON.put("fixedAssetExistCapital", fixedAssetExistCapital);
                    formJSON.put("fixedAssetYearExistCapital", fixedAssetYearExistCapital);

                    formJSON.put("businessRegist", businessRegist);
                    formJSON.put("businessRegistRemark", registrationStatus);

                    formJSON.put("projectApprove", projectApprove);
                    formJSON.put("projectApproveRemark", recordStatus);

                    formJSON.put("environmentApprove", environmentApprove);
                    formJSON.put("environmentApproveRemark", greenStatus);

                    formJSON.put("landApprove", landApprove);
                    formJSON.put("landApproveRemark", useLandStatus);

                    formJSON.put("planApprove", planApprove);
                    formJSON.put("planApproveRemark", planStatus);

                    formJSON.put("buildApprove", buildApprove);
                    formJSON.put("buildApproveRemark", buildStatus);

                    formJSON.put("completePercent", completionInvestment);
                    formJSON.put("completeWorkPercent", engineeringQuantity);
                    formJSON.put("projectSpeed", projectProgressValue);
                    formJSON.put("startTime", startTime);
                    formJSON.put("areaCovered", totalFloorArea);
                    formJSON.put("buildCovered", grossFloorArea);
                    formJSON.put("investLevel", investmentIntensity);
                    formJSON.put("employNum", employmentNumber);
                    formJSON.put("outputValue", grossAnnualOutput);
                    formJSON.put("taxTotalVal", totalTaxYear);
                    formJSON.put("projectAdvPlan", projectPromotion);
                    formJSON.put("fixedAssetMainName", etFixedInvestment);
                    formJSON.put("entRegisterTime", enterpriseRegistrationTime);
                    formJSON.put("onlineProjectCode", onlineApprovalProjectCode);
                } else if (mProjectStage.equals("1")) {
                    formJSON.put("signTime", signTime);
                    formJSON.put("agreementAmount", agreementInvestment);
                    formJSON.put("industryCategoryId", industryId);
                    formJSON.put("projectContent", projectConstruction);
                    formJSON.put("projectBuildAddr", projectSite);

                    formJSON.put("performTime", performanceTime);
                    formJSON.put("existCapital", fundsPlace);
                    formJSON.put("yearExistCapital", yearExistCapital);
                    formJSON.put("fixedAssetExistCapital", fixedAssetExistCapital);
                    formJSON.put("fixedAssetYearExistCapital", fixedAssetYearExistCapital);

                    formJSON.put("businessRegist", businessRegist);
                    formJSON.put("businessRegistRemark", registrationStatus);

                    formJSON.put("projectApprove", projectApprove);
                    formJSON.put("projectApproveRemark", recordStatus);

                    formJSON.put("environmentApprove", environmentApprove);
                    formJSON.put("environmentApproveRemark", greenStatus);

                    formJSON.put("landApprove", landApprove);
                    formJSON.put("landApproveRemark", useLandStatus);

                    formJSON.put("planApprove", planApprove);
                    formJSON.put("planApproveRemark", planStatus);

                    formJSON.put("buildApprove", buildApprove);
                    formJSON.put("buildApproveRemark", buildStatus);

                    formJSON.put("completePercent", completionInvestment);
                    formJSON.put("completeWorkPercent", engineeringQuantity);
                    formJSON.put("projectSpeed", projectProgressValue);
                    formJSON.put("startTime", startTime);
                    formJSON.put("areaCovered", totalFloorArea);
                    formJSON.put("buildCovered", grossFloorArea);
                    formJSON.put("investLevel", investmentIntensity);
                    formJSON.put("employNum", employmentNumber);
                    formJSON.put("outputValue", grossAnnualOutput);
                    formJSON.put("taxTotalVal", totalTaxYear);

                    formJSON.put("putIntoProductTime", timeProduct);
                    formJSON.put("obtainNum", obtainEmployment);
                    formJSON.put("ganOutVal", annualOutputValue);
                    formJSON.put("yearTaxTotal", totalTax);
                    formJSON.put("projectAdvPlan", projectPromotion);
                    formJSON.put("fixedAssetMainName", etFixedInvestment);
                    formJSON.put("entRegisterTime", enterpriseRegistrationTime);
                    formJSON.put("onlineProjectCode", onlineApprovalProjectCode);
                }
                paramsObj.put("informationRecord", formJSON);

                JSONArray pathJson = new JSONArray();
                pathJson.add(Constants.SERVER_URL + paths);
                LoggerUtils.d("pathJson", investmentAnnexJsonStr);
                LoggerUtils.d("licencePath", licenceAnnexJsonStr);

                // Attachment keys follow the stage in the same way. Stage "4" has no fund proof,
                // "3" adds it, "2" adds licence, ceremony and progress photos, and "1" adds the
                // acceptance report and offline photos. Shareholder pictures go with every stage
                // listed.
                if (mProjectStage.equals("4")) {
                    paramsObj.put("signPicture", mSignPicturesStr);
                    paramsObj.put("newsReport", mNewsPicturesStr);
                    paramsObj.put("investmentBook", investmentAnnexJsonStr);
                    paramsObj.put("shareholderPic", mShareholderStr);
                } else if (mProjectStage.equals("3")) {
                    paramsObj.put("signPicture", mSignPicturesStr);
                    paramsObj.put("newsReport", mNewsPicturesStr);
                    paramsObj.put("investmentBook", investmentAnnexJsonStr);
                    paramsObj.put("existCapitalProve", mFundsPlaceStr);
                    paramsObj.put("shareholderPic", mShareholderStr);
                } else if (mProjectStage.equals("2")) {
                    paramsObj.put("signPicture", mSignPicturesStr);
                    paramsObj.put("newsReport", mNewsPicturesStr);
                    paramsObj.put("investmentBook", investmentAnnexJsonStr);
                    paramsObj.put("startLicence", licenceAnnexJsonStr);
                    paramsObj.put("startRite", mOpeningPicturesStr);
                    paramsObj.put("projectRealPhoto", mProgressPicturesStr);
                    paramsObj.put("existCapitalProve", mFundsPlaceStr);
                    paramsObj.put("shareholderPic", mShareholderStr);
                } else if (mProjectStage.equals("1")) {
                    paramsObj.put("signPicture", mSignPicturesStr);
                    paramsObj.put("newsReport", mNewsPicturesStr);
                    paramsObj.put("investmentBook", investmentAnnexJsonStr);
                    paramsObj.put("startLicence", licenceAnnexJsonStr);
                    paramsObj.put("startRite", mOpeningPicturesStr);
                    paramsObj.put("projectRealPhoto", mProgressPicturesStr);
                    paramsObj.put("compAccepReport", acceptanceAnnexJsonStr);
                    paramsObj.put("productOfflinePhoto", mDownLinePicturesStr);
                    paramsObj.put("existCapitalProve", mFundsPlaceStr);
                    paramsObj.put("shareholderPic", mShareholderStr);
                }

                // Only the first person in each picker is sent. Further picks are ignored, and an
                // empty picker sends "".
                if (orgList != null && orgList.size() > 0) {
                    paramsObj.put("assignee", orgList.get(0).getId() + "");
                } else {
                    paramsObj.put("assignee", "");
                }
                if (approvalHandleList != null && approvalHandleList.size() > 0) {
                    paramsObj.put("shengpiAssignee", approvalHandleList.get(0).getId() + "");
                } else {
                    paramsObj.put("shengpiAssignee", "");
                }
                if (approvalList != null && approvalList.size() > 0) {
                    paramsObj.put("questionAssignee", approvalList.get(0).getId() + "");
                } else {
                    paramsObj.put("questionAssignee", "");
                }
                // 抄送人id以逗号拼接
                if (copyManList != null && copyManList.size() > 0) {
                    // Ids are joined with commas and no trailing comma, so ids 3, 7 and 9 give
                    // "3,7,9". copyManAdapter is given a maximum of 9.
                    String copyManIds = "";
                    for (int i = 0; i < copyManList.size(); i++) {
                        if (i < copyManList.size() - 1) {
                            copyManIds += (copyManList.get(i).getId() + ",");
                        } else {
                            copyManIds += copyManList.get(i).getId();
                        }
                    }
                    paramsObj.put("relPushMan", copyManIds);
                } else {
                    paramsObj.put("relPushMan", "");
                }
                // On success the app goes to MainActivity with handle set to true. A server error
                // code shows the server message. A network failure is only logged.
                RequestClass.postSaveEntry(paramsObj.toString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.d("ggggg", response);
                        JSONObject responseObj = JSON.parseObject(response);
                        String code = responseObj.getString("code");
                        String message = responseObj.getString("message");
                        if(code.equals("success")){
                            Intent i = new Intent(mContext, MainActivity.class);
                            i.putExtra("handle", true);
                            startActivity(i);
                        }else {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        LoggerUtils.d("保存项目录入接口失败");
                    }
                });
            }
        });

        //保存项目信息
        tv_save_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject paramsObj = new JSONObject();
                String tokens = SharedPrefrenceUtils.getString(mContext, "token", "");
                String projectName = etProjectName.getText().toString();
                String projectIntro = etProjectIntroduction.getText().toString();
                String buttSituation = etDockingSituation.getText().toString();
                String investorName = etInvestorName.getText().toString();
                String unitName = etUnitName.getText().toString();
                String unitLeader = etUnitResponsiblePerson.getText().toString();
                String linkName = etContacts.getText().toString();
                String coopePhone = etContactsPhone.getText().toString();
                String projectReferee = etProjectReferee.getText().toString();
                String projectRefereeTelphone = etProjectRefereePhone.getText().toString();
                String questionDesc = etProblemDescription.getText().toString();
                String departmentName = etDepartmentName.getText().toString();
                String entryTime = etEntryTime.getText().toString();
                String firstLinkMan = et_investor_names.getText().toString();
                String firstTelphone = etInvestorPhone.getText().toString();
                String signTime = et_signing_time.getText().toString();
                String agreementInvestment = et_agreement_investment.getText().toString();
                String projectConstruction = et_project_construction.getText().toString();
                String projectSite = et_project_site.getText().toString();
                LoggerUtils.d("pppppppp" + projectSite);
                String performanceTime = et_time_performance.getText().toString();
                String fundsPlace = et_funds_place.getText().toString();
                String yearExistCapital = et_annual_funds_place.getText().toString();
                String fixedAssetExistCapital = et_fixed_place_funds.getText().toString();
                String fixedAssetYearExistCapital = et_fixed_funds_year.getText().toString();
                String registrationStatus = et_registration_status.getText().toString();
                String recordStatus = et_record_status.getText().toString();
                String greenStatus = et_green_status.getText().toString();
                String useLandStatus = et_use_land_status.getText().toString();
                String planStatus = et_plan_status.getText().toString();
                String buildStatus = et_build_status.getText().toString();
                String completionInvestment = et_Completion_investment.getText().toString();
                String engineeringQuantity = et_Engineering_quantity.getText().toString();
                et_project_promotion.getText().toString();
                String startTime = et_Start_time.getText().toString();
                String totalFloorArea = et_Total_floor_area.getText().toString();
                String grossFloorArea = et_Gross_floor_area.getText().toString();
                String investmentIntensity = et_Investment_intensity.getText().toString();
                String employmentNumber = et_Employment_number.getText().toString();
                String grossAnnualOutput = et_gross_annual_output.getText().toString();
                String totalTaxYear = et_Total_tax_year.getText().toString();
                String timeProduct = et_Time_production.getText().toString();
                String obtainEmployment = et_Obtain_employment.getText().toString();
                String annualOutputValue = et_Annual_output_value.getText().toString();
                String totalTax = et_Total_tax.getText().toString();
                paramsObj.put("token", tokens);
                paramsObj.put("informationRecordId", informationRecordId);

                JSONObject formJSON = new JSONObject();
                formJSON.put("projectStage", mProjectStage);
                formJSON.put("id", informationRecordId);
                // informationRecordBean must be present here, since the record number is read from
                // it without a check.
                formJSON.put("projectNum", informationRecordBean.getProjectNum());
                formJSON.put("projectName", projectName);
                formJSON.put("projectIntro", projectIntro);
                formJSON.put("buttSituation", buttSituation);
                formJSON.put("investorName", investorName);
                formJSON.put("investorAddressProvince", provincesBean != null ? provincesBean.getId() + "" : "");
                formJSON.put("investorAddressCity", citybean != null ? citybean.getId() + "" : "");
                formJSON.put("investorAddressCountry", districtBean != null ? districtBean.getId() + "" : "");
                formJSON.put("topOfWorld", wheterTopValue);
                formJSON.put("capitalAttractor", projectSponsorValue);
                formJSON.put("unitName", unitName);
                formJSON.put("unitPropert", unitPropertiesValue);
                formJSON.put("unitAddress", unitAddressValue);
                formJSON.put("unitLeader", unitLeader);
                formJSON.put("linkName", linkName);
                formJSON.put("coopePhone", coopePhone);
                formJSON.put("projectReferee", projectReferee);
                formJSON.put("projectRefereeTelphone", projectRefereeTelphone);

                // Same "=" join as the submit handler. Blanks become "*", the fixed first contact
                // leads, and names and phones stay paired by position.
                String linkMans = "";
                String telphones = "";
                for (int i = 0; i < linear_Contacts.getChildCount(); i++) {
                    View child = linear_Contacts.getChildAt(i);
                    EditText et_investor = (EditText) child.findViewById(R.id.et_investor);
                    EditText et_investor_phone = (EditText) child.findViewById(R.id.et_investor_phone);
                    String linkMan = et_investor.getText().toString();
                    if(TextUtils.isEmpty(linkMan)){
                        linkMan = "*";
                    }
                    String telphone = et_investor_phone.getText().toString();
                    if(TextUtils.isEmpty(telphone)){
                        telphone = "*";
                    }
                    if (i < linear_Contacts.getChildCount() - 1) {
                        linkMans += (linkMan + "=");
                        telphones += (telphone + "=");
                    } else {
                        linkMans += (linkMan);
                        telphones += (telphone);
                    }
                }
                if(TextUtils.isEmpty(firstLinkMan)){
                    firstLinkMan = "*";
                }
                // First contact "A" with no extra rows gives "A=", which is trimmed to "A" just
                // below.
                linkMans = firstLinkMan + "=" + linkMans;
                if(TextUtils.isEmpty(firstTelphone)){
                    firstTelphone = "*";
                }
                telphones = firstTelphone + "=" + telphones;
                if(linkMans.endsWith("=")){
                    linkMans = linkMans.substring(0, linkMans.lastIndexOf("="));
                }
                if(telphones.endsWith("=")){
                    telphones = telphones.substring(0, telphones.lastIndexOf("="));
                }
                LoggerUtils.d("联系人联系电话", "联系人: " + linkMans + "\n联系电话: " + telphones);
                paramsObj.put("linkmans", linkMans);
                paramsObj.put("telphones", telphones);
                // Here the question fields depend on a non-empty description, whereas the submit
                // handler decides by the region choice.
                if (!TextUtils.isEmpty(questionDesc)) {
                    formJSON.put("questionDesp", questionDesc);
                    formJSON.put("projectAreaProvince", provinceValue);
                    formJSON.put("departmentName", departmentName);
                }
                formJSON.put("createtime", entryTime);
                if (mProjectStage.equals("4")) {
                    formJSON.put("signTime", signTime);
                    formJSON.put("agreementAmount", agreementInvestment);
                    formJSON.put("industryCategoryId", industryId);
                    formJSON.put("projectContent", projectConstruction);
                    formJSON.put("projectBuildAddr", projectSite);
                } else if (mProjectStage.equals("3")) {
                    formJSON.put("signTime", signTime);
                    formJSON.put("agreementAmount", agreementInvestment);
                    formJSON.put("industryCategoryId", industryId);
                    formJSON.put("projectContent", projectConstruction);
                    formJSON.put("projectBuildAddr", projectSite);

                    formJSON.put("performTime", performanceTime);
                    formJSON.put("existCapital", fundsPlace);
                    formJSON.put("yearExistCapital", yearExistCapital);
                    formJSON.put("fixedAssetExistCapital", fixedAssetExistCapital);
                    formJSON.put("fixedAssetYearExistCapital", fixedAssetYearExistCapital);

                    formJSON.put("businessRegist", businessRegist);
                    formJSON.put("businessRegistRemark", registrationStatus);

                    formJSON.put("projectApprove", projectApprove);
                    formJSON.put("projectApproveRemark", recordStatus);

                    formJSON.put("environmentApprove", environmentApprove);
                    formJSON.put("environmentApproveRemark", greenStatus);

                    formJSON.put("landApprove", landApprove);
                    formJSON.put("landApproveRemark", useLandStatus);

                    formJSON.put("planApprove", planApprove);
                    formJSON.put("planApproveRemark", planStatus);

                    formJSON.put("buildApprove", buildApprove);
                    formJSON.put("buildApproveRemark", buildStatus);

                    formJSON.put("completePercent", completionInvestment);
                    formJSON.put("completeWorkPercent", engineeringQuantity);
                    formJSON.put("projectSpeed", projectProgressValue);
                } else if (mProjectStage.equals("2")) {
                    formJSON.put("signTime", signTime);
                    formJSON.put("agreementAmount", agreementInvestment);
                    formJSON.put("industryCategoryId", industryId);
                    formJSON.put("projectContent", projectConstruction);
                    formJSON.put("projectBuildAddr", projectSite);

                    formJSON.put("performTime", performanceTime);
                    formJSON.put("existCapital", fundsPlace);
                    formJSON.put("yearExistCapital", yearExistCapital);
                    formJSON.put("fixedAssetExistCapital", fixedAssetExistCapital);
                    formJSON.put("fixedAssetYearExistCapital", fixedAssetYearExistCapital);

                    formJSON.put("businessRegist", businessRegist);
                    formJSON.put("businessRegistRemark", registrationStatus);

                    formJSON.put("projectApprove", projectApprove);
                    formJSON.put("projectApproveRemark", recordStatus);

                    formJSON.put("environmentApprove", environmentApprove);
                    formJSON.put("environmentApproveRemark", greenStatus);

                    formJSON.put("landApprove", landApprove);
                    formJSON.put("landApproveRemark", useLandStatus);

                    formJSON.put("planApprove", planApprove);
                    formJSON.put("planApproveRemark", planStatus);

                    formJSON.put("buildApprove", buildApprove);
                    formJSON.put("buildApproveRemark", buildStatus);

                    formJSON.put("completePercent", completionInvestment);
                    formJSON.put("completeWorkPercent", engineeringQuantity);
                    formJSON.put("projectSpeed", projectProgressValue);
                    formJSON.put("startTime", startTime);
                    formJSON.put("areaCovered", totalFloorArea);
                    formJSON.put("buildCovered", grossFloorArea);
                    formJSON.put("investLevel", investmentIntensity);
                    formJSON.put("employNum", employmentNumber);
                    formJSON.put("outputValue", grossAnnualOutput);
                    formJSON.put("taxTotalVal", totalTaxYear);
                } else if (mProjectStage.equals("1")) {
                    formJSON.put("signTime", signTime);
                    formJSON.put("agreementAmount", agreementInvestment);
                    formJSON.put("industryCategoryId", industryId);
                    formJSON.put("projectContent", projectConstruction);
                    formJSON.put("projectBuildAddr", projectSite);

                    formJSON.put("performTime", performanceTime);
                    formJSON.put("existCapital", fundsPlace);
                    formJSON.put("yearExistCapital", yearExistCapital);
                    formJSON.put("fixedAssetExistCapital", fixedAssetExistCapital);
                    formJSON.put("fixedAssetYearExistCapital", fixedAssetYearExistCapital);

                    formJSON.put("businessRegist", businessRegist);
                    formJSON.put("businessRegistRemark", registrationStatus);

                    formJSON.put("projectApprove", projectApprove);
                    formJSON.put("projectApproveRemark", recordStatus);

                    formJSON.put("environmentApprove", environmentApprove);
                    formJSON.put("environmentApproveRemark", greenStatus);

                    formJSON.put("landApprove", landApprove);
                    formJSON.put("landApproveRemark", useLandStatus);

                    formJSON.put("planApprove", planApprove);
                    formJSON.put("planApproveRemark", planStatus);

                    formJSON.put("buildApprove", buildApprove);
                    formJSON.put("buildApproveRemark", buildStatus);

                    formJSON.put("completePercent", completionInvestment);
                    formJSON.put("completeWorkPercent", engineeringQuantity);
                    formJSON.put("projectSpeed", projectProgressValue);
                    formJSON.put("startTime", startTime);
                    formJSON.put("areaCovered", totalFloorArea);
                    formJSON.put("buildCovered", grossFloorArea);
                    formJSON.put("investLevel", investmentIntensity);
                    formJSON.put("employNum", employmentNumber);
                    formJSON.put("outputValue", grossAnnualOutput);
                    formJSON.put("taxTotalVal", totalTaxYear);

                    formJSON.put("putIntoProductTime", timeProduct);
                    formJSON.put("obtainNum", obtainEmployment);
                    formJSON.put("ganOutVal", annualOutputValue);
                    formJSON.put("yearTaxTotal", totalTax);
                }
                paramsObj.put("informationRecord", formJSON);

                // Saving sends the image strings for the agreement, licence and report keys
                // (mProtocolPicturesStr, mConstructionPicturesStr, mReportPicturesStr), where
                // submit sends the annex strings. Saving sends no fund proof or shareholder
                // pictures.
                if (mProjectStage.equals("4")) {
                    paramsObj.put("signPicture", mSignPicturesStr);
                    paramsObj.put("newsReport", mNewsPicturesStr);
                    paramsObj.put("investmentBook", mProtocolPicturesStr);
                } else if (mProjectStage.equals("3")) {
                    paramsObj.put("signPicture", mSignPicturesStr);
                    paramsObj.put("newsReport", mNewsPicturesStr);
                    paramsObj.put("investmentBook", mProtocolPicturesStr);
                } else if (mProjectStage.equals("2")) {
                    paramsObj.put("signPicture", mSignPicturesStr);
                    paramsObj.put("newsReport", mNewsPicturesStr);
                    paramsObj.put("investmentBook", mProtocolPicturesStr);
                    paramsObj.put("startLicence", mConstructionPicturesStr);
                    paramsObj.put("startRite", mOpeningPicturesStr);
                    paramsObj.put("projectRealPhoto", mProgressPicturesStr);
                } else if (mProjectStage.equals("1")) {
                    paramsObj.put("signPicture", mSignPicturesStr);
                    paramsObj.put("newsReport", mNewsPicturesStr);
                    paramsObj.put("investmentBook", mProtocolPicturesStr);
                    paramsObj.put("startLicence", mConstructionPicturesStr);
                    paramsObj.put("startRite", mOpeningPicturesStr);
                    paramsObj.put("projectRealPhoto", mProgressPicturesStr);
                    paramsObj.put("compAccepReport", mReportPicturesStr);
                    paramsObj.put("productOfflinePhoto", mDownLinePicturesStr);
                }
                // Saving also sends taskId and the record id, alongside only two assignee keys.
                paramsObj.put("taskId", taskId);
                if (orgList != null && orgList.size() > 0) {
                    paramsObj.put("assignee", orgList.get(0).getId() + "");
                } else {
                    paramsObj.put("assignee", "");
                }
                if (approvalList != null && approvalList.size() > 0) {
                    paramsObj.put("questionAssignee", approvalList.get(0).getId() + "");
                } else {
                    paramsObj.put("questionAssignee", "");
                }
                RequestClass.updateInformationRecord(paramsObj.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.d("hdfsdfhdsf" + response);
                        JSONObject jsonObject1 = JSON.parseObject(response);
                        String code = jsonObject1.getString("code");
                        String message = jsonObject1.getString("message");
                        // Both outcomes just show the server message. Saving never leaves the
                        // screen.
                        if(code.equals("success")){
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });
            }
        });

        //签约照片
        rlSignPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentPictureType records which grid the next photo selection belongs to: 101
                // sign, 102 news, 103 agreement, 104 licence, 105 ceremony, 106 progress, 107
                // report, 108 offline, 109 funds, 110 shareholder.
                currentPictureType = 101;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mSignPictureMedias);
            }
        });
        // The image grids use 4 columns with 5dp spacing, and each image adapter receives
        // isHandle.
        recyclerSignPicture.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerSignPicture.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtil.dp2px(mContext, 5), false));
        mSignPictures = new ArrayList<>();
        mSignPictureMedias = new ArrayList<>();
        mSignPictureAdapter = new ImgListAdapter(mSignPictures, isHandle);
        mSignPictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
                // The path list, the media list and the JSON string hold the same images in the
                // same order. One position therefore removes the entry from all three. Leaving any
                // of them untouched would put every later image out of step.
                mSignPictures.remove(position);
                mSignPictureMedias.remove(position);
                mSignPictureAdapter.notifyItemRemoved(position);
                // The JSON string is what the submit and save handlers send, so it is rebuilt on
                // every delete instead of when the form is sent.
                JSONArray jsonArray = JSON.parseArray(mSignPicturesStr);
                jsonArray.remove(position);
                mSignPicturesStr = jsonArray.toJSONString();
            }

            @Override
            public void onImgItemClick(int position) {
                // Preview opens the media list at the tapped position, which only shows the right
                // image while the media list mirrors the path list.
                PictureSelector.create(ProjectEntryActivity.this).themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mSignPictureMedias);
            }
        });
        recyclerSignPicture.setAdapter(mSignPictureAdapter);

        //股东证明
        rlShareholderCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPictureType = 110;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mShareholderMedias);
            }
        });
        recycler_shareholder_certification.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler_shareholder_certification.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtil.dp2px(mContext, 5), false));
        mShareholderPictures = new ArrayList<>();
        mShareholderMedias = new ArrayList<>();
        mShareholderAdapter = new ImgListAdapter(mShareholderPictures, isHandle);
        mShareholderAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
                // Same three-way removal as the sign pictures: paths, media and the JSON string
                // must drop the same position together.
                mShareholderPictures.remove(position);
                mShareholderMedias.remove(position);
                mShareholderAdapter.notifyItemRemoved(position);
                JSONArray jsonArray = JSON.parseArray(mShareholderStr);
                jsonArray.remove(position);
                mShareholderStr = jsonArray.toJSONString();
            }

            @Override
            public void onImgItemClick(int position) {
                PictureSelector.create(ProjectEntryActivity.this).themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mShareholderMedias);
            }
        });
        recycler_shareholder_certification.setAdapter(mShareholderAdapter);

        //新闻报道
        rlNewsReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPictureType = 102;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mNewsPictureMedias);
            }
        });
        recyclerNewsReports.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerNewsReports.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtil.dp2px(mContext, 5), false));
        mNewsPictures = new ArrayList<>();
        mNewsPictureMedias = new ArrayList<>();
        mNewsPictureAdapter = new ImgListAdapter(mNewsPictures, isHandle);
        mNewsPictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
                // The news paths, media and JSON string are kept index-aligned. All three lose the
                // same position.
                mNewsPictures.remove(position);
                mNewsPictureMedias.remove(position);
                mNewsPictureAdapter.notifyItemRemoved(position);
                JSONArray jsonArray = JSON.parseArray(mNewsPicturesStr);
                jsonArray.remove(position);
                mNewsPicturesStr = jsonArray.toJSONString();
            }

            @Override
            public void onImgItemClick(int position) {
                PictureSelector.create(ProjectEntryActivity.this).themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mNewsPictureMedias);
            }
        });
        recyclerNewsReports.setAdapter(mNewsPictureAdapter);

        //投资协议
        rlInvestmentAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPictureType = 103;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mProtocolPictureMedias);
            }
        });
        recyclerInvestmentAgreement.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerInvestmentAgreement.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtil.dp2px(mContext, 5), false));
        mProtocolPictures = new ArrayList<>();
        mProtocolPictureMedias = new ArrayList<>();
        mProtocolPictureAdapter = new ImgListAdapter(mProtocolPictures, isHandle);
        mProtocolPictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
                // The agreement paths, media and mProtocolPicturesStr are kept index-aligned, and
                // save sends that string as investmentBook.
                mProtocolPictures.remove(position);
                mProtocolPictureMedias.remove(position);
                mProtocolPictureAdapter.notifyItemRemoved(position);
                JSONArray jsonArray = JSON.parseArray(mProtocolPicturesStr);
                jsonArray.remove(position);
                mProtocolPicturesStr = jsonArray.toJSONString();
            }

            @Override
            public void onImgItemClick(int position) {
                PictureSelector.create(ProjectEntryActivity.this).themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mProtocolPictureMedias);
            }
        });
        recyclerInvestmentAgreement.setAdapter(mProtocolPictureAdapter);

        //资金到位证明
        rl_funds_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPictureType = 109;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mFundsPlaceMedias);
            }
        });
        recycler_funds_place.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler_funds_place.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtil.dp2px(mContext, 5), false));
        mFundsPlace = new ArrayList<>();
        mFundsPlaceMedias = new ArrayList<>();
        mFundsPlaceAdapter = new ImgListAdapter(mFundsPlace, isHandle);
        mFundsPlaceAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
                // Fund proof paths, media and mFundsPlaceStr lose the same position so they stay
                // aligned.
                mFundsPlace.remove(position);
                mFundsPlaceMedias.remove(position);
                mFundsPlaceAdapter.notifyItemRemoved(position);
                JSONArray jsonArray = JSON.parseArray(mFundsPlaceStr);
                jsonArray.remove(position);
                mFundsPlaceStr = jsonArray.toJSONString();
            }

            @Override
            public void onImgItemClick(int position) {
                PictureSelector.create(ProjectEntryActivity.this).themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mFundsPlaceMedias);
            }
        });
        recycler_funds_place.setAdapter(mFundsPlaceAdapter);

        //施工许可证
        rlLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPictureType = 104;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mConstructionPictureMedias);
            }
        });
        recyclerLicence.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerLicence.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtil.dp2px(mContext, 5), false));
        mConstructionPictures = new ArrayList<>();
        mConstructionPictureMedias = new ArrayList<>();
        mConstructionPictureAdapter = new ImgListAdapter(mConstructionPictures, isHandle);
        mConstructionPictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
                // Licence paths, media and mConstructionPicturesStr lose the same position. Save
                // sends that string as startLicence.
                mConstructionPictures.remove(position);
                mConstructionPictureMedias.remove(position);
                mConstructionPictureAdapter.notifyItemRemoved(position);
                JSONArray jsonArray = JSON.parseArray(mConstructionPicturesStr);
                jsonArray.remove(position);
                mConstructionPicturesStr = jsonArray.toJSONString();
            }

            @Override
            public void onImgItemClick(int position) {
                PictureSelector.create(ProjectEntryActivity.this).themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mConstructionPictureMedias);
            }
        });
        recyclerLicence.setAdapter(mConstructionPictureAdapter);

        //开工仪式照片
        rlRitualPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPictureType = 105;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mOpeningPictureMedias);
            }
        });
        recyclerRitualPhotos.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerRitualPhotos.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtil.dp2px(mContext, 5), false));
        mOpeningPictures = new ArrayList<>();
        mOpeningPictureMedias = new ArrayList<>();
        mOpeningPictureAdapter = new ImgListAdapter(mOpeningPictures, isHandle);
        mOpeningPictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
                // Ceremony paths, media and mOpeningPicturesStr stay aligned by removing the same
                // position from each.
                mOpeningPictures.remove(position);
                mOpeningPictureMedias.remove(position);
                mOpeningPictureAdapter.notifyItemRemoved(position);
                JSONArray jsonArray = JSON.parseArray(mOpeningPicturesStr);
                jsonArray.remove(position);
                mOpeningPicturesStr = jsonArray.toJSONString();
            }

            @Override
            public void onImgItemClick(int position) {
                PictureSelector.create(ProjectEntryActivity.this).themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mOpeningPictureMedias);
            }
        });
        recyclerRitualPhotos.setAdapter(mOpeningPictureAdapter);

        //项目进度照片
        rlProgressPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPictureType = 106;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mProgressPictureMedias);
            }
        });
        recyclerProgressPhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerProgressPhoto.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtil.dp2px(mContext, 5), false));
        mProgressPictures = new ArrayList<>();
        mProgressPictureMedias = new ArrayList<>();
        mProgressPictureAdapter = new ImgListAdapter(mProgressPictures, isHandle);
        mProgressPictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
                // Progress paths, media and mProgressPicturesStr lose the same position together.
                mProgressPictures.remove(position);
                mProgressPictureMedias.remove(position);
                mProgressPictureAdapter.notifyItemRemoved(position);
                JSONArray jsonArray = JSON.parseArray(mProgressPicturesStr);
                jsonArray.remove(position);
                mProgressPicturesStr = jsonArray.toJSONString();
            }

            @Override
            public void onImgItemClick(int position) {
                PictureSelector.create(ProjectEntryActivity.this).themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mProgressPictureMedias);
            }
        });
        recyclerProgressPhoto.setAdapter(mProgressPictureAdapter);

        //验收报告
        rlAcceptanceReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPictureType = 107;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mReportPictureMedias);
            }
        });
        recyclerAcceptanceReport.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerAcceptanceReport.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtil.dp2px(mContext, 5), false));
        mReportPictures = new ArrayList<>();
        mReportPictureMedias = new ArrayList<>();
        mReportPictureAdapter = new ImgListAdapter(mReportPictures, isHandle);
        mReportPictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
                // Report paths, media and mReportPicturesStr lose the same position. Save sends
                // that string as compAccepReport.
                mReportPictures.remove(position);
                mReportPictureMedias.remove(position);
                mReportPictureAdapter.notifyItemRemoved(position);
                JSONArray jsonArray = JSON.parseArray(mReportPicturesStr);
                jsonArray.remove(position);
                mReportPicturesStr = jsonArray.toJSONString();
            }

            @Override
            public void onImgItemClick(int position) {
                PictureSelector.create(ProjectEntryActivity.this).themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mReportPictureMedias);
            }
        });
        recyclerAcceptanceReport.setAdapter(mReportPictureAdapter);
        rlAcceptanceFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 3 marks the acceptance file.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                startActivityForResult(intent, 3);
            }
        });

        //产品下线照片
        elOfflinePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPictureType = 108;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mDownlinePictureMedias);
            }
        });
        recyclerOfflinePhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerOfflinePhoto.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtil.dp2px(mContext, 5), false));
        mDownlinePictures = new ArrayList<>();
        mDownlinePictureMedias = new ArrayList<>();
        mDownlinePictureAdapter = new ImgListAdapter(mDownlinePictures, isHandle);
        mDownlinePictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
                // Offline photo paths, media and mDownLinePicturesStr lose the same position
                // together.
                mDownlinePictures.remove(position);
                mDownlinePictureMedias.remove(position);
                mDownlinePictureAdapter.notifyItemRemoved(position);
                JSONArray jsonArray = JSON.parseArray(mDownLinePicturesStr);
                jsonArray.remove(position);
                mDownLinePicturesStr = jsonArray.toJSONString();
            }

            @Override
            public void onImgItemClick(int position) {
                PictureSelector.create(ProjectEntryActivity.this).themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mDownlinePictureMedias);
            }
        });
        recyclerOfflinePhoto.setAdapter(mDownlinePictureAdapter);

        //经办人
        orgList = new ArrayList<>();
        organizationAdapter = new OrganizationAdapter(mContext, orgList);
        // The person grids use 8 columns with 5dp spacing.
        recyclerContractSigner.setLayoutManager(new GridLayoutManager(mContext, 8));
        recyclerContractSigner.addItemDecoration(new GridSpacingItemDecoration(8, DimenUtil.dp2px(mContext, 5), false));
        recyclerContractSigner.setAdapter(organizationAdapter);
        organizationAdapter.setOnClickListener(new OrganizationAdapter.OnClickListener() {
            @Override
            public void onOrganClick(int pos) {
                LoggerUtils.d("点击了Organ" + pos);
                // A tap on a person removes it by position from the list the adapter shows, and
                // then only that row is notified.
                orgList.remove(pos);
                organizationAdapter.notifyItemRemoved(pos);
            }

            @Override
            public void onAddClick() {
                LoggerUtils.d("点击了add");
                // target names the request key this pick is for, and flag tells
                // OrganizationListActivity which list to show. The handler uses flag 2.
                target = "assignee";
                Intent intent = new Intent(mContext, OrganizationListActivity.class);
                intent.putExtra("targetFlag", 0);
                intent.putExtra("flag", 2);
                intent.putExtra("target", target);
                startActivity(intent);
            }
        });

        managerList = new ArrayList<>();
        managerAdapter = new OrganizationAdapter(mContext, managerList);
        rv_manager.setLayoutManager(new GridLayoutManager(mContext, 8));
        rv_manager.addItemDecoration(new GridSpacingItemDecoration(8, DimenUtil.dp2px(mContext, 5), false));
        rv_manager.setAdapter(managerAdapter);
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
                // The manager picker (flag 5) and the approval handler picker (flag 6) share the
                // target shengpiAssignee.
                target = "shengpiAssignee";
                Intent intent = new Intent(mContext, OrganizationListActivity.class);
                intent.putExtra("targetFlag", 0);
                intent.putExtra("flag", 5);
                intent.putExtra("target", target);
                startActivity(intent);
            }
        });

        //审批人
        approvalHandleList = new ArrayList<>();
        approvalHandleAdapter = new OrganizationAdapter(mContext, approvalHandleList);
        recyclerApproverHandle.setLayoutManager(new GridLayoutManager(mContext, 8));
        recyclerApproverHandle.addItemDecoration(new GridSpacingItemDecoration(8, DimenUtil.dp2px(mContext, 5), false));
        recyclerApproverHandle.setAdapter(approvalHandleAdapter);
        approvalHandleAdapter.setOnClickListener(new OrganizationAdapter.OnClickListener() {
            @Override
            public void onOrganClick(int pos) {
                LoggerUtils.d("点击了Organ" + pos);
                approvalHandleList.remove(pos);
                approvalHandleAdapter.notifyItemRemoved(pos);
            }

            @Override
            public void onAddClick() {
                LoggerUtils.d("点击了add");
                target = "shengpiAssignee";
                Intent intent = new Intent(mContext, OrganizationListActivity.class);
                intent.putExtra("targetFlag", 0);
                intent.putExtra("flag", 6);
                intent.putExtra("target", target);
                startActivity(intent);
            }
        });

        //问题件处理人
        approvalList = new ArrayList<>();
        approvalAdapter = new OrganizationAdapter(mContext, approvalList);
        recyclerApprover.setLayoutManager(new GridLayoutManager(mContext, 8));
        recyclerApprover.addItemDecoration(new GridSpacingItemDecoration(8, DimenUtil.dp2px(mContext, 5), false));
        recyclerApprover.setAdapter(approvalAdapter);
        approvalAdapter.setOnClickListener(new OrganizationAdapter.OnClickListener() {
            @Override
            public void onOrganClick(int pos) {
                LoggerUtils.d("点击了Organ" + pos);
                approvalList.remove(pos);
                approvalAdapter.notifyItemRemoved(pos);
            }

            @Override
            public void onAddClick() {
                LoggerUtils.d("点击了add");
                // The question handler picker uses flag 3 and target questionAssignee.
                target = "questionAssignee";
                Intent intent = new Intent(mContext, OrganizationListActivity.class);
                intent.putExtra("targetFlag", 0);
                intent.putExtra("flag", 3);
                intent.putExtra("target", target);
                startActivity(intent);
            }
        });

        //抄送人
        copyManList = new ArrayList<>();
        copyManAdapter = new OrganizationAdapter(mContext, copyManList);
        copyManAdapter.setMaxSelect(9);
        recyclerCopyPerson.setLayoutManager(new GridLayoutManager(mContext, 8));
        recyclerCopyPerson.addItemDecoration(new GridSpacingItemDecoration(8, DimenUtil.dp2px(mContext, 5), false));
        recyclerCopyPerson.setAdapter(copyManAdapter);
        copyManAdapter.setOnClickListener(new OrganizationAdapter.OnClickListener() {
            @Override
            public void onOrganClick(int pos) {
                LoggerUtils.d("点击了Organ" + pos);
                copyManList.remove(pos);
                copyManAdapter.notifyItemRemoved(pos);
            }

            @Override
            public void onAddClick() {
                LoggerUtils.d("点击了add");
                // The copy person picker uses flag 4 and target pushAssignee, while the ids go out
                // as relPushMan.
                target = "pushAssignee";
                Intent intent = new Intent(mContext, OrganizationListActivity.class);
                intent.putExtra("targetFlag", 0);
                intent.putExtra("flag", 4);
                intent.putExtra("target", target);
                startActivity(intent);
            }
        });

        //项目阶段
        JSONObject j=new JSONObject();
        // One JSONObject j is reused for every dictionary request below. Each call serializes it
        // with toJSONString before the next put, so changing parentCode later does not alter
        // requests already sent. The industry category request also sends j while parentCode is
        // still projectProgress.
        j.put("parentCode","projectProgress");
        RequestClass.postDataDictionary(j.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("hhhh",response);
                JSONObject responseObj=JSON.parseObject(response);
                String code=responseObj.getString("code");
                String message=responseObj.getString("message");
                if(code.equals("success")){
                    JSONArray jsonArray=responseObj.getJSONArray("resultData");
                    int check=0;
                    for (int i=0;i<jsonArray.size();i++){
                        JSONObject object=jsonArray.getJSONObject(i);
                        String dictionaryValue=object.getString("dictionaryValue");
                        LoggerUtils.d("项目进度",dictionaryValue);
                        String dictionaryName=object.getString("dictionaryName");
                        IndustryCategoryBean industryCategoryBeans=new IndustryCategoryBean();
                        industryCategoryBeans.setDictionaryValue(dictionaryValue);
                        industryCategoryBeans.setChName(dictionaryName);
                        dataDictionaryBeanList1.add(industryCategoryBeans);
                        // Prefixing "" makes the compared string non-null, so a missing
                        // dictionaryValue just fails to match instead of throwing. check stays 0
                        // when nothing matches, which selects the first stage.
                        if(informationRecordBean!=null && ("" + dictionaryValue).equals(informationRecordBean.getProjectStage())){
                            check=i;
                        }
                    }
                    dropDownAdapter=new DropDownAdapter(mContext,dataDictionaryBeanList1);
                    spinner_projectProgress.setAdapter(dropDownAdapter);
                    // The selected position indexes dataDictionaryBeanList1. The dropdown's own
                    // listener passes that position to resetFormStatus.
                    spinner_projectProgress.setSelection(check);
                }else {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });

        //国别选择
        mInChinaDatas = new ArrayList<>();
        IndustryCategoryBean industryCategoryBeans1 = new IndustryCategoryBean();
        industryCategoryBeans1.setDictionaryValue("1");
        industryCategoryBeans1.setChName("国内");
        mInChinaDatas.add(industryCategoryBeans1);
        IndustryCategoryBean industryCategoryBeans2 = new IndustryCategoryBean();
        industryCategoryBeans2.setDictionaryValue("2");
        industryCategoryBeans2.setChName("国外");
        mInChinaDatas.add(industryCategoryBeans2);
        dropDownAdapter = new DropDownAdapter(mContext, mInChinaDatas);
        spinnerInChina.setAdapter(dropDownAdapter);
        spinnerInChina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is domestic (value "1") and shows the province picker. Position 1 is
                // abroad (value "2") and shows the free-text address. mIsInChina carries the value
                // and is sent as inChina.
                if(position==0){
                    rlInvestorAddress.setVisibility(View.VISIBLE);
                    rlOutInvestorAddress.setVisibility(View.GONE);
                }else {
                    rlInvestorAddress.setVisibility(View.GONE);
                    rlOutInvestorAddress.setVisibility(View.VISIBLE);
                }
                mIsInChina = mInChinaDatas.get(position).getDictionaryValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The dropdown starts as domestic.
        spinnerInChina.setSelection(0);

        //行业类别
        RequestClass.postIndustryCategory(j.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("ggggdddd",response);
                JSONObject responseObj=JSON.parseObject(response);
                String code=responseObj.getString("code");
                String message=responseObj.getString("message");
                if(code.equals("success")){
                    JSONArray jsonArray=responseObj.getJSONArray("resultData");
                    int check=0;
                    for (int i=0;i<jsonArray.size();i++){
                        JSONObject object=jsonArray.getJSONObject(i);
                        int id=object.getIntValue("id");
                        String name=object.getString("name");
                        IndustryCategoryBean industryCategoryBean=new IndustryCategoryBean();
                        industryCategoryBean.setId(id);
                        industryCategoryBean.setChName(name);
                        industryCategoryBeanList.add(industryCategoryBean);
                        // The id is compared as text against the stored category id. With no match
                        // the first category stays selected.
                        if(informationRecordBean!=null && ("" + id).equals(informationRecordBean.getIndustryCategoryId())){
                            check=i;
                        }
                    }
                    dropDownAdapter=new DropDownAdapter(mContext,industryCategoryBeanList);
                    spinner_industry_category.setAdapter(dropDownAdapter);
                    spinner_industry_category.setSelection(check);
                }else {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
        spinner_industry_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                industryCategory(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //是否位列世界500强/上市企业
        j.put("parentCode","isStrung");
        RequestClass.postDataDictionary(j.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("yyyo",response);
                JSONObject responseObj=JSON.parseObject(response);
                String code=responseObj.getString("code");
                String message=responseObj.getString("message");
                if(code.equals("success")){
                    JSONArray jsonArray=responseObj.getJSONArray("resultData");
                    for (int i=0;i<jsonArray.size();i++){
                        JSONObject object=jsonArray.getJSONObject(i);
                        String dictionaryValue=object.getString("dictionaryValue");
                        String dictionaryName=object.getString("dictionaryName");
                        IndustryCategoryBean industryCategoryBeans=new IndustryCategoryBean();
                        industryCategoryBeans.setDictionaryValue(dictionaryValue);
                        industryCategoryBeans.setChName(dictionaryName);
                        dataDictionaryBeanList2.add(industryCategoryBeans);
                    }
                    if (informationRecordBean != null) {
                        String topOfWorld = informationRecordBean.getTopOfWorld();
                        // The record keeps several choices in one comma-separated value. "1,3"
                        // checks the options whose dictionaryValue is "1" or "3", and a value
                        // matching no option checks nothing.
                        String[] split = topOfWorld.split(",");
                        for (int i = 0; i < split.length; i++) {
                            String s = split[i];
                            for (int k = 0; k < dataDictionaryBeanList2.size(); k++) {
                                if(s.equals(dataDictionaryBeanList2.get(k).getDictionaryValue())){
                                    dataDictionaryBeanList2.get(k).setChecked(true);
                                }
                            }
                        }
                    }

                    LoggerUtils.d("选中初始状态",dataDictionaryBeanList2);

                    // The adapter is built after the checked flags are set, so the restored
                    // choices show on first display. Each change passes the current option list to
                    // whetherTop.
                    checkOptionsAdapter=new CheckOptionsAdapter(mContext,dataDictionaryBeanList2);
                    rvOptionsList.setLayoutManager(new GridLayoutManager(mContext,3));
                    rvOptionsList.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtil.dp2px(mContext, 2), false));
                    checkOptionsAdapter.setOptionsCheckChangeListener(new CheckOptionsAdapter.OptionsCheckChangeListener() {
                        @Override
                        public void onChange(List<IndustryCategoryBean> options) {
                            whetherTop(options);
                        }
                    });
                    rvOptionsList.setAdapter(checkOptionsAdapter);
                }else {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });

        //项目主体投资实力
        j.put("parentCode","capitalAttractor");
        RequestClass.postDataDictionary(j.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("yoyoyo",response);
                JSONObject responseObj=JSON.parseObject(response);
                String code=responseObj.getString("code");
                String message=responseObj.getString("message");
                int check=0;
                if(code.equals("success")){
                    JSONArray jsonArray=responseObj.getJSONArray("resultData");
                    for (int i=0;i<jsonArray.size();i++){
                        JSONObject object=jsonArray.getJSONObject(i);
                        String dictionaryValue=object.getString("dictionaryValue");
                        String dictionaryName=object.getString("dictionaryName");
                        IndustryCategoryBean industryCategoryBeans=new IndustryCategoryBean();
                        industryCategoryBeans.setDictionaryValue(dictionaryValue);
                        industryCategoryBeans.setChName(dictionaryName);
                        dataDictionaryBeanList3.add(industryCategoryBeans);
                        // The selection follows the stored capital attractor value, or falls back
                        // to the first entry when none matches.
                        if(informationRecordBean!=null && informationRecordBean.getCapitalAttractor().equals(dictionaryValue)){
                            check=i;
                        }
                    }
                    dropDownAdapter=new DropDownAdapter(mContext,dataDictionaryBeanList3);
                    spinner_project_sponsor.setAdapter(dropDownAdapter);
                    spinner_project_sponsor.setSelection(check);
                }else {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
        spinner_project_sponsor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                projectSponsor(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //单位性质
        j.put("parentCode","unitProp");
        RequestClass.postDataDictionary(j.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("ererer",response);
                JSONObject responseObj=JSON.parseObject(response);
                String code=responseObj.getString("code");
                String message=responseObj.getString("message");
                int check=0;
                if(code.equals("success")){
                    JSONArray jsonArray=responseObj.getJSONArray("resultData");
                    for (int i=0;i<jsonArray.size();i++){
                        JSONObject object=jsonArray.getJSONObject(i);
                        String dictionaryValue=object.getString("dictionaryValue");
                        String dictionaryName=object.getString("dictionaryName");
                        IndustryCategoryBean industryCategoryBeans=new IndustryCategoryBean();
                        industryCategoryBeans.setDictionaryValue(dictionaryValue);
                        industryCategoryBeans.setChName(dictionaryName);
                        dataDictionaryBeanList4.add(industryCategoryBeans);
                        // The unit nature selection follows the stored value, or stays on the
                        // first entry.
                        if(informationRecordBean!=null && informationRecordBean.getUnitPropert().equals(dictionaryValue)){
                            check=i;
                        }
                    }
                    dropDownAdapter=new DropDownAdapter(mContext,dataDictionaryBeanList4);
                    spinner_unit_properties.setAdapter(dropDownAdapter);
                    spinner_unit_properties.setSelection(check);
                }else {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
        spinner_unit_properties.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                unitProperties(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //单位地址

        j.put("parentCode","unitAddress");
        RequestClass.postDataDictionary(j.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("ssss",response);
                JSONObject responseObj=JSON.parseObject(response);
                String code=responseObj.getString("code");
                String message=responseObj.getString("message");
                int check=0;
                if(code.equals("success")){
                    JSONArray jsonArray=responseObj.getJSONArray("resultData");
                    for (int i=0;i<jsonArray.size();i++){
                        JSONObject object=jsonArray.getJSONObject(i);
                        String dictionaryValue=object.getString("dictionaryValue");
                        String dictionaryName=object.getString("dictionaryName");
                        IndustryCategoryBean industryCategoryBeans=new IndustryCategoryBean();
                        industryCategoryBeans.setDictionaryValue(dictionaryValue);
                        industryCategoryBeans.setChName(dictionaryName);
                        dataDictionaryBeanList5.add(industryCategoryBeans);
                        // The unit address selection follows the stored value, or stays on the
                        // first entry.
                        if(informationRecordBean!=null && informationRecordBean.getUnitAddress().equals(dictionaryValue)){
                            check=i;
                        }
                    }
                    dropDownAdapter=new DropDownAdapter(mContext,dataDictionaryBeanList5);
                    spinner_unit_address.setAdapter(dropDownAdapter);
                    spinner_unit_address.setSelection(check);

                }else {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
        spinner_unit_address.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                unitAddress(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //地区选择
        j.put("parentCode","procityDist");
        RequestClass.postDataDictionary(j.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("yoyoyo",response);
                JSONObject responseObj=JSON.parseObject(response);
                String code=responseObj.getString("code");
                String message=responseObj.getString("message");
                int index=0;
                if(code.equals("success")){
                    JSONArray jsonArray=responseObj.getJSONArray("resultData");
                    for (int i=0;i<jsonArray.size();i++){
                        JSONObject object=jsonArray.getJSONObject(i);
                        String dictionaryValue=object.getString("dictionaryValue");
                        String dictionaryName=object.getString("dictionaryName");
                        IndustryCategoryBean industryCategoryBeans=new IndustryCategoryBean();
                        industryCategoryBeans.setDictionaryValue(dictionaryValue);
                        industryCategoryBeans.setChName(dictionaryName);
                        //默认选中“县”
                        if("县".equals(industryCategoryBeans.getDictionaryValue())){
                            // The region starts on the entry whose value is "县". If several match,
                            // the last one wins, and if none does, index stays 0. While "县" is
                            // selected, the submit and confirm handlers leave out the question
                            // fields.
                            index=i;
                        }
                        dataDictionaryBeanList7.add(industryCategoryBeans);
                    }
                    dropDownAdapter=new DropDownAdapter(mContext,dataDictionaryBeanList7);
                    spinner_province.setAdapter(dropDownAdapter);
                    spinner_province.setSelection(index);
                }else {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
        spinner_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                province(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //项目进度
        j.put("parentCode","projectJd");
        RequestClass.postDataDictionary(j.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("hhhh",response);
                JSONObject responseObj=JSON.parseObject(response);
                String code=responseObj.getString("code");
                String message=responseObj.getString("message");
                int check=0;
                if(code.equals("success")){
                    JSONArray jsonArray=responseObj.getJSONArray("resultData");
                    for (int i=0;i<jsonArray.size();i++){
                        JSONObject object=jsonArray.getJSONObject(i);
                        String dictionaryValue=object.getString("dictionaryValue");
                        String dictionaryName=object.getString("dictionaryName");
                        IndustryCategoryBean industryCategoryBeans=new IndustryCategoryBean();
                        industryCategoryBeans.setDictionaryValue(dictionaryValue);
                        industryCategoryBeans.setChName(dictionaryName);
                        dataDictionaryBeanList8.add(industryCategoryBeans);
                        // The progress selection follows the record's projectSpeed, or stays on
                        // the first entry.
                        if(informationRecordBean!=null && dictionaryValue.equals(informationRecordBean.getProjectSpeed())){
                            check=i;
                        }
                    }
                    dropDownAdapter=new DropDownAdapter(mContext,dataDictionaryBeanList8);
                    spinner_project_progress.setAdapter(dropDownAdapter);
                    spinner_project_progress.setSelection(check);
                }else {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
        spinner_project_progress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                projectProgressGetValue(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //收闭项目信息 列表item
        projectInvestor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body's visibility decides the direction. The arrow shows ic_top while open
                // and ic_buttom while closed, so the two must change together.
                if (llProjectInvestor.getVisibility() == View.VISIBLE) {
                    projectInvestorAnimation.animationClose();
                    iv_xia.setImageResource(R.drawable.ic_buttom);
                } else {
                    projectInvestorAnimation.animationOpen();
                    iv_xia.setImageResource(R.drawable.ic_top);
                }
            }
        });

        //收闭城市合伙人信息 列表item
        rlCityPartners.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llCityPartners.getVisibility() == View.VISIBLE) {
                    cityPartnersAnimation.animationClose();
                    ivCityPartnersRight.setImageResource(R.drawable.ic_buttom);
                } else {
                    cityPartnersAnimation.animationOpen();
                    ivCityPartnersRight.setImageResource(R.drawable.ic_top);
                }
            }
        });

        //收闭问题件详情 列表item
        rlProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llProblem.getVisibility() == View.VISIBLE) {
                    problemAnimation.animationClose();
                    ivProblemRight.setImageResource(R.drawable.ic_buttom);
                } else {
                    problemAnimation.animationOpen();
                    ivProblemRight.setImageResource(R.drawable.ic_top);
                }
            }

        });

        //收闭业务登记 列表item
        rl_pre_formalities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_pre_formalities.getVisibility() == View.VISIBLE) {
                    preFormalitiesAnimation.animationClose();
                    iv_pre_formalities.setImageResource(R.drawable.ic_buttom);
                } else {
                    preFormalitiesAnimation.animationOpen();
                    iv_pre_formalities.setImageResource(R.drawable.ic_top);
                }
            }

        });

        //收闭项目建设情况 列表item
        rl_project_construction_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_project_construction_progress.getVisibility() == View.VISIBLE) {
                    projectConstructionProgressAnimation.animationClose();
                    iv_project_construction_progress.setImageResource(R.drawable.ic_buttom);
                } else {
                    projectConstructionProgressAnimation.animationOpen();
                    iv_project_construction_progress.setImageResource(R.drawable.ic_top);
                }
            }

        });

        //收闭预计效益 列表item
        rl_forecast_benefit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_forecast_benefit.getVisibility() == View.VISIBLE) {
                    forecastBenefitAnimation.animationClose();
                    iv_forecast_benefit.setImageResource(R.drawable.ic_buttom);
                } else {
                    forecastBenefitAnimation.animationOpen();
                    iv_forecast_benefit.setImageResource(R.drawable.ic_top);
                }
            }
        });
        //收闭实际效益 列表item
        rl_actual_benefit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_actual_benefit.getVisibility() == View.VISIBLE) {
                    ivActualBenefitAnimation.animationClose();
                    iv_Actual_benefit.setImageResource(R.drawable.ic_buttom);
                } else {
                    ivActualBenefitAnimation.animationOpen();
                    iv_Actual_benefit.setImageResource(R.drawable.ic_top);
                }
            }
        });

        rl_image = (RelativeLayout) findViewById(R.id.rl_image);
        linear_Contacts = (LinearLayout) findViewById(R.id.linear_Contacts);
        // The screen starts with no extra contact rows, and the first contact uses the fixed
        // fields.
        linear_Contacts.removeAllViews();
        // 新增联系人
        rl_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each new row is inflated without a parent. Its remove button is tagged with the
                // row itself, so a tap removes that exact row wherever it has moved.
                final View view = LayoutInflater.from(mContext).inflate(R.layout.item_entry_contacts, null);
                final RelativeLayout rl_image_reduce = (RelativeLayout) view.findViewById(R.id.rl_image_reduce);
                rl_image_reduce.setTag(view);
                rl_image_reduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View viewTag = (View) v.getTag();
                        linear_Contacts.removeView(viewTag);
                    }
                });
                linear_Contacts.addView(view);
            }
        });

        spinner_projectProgress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                resetFormStatus(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //办理状态
        IndustryCategoryBean finishStatus = new IndustryCategoryBean();
        // Ids 0, 1 and 2 choose the label of the remark field beside each approval (批复文号, 在办部门,
        // 原因). The Chinese name, not the id, is stored and submitted.
        finishStatus.setId(0);
        finishStatus.setChName("完成");
        IndustryCategoryBean doingStatus = new IndustryCategoryBean();
        doingStatus.setId(1);
        doingStatus.setChName("在办");
        IndustryCategoryBean notDoStatus = new IndustryCategoryBean();
        notDoStatus.setId(2);
        notDoStatus.setChName("不能办");
        caseStatusList.add(finishStatus);
        caseStatusList.add(doingStatus);
        caseStatusList.add(notDoStatus);
        caseStatusAdapter = new DropDownAdapter(mContext, caseStatusList);

        // All six approval dropdowns share caseStatusAdapter and caseStatusList, so changing that
        // list changes every one of them.
        spinner_registration.setAdapter(caseStatusAdapter);
        spinner_registration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (caseStatusList.get(position).getId() == 0) {
                    tv_registration_status.setText("批复文号");
                } else if (caseStatusList.get(position).getId() == 1) {
                    tv_registration_status.setText("在办部门");
                } else if (caseStatusList.get(position).getId() == 2) {
                    tv_registration_status.setText("原因");
                }
                // businessRegist holds the chosen name, e.g. 在办, which is the form both the
                // restore below and the submit handlers use.
                businessRegist=caseStatusList.get(position).getChName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The restore goes by name: 完成 to 0, 在办 to 1, 不能办 to 2. Any other stored value leaves the
        // dropdown on its first entry.
        if (informationRecordBean != null) {
            if("完成".equals(informationRecordBean.getBusinessRegist())){
                spinner_registration.setSelection(0);
            }else if("在办".equals(informationRecordBean.getBusinessRegist())){
                spinner_registration.setSelection(1);
            }else if("不能办".equals(informationRecordBean.getBusinessRegist())){
                spinner_registration.setSelection(2);
            }
        }

        spinner_record.setAdapter(caseStatusAdapter);
        spinner_record.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (caseStatusList.get(position).getId() == 0) {
                    tv_record_status.setText("批复文号");
                } else if (caseStatusList.get(position).getId() == 1) {
                    tv_record_status.setText("在办部门");
                } else if (caseStatusList.get(position).getId() == 2) {
                    tv_record_status.setText("原因");
                }
                // projectApprove stores the chosen name, matching the restore below.
                projectApprove=caseStatusList.get(position).getChName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (informationRecordBean != null) {
            if("完成".equals(informationRecordBean.getProjectApprove())){
                spinner_record.setSelection(0);
            }else if("在办".equals(informationRecordBean.getProjectApprove())){
                spinner_record.setSelection(1);
            }else if("不能办".equals(informationRecordBean.getProjectApprove())){
                spinner_record.setSelection(2);
            }
        }

        spinner_green.setAdapter(caseStatusAdapter);
        spinner_green.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (caseStatusList.get(position).getId() == 0) {
                    tv_green_status.setText("批复文号");
                } else if (caseStatusList.get(position).getId() == 1) {
                    tv_green_status.setText("在办部门");
                } else if (caseStatusList.get(position).getId() == 2) {
                    tv_green_status.setText("原因");
                }
                // environmentApprove stores the chosen name, matching the restore below.
                environmentApprove=caseStatusList.get(position).getChName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (informationRecordBean != null) {
            if("完成".equals(informationRecordBean.getEnvironmentApprove())){
                spinner_green.setSelection(0);
            }else if("在办".equals(informationRecordBean.getEnvironmentApprove())){
                spinner_green.setSelection(1);
            }else if("不能办".equals(informationRecordBean.getEnvironmentApprove())){
                spinner_green.setSelection(2);
            }
        }

        spinner_use_land.setAdapter(caseStatusAdapter);
        spinner_use_land.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (caseStatusList.get(position).getId() == 0) {
                    tv_use_land_status.setText("批复文号");
                } else if (caseStatusList.get(position).getId() == 1) {
                    tv_use_land_status.setText("在办部门");
                } else if (caseStatusList.get(position).getId() == 2) {
                    tv_use_land_status.setText("原因");
                }
                // landApprove stores the chosen name, matching the restore below.
                landApprove=caseStatusList.get(position).getChName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (informationRecordBean != null) {
            if("完成".equals(informationRecordBean.getLandApprove())){
                spinner_use_land.setSelection(0);
            }else if("在办".equals(informationRecordBean.getLandApprove())){
                spinner_use_land.setSelection(1);
            }else if("不能办".equals(informationRecordBean.getLandApprove())){
                spinner_use_land.setSelection(2);
            }
        }
        spinner_plan.setAdapter(caseStatusAdapter);
        spinner_plan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (caseStatusList.get(position).getId() == 0) {
                    tv_plan_status.setText("批复文号");
                } else if (caseStatusList.get(position).getId() == 1) {
                    tv_plan_status.setText("在办部门");
                } else if (caseStatusList.get(position).getId() == 2) {
                    tv_plan_status.setText("原因");
                }
                // planApprove stores the chosen name, matching the restore below.
                planApprove=caseStatusList.get(position).getChName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (informationRecordBean != null) {
            if("完成".equals(informationRecordBean.getPlanApprove())){
                spinner_plan.setSelection(0);
            }else if("在办".equals(informationRecordBean.getPlanApprove())){
                spinner_plan.setSelection(1);
            }else if("不能办".equals(informationRecordBean.getPlanApprove())){
                spinner_plan.setSelection(2);
            }
        }
        spinner_build.setAdapter(caseStatusAdapter);
        spinner_build.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (caseStatusList.get(position).getId() == 0) {
                    tv_build_status.setText("批复文号");
                } else if (caseStatusList.get(position).getId() == 1) {
                    tv_build_status.setText("在办部门");
                } else if (caseStatusList.get(position).getId() == 2) {
                    tv_build_status.setText("原因");
                }
                // buildApprove stores the chosen name, matching the restore below.
                buildApprove=caseStatusList.get(position).getChName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (informationRecordBean != null) {
            if("完成".equals(informationRecordBean.getBuildApprove())){
                spinner_build.setSelection(0);
            }else if("在办".equals(informationRecordBean.getBuildApprove())){
                spinner_build.setSelection(1);
            }else if("不能办".equals(informationRecordBean.getBuildApprove())){
                spinner_build.setSelection(2);
            }
        }

        //查询项目信息
        if (informationRecordBean != null) {
            LoggerUtils.d("查询项目录入",informationRecordBean);
            // 项目名称
            etProjectName.setText(informationRecordBean.getProjectName());
            // 项目介绍
            etProjectIntroduction.setText(informationRecordBean.getProjectIntro());
            etDockingSituation.setText(informationRecordBean.getButtSituation());
            //投资人名称
            etInvestorName.setText(informationRecordBean.getInvestorName());
            //国内投资者注册地址
            tv_investor_address.setText(informationRecordBean.getInvestorAddressProvince() + informationRecordBean.getInvestorAddressCity() + informationRecordBean.getInvestorAddressCountry());
            provincesBean = new ProvinceBean();
            provincesBean.setId(informationRecordBean.getInvestorAddressProvinceId());
            provincesBean.setProvinceName(informationRecordBean.getInvestorAddressProvince());
            citybean = new ProvinceBean();
            citybean.setId(informationRecordBean.getInvestorAddressCityId());
            citybean.setProvinceName(informationRecordBean.getInvestorAddressCity());
            districtBean = new ProvinceBean();
            districtBean.setId(informationRecordBean.getInvestorAddressCountryId());
            districtBean.setProvinceName(informationRecordBean.getInvestorAddressCountry());
            //国外注册地址
            et_abroad_address.setText(informationRecordBean.getOutChinaAddress());
            //单位名称
            etUnitName.setText(informationRecordBean.getUnitName());
            //单位负责人
            etUnitResponsiblePerson.setText(informationRecordBean.getUnitLeader());
            //单位联系人
            etContacts.setText(informationRecordBean.getLinkName());
            //投资者联系方式
            etContactsPhone.setText(informationRecordBean.getCoopePhone());
            //项目推荐人
            etProjectReferee.setText(informationRecordBean.getProjectReferee());
            //推荐人联系方式
            etProjectRefereePhone.setText(informationRecordBean.getProjectRefereeTelphone());
            //录入时间
            etEntryTime.setText(informationRecordBean.getCreatetime() + "");

            et_signing_time.setText(informationRecordBean.getSignTime()+"");
            et_agreement_investment.setText(informationRecordBean.getAgreementAmount());
            et_project_construction.setText(informationRecordBean.getProjectContent());
            et_project_site.setText(informationRecordBean.getProjectBuildAddr());

            List<String> signPictures = informationRecordBean.getSignPicture();
            int signPictureCount = 0;
            // A record with no sign pictures leaves the count at 0, so the copy loop below is
            // skipped.
            if(signPictures != null){
                signPictureCount = signPictures.size();
            }
            // These fields are replaced after the adapter and its delete handler were set up. The
            // handler reads the fields when it runs, so deletes act on these new lists, not on the
            // list passed to the adapter's constructor.
            mSignPictures = new ArrayList<>();
            mSignPictureMedias = new ArrayList<>();
            for (int i =0; i < signPictureCount; i++) {
                // mSignPictures keeps the path exactly as the server returned it, which is the
                // form sent back on submit.
                mSignPictures.add(signPictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                // Preview needs a full address, so the media entry gets the SERVER_URL prefix.
                localMedia.setPath(Constants.SERVER_URL + signPictures.get(i));
                mSignPictureMedias.add(localMedia);
                // This rewrites the record's own list in place, and that list is what the grid
                // shows. A path "a/b.jpg" stays "a/b.jpg" in mSignPictures but becomes SERVER_URL
                // + "a/b.jpg" here.
                signPictures.set(i, Constants.SERVER_URL + signPictures.get(i));
            }
            mSignPictureAdapter.setImgPathList(signPictures);
            // Serialized from the unprefixed paths, so a submit without changes sends paths in the
            // same form the server returned.
            mSignPicturesStr = JSON.toJSONString(mSignPictures);

            List<String> newsReportPictures = informationRecordBean.getNewsReport();
            int newsReportPictureCount = 0;
            if(newsReportPictures != null){
                newsReportPictureCount = newsReportPictures.size();
            }
            mNewsPictures = new ArrayList<>();
            mNewsPictureMedias = new ArrayList<>();
            for (int i =0; i < newsReportPictureCount; i++) {
                // News paths stay unprefixed for submit. Media and the grid list get SERVER_URL.
                mNewsPictures.add(newsReportPictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + newsReportPictures.get(i));
                mNewsPictureMedias.add(localMedia);
                newsReportPictures.set(i, Constants.SERVER_URL + newsReportPictures.get(i));
            }
            mNewsPictureAdapter.setImgPathList(newsReportPictures);
            mNewsPicturesStr = JSON.toJSONString(mNewsPictures);

            List<String> investmentBookPictures = informationRecordBean.getInvestmentBook();
            LoggerUtils.d("investmentBookPictures",informationRecordBean);
            int investmentBookPictureCount = 0;
            if(investmentBookPictures != null){
                investmentBookPictureCount = investmentBookPictures.size();
            }
            mProtocolPictures = new ArrayList<>();
            mProtocolPictureMedias = new ArrayList<>();
            for (int i =0; i < investmentBookPictureCount; i++) {
                // Agreement paths stay unprefixed in mProtocolPictures, while the record's list is
                // prefixed for the grid and the file rows below.
                mProtocolPictures.add(investmentBookPictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + investmentBookPictures.get(i));
                mProtocolPictureMedias.add(localMedia);
                investmentBookPictures.set(i, Constants.SERVER_URL + investmentBookPictures.get(i));
            }
            mProtocolPictureAdapter.setImgPathList(investmentBookPictures);
            mProtocolPicturesStr = JSON.toJSONString(mProtocolPictures);

            List<String> shareholderPictures = informationRecordBean.getShareholderPic();
            int shareholderPicturesCount = 0;
            if(shareholderPictures != null){
                shareholderPicturesCount = shareholderPictures.size();
            }
            mShareholderPictures = new ArrayList<>();
            mShareholderMedias = new ArrayList<>();
            for (int i =0; i < shareholderPicturesCount; i++) {
                // Shareholder paths stay unprefixed for submit. Media and the grid list are
                // prefixed.
                mShareholderPictures.add(shareholderPictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + shareholderPictures.get(i));
                mShareholderMedias.add(localMedia);
                shareholderPictures.set(i, Constants.SERVER_URL + shareholderPictures.get(i));
            }
            mShareholderAdapter.setImgPathList(shareholderPictures);
            mShareholderStr = JSON.toJSONString(mShareholderPictures);

            ll_investment_file.removeAllViews();
            // Runs after the prefixing loop, so every file row is tagged with the full address
            // used for download.
            for (int i = 0; i < investmentBookPictures.size(); i++) {
                String path = investmentBookPictures.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_file, ll_investment_file, false);
                view.setTag(path);
                TextView name = (TextView) view.findViewById(R.id.tv_file);
                if (!TextUtils.isEmpty(path)) {
                    // Only the part after the last "/" is shown, so ".../docs/plan.pdf" shows
                    // "plan.pdf". A path with no "/" is shown whole, because lastIndexOf returns
                    // -1 and the substring starts at 0.
                    path = path.substring(path.lastIndexOf("/") + 1, path.length());
                }
                name.setText(path);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String fileUrl = (String) v.getTag();
                        String fileName = "";
                        if (!TextUtils.isEmpty(fileUrl)) {
                            fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length());
                        }

                        // Without the storage permission this tap only asks for it under request
                        // code 100 and does not call downloadFile.
                        if (AndPermission.hasPermission(ProjectEntryActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            downloadFile(fileUrl, fileName);
                        } else {
                            AndPermission.with(ProjectEntryActivity.this)
                                    .requestCode(100)
                                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                    .send();
                        }
                    }
                });
                ll_investment_file.addView(view);
            }
            et_time_performance.setText(informationRecordBean.getPerformTime()+"");
            et_funds_place.setText(informationRecordBean.getExistCapital());
            et_annual_funds_place.setText(informationRecordBean.getYearExistCapital());
            et_fixed_place_funds.setText(informationRecordBean.getFixedAssetExistCapital());
            et_fixed_funds_year.setText(informationRecordBean.getFixedAssetYearExistCapital());
            et_registration_status.setText(informationRecordBean.getBusinessRegistRemark());
            et_record_status.setText(informationRecordBean.getProjectApproveRemark());
            et_green_status.setText(informationRecordBean.getEnvironmentApproveRemark());
            et_use_land_status.setText(informationRecordBean.getLandApproveRemark());
            et_plan_status.setText(informationRecordBean.getLandApproveRemark());
            et_build_status.setText(informationRecordBean.getBuildApproveRemark());
            et_Completion_investment.setText(informationRecordBean.getCompletePercent());
            et_Engineering_quantity.setText(informationRecordBean.getCompleteWorkPercent());
            et_project_promotion.setText(informationRecordBean.getProjectAdvPlan());
            et_abroad_address.setText(informationRecordBean.getOutChinaAddress());
            et_online_approval_project_code.setText(informationRecordBean.getOnlineProjectCode());
            etEnterpriseRegistrationTime.setText(informationRecordBean.getEntRegisterTime());
            et_fixed_investment.setText(informationRecordBean.getFixedAssetMainName());

            et_Start_time.setText(informationRecordBean.getStartTime()+"");
            List<String> startLicencePictures = informationRecordBean.getStartLicence();
            int startLicencePictureCount = 0;
            if(startLicencePictures != null){
                startLicencePictureCount = startLicencePictures.size();
            }
            mConstructionPictures = new ArrayList<>();
            mConstructionPictureMedias = new ArrayList<>();
            for (int i =0; i < startLicencePictureCount; i++) {
                // Licence paths stay unprefixed in mConstructionPictures. The record's list is
                // prefixed for the grid and the licence file rows.
                mConstructionPictures.add(startLicencePictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + startLicencePictures.get(i));
                mConstructionPictureMedias.add(localMedia);
                startLicencePictures.set(i, Constants.SERVER_URL + startLicencePictures.get(i));
            }
            mConstructionPictureAdapter.setImgPathList(startLicencePictures);
            mConstructionPicturesStr = JSON.toJSONString(mConstructionPictures);

            ll_licence_file.removeAllViews();
            // Runs after prefixing, so each licence row's tag is the full download address.
            for (int i = 0; i < startLicencePictures.size(); i++) {
                String path = startLicencePictures.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_file, ll_licence_file, false);
                view.setTag(path);
                TextView name = (TextView) view.findViewById(R.id.tv_file);
                if (!TextUtils.isEmpty(path)) {
                    path = path.substring(path.lastIndexOf("/") + 1, path.length());
                }
                name.setText(path);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String fileUrl = (String) v.getTag();
                        String fileName = "";
                        if (!TextUtils.isEmpty(fileUrl)) {
                            fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length());
                        }

                        if (AndPermission.hasPermission(ProjectEntryActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            downloadFile(fileUrl, fileName);
                        } else {
                            AndPermission.with(ProjectEntryActivity.this)
                                    .requestCode(100)
                                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                    .send();
                        }
                    }
                });
                ll_licence_file.addView(view);
            }

            List<String> startFundsPlace = informationRecordBean.getExistCapitalProve();
            int startFundsPlaceCount = 0;
            if(startFundsPlace != null){
                startFundsPlaceCount = startFundsPlace.size();
            }
            mFundsPlace = new ArrayList<>();
            mFundsPlaceMedias = new ArrayList<>();
            for (int i =0; i < startFundsPlaceCount; i++) {
                // Fund proof paths stay unprefixed in mFundsPlace, which feeds mFundsPlaceStr.
                mFundsPlace.add(startFundsPlace.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + startFundsPlace.get(i));
                mFundsPlaceMedias.add(localMedia);
                startFundsPlace.set(i, Constants.SERVER_URL + startFundsPlace.get(i));
            }
            mFundsPlaceAdapter.setImgPathList(startFundsPlace);
            mFundsPlaceStr = JSON.toJSONString(mFundsPlace);

            List<String> startRitePictures = informationRecordBean.getStartRite();
            int startRitePictureCount = 0;
            if(startRitePictures != null){
                startRitePictureCount = startRitePictures.size();
            }
            mOpeningPictures = new ArrayList<>();
            mOpeningPictureMedias = new ArrayList<>();
            for (int i =0; i < startRitePictureCount; i++) {
                // Ceremony paths stay unprefixed for submit. Media and grid entries are prefixed.
                mOpeningPictures.add(startRitePictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + startRitePictures.get(i));
                mOpeningPictureMedias.add(localMedia);
                startRitePictures.set(i, Constants.SERVER_URL + startRitePictures.get(i));
            }
            mOpeningPictureAdapter.setImgPathList(startRitePictures);
            mOpeningPicturesStr = JSON.toJSONString(mOpeningPictures);

            List<String> proRealPictures = informationRecordBean.getProjectRealPhoto();
            int proRealPictureCount = 0;
            if(proRealPictures != null){
                proRealPictureCount = proRealPictures.size();
            }
            mProgressPictures = new ArrayList<>();
            mProgressPictureMedias = new ArrayList<>();
            for (int i =0; i < proRealPictureCount; i++) {
                // Progress paths stay unprefixed for submit. Media and grid entries are prefixed.
                mProgressPictures.add(proRealPictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + proRealPictures.get(i));
                mProgressPictureMedias.add(localMedia);
                proRealPictures.set(i, Constants.SERVER_URL + proRealPictures.get(i));
            }
            mProgressPictureAdapter.setImgPathList(proRealPictures);
            mProgressPicturesStr = JSON.toJSONString(mProgressPictures);

            et_Total_floor_area.setText(informationRecordBean.getAreaCovered());
            et_Gross_floor_area.setText(informationRecordBean.getBuildCovered());
            et_Investment_intensity.setText(informationRecordBean.getInvestLevel());
            et_Employment_number.setText(informationRecordBean.getEmployNum());
            et_gross_annual_output.setText(informationRecordBean.getOutputValue());
            et_Total_tax_year.setText(informationRecordBean.getTaxTotalVal());
            et_Time_production.setText(informationRecordBean.getPutIntoProductTime()+"");

            List<String> compAccepReportPictures = informationRecordBean.getCompAccepReport();
            int compAccepReportPictureCount = 0;
            if(compAccepReportPictures != null){
                compAccepReportPictureCount = compAccepReportPictures.size();
            }
            mReportPictures = new ArrayList<>();
            mReportPictureMedias = new ArrayList<>();
            for (int i =0; i < compAccepReportPictureCount; i++) {
                // Report paths stay unprefixed in mReportPictures. The record's list is prefixed
                // for the grid and the acceptance file rows.
                mReportPictures.add(compAccepReportPictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + compAccepReportPictures.get(i));
                mReportPictureMedias.add(localMedia);
                compAccepReportPictures.set(i, Constants.SERVER_URL + compAccepReportPictures.get(i));
            }
            mReportPictureAdapter.setImgPathList(compAccepReportPictures);
            mReportPicturesStr = JSON.toJSONString(mReportPictures);

            llAcceptanceFile.removeAllViews();
            // Runs after prefixing, so each acceptance row's tag holds the full download address.
            for (int i = 0; i < compAccepReportPictures.size(); i++) {
                String path = compAccepReportPictures.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_file, ll_licence_file, false);
                view.setTag(path);
                TextView name = (TextView) view.findViewById(R.id.tv_file);
                if (!TextUtils.isEmpty(path)) {
                    path = path.substring(path.lastIndexOf("/") + 1, path.length());
                }
                name.setText(path);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String fileUrl = (String) v.getTag();
                        String fileName = "";
                        if (!TextUtils.isEmpty(fileUrl)) {
                            fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length());
                        }

                        if (AndPermission.hasPermission(ProjectEntryActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            downloadFile(fileUrl, fileName);
                        } else {
                            AndPermission.with(ProjectEntryActivity.this)
                                    .requestCode(100)
                                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                    .send();
                        }
                    }
                });
                llAcceptanceFile.addView(view);
            }

            List<String> offLinePictures = informationRecordBean.getProductOfflinePhoto();
            int offLinePictureCount = 0;
            if(offLinePictures != null){
                offLinePictureCount = offLinePictures.size();
            }
            mDownlinePictures = new ArrayList<>();
            mDownlinePictureMedias = new ArrayList<>();
            for (int i =0; i < offLinePictureCount; i++) {
                // Offline photo paths stay unprefixed for submit. Media and grid entries are
                // prefixed.
                mDownlinePictures.add(offLinePictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + offLinePictures.get(i));
                mDownlinePictureMedias.add(localMedia);
                offLinePictures.set(i, Constants.SERVER_URL + offLinePictures.get(i));
            }
            mDownlinePictureAdapter.setImgPathList(offLinePictures);
            mDownLinePicturesStr = JSON.toJSONString(mDownlinePictures);

            et_Obtain_employment.setText(informationRecordBean.getObtainNum());
            et_Annual_output_value.setText(informationRecordBean.getGanOutVal());
            et_Total_tax.setText(informationRecordBean.getYearTaxTotal());

            List<InformationRecordBean.LinkMan> linkManArray = informationRecordBean.getLinkManArray();
            LoggerUtils.d("联系人",linkManArray);
            int linkManCount = linkManArray.size();

            // The first link man fills the fixed name and phone fields. Entries from index 1 on
            // each get a row in linear_Contacts. This matches the order the "=" strings are built
            // in on submit, so a record loads and saves back in the same order.
            if (linkManCount >= 1) {
                InformationRecordBean.LinkMan firstLinkMan = linkManArray.get(0);
                String firstLinkName = firstLinkMan.getLinkman();
                String firstLinkPhone = firstLinkMan.getTelphone();
                et_investor_names.setText(firstLinkName);
                etInvestorPhone.setText(firstLinkPhone);

                // Rows are rebuilt from the record, so any rows already present are dropped first.
                linear_Contacts.removeAllViews();
                for (int i = 1; i < linkManCount; i++) {
                    final InformationRecordBean.LinkMan linkMan = linkManArray.get(i);
                    final View view = LayoutInflater.from(mContext).inflate(R.layout.item_entry_contacts, null);
                    final RelativeLayout rl_image_reduce = (RelativeLayout) view.findViewById(R.id.rl_image_reduce);
                    EditText etInvestor = (EditText) view.findViewById(R.id.et_investor);
                    EditText etInvestorPhone = (EditText) view.findViewById(R.id.et_investor_phone);
                    etInvestor.setText(linkMan.getLinkman());
                    etInvestorPhone.setText(linkMan.getTelphone());
                    // The remove button is tagged with its own row, so a tap removes that exact
                    // row however the other rows have shifted.
                    rl_image_reduce.setTag(view);
                    rl_image_reduce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            View viewTag = (View) v.getTag();
                            linear_Contacts.removeView(viewTag);
                        }
                    });
                    linear_Contacts.addView(view);
                }
            }

            try {
                // If the stored id is not a number, the exception is only printed and industryId
                // keeps its current value. That is 0 unless a selection has already set it.
                industryId = Integer.parseInt(informationRecordBean.getIndustryCategoryId());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                //是否为世界五百强
                wheterTopValue = informationRecordBean.getTopOfWorld() + "";
                //项目主体投资实力
                projectSponsorValue = informationRecordBean.getCapitalAttractor();
                //单位性质
                unitPropertiesValue = informationRecordBean.getUnitPropert();
                //单位地址
                unitAddressValue = informationRecordBean.getUnitAddress();
                //项目进度
                projectProgressValue = informationRecordBean.getProjectSpeed();

                // The finally block runs even when the id fails to parse, so these values are
                // always copied from the record. The six approval values are the same names the
                // case status spinners store: 完成, 在办 or 不能办.
                businessRegist = informationRecordBean.getBusinessRegist();
                projectApprove = informationRecordBean.getProjectApprove();
                environmentApprove = informationRecordBean.getEnvironmentApprove();
                landApprove = informationRecordBean.getLandApprove();
                planApprove = informationRecordBean.getPlanApprove();
                buildApprove = informationRecordBean.getBuildApprove();
            }
        }

        // Handling a task hides the entry controls (save, submit, copy persons) and shows confirm.
        // Refuse stays hidden until canReturn answers. The push row appears only for processFlag
        // 5.
        if(isHandle){
            rlApproverHandle.setVisibility(View.GONE);
            recyclerApproverHandle.setVisibility(View.GONE);
            rl_approve_man.setVisibility(View.VISIBLE);
            recyclerApprover.setVisibility(View.VISIBLE);
            rl_copy_man.setVisibility(View.GONE);
            recyclerCopyPerson.setVisibility(View.GONE);
            tv_save_information.setVisibility(View.GONE);
            btnEntry.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.VISIBLE);
            btn_refuse.setVisibility(View.GONE);
            ll_duban_lishi.setVisibility(View.VISIBLE);
            if(processFlag == 5){
                rl_Push.setVisibility(View.VISIBLE);
            }else {
                rl_Push.setVisibility(View.GONE);
            }

            JSONObject paramsObj = new JSONObject();
            paramsObj.put("token", SharedPrefrenceUtils.getString(mContext,"token",""));
            paramsObj.put("taskId",taskId);
            paramsObj.put("informationRecordId",informationRecordId);
            // Refuse is shown only when the server answers success. A network failure leaves it
            // hidden, as set above.
            RequestClass.canReturn(paramsObj.toJSONString(), new HttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    LoggerUtils.d("vvvvvv" + response);
                    JSONObject responseObj = JSON.parseObject(response);
                    String code = responseObj.getString("code");
                    String message = responseObj.getString("message");
                    if(code.equals("success")){
                        btn_refuse.setVisibility(View.VISIBLE);
                    }else {
                        btn_refuse.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Exception e) {

                }
            });

            // Supervision stays available unless the server answers "fail" or the request fails.
            // Both cases grey it out and make it unclickable.
            RequestClass.isRemindHandle(paramsObj.toJSONString(), new HttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    LoggerUtils.d("督办" + response);
                    JSONObject responseObj = JSON.parseObject(response);
                    String code = responseObj.getString("code");
                    if("fail".equals(code)){
                        tv_supervise.setTextColor(Color.parseColor("#999999"));
                        tv_supervise.setClickable(false);
                    }else {
                        tv_supervise.setTextColor(Color.parseColor("#4D77F0"));
                        tv_supervise.setClickable(true);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    tv_supervise.setTextColor(Color.parseColor("#999999"));
                    tv_supervise.setClickable(false);
                }
            });

            switch (processFlag) {
                case 1://问题件流程
                    LoggerUtils.d("问题件流程");
                    btn_confirm.setText("解决");
                    ll_manager.setVisibility(View.GONE);
                    rl_handle_man.setVisibility(View.GONE);
                    recyclerContractSigner.setVisibility(View.GONE);
                    rl_approve_man.setVisibility(View.GONE);
                    recyclerApprover.setVisibility(View.GONE);
                    // Confirm and refuse are usable only when projectIsExcute is "success".
                    // Otherwise both are disabled as well as unclickable.
                    if("success".equals(projectIsExcute)){
                        btn_confirm.setEnabled(true);
                        btn_confirm.setClickable(true);
                        btn_refuse.setClickable(true);
                        btn_refuse.setEnabled(true);
                    }else {
                        btn_confirm.setEnabled(false);
                        btn_confirm.setClickable(false);
                        btn_refuse.setClickable(false);
                        btn_refuse.setEnabled(false);
                    }
                    break;
                case 2://主流程
                    LoggerUtils.d("主流程");
                    btn_confirm.setText("通过");
                    if("success".equals(projectIsExcute)){
                        btn_confirm.setClickable(true);
                        btn_confirm.setEnabled(true);
                        btn_refuse.setClickable(true);
                        btn_refuse.setEnabled(true);
                    }else {
                        btn_confirm.setClickable(false);
                        btn_confirm.setEnabled(false);
                        btn_refuse.setClickable(false);
                        btn_refuse.setEnabled(false);
                    }
                    // During talks the manager picker is hidden. Otherwise a county leader can be
                    // picked and sent as countryLeader.
                    if (isTalking()) {
                        ll_manager.setVisibility(View.GONE);
                    } else {
                        ll_manager.setVisibility(View.VISIBLE);
                    }
                    // Stage "1" has no handler picker, while every other stage shows it.
                    if("1".equals(mProjectStage)){
                        rl_handle_man.setVisibility(View.GONE);
                        recyclerContractSigner.setVisibility(View.GONE);
                    }else {
                        rl_handle_man.setVisibility(View.VISIBLE);
                        recyclerContractSigner.setVisibility(View.VISIBLE);
                    }
                    rl_approve_man.setVisibility(View.VISIBLE);
                    recyclerApprover.setVisibility(View.VISIBLE);
                    break;
                case 3://子流程
                    LoggerUtils.d("子流程");
                    btn_confirm.setText("确认");
                    if("success".equals(projectIsExcute)){
                        btn_confirm.setEnabled(true);
                        btn_confirm.setClickable(true);
                        btn_refuse.setClickable(true);
                        btn_refuse.setEnabled(true);
                    }else {
                        btn_confirm.setEnabled(false);
                        btn_confirm.setClickable(false);
                        btn_refuse.setClickable(false);
                        btn_refuse.setEnabled(false);
                    }
                    ll_manager.setVisibility(View.GONE);
                    rl_handle_man.setVisibility(View.GONE);
                    recyclerContractSigner.setVisibility(View.GONE);
                    rl_approve_man.setVisibility(View.GONE);
                    recyclerApprover.setVisibility(View.GONE);
                    break;
                case 4:
                    btn_confirm.setText("上报");
                    if("success".equals(projectIsExcute)){
                        btn_confirm.setEnabled(true);
                        btn_confirm.setClickable(true);
                        btn_refuse.setClickable(true);
                        btn_refuse.setEnabled(true);
                    }else {
                        btn_confirm.setEnabled(false);
                        btn_confirm.setClickable(false);
                        btn_refuse.setClickable(false);
                        btn_refuse.setEnabled(false);
                    }
                    ll_manager.setVisibility(View.GONE);
                    rl_handle_man.setVisibility(View.GONE);
                    recyclerContractSigner.setVisibility(View.GONE);
                    rl_approve_man.setVisibility(View.GONE);
                    recyclerApprover.setVisibility(View.GONE);
                    break;
                case 5:
                    LoggerUtils.d("在谈确认");
                    LoggerUtils.d("子流程");
                    btn_confirm.setText("确认");
                    if("success".equals(projectIsExcute)){
                        btn_confirm.setEnabled(true);
                        btn_confirm.setClickable(true);
                        btn_refuse.setClickable(true);
                        btn_refuse.setEnabled(true);
                    }else {
                        btn_confirm.setEnabled(false);
                        btn_confirm.setClickable(false);
                        btn_refuse.setClickable(false);
                        btn_refuse.setEnabled(false);
                    }
                    ll_manager.setVisibility(View.GONE);
                    rl_handle_man.setVisibility(View.GONE);
                    recyclerContractSigner.setVisibility(View.GONE);
                    rl_approve_man.setVisibility(View.GONE);
                    recyclerApprover.setVisibility(View.GONE);
                    // Only processFlag 5 also hides the approval handler rows. The other cases
                    // leave them as set above.
                    rlApproverHandle.setVisibility(View.GONE);
                    recyclerApproverHandle.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }else {
            // A new entry shows the approver, copy person and approval handler pickers and the
            // push row. The handler picker follows the stage as in the main flow.
            rl_approve_man.setVisibility(View.VISIBLE);
            recyclerApprover.setVisibility(View.VISIBLE);
            rl_copy_man.setVisibility(View.VISIBLE);
            recyclerCopyPerson.setVisibility(View.VISIBLE);
            tv_save_information.setVisibility(View.GONE);
            btnEntry.setVisibility(View.VISIBLE);
            btn_confirm.setVisibility(View.GONE);
            btn_refuse.setVisibility(View.GONE);
            ll_duban_lishi.setVisibility(View.GONE);
            rl_Push.setVisibility(View.VISIBLE);
            ll_manager.setVisibility(View.GONE);
            rlApproverHandle.setVisibility(View.VISIBLE);
            recyclerApproverHandle.setVisibility(View.VISIBLE);

            // The check uses the stage known at this point in onCreate. The stage dropdown's later
            // selections go through resetFormStatus instead.
            if("1".equals(mProjectStage)){
                rl_handle_man.setVisibility(View.GONE);
                recyclerContractSigner.setVisibility(View.GONE);
            }else {
                rl_handle_man.setVisibility(View.VISIBLE);
                recyclerContractSigner.setVisibility(View.VISIBLE);
            }
        }

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cases 1 and 4 both open QuestionProcessActivity with the record's question data,
                // with isSubmit false for solving (1) and true for reporting (4). Case 3 opens the
                // sub flow confirmation. Cases 2 and 5 send their request directly from here.
                switch (processFlag) {
                    case 1:
                        Intent i = new Intent(mContext, QuestionProcessActivity.class);
                        i.putExtra("questionDesp",informationRecordBean.getQuestionDesp());
                        i.putExtra("departmentName",informationRecordBean.getDepartmentName());
                        i.putExtra("projectAreaProvince",informationRecordBean.getProjectAreaProvince());
                        i.putExtra("taskId",taskId);
                        i.putExtra("submitQuestion",informationRecordBean.getSubmitQuestion());
                        i.putExtra("taskName",taskName);
                        i.putExtra("informationRecordId",informationRecordId);
                        i.putExtra("isSubmit",false);
                        startActivity(i);
                        break;
                    case 2:
                        JSONObject params =new JSONObject();
                        params.put("token",SharedPrefrenceUtils.getString(mContext,"token",""));
                        params.put("taskId", taskId);
                        // exclusiveGateWayFlag comes from the push dropdown: 1 for its first
                        // option, 0 otherwise.
                        params.put("exclusiveGateWayFlag", exclusiveGateWayFlag);
                        if (orgList != null && orgList.size() > 0) {
                            params.put("sendPersonId", orgList.get(0).getId() + "");
                        } else {
                            params.put("sendPersonId", "");
                        }
                        // countryLeader takes only the first manager picked. An empty manager
                        // picker sends "".
                        if (managerList != null && managerList.size() > 0) {
                            params.put("countryLeader", managerList.get(0).getId() + "");
                        } else {
                            params.put("countryLeader", "");
                        }

                        if (approvalList != null && approvalList.size() > 0) {
                            params.put("questionAssignee", approvalList.get(0).getId() + "");
                        } else {
                            params.put("questionAssignee", "");
                        }

                        params.put("informationRecordId",informationRecordId);
                        String projectName = etProjectName.getText().toString();
                        String projectIntro = etProjectIntroduction.getText().toString();
                        String buttSituation = etDockingSituation.getText().toString();
                        String investorName = etInvestorName.getText().toString();
                        String unitName = etUnitName.getText().toString();
                        String unitLeader = etUnitResponsiblePerson.getText().toString();
                        String linkName = etContacts.getText().toString();
                        String coopePhone = etContactsPhone.getText().toString();
                        String projectReferee = etProjectReferee.getText().toString();
                        String projectRefereePhone = etProjectRefereePhone.getText().toString();
                        String questionDesc = etProblemDescription.getText().toString();
                        String departmentName = etDepartmentName.getText().toString();
                        String entryTime = etEntryTime.getText().toString();
                        String firstLinkMan = et_investor_names.getText().toString();
                        String abroadAddress = et_abroad_address.getText().toString();
                        String firstTelphone = etInvestorPhone.getText().toString();
                        String signTime = et_signing_time.getText().toString();
                        String agreementInvestment = et_agreement_investment.getText().toString();
                        String projectConstruction = et_project_construction.getText().toString();
                        String projectSite = project_site.getText().toString();
                        String performanceTime = et_time_performance.getText().toString();
                        String fundsPlace = et_funds_place.getText().toString();
                        String yearExistCapital = et_annual_funds_place.getText().toString();
                        String fixedAssetExistCapital = et_fixed_place_funds.getText().toString();
                        String fixedAssetYearExistCapital = et_fixed_funds_year.getText().toString();

                        String registrationStatus = et_registration_status.getText().toString();

                        String recordStatus = et_record_status.getText().toString();
                        String greenStatus = et_green_status.getText().toString();
                        String useLandStatus = et_use_land_status.getText().toString();
                        String planStatus = et_plan_status.getText().toString();
                        String buildStatus = et_build_status.getText().toString();
                        String completionInvestment = et_Completion_investment.getText().toString();
                        String engineeringQuantity = et_Engineering_quantity.getText().toString();
                        String projectPromotion = et_project_promotion.getText().toString();
                        String Start_time = et_Start_time.getText().toString();
                        String totalFloorArea = et_Total_floor_area.getText().toString();
                        String grossFloorArea = et_Gross_floor_area.getText().toString();
                        String investmentIntensity = et_Investment_intensity.getText().toString();
                        String employmentNumber = et_Employment_number.getText().toString();
                        String grossAnnualOutput = et_gross_annual_output.getText().toString();
                        String totalTaxYear = et_Total_tax_year.getText().toString();
                        String timeProduct = et_Time_production.getText().toString();
                        String obtainEmployment = et_Obtain_employment.getText().toString();
                        String annualOutputValue = et_Annual_output_value.getText().toString();
                        String totalTax = et_Total_tax.getText().toString();

                        // In case 2 the form keys follow the stage stored on the record, while the
                        // attachment keys below follow mProjectStage, the stage selected in the
                        // form.
                        String proStage = informationRecordBean.getProjectStage();

                        JSONObject formJSON = new JSONObject();
                        formJSON.put("projectStage", proStage);
                        formJSON.put("projectName", projectName);
                        formJSON.put("projectIntro", projectIntro);
                        formJSON.put("buttSituation", buttSituation);
                        formJSON.put("investorName", investorName);
                        formJSON.put("investorAddressProvince", provincesBean != null ? provincesBean.getId() + "" : "");
                        formJSON.put("investorAddressCity", citybean != null ? citybean.getId() + "" : "");
                        formJSON.put("investorAddressCountry", districtBean != null ? districtBean.getId() + "" : "");
                        formJSON.put("outChinaAddress", abroadAddress);
                        //是否为世界五百强
                        formJSON.put("topOfWorld", wheterTopValue);
                        //项目主体投资实力
                        formJSON.put("capitalAttractor", projectSponsorValue);
                        formJSON.put("unitName", unitName);
                        //单位性质
                        formJSON.put("unitPropert", unitPropertiesValue);
                        //单位地址
                        formJSON.put("unitAddress", unitAddressValue);
                        formJSON.put("unitLeader", unitLeader);
                        formJSON.put("linkName", linkName);
                        formJSON.put("coopePhone", coopePhone);
                        formJSON.put("projectReferee", projectReferee);
                        formJSON.put("projectRefereeTelphone", projectRefereePhone);
                        formJSON.put("inChina", mIsInChina);
                        if (!TextUtils.isEmpty(provinceValue) && !"县".equals(provinceValue)) {
                            formJSON.put("questionDesp", questionDesc);
                            formJSON.put("projectAreaProvince", provinceValue);
                            formJSON.put("departmentName", departmentName);
                        }
                        formJSON.put("createtime", entryTime);
                        // proStage is read from the record, so a record reaching case 2 must carry
                        // a stage for these checks.
                        if (proStage.equals("4")) {
                            formJSON.put("signTime", signTime);
                            formJSON.put("agreementAmount", agreementInvestment);
                            formJSON.put("industryCategoryId", industryId);
                            formJSON.put("projectContent", projectConstruction);
                            formJSON.put("projectBuildAddr", projectSite);
                        } else if (proStage.equals("3")) {
                            formJSON.put("signTime", signTime);
                            formJSON.put("agreementAmount", agreementInvestment);
                            formJSON.put("industryCategoryId", industryId);
                            formJSON.put("projectContent", projectConstruction);
                            formJSON.put("projectBuildAddr", projectSite);

                            formJSON.put("performTime", performanceTime);
                            formJSON.put("existCapital", fundsPlace);
                            formJSON.put("yearExistCapital", yearExistCapital);
                            formJSON.put("fixedAssetExistCapital", fixedAssetExistCapital);
                            formJSON.put("fixedAssetYearExistCapital", fixedAssetYearExistCapital);

                            formJSON.put("businessRegist", businessRegist);
                            formJSON.put("businessRegistRemark", registrationStatus);

                            formJSON.put("projectApprove", projectApprove);
                            formJSON.put("projectApproveRemark", recordStatus);

                            formJSON.put("environmentApprove", environmentApprove);
                            formJSON.put("environmentApproveRemark", greenStatus);

                            formJSON.put("landApprove", landApprove);
                            formJSON.put("landApproveRemark", useLandStatus);

                            formJSON.put("planApprove", planApprove);
                            formJSON.put("planApproveRemark", planStatus);

                            formJSON.put("buildApprove", buildApprove);
                            formJSON.put("buildApproveRemark", buildStatus);

                            formJSON.put("completePercent", completionInvestment);
                            formJSON.put("completeWorkPercent", engineeringQuantity);
                            formJSON.put("projectSpeed", projectProgressValue);
                            formJSON.put("projectAdvPlan", projectPromotion);
                        } else if (proStage.equals("2")) {
                            formJSON.put("signTime", signTime);
                            formJSON.put("agreementAmount", agreementInvestment);
                            formJSON.put("industryCategoryId", industryId);
                            formJSON.put("projectContent", projectConstruction);
                            formJSON.put("projectBuildAddr", projectSite);

                            formJSON.put("performTime", performanceTime);
                            formJSON.put("existCapital", fundsPlace);
                            formJSON.put("yearExistCapital", yearExistCapital);
                            formJSON.put("fixedAssetExistCapital", fixedAssetExistCapital);
                            formJSON.put("fixedAssetYearExistCapital", fixedAssetYearExistCapital);

                            formJSON.put("businessRegist", businessRegist);
                            formJSON.put("businessRegistRemark", registrationStatus);

                            formJSON.put("projectApprove", projectApprove);
                            formJSON.put("projectApproveRemark", recordStatus);

                            formJSON.put("environmentApprove", environmentApprove);
                            formJSON.put("environmentApproveRemark", greenStatus);

                            formJSON.put("landApprove", landApprove);
                            formJSON.put("landApproveRemark", useLandStatus);

                            formJSON.put("planApprove", planApprove);
                            formJSON.put("planApproveRemark", planStatus);

                            formJSON.put("buildApprove", buildApprove);
                            formJSON.put("buildApproveRemark", buildStatus);

                            formJSON.put("completePercent", completionInvestment);
                            formJSON.put("completeWorkPercent", engineeringQuantity);
                            formJSON.put("projectSpeed", projectProgressValue);
                            formJSON.put("startTime", Start_time);
                            formJSON.put("areaCovered", totalFloorArea);
                            formJSON.put("buildCovered", grossFloorArea);
                            formJSON.put("investLevel", investmentIntensity);
                            formJSON.put("employNum", employmentNumber);
                            formJSON.put("outputValue", grossAnnualOutput);
                            formJSON.put("taxTotalVal", totalTaxYear);
                            formJSON.put("projectAdvPlan", projectPromotion);
                        } else if (proStage.equals("1")) {
                            formJSON.put("signTime", signTime);
                            formJSON.put("agreementAmount", agreementInvestment);
                            formJSON.put("industryCategoryId", industryId);
                            formJSON.put("projectContent", projectConstruction);
                            formJSON.put("projectBuildAddr", projectSite);

                            formJSON.put("performTime", performanceTime);
                            formJSON.put("existCapital", fundsPlace);
                            formJSON.put("yearExistCapital", yearExistCapital);
                            formJSON.put("fixedAssetExistCapital", fixedAssetExistCapital);
                            formJSON.put("fixedAssetYearExistCapital", fixedAssetYearExistCapital);

                            formJSON.put("businessRegist", businessRegist);
                            formJSON.put("businessRegistRemark", registrationStatus);

                            formJSON.put("projectApprove", projectApprove);
                            formJSON.put("projectApproveRemark", recordStatus);

                            formJSON.put("environmentApprove", environmentApprove);
                            formJSON.put("environmentApproveRemark", greenStatus);

                            formJSON.put("landApprove", landApprove);
                            formJSON.put("landApproveRemark", useLandStatus);

                            formJSON.put("planApprove", planApprove);
                            formJSON.put("planApproveRemark", planStatus);

                            formJSON.put("buildApprove", buildApprove);
                            formJSON.put("buildApproveRemark", buildStatus);

                            formJSON.put("completePercent", completionInvestment);
                            formJSON.put("completeWorkPercent", engineeringQuantity);
                            formJSON.put("projectSpeed", projectProgressValue);
                            formJSON.put("startTime", Start_time);
                            formJSON.put("areaCovered", totalFloorArea);
                            formJSON.put("buildCovered", grossFloorArea);
                            formJSON.put("investLevel", investmentIntensity);
                            formJSON.put("employNum", employmentNumber);
                            formJSON.put("outputValue", grossAnnualOutput);
                            formJSON.put("taxTotalVal", totalTaxYear);

                            formJSON.put("putIntoProductTime", timeProduct);
                            formJSON.put("obtainNum", obtainEmployment);
                            formJSON.put("ganOutVal", annualOutputValue);
                            formJSON.put("yearTaxTotal", totalTax);
                            formJSON.put("projectAdvPlan", projectPromotion);
                        }
                        params.put("informationRecord", formJSON);

                        // Unlike the entry submit, this request carries no shareholder pictures.
                        // Fund proof is included only for stages "3", "2" and "1".
                        if (mProjectStage.equals("4")) {
                            params.put("signPicture", mSignPicturesStr);
                            params.put("newsReport", mNewsPicturesStr);
                            params.put("investmentBook", investmentAnnexJsonStr);
                        } else if (mProjectStage.equals("3")) {
                            params.put("signPicture", mSignPicturesStr);
                            params.put("newsReport", mNewsPicturesStr);
                            params.put("investmentBook", investmentAnnexJsonStr);
                            params.put("existCapitalProve", mFundsPlaceStr);
                        } else if (mProjectStage.equals("2")) {
                            params.put("signPicture", mSignPicturesStr);
                            params.put("newsReport", mNewsPicturesStr);
                            params.put("investmentBook", investmentAnnexJsonStr);
                            params.put("startLicence", licenceAnnexJsonStr);
                            params.put("startRite", mOpeningPicturesStr);
                            params.put("projectRealPhoto", mProgressPicturesStr);
                            params.put("existCapitalProve", mFundsPlaceStr);
                        } else if (mProjectStage.equals("1")) {
                            params.put("signPicture", mSignPicturesStr);
                            params.put("newsReport", mNewsPicturesStr);
                            params.put("investmentBook", investmentAnnexJsonStr);
                            params.put("startLicence", licenceAnnexJsonStr);
                            params.put("startRite", mOpeningPicturesStr);
                            params.put("projectRealPhoto", mProgressPicturesStr);
                            params.put("compAccepReport", acceptanceAnnexJsonStr);
                            params.put("productOfflinePhoto", mDownLinePicturesStr);
                            params.put("existCapitalProve", mFundsPlaceStr);
                        }

                        // Same "=" join as the submit and save handlers, with "*" for blanks and
                        // the fixed first contact in front.
                        String linkMans = "";
                        String telphones = "";
                        // The counter is j because the Intent variable i declared in case 1 is
                        // still in scope across the whole switch body, so a second i would not
                        // compile.
                        for (int j = 0; j < linear_Contacts.getChildCount(); j++) {
                            View viewa = linear_Contacts.getChildAt(j);
                            EditText et_investor = (EditText) viewa.findViewById(R.id.et_investor);
                            EditText et_investor_phone = (EditText) viewa.findViewById(R.id.et_investor_phone);
                            String linkMan = et_investor.getText().toString();
                            if(TextUtils.isEmpty(linkMan)){
                                linkMan = "*";
                            }
                            String telphone = et_investor_phone.getText().toString();
                            if(TextUtils.isEmpty(telphone)){
                                telphone = "*";
                            }
                            if (j < linear_Contacts.getChildCount() - 1) {
                                linkMans += (linkMan + "=");
                                telphones += (telphone + "=");
                            } else {
                                linkMans += (linkMan);
                                telphones += (telphone);
                            }
                        }
                        if(TextUtils.isEmpty(firstLinkMan)){
                            firstLinkMan = "*";
                        }
                        // With first contact "A" and one extra row "B" this yields "A=B". With no
                        // extra rows it yields "A=" and is trimmed below.
                        linkMans = firstLinkMan + "=" + linkMans;
                        if(TextUtils.isEmpty(firstTelphone)){
                            firstTelphone = "*";
                        }
                        telphones = firstTelphone + "=" + telphones;
                        if(linkMans.endsWith("=")){
                            linkMans = linkMans.substring(0, linkMans.lastIndexOf("="));
                        }
                        if(telphones.endsWith("=")){
                            telphones = telphones.substring(0, telphones.lastIndexOf("="));
                        }
                        params.put("linkmans", linkMans);
                        params.put("telphones", telphones);

                        // The HUD is dismissed in both callbacks, so it closes whether the request
                        // succeeds or fails.
                        hud = KProgressHUD.create(mContext)
                                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                                .show();
                        RequestClass.completeTask(params.toJSONString(), new HttpCallBack() {
                            @Override
                            public void onSuccess(String response) {
                                LoggerUtils.d("-=-=-="+response);
                                hud.dismiss();
                                JSONObject responseObj = JSON.parseObject(response);
                                String message = responseObj.getString("message");
                                String code = responseObj.getString("code");
                                if(code.equals("success")){
                                    Intent i = new Intent(mContext, MainActivity.class);
                                    i.putExtra("handle", true);
                                    startActivity(i);
                                }else {
                                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                LoggerUtils.d("主流程完成任务接口调用失败");
                                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                                hud.dismiss();
                            }
                        });
                        break;
                    case 3:
                        LoggerUtils.d("子流程确认",informationRecordBean);
                        Intent confirmIntent = new Intent(mContext, ChildApproveConfirmActivity.class);
                        confirmIntent.putExtra("taskId", taskId);
                        confirmIntent.putExtra("informationRecordId", informationRecordId);
                        confirmIntent.putExtra("taskName", taskName);
                        confirmIntent.putExtra("projectStage", informationRecordBean.getProjectStage());
                        startActivity(confirmIntent);
                        break;
                    case 4:
                        Intent l = new Intent(mContext, QuestionProcessActivity.class);
                        l.putExtra("questionDesp",informationRecordBean.getQuestionDesp());
                        l.putExtra("departmentName",informationRecordBean.getDepartmentName());
                        l.putExtra("projectAreaProvince",informationRecordBean.getProjectAreaProvince());
                        l.putExtra("taskId",taskId);
                        l.putExtra("submitQuestion",informationRecordBean.getSubmitQuestion());
                        l.putExtra("taskName",taskName);
                        l.putExtra("informationRecordId",informationRecordId);
                        l.putExtra("isSubmit",true);
                        startActivity(l);
                        break;
                    case 5:
                        JSONObject p =new JSONObject();
                        p.put("taskId",taskId);
                        p.put("informationRecordId", informationRecordId);
                        // The in-talk confirmation sends only the task, the record, the push
                        // choice flag and the token, and no form data.
                        p.put("exclusiveGateWayFlag", exclusiveGateWayFlag);
                        p.put("token",SharedPrefrenceUtils.getString(mContext,"token",""));
                        // As in case 2, both callbacks dismiss the HUD.
                        hud = KProgressHUD.create(mContext)
                                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                                .show();
                        RequestClass.confirmTalk(p.toJSONString(), new HttpCallBack() {
                            @Override
                            public void onSuccess(String response) {
                                hud.dismiss();
                                JSONObject responseObj = JSON.parseObject(response);
                                String message = responseObj.getString("message");
                                String code = responseObj.getString("code");
                                if(code.equals("success")){
                                    Intent i = new Intent(mContext, MainActivity.class);
                                    i.putExtra("handle", true);
                                    startActivity(i);
                                }else {
                                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                Toast.makeText(mContext, "在谈确认失败", Toast.LENGTH_SHORT).show();
                                hud.dismiss();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        btn_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusal is handled in ApproveRefuseActivity, which gets only the task and record
                // ids.
                Intent i = new Intent(mContext, ApproveRefuseActivity.class);
                i.putExtra("taskId",taskId);
                i.putExtra("informationRecordId", informationRecordId);
                startActivity(i);
            }
        });
        //督办
        tv_supervise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Supervision sends only the token, the task and the record. Success shows a fixed
                // message and any other code shows the server's message.
                JSONObject paramsObj = new JSONObject();
                paramsObj.put("token", SharedPrefrenceUtils.getString(mContext,"token",""));
                paramsObj.put("taskId",taskId);
                paramsObj.put("informationRecordId",informationRecordId);
                RequestClass.remindHandle(paramsObj.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.d(response);
                        JSONObject responseObj = JSON.parseObject(response);
                        String code = responseObj.getString("code");
                        String message = responseObj.getString("message");
                        if(code.equals("success")){
                            Toast.makeText(mContext, "督办成功", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });
            }
        });
    }

}
