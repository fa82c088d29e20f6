package com.dalmedor.qjzsj.activities.users;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.dalmedor.qjzsj.R;

/**
 * Form screen whose views are all kept as fields. Each field is filled once by initView and stays
 * null until that method has run.
 */
public class ProjectEntryActivity extends AppCompatActivity {

    private TextView agreement_investment;
    private TextView annual_funds_place;
    private TextView annual_output_value;
    private Button btnEntry;
    /**
     * btn_confirm and btn_refuse must map to Button views, or their lookups throw
     * ClassCastException.
     */
    private Button btn_confirm;
    private Button btn_refuse;
    private TextView completion_investment;
    private RelativeLayout elOfflinePhoto;
    private TextView employment_number;
    private TextView engineering_quantity;
    private TextView enterprise_registration_time;
    private EditText etContacts;
    private EditText etContactsPhone;
    private EditText etDepartmentName;
    private EditText etDockingSituation;
    /**
     * Declared as TextView despite the et prefix, as are etEntryTime, et_signing_time,
     * et_time_performance, et_Start_time and et_Time_production. These fields accept any TextView
     * from the layout. Changing one to EditText needs the layout view to be an EditText too, or
     * the lookup throws ClassCastException.
     */
    private TextView etEnterpriseRegistrationTime;
    private TextView etEntryTime;
    private EditText etInvestorName;
    private EditText etInvestorPhone;
    private EditText etProblemDescription;
    private EditText etProjectIntroduction;
    private EditText etProjectName;
    private EditText etProjectReferee;
    private EditText etProjectRefereePhone;
    private EditText etUnitName;
    private EditText etUnitResponsiblePerson;
    private EditText et_Annual_output_value;
    private EditText et_Completion_investment;
    private EditText et_Employment_number;
    private EditText et_Engineering_quantity;
    private EditText et_Gross_floor_area;
    private EditText et_Investment_intensity;
    private EditText et_Obtain_employment;
    private TextView et_Start_time;
    private TextView et_Time_production;
    private EditText et_Total_floor_area;
    private EditText et_Total_tax;
    private EditText et_Total_tax_year;
    private EditText et_abroad_address;
    private EditText et_agreement_investment;
    private EditText et_annual_funds_place;
    private EditText et_build_status;
    private EditText et_fixed_funds_year;
    private EditText et_fixed_investment;
    private EditText et_fixed_place_funds;
    private EditText et_funds_place;
    private EditText et_green_status;
    private EditText et_gross_annual_output;
    private EditText et_investor_names;
    private EditText et_online_approval_project_code;
    private EditText et_plan_status;
    private EditText et_project_construction;
    private EditText et_project_promotion;
    private EditText et_project_site;
    private EditText et_record_status;
    private EditText et_registration_status;
    private TextView et_signing_time;
    private TextView et_time_performance;
    private EditText et_use_land_status;
    private TextView fixed_funds_year;
    private TextView fixed_investment;
    private TextView fixed_place_funds;
    private TextView funds_place;
    private TextView gross_annual_output;
    private TextView gross_floor_area;
    private ImageView ic_back;
    private TextView investment_intensity;
    private ImageView ivCityPartnersRight;
    private ImageView ivProblemRight;
    private ImageView ivShareholderCertification;
    private ImageView iv_Actual_benefit;
    private ImageView iv_acceptance_report;
    private ImageView iv_forecast_benefit;
    private ImageView iv_funds_place_image;
    private ImageView iv_investment_agreement;
    private ImageView iv_licence;
    private ImageView iv_news_reports;
    private ImageView iv_offline_photo;
    private ImageView iv_pre_formalities;
    private ImageView iv_progress_photo;
    private ImageView iv_project_construction_progress;
    private ImageView iv_ritual_photos;
    private ImageView iv_sign_picture;
    private ImageView iv_xia;
    private LinearLayout llAcceptanceFile;
    private LinearLayout llCityPartners;
    private LinearLayout llProblem;
    private LinearLayout llProjectInvestor;
    private LinearLayout ll_actual_benefit;
    private LinearLayout ll_duban_lishi;
    private LinearLayout ll_forecast_benefit;
    private LinearLayout ll_investment_file;
    private LinearLayout ll_licence_file;
    private LinearLayout ll_manager;
    private LinearLayout ll_pre_formalities;
    private LinearLayout ll_project_construction_progress;
    /**
     * Set in initView to the activity itself.
     */
    private Context mContext;
    private TextView obtain_employment;
    private TextView online_approval_project_code;
    private RelativeLayout projectInvestor;
    private RelativeLayout projectProgress;
    private TextView project_construction;
    private TextView project_promotion;
    private TextView project_site;
    private RecyclerView recyclerAcceptanceReport;
    private RecyclerView recyclerApprover;
    private RecyclerView recyclerApproverHandle;
    private RecyclerView recyclerContractSigner;
    private RecyclerView recyclerCopyPerson;
    private RecyclerView recyclerInvestmentAgreement;
    private RecyclerView recyclerLicence;
    private RecyclerView recyclerNewsReports;
    private RecyclerView recyclerOfflinePhoto;
    private RecyclerView recyclerProgressPhoto;
    private RecyclerView recyclerRitualPhotos;
    private RecyclerView recyclerSignPicture;
    private RecyclerView recycler_copy_person;
    private RecyclerView recycler_funds_place;
    private RecyclerView recycler_shareholder_certification;
    private RelativeLayout rlAcceptanceFile;
    private RelativeLayout rlAcceptanceReport;
    private RelativeLayout rlApproverHandle;
    private RelativeLayout rlCityPartners;
    private RelativeLayout rlCommencementTime;
    private RelativeLayout rlCommissioningTime;
    private RelativeLayout rlContractTime;
    private TextView signing_time;

    /**
     * Looks up every view this screen uses and stores it in a field. It must run after
     * setContentView has installed the layout, or findViewById finds nothing and every field here
     * is left null. An id missing from the installed layout also leaves its field null, and the
     * first later call on that field throws NullPointerException. Nothing in this method reads the
     * fields back, so the lookups can be reordered freely.
     */
    private void initView() {

        // findViewById takes its return type from the field being assigned. If the view under an
        // id is not of the field's declared type, this assignment throws ClassCastException at
        // once rather than failing later.
        ic_back = findViewById(R.id.ic_back);
        // Holds the activity itself as its Context, so it is null until this line has run.
        mContext = this;
        ll_duban_lishi = findViewById(R.id.ll_duban_lishi);
        tv_project_progress = findViewById(R.id.tv_project_progress);
        spinner_project_progress = findViewById(R.id.spinner_project_progress);
        btnEntry = findViewById(R.id.btn_entry);
        projectProgress = findViewById(R.id.project_progress);
        etProjectName = findViewById(R.id.et_project_name);
        etProjectIntroduction = findViewById(R.id.et_project_introduction);
        etDockingSituation = findViewById(R.id.et_docking_situation);

        projectInvestor = findViewById(R.id.project_investor);
        llProjectInvestor = findViewById(R.id.ll_project_investor);
        etInvestorName = findViewById(R.id.et_investor_name);

        rlInvestorAddress = findViewById(R.id.rl_investor_address);
        et_abroad_address = findViewById(R.id.et_abroad_address);
        et_investor_names = findViewById(R.id.et_investor_names);
        etInvestorPhone = findViewById(R.id.et_investor_phone);

        rlWhetherTop = findViewById(R.id.rl_whether_top);

        rlCityPartners = findViewById(R.id.rl_city_partners);
        llCityPartners = findViewById(R.id.ll_city_partners);
        ivCityPartnersRight = findViewById(R.id.iv_city_partners_right);

        rlProjectSponsor = findViewById(R.id.rl_project_sponsor);

        etUnitName = findViewById(R.id.et_unit_name);

        rlUnitProperties = findViewById(R.id.rl_unit_properties);

        rlUnitAddress = findViewById(R.id.rl_unit_address);

        etUnitResponsiblePerson = findViewById(R.id.et_unit_responsible_person);
        etContacts = findViewById(R.id.et_contacts);
        etContactsPhone = findViewById(R.id.et_contacts_phone);
        etProjectReferee = findViewById(R.id.et_project_referee);
        etProjectRefereePhone = findViewById(R.id.et_project_referee_phone);

        rlProblem = findViewById(R.id.rl_problem);
        llProblem = findViewById(R.id.ll_problem);
        ivProblemRight = findViewById(R.id.iv_problem_right);
        etProblemDescription = findViewById(R.id.et_problem_description);

        rlProvince = findViewById(R.id.rl_province);
        etDepartmentName = findViewById(R.id.et_department_name);
        etEntryTime = findViewById(R.id.et_entry_time);

        // Each group from here binds a row, an icon, a title and a RecyclerView under ids that
        // share one suffix. A group works only when all of its ids exist in the layout.
        rlSignPicture = findViewById(R.id.rl_sign_picture);
        iv_sign_picture = findViewById(R.id.iv_sign_picture);
        tv_sign_picture = findViewById(R.id.tv_sign_picture);
        recyclerSignPicture = findViewById(R.id.recycler_sign_picture);

        rlNewsReports = findViewById(R.id.rl_news_reports);
        iv_news_reports = findViewById(R.id.iv_news_reports);
        // The id has a double underscore, and the field name matches it. Renaming one without the
        // other in the layout breaks the lookup.
        tv__news_reports = findViewById(R.id.tv__news_reports);
        recyclerNewsReports = findViewById(R.id.recycler_news_reports);

        rlInvestmentAgreement = findViewById(R.id.rl_investment_agreement);
        rl_investment_file = findViewById(R.id.rl_investment_file);
        ll_investment_file = findViewById(R.id.ll_investment_file);
        tv_investment_file = findViewById(R.id.tv_investment_file);
        iv_investment_agreement = findViewById(R.id.iv_investment_agreement);
        tv_investment_agreement = findViewById(R.id.tv_investment_agreement);
        recyclerInvestmentAgreement = findViewById(R.id.recycler_investment_agreement);

        tv_licence = findViewById(R.id.tv_licence);
        iv_licence = findViewById(R.id.iv_licence);
        rlLicence = findViewById(R.id.rl_licence);
        recyclerLicence = findViewById(R.id.recycler_licence);
        rl_licence_file = findViewById(R.id.rl_licence_file);
        ll_licence_file = findViewById(R.id.ll_licence_file);
        tv_licence_file = findViewById(R.id.tv_licence_file);

        tv_ritual_photos = findViewById(R.id.tv_ritual_photos);
        rlRitualPhotos = findViewById(R.id.rl_ritual_photos);
        iv_ritual_photos = findViewById(R.id.iv_ritual_photos);
        recyclerRitualPhotos = findViewById(R.id.recycler_ritual_photos);

        tv_progress_photo = findViewById(R.id.tv_progress_photo);
        rlProgressPhoto = findViewById(R.id.rl_progress_photo);
        iv_progress_photo = findViewById(R.id.iv_progress_photo);
        recyclerProgressPhoto = findViewById(R.id.recycler_progress_photo);

        tv_acceptance_report = findViewById(R.id.tv_acceptance_report);
        rlAcceptanceReport = findViewById(R.id.rl_acceptance_report);
        iv_acceptance_report = findViewById(R.id.iv_acceptance_report);
        recyclerAcceptanceReport = findViewById(R.id.recycler_acceptance_report);

        tv_offline_photo = findViewById(R.id.tv_offline_photo);
        // The id uses an el prefix, unlike the rl rows around it. The field is still a
        // RelativeLayout, so the layout view under this id must be one.
        elOfflinePhoto = findViewById(R.id.el_offline_photo);
        iv_offline_photo = findViewById(R.id.iv_offline_photo);
        recyclerOfflinePhoto = findViewById(R.id.recycler_offline_photo);

        recyclerContractSigner = findViewById(R.id.recycler_contract_signer);

        recyclerApprover = findViewById(R.id.recycler_approver);
        // This field and recycler_copy_person are looked up by the same id, so both hold one
        // RecyclerView instance. An adapter or layout manager set through either field replaces
        // the one set through the other.
        recyclerCopyPerson = findViewById(R.id.recycler_copy_person);
        // spinner_projectProgress and spinner_project_progress are bound from two different ids
        // and are separate views. Keep them apart when editing.
        spinner_projectProgress = findViewById(R.id.spinner_projectProgress);
        tv_investor_address = findViewById(R.id.tv_investor_address);
        spinner_unit_properties = findViewById(R.id.spinner_unit_properties);
        spinner_unit_address = findViewById(R.id.spinner_unit_address);
        spinner_province = findViewById(R.id.spinner_province);
        spinner_project_sponsor = findViewById(R.id.spinner_project_sponsor);


        // From here, each label TextView is followed by the input that holds its value under a
        // matching et_ id. Values are read from and written to the et_ field, not the label.
        signing_time = findViewById(R.id.signing_time);
        et_signing_time = findViewById(R.id.et_signing_time);
        agreement_investment = findViewById(R.id.agreement_investment);
        et_agreement_investment = findViewById(R.id.et_agreement_investment);
        time_performance = findViewById(R.id.time_performance);
        et_time_performance = findViewById(R.id.et_time_performance);
        funds_place = findViewById(R.id.funds_place);
        et_funds_place = findViewById(R.id.et_funds_place);
        annual_funds_place = findViewById(R.id.annual_funds_place);
        et_annual_funds_place = findViewById(R.id.et_annual_funds_place);
        fixed_place_funds = findViewById(R.id.fixed_place_funds);
        et_fixed_place_funds = findViewById(R.id.et_fixed_place_funds);
        fixed_funds_year = findViewById(R.id.fixed_funds_year);
        et_fixed_funds_year = findViewById(R.id.et_fixed_funds_year);
        rl_pre_formalities = findViewById(R.id.rl_pre_formalities);
        iv_pre_formalities = findViewById(R.id.iv_pre_formalities);
        ll_pre_formalities = findViewById(R.id.ll_pre_formalities);
        // This uses the same id as recyclerCopyPerson above, so both fields refer to one view. Any
        // change made through one field is seen through the other.
        recycler_copy_person = findViewById(R.id.recycler_copy_person);
        // Each approval item from here binds four ids in the same order: a label, a spinner, a
        // status label and a status input. Adding an item means adding all four ids to the layout.
        tv_registration = findViewById(R.id.tv_registration);
        spinner_registration = findViewById(R.id.spinner_registration);
        tv_registration_status = findViewById(R.id.tv_registration_status);
        et_registration_status = findViewById(R.id.et_registration_status);
        tv_record = findViewById(R.id.tv_record);
        spinner_record = findViewById(R.id.spinner_record);
        tv_record_status = findViewById(R.id.tv_record_status);
        et_record_status = findViewById(R.id.et_record_status);
        tv_green = findViewById(R.id.tv_green);
        spinner_green = findViewById(R.id.spinner_green);
        tv_green_status = findViewById(R.id.tv_green_status);
        et_green_status = findViewById(R.id.et_green_status);
        tv_use_land = findViewById(R.id.tv_use_land);
        spinner_use_land = findViewById(R.id.spinner_use_land);
        tv_use_land_status = findViewById(R.id.tv_use_land_status);
        et_use_land_status = findViewById(R.id.et_use_land_status);
        tv_plan = findViewById(R.id.tv_plan);
        spinner_plan = findViewById(R.id.spinner_plan);
        tv_plan_status = findViewById(R.id.tv_plan_status);
        et_plan_status = findViewById(R.id.et_plan_status);
        tv_build = findViewById(R.id.tv_build);
        spinner_build = findViewById(R.id.spinner_build);
        tv_build_status = findViewById(R.id.tv_build_status);
        et_build_status = findViewById(R.id.et_build_status);
        rl_project_construction_progress = findViewById(R.id.rl_project_construction_progress);
        ll_project_construction_progress = findViewById(R.id.ll_project_construction_progress);
        iv_project_construction_progress = findViewById(R.id.iv_project_construction_progress);
        // From here on, many layout ids start with a capital letter while their fields do not.
        // R.id names are case sensitive and must match the layout exactly, whatever the field is
        // called.
        completion_investment = findViewById(R.id.Completion_investment);
        et_Completion_investment = findViewById(R.id.et_Completion_investment);
        engineering_quantity = findViewById(R.id.Engineering_quantity);
        et_Engineering_quantity = findViewById(R.id.et_Engineering_quantity);
        start_time = findViewById(R.id.Start_time);
        et_Start_time = findViewById(R.id.et_Start_time);

        rl_forecast_benefit = findViewById(R.id.rl_forecast_benefit);
        ll_forecast_benefit = findViewById(R.id.ll_forecast_benefit);
        iv_forecast_benefit = findViewById(R.id.iv_forecast_benefit);
        total_floor_area = findViewById(R.id.Total_floor_area);
        et_Total_floor_area = findViewById(R.id.et_Total_floor_area);
        gross_floor_area = findViewById(R.id.Gross_floor_area);
        et_Gross_floor_area = findViewById(R.id.et_Gross_floor_area);
        investment_intensity = findViewById(R.id.Investment_intensity);
        et_Investment_intensity = findViewById(R.id.et_Investment_intensity);
        employment_number = findViewById(R.id.Employment_number);
        et_Employment_number = findViewById(R.id.et_Employment_number);
        gross_annual_output = findViewById(R.id.gross_annual_output);
        et_gross_annual_output = findViewById(R.id.et_gross_annual_output);
        total_tax_year = findViewById(R.id.Total_tax_year);
        et_Total_tax_year = findViewById(R.id.et_Total_tax_year);
        time_production = findViewById(R.id.Time_production);
        et_Time_production = findViewById(R.id.et_Time_production);


        obtain_employment = findViewById(R.id.Obtain_employment);
        et_Obtain_employment = findViewById(R.id.et_Obtain_employment);
        annual_output_value = findViewById(R.id.Annual_output_value);
        et_Annual_output_value = findViewById(R.id.et_Annual_output_value);
        total_tax = findViewById(R.id.Total_tax);
        et_Total_tax = findViewById(R.id.et_Total_tax);

        rl_industry_category = findViewById(R.id.rl_industry_category);
        tv_industry_category = findViewById(R.id.tv_industry_category);
        spinner_industry_category = findViewById(R.id.spinner_industry_category);

        project_construction = findViewById(R.id.project_construction);
        et_project_construction = findViewById(R.id.et_project_construction);
        project_site = findViewById(R.id.project_site);
        et_project_site = findViewById(R.id.et_project_site);

        iv_xia = findViewById(R.id.iv_xia);

        rl_handle_man = findViewById(R.id.rl_handle_man);
        rl_approve_man = findViewById(R.id.rl_approve_man);
        rl_copy_man = findViewById(R.id.rl_copy_man);
        tv_save_information = findViewById(R.id.tv_save_information);
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_refuse = findViewById(R.id.btn_refuse);
        tv_questions = findViewById(R.id.tv_questions);
        tv_supervise = findViewById(R.id.tv_supervise);

        //到款地
        rl_funds_place = findViewById(R.id.rl_funds_place);
        iv_funds_place_image = findViewById(R.id.iv_funds_place_image);
        tv_funds_place_title = findViewById(R.id.tv_funds_place_title);
        recycler_funds_place = findViewById(R.id.recycler_funds_place);

        project_promotion = findViewById(R.id.project_promotion);
        et_project_promotion = findViewById(R.id.et_project_promotion);


        rl_actual_benefit = findViewById(R.id.rl_actual_benefit);
        iv_Actual_benefit = findViewById(R.id.iv_Actual_benefit);
        ll_actual_benefit = findViewById(R.id.ll_actual_benefit);

        rl_Push = findViewById(R.id.rl_Push);
        spinner_Push = findViewById(R.id.spinner_Push);
        tv_Push = findViewById(R.id.tv_Push);

        ll_manager = findViewById(R.id.ll_manager);
        rv_manager = findViewById(R.id.rv_manager);

        // The approver handle row and its list are bound separately from recyclerApprover, under
        // their own ids.
        rlApproverHandle = findViewById(R.id.rl_approver_handle);
        recyclerApproverHandle = findViewById(R.id.recycler_approver_handle);

        rlContractTime = findViewById(R.id.rl_contract_time);
        rlPerformanceTime = findViewById(R.id.rl_performance_time);
        rlCommencementTime = findViewById(R.id.rl_commencement_time);
        rlCommissioningTime = findViewById(R.id.rl_commissioning_time);
        rlUpdateTime = findViewById(R.id.rl_update_time);

        // The field name says Options but the id says option. Only the id has to match the layout.
        rvOptionsList = findViewById(R.id.rv_option_list);

        spinnerInChina = findViewById(R.id.spinner_in_china);

        rlOutInvestorAddress = findViewById(R.id.rl_out_investor_address);

        rlAcceptanceFile = findViewById(R.id.rl_acceptance_file);
        tvAcceptanceFile = findViewById(R.id.tv_acceptance_file);
        llAcceptanceFile = findViewById(R.id.ll_acceptance_file);

        rlShareholderCertification = findViewById(R.id.rl_shareholder_certification);
        ivShareholderCertification = findViewById(R.id.iv_shareholder_certification);
        tvShareholderCertification = findViewById(R.id.tv_shareholder_certification);
        recycler_shareholder_certification = findViewById(R.id.recycler_shareholder_certification);

        fixed_investment = findViewById(R.id.fixed_investment);
        et_fixed_investment = findViewById(R.id.et_fixed_investment);

        // The registration time value is held in a TextView, not an EditText, like the other time
        // fields in this form.
        etEnterpriseRegistrationTime = findViewById(R.id.et_enterprise_registration_time);
        rl_enterprise_registration_time = findViewById(R.id.rl_enterprise_registration_time);
        enterprise_registration_time = findViewById(R.id.enterprise_registration_time);

        online_approval_project_code = findViewById(R.id.online_approval_project_code);
        et_online_approval_project_code = findViewById(R.id.et_online_approval_project_code);
    }

}
