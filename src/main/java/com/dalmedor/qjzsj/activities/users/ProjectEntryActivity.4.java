package com.dalmedor.qjzsj.activities.users;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.dalmedor.qjzsj.bean.IndustryCategoryBean;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Project entry screen. Each field's colour, enabled state and visibility
 * follows the selected project stage.
 */
public class ProjectEntryActivity extends AppCompatActivity {
    /**
     * Most fields come in pairs: a label TextView whose colour shows the state, and an input
     * (EditText or date TextView) whose enabled flag carries it. Spinners are shown or hidden
     * instead of enabled, and upload rows use a RelativeLayout's clickable flag plus an
     * ImageView's visibility.
     */
    private TextView agreement_investment;
    private TextView annual_funds_place;
    private TextView annual_output_value;
    private TextView completion_investment;
    private RelativeLayout elOfflinePhoto;
    private TextView employment_number;
    private TextView engineering_quantity;
    private TextView enterprise_registration_time;
    private TextView etEnterpriseRegistrationTime;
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
    private EditText et_agreement_investment;
    private EditText et_annual_funds_place;
    private EditText et_build_status;
    private EditText et_fixed_funds_year;
    private EditText et_fixed_investment;
    private EditText et_fixed_place_funds;
    private EditText et_funds_place;
    private EditText et_green_status;
    private EditText et_gross_annual_output;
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
    private TextView investment_intensity;
    /**
     * Combined with processFlag, this decides whether upload rows are locked at the stages where
     * they would otherwise open.
     */
    private boolean isHandle;//标识是否有处理权
    private ImageView ivShareholderCertification;
    private ImageView iv_acceptance_report;
    private ImageView iv_funds_place_image;
    private ImageView iv_investment_agreement;
    private ImageView iv_licence;
    private ImageView iv_news_reports;
    private ImageView iv_offline_photo;
    private ImageView iv_progress_photo;
    private ImageView iv_ritual_photos;
    private ImageView iv_sign_picture;
    private TextView obtain_employment;
    private TextView online_approval_project_code;
    /**
     * Only the value 2 matters here: it opens the upload rows even when isHandle is true.
     */
    private int processFlag;
    private TextView project_construction;
    private TextView project_promotion;
    private TextView project_site;
    private RecyclerView recyclerContractSigner;
    private RelativeLayout rlAcceptanceFile;
    private RelativeLayout rlAcceptanceReport;
    private RelativeLayout rlCommencementTime;
    private RelativeLayout rlCommissioningTime;
    private RelativeLayout rlContractTime;
    private RelativeLayout rlInvestmentAgreement;
    private RelativeLayout rlLicence;
    private RelativeLayout rlNewsReports;
    private RelativeLayout rlPerformanceTime;
    private RelativeLayout rlProgressPhoto;
    private RelativeLayout rlRitualPhotos;
    private RelativeLayout rlShareholderCertification;
    private RelativeLayout rlSignPicture;
    private RelativeLayout rl_funds_place;
    private RelativeLayout rl_handle_man;
    private RelativeLayout rl_investment_file;
    private RelativeLayout rl_licence_file;
    private TextView signing_time;
    private Spinner spinner_build;
    private Spinner spinner_green;
    private Spinner spinner_industry_category;
    private Spinner spinner_plan;
    private Spinner spinner_project_progress;
    private Spinner spinner_record;
    private Spinner spinner_registration;
    private Spinner spinner_use_land;
    private TextView start_time;
    private TextView time_performance;
    private TextView time_production;
    private TextView total_floor_area;
    private TextView total_tax;
    private TextView total_tax_year;
    private TextView tvAcceptanceFile;
    private TextView tvShareholderCertification;
    private TextView tv__news_reports;
    private TextView tv_acceptance_report;
    private TextView tv_build;
    private TextView tv_build_status;
    private TextView tv_funds_place_title;
    private TextView tv_green;
    private TextView tv_green_status;
    private TextView tv_industry_category;
    private TextView tv_investment_agreement;
    private TextView tv_investment_file;
    private TextView tv_licence;
    private TextView tv_licence_file;
    private TextView tv_offline_photo;
    private TextView tv_plan;
    private TextView tv_plan_status;
    private TextView tv_progress_photo;
    private TextView tv_project_progress;
    private TextView tv_record;
    private TextView tv_record_status;
    private TextView tv_registration;
    private TextView tv_registration_status;
    private TextView tv_ritual_photos;
    private TextView tv_sign_picture;
    private TextView tv_use_land;
    private TextView tv_use_land_status;
    /**
     * resetFormStatus reads this list by position, so it has to be filled before a selection is
     * handled.
     */
    private List<IndustryCategoryBean> dataDictionaryBeanList1 = new ArrayList<>();
    /**
     * Holds the last stage value matched in resetFormStatus. It starts at "5", the most locked
     * stage, and is not changed by a value that matches no case.
     */
    private String mProjectStage = "5";

    /**
     * 重置表单状态
     *
     * @param position 选中的位置
     */
    private void resetFormStatus(int position) {
        // position indexes dataDictionaryBeanList1 directly, so it must lie in 0..size()-1. An
        // empty list, or a position from a view with more items than the list, throws
        // IndexOutOfBoundsException before any view changes.
        String signStatus = dataDictionaryBeanList1.get(position).getDictionaryValue();
        // The raw value is logged before the switch, so a value that matches no case still shows
        // up in the log.
        LoggerUtils.d(signStatus);
        // Every case sets every view it touches explicitly, so the result never depends on which
        // stage was shown before. A view added to the form has to be set in all five cases;
        // otherwise it keeps whatever state the previous stage left. A value that matches no case
        // changes no view and leaves mProjectStage at its last matched stage. A null value makes
        // the String switch throw a NullPointerException.
        switch (signStatus) {
            // Stage "5" locks every field, upload row and date row, and matches the initial value
            // of mProjectStage.
            case "5":
                mProjectStage = "5";
                // #B5B5B5 marks a locked field and #666666 an open one. Disabling an input does
                // not clear its text, so values typed at a lower stage stay in place after moving
                // to a higher one.
                signing_time.setTextColor(Color.parseColor("#B5B5B5"));
                et_signing_time.setEnabled(false);
                agreement_investment.setTextColor(Color.parseColor("#B5B5B5"));
                et_agreement_investment.setEnabled(false);
                tv_industry_category.setTextColor(Color.parseColor("#B5B5B5"));
                // Spinners are hidden with GONE rather than disabled, so their row collapses.
                // Their current selection is still held while hidden.
                spinner_industry_category.setVisibility(View.GONE);
                project_construction.setTextColor(Color.parseColor("#B5B5B5"));
                et_project_construction.setEnabled(false);
                project_site.setTextColor(Color.parseColor("#B5B5B5"));
                et_project_site.setEnabled(false);
                project_promotion.setTextColor(Color.parseColor("#B5B5B5"));
                et_project_promotion.setEnabled(false);
                // Upload rows are locked by dropping clickability and hiding the icon together.
                // Changing one without the other leaves a row that looks open but ignores taps, or
                // the reverse.
                rlSignPicture.setClickable(false);
                iv_sign_picture.setVisibility(View.GONE);
                tv_sign_picture.setTextColor(Color.parseColor("#B5B5B5"));
                rlShareholderCertification.setClickable(false);
                ivShareholderCertification.setVisibility(View.GONE);
                tvShareholderCertification.setTextColor(Color.parseColor("#B5B5B5"));
                rlNewsReports.setClickable(false);
                iv_news_reports.setVisibility(View.GONE);
                tv__news_reports.setTextColor(Color.parseColor("#B5B5B5"));
                rlInvestmentAgreement.setClickable(false);
                iv_investment_agreement.setVisibility(View.GONE);
                tv_investment_agreement.setTextColor(Color.parseColor("#B5B5B5"));
                rl_funds_place.setClickable(false);
                iv_funds_place_image.setVisibility(View.GONE);
                tv_funds_place_title.setTextColor(Color.parseColor("#B5B5B5"));
                rl_investment_file.setClickable(false);
                // rl_investment_file has no icon of its own, so locking it here only greys its
                // label and drops clickability.
                tv_investment_file.setTextColor(Color.parseColor("#B5B5B5"));

                time_performance.setTextColor(Color.parseColor("#B5B5B5"));
                et_time_performance.setEnabled(false);
                funds_place.setTextColor(Color.parseColor("#B5B5B5"));
                et_funds_place.setEnabled(false);
                annual_funds_place.setTextColor(Color.parseColor("#B5B5B5"));
                et_annual_funds_place.setEnabled(false);
                fixed_investment.setTextColor(Color.parseColor("#B5B5B5"));
                et_fixed_investment.setEnabled(false);
                enterprise_registration_time.setTextColor(Color.parseColor("#B5B5B5"));
                etEnterpriseRegistrationTime.setEnabled(false);
                online_approval_project_code.setTextColor(Color.parseColor("#B5B5B5"));
                et_online_approval_project_code.setEnabled(false);
                fixed_place_funds.setTextColor(Color.parseColor("#B5B5B5"));
                et_fixed_place_funds.setEnabled(false);
                fixed_funds_year.setTextColor(Color.parseColor("#B5B5B5"));
                et_fixed_funds_year.setEnabled(false);
                tv_registration.setTextColor(Color.parseColor("#B5B5B5"));
                spinner_registration.setVisibility(View.GONE);
                tv_registration_status.setTextColor(Color.parseColor("#B5B5B5"));
                et_registration_status.setEnabled(false);
                tv_record.setTextColor(Color.parseColor("#B5B5B5"));
                spinner_record.setVisibility(View.GONE);
                tv_record_status.setTextColor(Color.parseColor("#B5B5B5"));
                et_record_status.setEnabled(false);
                tv_green.setTextColor(Color.parseColor("#B5B5B5"));
                spinner_green.setVisibility(View.GONE);
                tv_green_status.setTextColor(Color.parseColor("#B5B5B5"));
                et_green_status.setEnabled(false);
                tv_use_land.setTextColor(Color.parseColor("#B5B5B5"));
                spinner_use_land.setVisibility(View.GONE);
                tv_use_land_status.setTextColor(Color.parseColor("#B5B5B5"));
                et_use_land_status.setEnabled(false);
                tv_plan.setTextColor(Color.parseColor("#B5B5B5"));
                spinner_plan.setVisibility(View.GONE);
                tv_plan_status.setTextColor(Color.parseColor("#B5B5B5"));
                et_plan_status.setEnabled(false);
                tv_build.setTextColor(Color.parseColor("#B5B5B5"));
                spinner_build.setVisibility(View.GONE);
                tv_build_status.setTextColor(Color.parseColor("#B5B5B5"));
                et_build_status.setEnabled(false);


                completion_investment.setTextColor(Color.parseColor("#B5B5B5"));
                et_Completion_investment.setEnabled(false);
                engineering_quantity.setTextColor(Color.parseColor("#B5B5B5"));
                et_Engineering_quantity.setEnabled(false);
                tv_project_progress.setTextColor(Color.parseColor("#B5B5B5"));
                spinner_project_progress.setVisibility(View.GONE);
                start_time.setTextColor(Color.parseColor("#B5B5B5"));
                et_Start_time.setEnabled(false);
                tv_licence.setTextColor(Color.parseColor("#B5B5B5"));
                iv_licence.setVisibility(View.GONE);
                rlLicence.setClickable(false);
                // rl_licence_file, like rl_investment_file, carries no icon; only its clickable
                // flag and label colour change.
                rl_licence_file.setClickable(false);
                tv_licence_file.setTextColor(Color.parseColor("#B5B5B5"));
                tv_ritual_photos.setTextColor(Color.parseColor("#B5B5B5"));
                rlRitualPhotos.setClickable(false);
                iv_ritual_photos.setVisibility(View.GONE);
                tv_progress_photo.setTextColor(Color.parseColor("#B5B5B5"));
                rlProgressPhoto.setClickable(false);
                iv_progress_photo.setVisibility(View.GONE);

                total_floor_area.setTextColor(Color.parseColor("#B5B5B5"));
                et_Total_floor_area.setEnabled(false);

                gross_floor_area.setTextColor(Color.parseColor("#B5B5B5"));
                et_Gross_floor_area.setEnabled(false);
                investment_intensity.setTextColor(Color.parseColor("#B5B5B5"));
                et_Investment_intensity.setEnabled(false);
                employment_number.setTextColor(Color.parseColor("#B5B5B5"));
                et_Employment_number.setEnabled(false);
                gross_annual_output.setTextColor(Color.parseColor("#B5B5B5"));
                et_gross_annual_output.setEnabled(false);
                total_tax_year.setTextColor(Color.parseColor("#B5B5B5"));
                et_Total_tax_year.setEnabled(false);
                time_production.setTextColor(Color.parseColor("#B5B5B5"));
                et_Time_production.setEnabled(false);
                tv_acceptance_report.setTextColor(Color.parseColor("#B5B5B5"));
                rlAcceptanceReport.setClickable(false);
                iv_acceptance_report.setVisibility(View.GONE);
                rlAcceptanceFile.setClickable(false);
                tvAcceptanceFile.setTextColor(Color.parseColor("#B5B5B5"));
                tv_offline_photo.setTextColor(Color.parseColor("#B5B5B5"));
                elOfflinePhoto.setClickable(false);
                iv_offline_photo.setVisibility(View.GONE);
                obtain_employment.setTextColor(Color.parseColor("#B5B5B5"));
                et_Obtain_employment.setEnabled(false);
                annual_output_value.setTextColor(Color.parseColor("#B5B5B5"));
                et_Annual_output_value.setEnabled(false);
                total_tax.setTextColor(Color.parseColor("#B5B5B5"));
                et_Total_tax.setEnabled(false);

                // The four date rows open one per stage as the stage number falls: none at 5,
                // contract at 4, performance added at 3, commencement added at 2, commissioning
                // added at 1. These rows are not subject to the isHandle/processFlag gate.
                // Attaching a click listener to any of these rows after this call makes it
                // clickable again, because setOnClickListener sets clickable to true.
                rlContractTime.setClickable(false);
                rlPerformanceTime.setClickable(false);
                rlCommencementTime.setClickable(false);
                rlCommissioningTime.setClickable(false);
                rl_handle_man.setVisibility(View.VISIBLE);
                recyclerContractSigner.setVisibility(View.VISIBLE);

                break;
            // Stage "4" opens the signing details: signing time, agreement investment, industry
            // category, construction and site, and the signing-stage uploads. Project promotion,
            // the performance block and everything after stay locked.
            case "4":
                mProjectStage = "4";
                signing_time.setTextColor(Color.parseColor("#666666"));
                et_signing_time.setEnabled(true);
                agreement_investment.setTextColor(Color.parseColor("#666666"));
                et_agreement_investment.setEnabled(true);
                tv_industry_category.setTextColor(Color.parseColor("#666666"));
                spinner_industry_category.setVisibility(View.VISIBLE);
                project_construction.setTextColor(Color.parseColor("#666666"));
                et_project_construction.setEnabled(true);
                project_site.setTextColor(Color.parseColor("#666666"));
                et_project_site.setEnabled(true);
                // Project promotion opens only from stage 3 down, so it stays grey here even
                // though the fields around it are open.
                project_promotion.setTextColor(Color.parseColor("#B5B5B5"));
                et_project_promotion.setEnabled(false);
                // At stage 4 the funds-in-place upload row stays locked whatever isHandle and
                // processFlag hold. From stage 3 down it goes through the gate.
                rl_funds_place.setClickable(false);
                iv_funds_place_image.setVisibility(View.GONE);
                tv_funds_place_title.setTextColor(Color.parseColor("#B5B5B5"));
                // Upload rows follow this gate: they lock (not clickable, icon GONE) only when
                // isHandle is true and processFlag is not 2. For example, isHandle = true with
                // processFlag = 1 locks the row; isHandle = true with processFlag = 2 opens it;
                // isHandle = false always opens it. The label colour beside each row is set to
                // #666666 whatever the gate decides. Editable text fields ignore the gate and
                // follow the stage alone.
                if (isHandle && processFlag != 2) {
                    rlSignPicture.setClickable(false);
                    iv_sign_picture.setVisibility(View.GONE);
                } else {
                    rlSignPicture.setClickable(true);
                    iv_sign_picture.setVisibility(View.VISIBLE);
                }
                tv_sign_picture.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rlShareholderCertification.setClickable(false);
                    ivShareholderCertification.setVisibility(View.GONE);
                } else {
                    rlShareholderCertification.setClickable(true);
                    ivShareholderCertification.setVisibility(View.VISIBLE);
                }
                tvShareholderCertification.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rl_investment_file.setClickable(false);
                } else {
                    rl_investment_file.setClickable(true);
                }
                if (isHandle && processFlag != 2) {
                    rlNewsReports.setClickable(false);
                    iv_news_reports.setVisibility(View.GONE);
                } else {
                    rlNewsReports.setClickable(true);
                    iv_news_reports.setVisibility(View.VISIBLE);
                }
                tv__news_reports.setTextColor(Color.parseColor("#666666"));

                if (isHandle && processFlag != 2) {
                    rlInvestmentAgreement.setClickable(false);
                    iv_investment_agreement.setVisibility(View.GONE);
                } else {
                    rlInvestmentAgreement.setClickable(true);
                    iv_investment_agreement.setVisibility(View.VISIBLE);
                }
                tv_investment_agreement.setTextColor(Color.parseColor("#666666"));
                tv_investment_file.setTextColor(Color.parseColor("#666666"));
                // At stage 4 the whole performance, funding and approval block stays locked, along
                // with everything below it.
                time_performance.setTextColor(Color.parseColor("#B5B5B5"));
                et_time_performance.setEnabled(false);
                funds_place.setTextColor(Color.parseColor("#B5B5B5"));
                et_funds_place.setEnabled(false);
                annual_funds_place.setTextColor(Color.parseColor("#B5B5B5"));
                et_annual_funds_place.setEnabled(false);
                fixed_investment.setTextColor(Color.parseColor("#B5B5B5"));
                et_fixed_investment.setEnabled(false);
                enterprise_registration_time.setTextColor(Color.parseColor("#B5B5B5"));
                etEnterpriseRegistrationTime.setEnabled(false);
                online_approval_project_code.setTextColor(Color.parseColor("#B5B5B5"));
                et_online_approval_project_code.setEnabled(false);
                fixed_place_funds.setTextColor(Color.parseColor("#B5B5B5"));
                et_fixed_place_funds.setEnabled(false);
                fixed_funds_year.setTextColor(Color.parseColor("#B5B5B5"));
                et_fixed_funds_year.setEnabled(false);
                tv_registration.setTextColor(Color.parseColor("#B5B5B5"));
                spinner_registration.setVisibility(View.GONE);
                tv_registration_status.setTextColor(Color.parseColor("#B5B5B5"));
                et_registration_status.setEnabled(false);
                tv_record.setTextColor(Color.parseColor("#B5B5B5"));
                spinner_record.setVisibility(View.GONE);
                tv_record_status.setTextColor(Color.parseColor("#B5B5B5"));
                et_record_status.setEnabled(false);
                tv_green.setTextColor(Color.parseColor("#B5B5B5"));
                spinner_green.setVisibility(View.GONE);
                tv_green_status.setTextColor(Color.parseColor("#B5B5B5"));
                et_green_status.setEnabled(false);
                tv_use_land.setTextColor(Color.parseColor("#B5B5B5"));
                spinner_use_land.setVisibility(View.GONE);
                tv_use_land_status.setTextColor(Color.parseColor("#B5B5B5"));
                et_use_land_status.setEnabled(false);
                tv_plan.setTextColor(Color.parseColor("#B5B5B5"));
                spinner_plan.setVisibility(View.GONE);
                tv_plan_status.setTextColor(Color.parseColor("#B5B5B5"));
                et_plan_status.setEnabled(false);
                tv_build.setTextColor(Color.parseColor("#B5B5B5"));
                spinner_build.setVisibility(View.GONE);
                tv_build_status.setTextColor(Color.parseColor("#B5B5B5"));
                et_build_status.setEnabled(false);


                completion_investment.setTextColor(Color.parseColor("#B5B5B5"));
                et_Completion_investment.setEnabled(false);
                engineering_quantity.setTextColor(Color.parseColor("#B5B5B5"));
                et_Engineering_quantity.setEnabled(false);
                tv_project_progress.setTextColor(Color.parseColor("#B5B5B5"));
                spinner_project_progress.setVisibility(View.GONE);
                start_time.setTextColor(Color.parseColor("#B5B5B5"));
                et_Start_time.setEnabled(false);
                tv_licence.setTextColor(Color.parseColor("#B5B5B5"));
                iv_licence.setVisibility(View.GONE);
                rlLicence.setClickable(false);
                rl_licence_file.setClickable(false);
                tv_licence_file.setTextColor(Color.parseColor("#B5B5B5"));
                tv_ritual_photos.setTextColor(Color.parseColor("#B5B5B5"));
                rlRitualPhotos.setClickable(false);
                iv_ritual_photos.setVisibility(View.GONE);
                tv_progress_photo.setTextColor(Color.parseColor("#B5B5B5"));
                rlProgressPhoto.setClickable(false);
                iv_progress_photo.setVisibility(View.GONE);

                total_floor_area.setTextColor(Color.parseColor("#B5B5B5"));
                et_Total_floor_area.setEnabled(false);

                gross_floor_area.setTextColor(Color.parseColor("#B5B5B5"));
                et_Gross_floor_area.setEnabled(false);
                investment_intensity.setTextColor(Color.parseColor("#B5B5B5"));
                et_Investment_intensity.setEnabled(false);
                employment_number.setTextColor(Color.parseColor("#B5B5B5"));
                et_Employment_number.setEnabled(false);
                gross_annual_output.setTextColor(Color.parseColor("#B5B5B5"));
                et_gross_annual_output.setEnabled(false);
                total_tax_year.setTextColor(Color.parseColor("#B5B5B5"));
                et_Total_tax_year.setEnabled(false);
                time_production.setTextColor(Color.parseColor("#B5B5B5"));
                et_Time_production.setEnabled(false);
                tv_acceptance_report.setTextColor(Color.parseColor("#B5B5B5"));
                rlAcceptanceReport.setClickable(false);
                iv_acceptance_report.setVisibility(View.GONE);
                rlAcceptanceFile.setClickable(false);
                tvAcceptanceFile.setTextColor(Color.parseColor("#B5B5B5"));
                tv_offline_photo.setTextColor(Color.parseColor("#B5B5B5"));
                elOfflinePhoto.setClickable(false);
                iv_offline_photo.setVisibility(View.GONE);
                obtain_employment.setTextColor(Color.parseColor("#B5B5B5"));
                et_Obtain_employment.setEnabled(false);
                annual_output_value.setTextColor(Color.parseColor("#B5B5B5"));
                et_Annual_output_value.setEnabled(false);
                total_tax.setTextColor(Color.parseColor("#B5B5B5"));
                et_Total_tax.setEnabled(false);

                // Only the contract date row opens at stage 4. Performance, commencement and
                // commissioning stay locked until stages 3, 2 and 1.
                rlContractTime.setClickable(true);
                rlPerformanceTime.setClickable(false);
                rlCommencementTime.setClickable(false);
                rlCommissioningTime.setClickable(false);
                rl_handle_man.setVisibility(View.VISIBLE);
                recyclerContractSigner.setVisibility(View.VISIBLE);
                break;
            // Stage "3" adds project promotion, the funds-in-place upload, the performance and
            // funding fields, the approval spinners with their status inputs, completion
            // investment, engineering quantity and the progress spinner.
            case "3":
                mProjectStage = "3";
                signing_time.setTextColor(Color.parseColor("#666666"));
                et_signing_time.setEnabled(true);
                agreement_investment.setTextColor(Color.parseColor("#666666"));
                et_agreement_investment.setEnabled(true);
                tv_industry_category.setTextColor(Color.parseColor("#666666"));
                spinner_industry_category.setVisibility(View.VISIBLE);
                project_construction.setTextColor(Color.parseColor("#666666"));
                et_project_construction.setEnabled(true);
                project_site.setTextColor(Color.parseColor("#666666"));
                et_project_site.setEnabled(true);
                project_promotion.setTextColor(Color.parseColor("#666666"));
                et_project_promotion.setEnabled(true);
                if (isHandle && processFlag != 2) {
                    rlSignPicture.setClickable(false);
                    iv_sign_picture.setVisibility(View.GONE);
                } else {
                    rlSignPicture.setClickable(true);
                    iv_sign_picture.setVisibility(View.VISIBLE);
                }
                tv_sign_picture.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rlShareholderCertification.setClickable(false);
                    ivShareholderCertification.setVisibility(View.GONE);
                } else {
                    rlShareholderCertification.setClickable(true);
                    ivShareholderCertification.setVisibility(View.VISIBLE);
                }
                tvShareholderCertification.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rl_funds_place.setClickable(false);
                    iv_funds_place_image.setVisibility(View.GONE);
                } else {
                    rl_funds_place.setClickable(true);
                    iv_funds_place_image.setVisibility(View.VISIBLE);
                }
                // At stage 3 and below this label is #666666 even when the gate above locks the
                // row.
                tv_funds_place_title.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rlNewsReports.setClickable(false);
                    iv_news_reports.setVisibility(View.GONE);
                } else {
                    rlNewsReports.setClickable(true);
                    iv_news_reports.setVisibility(View.VISIBLE);
                }
                tv__news_reports.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rlInvestmentAgreement.setClickable(false);
                    iv_investment_agreement.setVisibility(View.GONE);
                } else {
                    rlInvestmentAgreement.setClickable(true);
                    iv_investment_agreement.setVisibility(View.VISIBLE);
                }

                if (isHandle && processFlag != 2) {
                    rl_investment_file.setClickable(false);
                } else {
                    rl_investment_file.setClickable(true);
                }
                tv_investment_file.setTextColor(Color.parseColor("#666666"));
                tv_investment_agreement.setTextColor(Color.parseColor("#666666"));
                tv_investment_file.setTextColor(Color.parseColor("#666666"));

                time_performance.setTextColor(Color.parseColor("#666666"));
                et_time_performance.setEnabled(true);
                funds_place.setTextColor(Color.parseColor("#666666"));
                et_funds_place.setEnabled(true);
                annual_funds_place.setTextColor(Color.parseColor("#666666"));
                et_annual_funds_place.setEnabled(true);
                fixed_investment.setTextColor(Color.parseColor("#666666"));
                et_fixed_investment.setEnabled(true);
                enterprise_registration_time.setTextColor(Color.parseColor("#666666"));
                etEnterpriseRegistrationTime.setEnabled(true);
                online_approval_project_code.setTextColor(Color.parseColor("#666666"));
                et_online_approval_project_code.setEnabled(true);
                fixed_place_funds.setTextColor(Color.parseColor("#666666"));
                et_fixed_place_funds.setEnabled(true);
                fixed_funds_year.setTextColor(Color.parseColor("#666666"));
                et_fixed_funds_year.setEnabled(true);
                // The six approval spinner labels (registration, record, green, land use, plan,
                // build) use #F7657C rather than #666666 when open. They are grey at stages 5 and
                // 4 and open from stage 3 down.
                tv_registration.setTextColor(Color.parseColor("#F7657C"));
                spinner_registration.setVisibility(View.VISIBLE);
                tv_registration_status.setTextColor(Color.parseColor("#666666"));
                et_registration_status.setEnabled(true);
                tv_record.setTextColor(Color.parseColor("#F7657C"));
                spinner_record.setVisibility(View.VISIBLE);
                tv_record_status.setTextColor(Color.parseColor("#666666"));
                et_record_status.setEnabled(true);
                tv_green.setTextColor(Color.parseColor("#F7657C"));
                spinner_green.setVisibility(View.VISIBLE);
                tv_green_status.setTextColor(Color.parseColor("#666666"));
                et_green_status.setEnabled(true);
                tv_use_land.setTextColor(Color.parseColor("#F7657C"));
                spinner_use_land.setVisibility(View.VISIBLE);
                tv_use_land_status.setTextColor(Color.parseColor("#666666"));
                et_use_land_status.setEnabled(true);
                tv_plan.setTextColor(Color.parseColor("#F7657C"));
                spinner_plan.setVisibility(View.VISIBLE);
                tv_plan_status.setTextColor(Color.parseColor("#666666"));
                et_plan_status.setEnabled(true);
                tv_build.setTextColor(Color.parseColor("#F7657C"));
                spinner_build.setVisibility(View.VISIBLE);
                tv_build_status.setTextColor(Color.parseColor("#666666"));
                et_build_status.setEnabled(true);

                completion_investment.setTextColor(Color.parseColor("#666666"));
                et_Completion_investment.setEnabled(true);
                engineering_quantity.setTextColor(Color.parseColor("#666666"));
                et_Engineering_quantity.setEnabled(true);
                tv_project_progress.setTextColor(Color.parseColor("#666666"));
                spinner_project_progress.setVisibility(View.VISIBLE);
                // At stage 3 start time, the licence, ritual and progress photos, the floor-area
                // and output figures, and the acceptance block all remain locked.
                start_time.setTextColor(Color.parseColor("#B5B5B5"));
                et_Start_time.setEnabled(false);
                tv_licence.setTextColor(Color.parseColor("#B5B5B5"));
                iv_licence.setVisibility(View.GONE);
                rlLicence.setClickable(false);
                rl_licence_file.setClickable(false);
                tv_licence_file.setTextColor(Color.parseColor("#B5B5B5"));
                tv_ritual_photos.setTextColor(Color.parseColor("#B5B5B5"));
                rlRitualPhotos.setClickable(false);
                iv_ritual_photos.setVisibility(View.GONE);
                tv_progress_photo.setTextColor(Color.parseColor("#B5B5B5"));
                rlProgressPhoto.setClickable(false);
                iv_progress_photo.setVisibility(View.GONE);

                total_floor_area.setTextColor(Color.parseColor("#B5B5B5"));
                et_Total_floor_area.setEnabled(false);

                gross_floor_area.setTextColor(Color.parseColor("#B5B5B5"));
                et_Gross_floor_area.setEnabled(false);
                investment_intensity.setTextColor(Color.parseColor("#B5B5B5"));
                et_Investment_intensity.setEnabled(false);
                employment_number.setTextColor(Color.parseColor("#B5B5B5"));
                et_Employment_number.setEnabled(false);
                gross_annual_output.setTextColor(Color.parseColor("#B5B5B5"));
                et_gross_annual_output.setEnabled(false);
                total_tax_year.setTextColor(Color.parseColor("#B5B5B5"));
                et_Total_tax_year.setEnabled(false);
                time_production.setTextColor(Color.parseColor("#B5B5B5"));
                et_Time_production.setEnabled(false);
                tv_acceptance_report.setTextColor(Color.parseColor("#B5B5B5"));
                rlAcceptanceReport.setClickable(false);
                iv_acceptance_report.setVisibility(View.GONE);
                rlAcceptanceFile.setClickable(false);
                tvAcceptanceFile.setTextColor(Color.parseColor("#B5B5B5"));
                tv_offline_photo.setTextColor(Color.parseColor("#B5B5B5"));
                elOfflinePhoto.setClickable(false);
                iv_offline_photo.setVisibility(View.GONE);
                obtain_employment.setTextColor(Color.parseColor("#B5B5B5"));
                et_Obtain_employment.setEnabled(false);
                annual_output_value.setTextColor(Color.parseColor("#B5B5B5"));
                et_Annual_output_value.setEnabled(false);
                total_tax.setTextColor(Color.parseColor("#B5B5B5"));
                et_Total_tax.setEnabled(false);


                rlContractTime.setClickable(true);
                rlPerformanceTime.setClickable(true);
                rlCommencementTime.setClickable(false);
                rlCommissioningTime.setClickable(false);
                rl_handle_man.setVisibility(View.VISIBLE);
                recyclerContractSigner.setVisibility(View.VISIBLE);
                break;
            // Stage "2" adds start time, the licence, ritual and progress photo uploads, and the
            // floor-area, intensity, employment, output and yearly tax inputs. Production time,
            // acceptance, offline photo and the final employment, output and tax figures stay
            // locked.
            case "2":
                mProjectStage = "2";
                signing_time.setTextColor(Color.parseColor("#666666"));
                et_signing_time.setEnabled(true);
                agreement_investment.setTextColor(Color.parseColor("#666666"));
                et_agreement_investment.setEnabled(true);
                tv_industry_category.setTextColor(Color.parseColor("#666666"));
                spinner_industry_category.setVisibility(View.VISIBLE);
                project_construction.setTextColor(Color.parseColor("#666666"));
                et_project_construction.setEnabled(true);
                project_site.setTextColor(Color.parseColor("#666666"));
                et_project_site.setEnabled(true);
                project_promotion.setTextColor(Color.parseColor("#666666"));
                et_project_promotion.setEnabled(true);
                if (isHandle && processFlag != 2) {
                    rlSignPicture.setClickable(false);
                    iv_sign_picture.setVisibility(View.GONE);
                } else {
                    rlSignPicture.setClickable(true);
                    iv_sign_picture.setVisibility(View.VISIBLE);
                }
                tv_sign_picture.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rlShareholderCertification.setClickable(false);
                    ivShareholderCertification.setVisibility(View.GONE);
                } else {
                    rlShareholderCertification.setClickable(true);
                    ivShareholderCertification.setVisibility(View.VISIBLE);
                }
                tvShareholderCertification.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rl_funds_place.setClickable(false);
                    iv_funds_place_image.setVisibility(View.GONE);
                } else {
                    rl_funds_place.setClickable(true);
                    iv_funds_place_image.setVisibility(View.VISIBLE);
                }
                tv_funds_place_title.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rlNewsReports.setClickable(false);
                    iv_news_reports.setVisibility(View.GONE);
                } else {
                    rlNewsReports.setClickable(true);
                    iv_news_reports.setVisibility(View.VISIBLE);
                }
                tv__news_reports.setTextColor(Color.parseColor("#666666"));

                if (isHandle && processFlag != 2) {
                    rlInvestmentAgreement.setClickable(false);
                    iv_investment_agreement.setVisibility(View.GONE);
                } else {
                    rlInvestmentAgreement.setClickable(true);
                    iv_investment_agreement.setVisibility(View.VISIBLE);
                }
                if (isHandle && processFlag != 2) {
                    rl_investment_file.setClickable(false);
                } else {
                    rl_investment_file.setClickable(true);
                }
                tv_investment_file.setTextColor(Color.parseColor("#666666"));
                tv_investment_agreement.setTextColor(Color.parseColor("#666666"));

                time_performance.setTextColor(Color.parseColor("#666666"));
                et_time_performance.setEnabled(true);
                funds_place.setTextColor(Color.parseColor("#666666"));
                et_funds_place.setEnabled(true);
                annual_funds_place.setTextColor(Color.parseColor("#666666"));
                et_annual_funds_place.setEnabled(true);
                fixed_investment.setTextColor(Color.parseColor("#666666"));
                et_fixed_investment.setEnabled(true);
                enterprise_registration_time.setTextColor(Color.parseColor("#666666"));
                etEnterpriseRegistrationTime.setEnabled(true);
                online_approval_project_code.setTextColor(Color.parseColor("#666666"));
                et_online_approval_project_code.setEnabled(true);
                fixed_place_funds.setTextColor(Color.parseColor("#666666"));
                et_fixed_place_funds.setEnabled(true);
                fixed_funds_year.setTextColor(Color.parseColor("#666666"));
                et_fixed_funds_year.setEnabled(true);
                tv_registration.setTextColor(Color.parseColor("#F7657C"));
                spinner_registration.setVisibility(View.VISIBLE);
                tv_registration_status.setTextColor(Color.parseColor("#666666"));
                et_registration_status.setEnabled(true);
                tv_record.setTextColor(Color.parseColor("#F7657C"));
                spinner_record.setVisibility(View.VISIBLE);
                tv_record_status.setTextColor(Color.parseColor("#666666"));
                et_record_status.setEnabled(true);
                tv_green.setTextColor(Color.parseColor("#F7657C"));
                spinner_green.setVisibility(View.VISIBLE);
                tv_green_status.setTextColor(Color.parseColor("#666666"));
                et_green_status.setEnabled(true);
                tv_use_land.setTextColor(Color.parseColor("#F7657C"));
                spinner_use_land.setVisibility(View.VISIBLE);
                tv_use_land_status.setTextColor(Color.parseColor("#666666"));
                et_use_land_status.setEnabled(true);
                tv_plan.setTextColor(Color.parseColor("#F7657C"));
                spinner_plan.setVisibility(View.VISIBLE);
                tv_plan_status.setTextColor(Color.parseColor("#666666"));
                et_plan_status.setEnabled(true);
                tv_build.setTextColor(Color.parseColor("#F7657C"));
                spinner_build.setVisibility(View.VISIBLE);
                tv_build_status.setTextColor(Color.parseColor("#666666"));
                et_build_status.setEnabled(true);

                completion_investment.setTextColor(Color.parseColor("#666666"));
                et_Completion_investment.setEnabled(true);
                engineering_quantity.setTextColor(Color.parseColor("#666666"));
                et_Engineering_quantity.setEnabled(true);
                tv_project_progress.setTextColor(Color.parseColor("#666666"));
                spinner_project_progress.setVisibility(View.VISIBLE);
                start_time.setTextColor(Color.parseColor("#666666"));
                et_Start_time.setEnabled(true);
                tv_licence.setTextColor(Color.parseColor("#666666"));
                // The licence row gates its icon and its clickable flag together. The licence file
                // row below it gates only its clickable flag, because it has no icon.
                if (isHandle && processFlag != 2) {
                    iv_licence.setVisibility(View.GONE);
                    rlLicence.setClickable(false);
                } else {
                    iv_licence.setVisibility(View.VISIBLE);
                    rlLicence.setClickable(true);
                }
                if (isHandle && processFlag != 2) {
                    rl_licence_file.setClickable(false);
                } else {
                    rl_licence_file.setClickable(true);
                }
                tv_licence_file.setTextColor(Color.parseColor("#666666"));
                tv_ritual_photos.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rlRitualPhotos.setClickable(false);
                    iv_ritual_photos.setVisibility(View.GONE);
                } else {
                    rlRitualPhotos.setClickable(true);
                    iv_ritual_photos.setVisibility(View.VISIBLE);
                }
                tv_progress_photo.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rlProgressPhoto.setClickable(false);
                    iv_progress_photo.setVisibility(View.GONE);
                } else {
                    rlProgressPhoto.setClickable(true);
                    iv_progress_photo.setVisibility(View.VISIBLE);
                }
                total_floor_area.setTextColor(Color.parseColor("#666666"));
                et_Total_floor_area.setEnabled(true);
                gross_floor_area.setTextColor(Color.parseColor("#666666"));
                et_Gross_floor_area.setEnabled(true);
                investment_intensity.setTextColor(Color.parseColor("#666666"));
                et_Investment_intensity.setEnabled(true);
                employment_number.setTextColor(Color.parseColor("#666666"));
                et_Employment_number.setEnabled(true);
                gross_annual_output.setTextColor(Color.parseColor("#666666"));
                et_gross_annual_output.setEnabled(true);
                total_tax_year.setTextColor(Color.parseColor("#666666"));
                et_Total_tax_year.setEnabled(true);
                // Production time and the acceptance and offline-photo section open only at stage
                // 1.
                time_production.setTextColor(Color.parseColor("#B5B5B5"));
                et_Time_production.setEnabled(false);
                tv_acceptance_report.setTextColor(Color.parseColor("#B5B5B5"));
                rlAcceptanceReport.setClickable(false);
                iv_acceptance_report.setVisibility(View.GONE);
                rlAcceptanceFile.setClickable(false);
                tvAcceptanceFile.setTextColor(Color.parseColor("#B5B5B5"));
                tv_offline_photo.setTextColor(Color.parseColor("#B5B5B5"));
                elOfflinePhoto.setClickable(false);
                iv_offline_photo.setVisibility(View.GONE);
                obtain_employment.setTextColor(Color.parseColor("#B5B5B5"));
                et_Obtain_employment.setEnabled(false);
                annual_output_value.setTextColor(Color.parseColor("#B5B5B5"));
                et_Annual_output_value.setEnabled(false);
                total_tax.setTextColor(Color.parseColor("#B5B5B5"));
                et_Total_tax.setEnabled(false);


                rlContractTime.setClickable(true);
                rlPerformanceTime.setClickable(true);
                rlCommencementTime.setClickable(true);
                rlCommissioningTime.setClickable(false);
                rl_handle_man.setVisibility(View.VISIBLE);
                recyclerContractSigner.setVisibility(View.VISIBLE);
                break;
            // Stage "1" opens every field, and every upload row subject to the gate.
            case "1":
                mProjectStage = "1";
                signing_time.setTextColor(Color.parseColor("#666666"));
                et_signing_time.setEnabled(true);
                agreement_investment.setTextColor(Color.parseColor("#666666"));
                et_agreement_investment.setEnabled(true);
                tv_industry_category.setTextColor(Color.parseColor("#666666"));
                spinner_industry_category.setVisibility(View.VISIBLE);
                project_construction.setTextColor(Color.parseColor("#666666"));
                et_project_construction.setEnabled(true);
                project_site.setTextColor(Color.parseColor("#666666"));
                et_project_site.setEnabled(true);
                project_promotion.setTextColor(Color.parseColor("#666666"));
                et_project_promotion.setEnabled(true);
                if (isHandle && processFlag != 2) {
                    rlSignPicture.setClickable(false);
                    iv_sign_picture.setVisibility(View.GONE);
                } else {
                    rlSignPicture.setClickable(true);
                    iv_sign_picture.setVisibility(View.VISIBLE);
                }
                tv_sign_picture.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rlShareholderCertification.setClickable(false);
                    ivShareholderCertification.setVisibility(View.GONE);
                } else {
                    rlShareholderCertification.setClickable(true);
                    ivShareholderCertification.setVisibility(View.VISIBLE);
                }
                tvShareholderCertification.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rl_funds_place.setClickable(false);
                    iv_funds_place_image.setVisibility(View.GONE);
                } else {
                    rl_funds_place.setClickable(true);
                    iv_funds_place_image.setVisibility(View.VISIBLE);
                }
                tv_funds_place_title.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rlNewsReports.setClickable(false);
                    iv_news_reports.setVisibility(View.GONE);
                } else {
                    rlNewsReports.setClickable(true);
                    iv_news_reports.setVisibility(View.VISIBLE);
                }
                tv__news_reports.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rlInvestmentAgreement.setClickable(false);
                    iv_investment_agreement.setVisibility(View.GONE);
                } else {
                    rlInvestmentAgreement.setClickable(true);
                    iv_investment_agreement.setVisibility(View.VISIBLE);
                }
                if (isHandle && processFlag != 2) {
                    rl_investment_file.setClickable(false);
                } else {
                    rl_investment_file.setClickable(true);
                }
                tv_investment_file.setTextColor(Color.parseColor("#666666"));
                tv_investment_agreement.setTextColor(Color.parseColor("#666666"));

                time_performance.setTextColor(Color.parseColor("#666666"));
                et_time_performance.setEnabled(true);
                funds_place.setTextColor(Color.parseColor("#666666"));
                et_funds_place.setEnabled(true);
                annual_funds_place.setTextColor(Color.parseColor("#666666"));
                et_annual_funds_place.setEnabled(true);
                fixed_investment.setTextColor(Color.parseColor("#666666"));
                et_fixed_investment.setEnabled(true);
                enterprise_registration_time.setTextColor(Color.parseColor("#666666"));
                etEnterpriseRegistrationTime.setEnabled(true);
                online_approval_project_code.setTextColor(Color.parseColor("#666666"));
                et_online_approval_project_code.setEnabled(true);
                fixed_place_funds.setTextColor(Color.parseColor("#666666"));
                et_fixed_place_funds.setEnabled(true);
                fixed_funds_year.setTextColor(Color.parseColor("#666666"));
                et_fixed_funds_year.setEnabled(true);
                tv_registration.setTextColor(Color.parseColor("#F7657C"));
                spinner_registration.setVisibility(View.VISIBLE);
                tv_registration_status.setTextColor(Color.parseColor("#666666"));
                et_registration_status.setEnabled(true);
                tv_record.setTextColor(Color.parseColor("#F7657C"));
                spinner_record.setVisibility(View.VISIBLE);
                tv_record_status.setTextColor(Color.parseColor("#666666"));
                et_record_status.setEnabled(true);
                tv_green.setTextColor(Color.parseColor("#F7657C"));
                spinner_green.setVisibility(View.VISIBLE);
                tv_green_status.setTextColor(Color.parseColor("#666666"));
                et_green_status.setEnabled(true);
                tv_use_land.setTextColor(Color.parseColor("#F7657C"));
                spinner_use_land.setVisibility(View.VISIBLE);
                tv_use_land_status.setTextColor(Color.parseColor("#666666"));
                et_use_land_status.setEnabled(true);
                tv_plan.setTextColor(Color.parseColor("#F7657C"));
                spinner_plan.setVisibility(View.VISIBLE);
                tv_plan_status.setTextColor(Color.parseColor("#666666"));
                et_plan_status.setEnabled(true);
                tv_build.setTextColor(Color.parseColor("#F7657C"));
                spinner_build.setVisibility(View.VISIBLE);
                tv_build_status.setTextColor(Color.parseColor("#666666"));
                et_build_status.setEnabled(true);

                completion_investment.setTextColor(Color.parseColor("#666666"));
                et_Completion_investment.setEnabled(true);
                engineering_quantity.setTextColor(Color.parseColor("#666666"));
                et_Engineering_quantity.setEnabled(true);
                tv_project_progress.setTextColor(Color.parseColor("#666666"));
                spinner_project_progress.setVisibility(View.VISIBLE);
                start_time.setTextColor(Color.parseColor("#666666"));
                et_Start_time.setEnabled(true);
                tv_licence.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    iv_licence.setVisibility(View.GONE);
                    rlLicence.setClickable(false);
                } else {
                    iv_licence.setVisibility(View.VISIBLE);
                    rlLicence.setClickable(true);
                }
                if (isHandle && processFlag != 2) {
                    rl_licence_file.setClickable(false);
                } else {
                    rl_licence_file.setClickable(true);
                }
                tv_licence_file.setTextColor(Color.parseColor("#666666"));
                tv_ritual_photos.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rlRitualPhotos.setClickable(false);
                    iv_ritual_photos.setVisibility(View.GONE);
                } else {
                    rlRitualPhotos.setClickable(true);
                    iv_ritual_photos.setVisibility(View.VISIBLE);
                }
                tv_progress_photo.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    rlProgressPhoto.setClickable(false);
                    iv_progress_photo.setVisibility(View.GONE);
                } else {
                    rlProgressPhoto.setClickable(true);
                    iv_progress_photo.setVisibility(View.VISIBLE);
                }
                total_floor_area.setTextColor(Color.parseColor("#666666"));
                et_Total_floor_area.setEnabled(true);
                gross_floor_area.setTextColor(Color.parseColor("#666666"));
                et_Gross_floor_area.setEnabled(true);
                investment_intensity.setTextColor(Color.parseColor("#666666"));
                et_Investment_intensity.setEnabled(true);
                employment_number.setTextColor(Color.parseColor("#666666"));
                et_Employment_number.setEnabled(true);
                gross_annual_output.setTextColor(Color.parseColor("#666666"));
                et_gross_annual_output.setEnabled(true);
                total_tax_year.setTextColor(Color.parseColor("#666666"));
                et_Total_tax_year.setEnabled(true);
                time_production.setTextColor(Color.parseColor("#666666"));
                et_Time_production.setEnabled(true);
                tv_acceptance_report.setTextColor(Color.parseColor("#666666"));
                // The acceptance report and offline photo uploads are gated only at stage 1; at
                // every other stage they are locked outright.
                if (isHandle && processFlag != 2) {
                    rlAcceptanceReport.setClickable(false);
                    iv_acceptance_report.setVisibility(View.GONE);
                } else {
                    rlAcceptanceReport.setClickable(true);
                    iv_acceptance_report.setVisibility(View.VISIBLE);
                }
                if (isHandle && processFlag != 2) {
                    rlAcceptanceFile.setClickable(false);
                } else {
                    rlAcceptanceFile.setClickable(true);
                }
                tvAcceptanceFile.setTextColor(Color.parseColor("#666666"));
                tvAcceptanceFile.setTextColor(Color.parseColor("#666666"));
                tv_offline_photo.setTextColor(Color.parseColor("#666666"));
                if (isHandle && processFlag != 2) {
                    elOfflinePhoto.setClickable(false);
                    iv_offline_photo.setVisibility(View.GONE);
                } else {
                    elOfflinePhoto.setClickable(true);
                    iv_offline_photo.setVisibility(View.VISIBLE);
                }
                obtain_employment.setTextColor(Color.parseColor("#666666"));
                et_Obtain_employment.setEnabled(true);
                annual_output_value.setTextColor(Color.parseColor("#666666"));
                et_Annual_output_value.setEnabled(true);
                total_tax.setTextColor(Color.parseColor("#666666"));
                et_Total_tax.setEnabled(true);


                rlContractTime.setClickable(true);
                rlPerformanceTime.setClickable(true);
                rlCommencementTime.setClickable(true);
                rlCommissioningTime.setClickable(true);
                // Stage 1 is the only stage that hides the handler row and the contract-signer
                // list. Stages 5 to 2 all set them VISIBLE, so going back from 1 to any other
                // stage shows them again.
                rl_handle_man.setVisibility(View.GONE);
                recyclerContractSigner.setVisibility(View.GONE);
                break;
        }
    }

}
