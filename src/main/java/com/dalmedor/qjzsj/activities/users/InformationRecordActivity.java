/*
 * Shows one project record read-only. onCreate binds each field to its view in
 * activity_information_record, then reads an InformationRecordBean from the
 * "informationRecordBean" intent extra and copies its values into the views. EditText fields are
 * disabled right after their text is set, so the values can be seen but not changed; TextView
 * fields are only given text. The investor address is built by joining three bean parts into one
 * string, and the world-top-500 value is turned into text before display. No listeners are
 * attached and nothing is sent back.
 */
package com.dalmedor.qjzsj.activities.users;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.InformationRecordBean;

/**
 * 项目信息查询详情页面
 */
public class InformationRecordActivity extends AppCompatActivity {

    //项目进展阶段
    private TextView tv_project_progress;
    //项目名称
    private EditText et_project_name;
    //项目简介
    private EditText et_project_introduction;
    // 对接情况
    private EditText et_docking_situation;
    //投资商名字
    private EditText et_investor_name;
    //投资商地址
    private TextView tv_investor_address;
    private EditText et_investor_names;
    //投资商联系电话
    private EditText et_investor_phone;
    //是否构成世界五百强
    private TextView tv_whether_top;
    /**
     * Shows getCapitalAttractor() from the bean. Being a TextView, it needs no disabling.
     */
    private TextView tv_project_sponsor;
    /**
     * Shows getCaName(), and is disabled once filled like the other filled EditTexts.
     */
    private EditText et_partners_name;
    /**
     * Shows getCaFuName(), also disabled after its text is set.
     */
    private EditText et_partners_names;

    //单位名称
    private EditText et_unit_name;
    //单位性质
    private TextView tv_unit_properties;
    //单位地址
    private TextView tv_unit_address;
    //单位负责人
    private EditText et_unit_responsible_person;
    //联系人
    private EditText et_contacts;
    //联系人电话
    private EditText et_contacts_phone;
    //项目推荐人
    private EditText et_project_referee;
    //问题描述
    private EditText et_problem_description;

    //省
    private TextView tv_province;
    //处室名称
    private EditText et_department_name;
    //入厂时间
    private EditText et_entry_time;
    //签约时间
    private EditText et_signing_time;
    //协议投资额（万元）
    private EditText et_agreement_investment;
    // 所属产业类别
    private TextView tv_industry_category;

    //项目立项（是 否）
    private EditText et_project_construction;
    //项目选址（是 否）
    private EditText et_project_site;
    //节能评估办理(时间/状态)
    private EditText et_time_performance;
    //资金到位情况
    private EditText et_funds_place;
    /**
     * This field and those down to et_build_status pair a label TextView with a status EditText.
     * They cover registration, records, green, land use, planning and build status. All are bound
     * in onCreate from ids of matching names, except tv_records, which takes the id tv_recordss.
     */
    private TextView tv_registration;
    private EditText et_registration_status;
    private TextView tv_records;
    private EditText et_record_status;
    private TextView tv_green;
    private EditText et_green_status;
    //用地许可证办理(是 否)
    private TextView tv_use_land;
    private EditText et_use_land_status;
    //规划许可证办理(是 否)
    private TextView tv_plan;
    private EditText et_plan_status;
    //项目建设情况
    private TextView tvBuild;
    private EditText et_build_status;

    //累计完成投资（万元）
    private EditText et_Completion_investment;
    //工程形象进度
    private EditText et_Engineering_quantity;
    //项目达产进度
    private TextView tv_progress_project;
    //开工时间
    private EditText et_Start_time;
    //计划总用地面积（公顷）
    private EditText et_Total_floor_area;
    //供地面积（公顷）
    private EditText et_Gross_floor_area;
    //投资强度（万元/亩）
    private EditText et_Investment_intensity;
    //计划就业人数
    private EditText et_Employment_number;
    //年计划产值（万元）
    private EditText et_gross_annual_output;
    //计划年纳税（万元）
    private EditText et_Total_tax_year;
    //计划投产时间
    private EditText et_Time_production;
    //实现效益（万元）
    private EditText et_Actual_benefit;
    //已完成就业人数（人）
    private EditText et_Obtain_employment;
    //年产值（万元）
    private EditText et_Annual_output_value;
    //总纳税（万元）
    private EditText et_Total_tax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below. findViewById returns null for a
        // missing id, and the later setText on that field would then throw.
        setContentView(R.layout.activity_information_record);
        //初始化
        tv_project_progress = findViewById(R.id.tv_project_progress);
        et_project_name = findViewById(R.id.et_project_name);
        et_project_introduction = findViewById(R.id.et_project_introduction);
        et_docking_situation = findViewById(R.id.et_docking_situation);
        et_investor_name = findViewById(R.id.et_investor_name);
        tv_investor_address = findViewById(R.id.tv_investor_address);
        et_investor_names = findViewById(R.id.et_investor_names);
        et_investor_phone = findViewById(R.id.et_investor_phone);
        tv_whether_top = findViewById(R.id.tv_whether_top);
        tv_project_sponsor = findViewById(R.id.tv_project_sponsor);
        et_partners_name = findViewById(R.id.et_partners_name);
        et_partners_names = findViewById(R.id.et_partners_names);

        //单位名称
        et_unit_name = findViewById(R.id.et_unit_name);
        //单位性质
        tv_unit_properties = findViewById(R.id.tv_unit_properties);
        //单位地址
        tv_unit_address = findViewById(R.id.tv_unit_address);
        //单位负责人
        et_unit_responsible_person = findViewById(R.id.et_unit_responsible_person);
        //联系人
        et_contacts = findViewById(R.id.et_contacts);
        //联系人电话
        et_contacts_phone = findViewById(R.id.et_contacts_phone);
        //项目推荐人
        et_project_referee = findViewById(R.id.et_project_referee);
        //问题描述
        et_problem_description = findViewById(R.id.et_problem_description);
        //省
        tv_province = findViewById(R.id.tv_province);
        //处室名称
        et_department_name = findViewById(R.id.et_department_name);

        //入厂时间
        et_entry_time = findViewById(R.id.et_entry_time);
        //签约时间
        et_signing_time = findViewById(R.id.et_signing_time);
        //协议投资额（万元）
        et_agreement_investment = findViewById(R.id.et_agreement_investment);
        // 所属产业类别
        tv_industry_category = findViewById(R.id.tv_industry_category);
        //项目立项（是 否）
        et_project_construction = findViewById(R.id.et_project_construction);
        //项目选址（是 否）
        et_project_site = findViewById(R.id.et_project_site);
        //节能评估办理(时间/状态)
        et_time_performance = findViewById(R.id.et_time_performance);
        //资金到位情况
        et_funds_place = findViewById(R.id.et_funds_place);
        tv_registration = findViewById(R.id.tv_registration);
        et_registration_status = findViewById(R.id.et_registration_status);
        tv_records = findViewById(R.id.tv_recordss);
        et_record_status = findViewById(R.id.et_record_status);
        tv_green = findViewById(R.id.tv_green);
        et_green_status = findViewById(R.id.et_green_status);
        //用地许可证办理(是 否)
        tv_use_land = findViewById(R.id.tv_use_land);
        et_use_land_status = findViewById(R.id.et_use_land_status);
        //规划许可证办理(是 否)
        tv_plan = findViewById(R.id.tv_plan);
        et_plan_status = findViewById(R.id.et_plan_status);
        //项目建设情况
        tvBuild = findViewById(R.id.tvBuild);
        et_build_status = findViewById(R.id.et_build_status);

        //累计完成投资（万元）
        et_Completion_investment = findViewById(R.id.et_Completion_investment);
        //工程形象进度
        et_Engineering_quantity = findViewById(R.id.et_Engineering_quantity);
        //项目达产进度
        tv_progress_project = findViewById(R.id.tv_progress_project);
        //开工时间
        et_Start_time = findViewById(R.id.et_Start_time);
        //计划总用地面积（公顷）
        et_Total_floor_area = findViewById(R.id.et_Total_floor_area);
        //供地面积（公顷）
        et_Gross_floor_area = findViewById(R.id.et_Gross_floor_area);
        //投资强度（万元/亩）
        et_Investment_intensity = findViewById(R.id.et_Investment_intensity);
        //计划就业人数
        et_Employment_number = findViewById(R.id.et_Employment_number);
        //年计划产值（万元）
        et_gross_annual_output = findViewById(R.id.et_gross_annual_output);
        //计划年纳税（万元）
        et_Total_tax_year = findViewById(R.id.et_Total_tax_year);
        //计划投产时间
        et_Time_production = findViewById(R.id.et_Time_production);
        //实现效益（万元）
        et_Actual_benefit = findViewById(R.id.et_Actual_benefit);
        //已完成就业人数（人）
        et_Obtain_employment = findViewById(R.id.et_Obtain_employment);
        //年产值（万元）
        et_Annual_output_value = findViewById(R.id.et_Annual_output_value);
        //总纳税（万元）
        et_Total_tax = findViewById(R.id.et_Total_tax);
        // The caller has to pass this extra. Every line after it calls a getter on the bean, so a
        // missing extra stops onCreate with a NullPointerException.
        InformationRecordBean informationRecordBean = (InformationRecordBean) getIntent().getSerializableExtra("informationRecordBean");
        // The stage goes to a TextView, so it is display-only without further calls.
        tv_project_progress.setText(informationRecordBean.getProjectStage());
        et_project_name.setText(informationRecordBean.getProjectName());
        // Disabling right after setText keeps the shown value from being edited. The same pair of
        // calls repeats for each filled EditText below.
        et_project_name.setEnabled(false);
        et_project_introduction.setText(informationRecordBean.getProjectIntro());
        et_project_introduction.setEnabled(false);
        et_docking_situation.setText(informationRecordBean.getButtSituation());
        et_docking_situation.setEnabled(false);
        et_investor_name.setText(informationRecordBean.getInvestorName());
        et_investor_name.setEnabled(false);
        // The three parts are joined with no separator. Example: parts "A", "B" and "C" show as
        // "ABC". Java string concatenation writes any null part as the text null.
        tv_investor_address.setText(informationRecordBean.getInvestorAddressProvince() + informationRecordBean.getInvestorAddressCity() + informationRecordBean.getInvestorAddressCountry());


        // Concatenating with a string turns the value into text before setText receives it. If the
        // getter returned an int, setText would otherwise read it as a resource id.
        tv_whether_top.setText("" + informationRecordBean.getTopOfWorld());
        tv_project_sponsor.setText(informationRecordBean.getCapitalAttractor());
        et_partners_name.setText(informationRecordBean.getCaName());
        et_partners_name.setEnabled(false);
        et_partners_names.setText(informationRecordBean.getCaFuName());
        et_partners_names.setEnabled(false);

        et_unit_name.setText(informationRecordBean.getUnitName());
        et_unit_name.setEnabled(false);
        // Unit nature and unit address go to TextViews and get no setEnabled call. The responsible
        // person below is an EditText and is disabled.
        tv_unit_properties.setText(informationRecordBean.getUnitPropert());
        tv_unit_address.setText(informationRecordBean.getUnitAddress());
        et_unit_responsible_person.setText(informationRecordBean.getUnitLeader());
        et_unit_responsible_person.setEnabled(false);
        et_contacts.setText(informationRecordBean.getLinkName());
        et_contacts.setEnabled(false);
        // The contacts phone field is filled from getCoopePhone().
        et_contacts_phone.setText(informationRecordBean.getCoopePhone());
        et_contacts_phone.setEnabled(false);
        et_project_referee.setText(informationRecordBean.getProjectReferee());
        et_project_referee.setEnabled(false);
        et_problem_description.setText(informationRecordBean.getQuestionDesp());
        et_problem_description.setEnabled(false);
        // The province view shows getProjectAreaProvince(), the project area. This is a different
        // value from the investor province used in the address line above.
        tv_province.setText(informationRecordBean.getProjectAreaProvince());
        et_department_name.setText(informationRecordBean.getDepartmentName());
        et_department_name.setEnabled(false);

    }
}
