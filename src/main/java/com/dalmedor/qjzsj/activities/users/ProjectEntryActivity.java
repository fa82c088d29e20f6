package com.dalmedor.qjzsj.activities.users;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.dalmedor.qjzsj.adapter.CheckOptionsAdapter;
import com.dalmedor.qjzsj.adapter.DropDownAdapter;
import com.dalmedor.qjzsj.adapter.ImgListAdapter;
import com.dalmedor.qjzsj.adapter.OrganizationAdapter;
import com.dalmedor.qjzsj.bean.HistoryProblemBean;
import com.dalmedor.qjzsj.bean.IndustryCategoryBean;
import com.dalmedor.qjzsj.bean.InformationRecordBean;
import com.dalmedor.qjzsj.bean.OrganizationBean;
import com.dalmedor.qjzsj.bean.ProvinceBean;
import com.dalmedor.qjzsj.utils.AnimationUtils;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for entering a project record. Every picture section keeps three parallel pieces of state:
 * a path list, a LocalMedia list and an ImgListAdapter. A string field starts as an empty JSON
 * array. Keep the three in step when adding a section.
 */
public class ProjectEntryActivity extends AppCompatActivity {

    private ProvinceBean provincesBean;
    private ProvinceBean citybean;
    private ProvinceBean districtBean;
    private ImageView ivCityPartnersRight;
    private ImageView ivProblemRight;
    private RecyclerView recyclerSignPicture, recyclerOfflinePhoto, recyclerProgressPhoto, recyclerRitualPhotos;
    private Context mContext;
    private Button btnEntry;
    private ImageView ic_back;
    private RelativeLayout rlSignPicture, projectProgress, projectInvestor, elOfflinePhoto, rlProgressPhoto, rlRitualPhotos;
    private AnimationUtils cityPartnersAnimation, ivActualBenefitAnimation, forecastBenefitAnimation, projectInvestorAnimation, projectConstructionProgressAnimation, problemAnimation, preFormalitiesAnimation;
    private RelativeLayout rl_actual_benefit, rl_forecast_benefit, rl_investment_file, rl_project_construction_progress, rl_licence_file, rl_pre_formalities;
    private LinearLayout ll_actual_benefit, ll_forecast_benefit, ll_investment_file, ll_project_construction_progress, ll_licence_file, ll_pre_formalities;
    private LinearLayout ll_duban_lishi;
    private ImageView iv_Actual_benefit, iv_forecast_benefit, iv_investment_agreement, iv_project_construction_progress, iv_licence, iv_pre_formalities;
    private TextView tv_save_information, tv_investment_agreement, tv_licence, tv_investment_file, tv_licence_file;
    private TextView tv_project_progress, tv_progress_photo, tv_ritual_photos, tv_offline_photo, tv_use_land, tv_sign_picture;
    private Button btn_confirm, btn_refuse;
    private RelativeLayout rlCityPartners, rlInvestorAddress, rlUnitAddress, rlProvince, rlProjectSponsor, rlUnitProperties;
    private RelativeLayout rlAcceptanceFile, rl_industry_category, rlOutInvestorAddress, rlCommencementTime, rlInvestmentAgreement;
    private RelativeLayout rlCommissioningTime, rlPerformanceTime, rlUpdateTime, rlContractTime, rlWhetherTop, rl_handle_man, rlProblem;
    private LinearLayout llCityPartners, llProjectInvestor, llAcceptanceFile, llProblem;
    private LinearLayout linear_Contacts;
    private LinearLayout ll_manager;
    private Spinner spinnerInChina, spinner_province, spinner_project_progress, spinner_use_land;
    private Spinner spinner_record, spinner_industry_category, spinner_project_sponsor, spinner_projectProgress, spinner_unit_properties;
    private RecyclerView recyclerInvestmentAgreement, recyclerContractSigner, recyclerLicence, recyclerNewsReports, recyclerAcceptanceReport;
    private TextView start_time, project_construction, project_site, total_tax, enterprise_registration_time, project_promotion, time_performance, online_approval_project_code, obtain_employment, investment_intensity;
    private TextView agreement_investment, fixed_investment, completion_investment, annual_output_value, total_tax_year, fixed_funds_year, time_production, annual_funds_place, employment_number;
    private TextView gross_floor_area, funds_place, fixed_place_funds, engineering_quantity, actual_benefit, tvAcceptanceFile, gross_annual_output, total_floor_area;
    private TextView signing_time;
    private TextView tv_investor_address;
    private ImageView iv_news_reports, iv_sign_picture, iv_offline_photo, iv_progress_photo, iv_ritual_photos;
    private ImageView iv_xia;
    private TextView tv_supervise;
    /**
     * Colors are kept as "#RRGGBB" strings rather than resolved color ints.
     */
    private static final String DISABLE_COLOR = "#B5B5B5";
    private static final String ENABLE_COLOR = "#666666";
    private static final String ENABLE_TITLE_COLOR = "#F7657C";
    private RecyclerView rvManager, recycler_funds_place, recycler_copy_person;
    private RecyclerView recyclerCopyPerson;
    private Spinner spinner_unit_address, spinner_green, spinner_registration, spinner_plan;
    private Spinner spinner_build;
    private Spinner spinner_Push;
    private RelativeLayout rlAcceptanceReport, rl_image, rlNewsReports;
    private RelativeLayout rl_copy_man;
    private RelativeLayout rl_enterprise_registration_time, rl_funds_place, rl_Push, rl_approve_man;
    private RelativeLayout rlShareholderCertification, rlLicence;
    private TextView tv_industry_category, tv_Push, tv__news_reports;
    private TextView tv_build, tv_build_status, tv_plan, tv_plan_status, tv_registration, tv_registration_status, tv_green, tv_green_status, tv_use_land_status, tv_record, tv_record_status;
    private TextView tvShareholderCertification;
    private TextView tv_acceptance_report;
    private TextView tv_funds_place_title;
    private EditText et_record_status;
    private EditText et_project_construction, et_project_site;
    private TextView etEnterpriseRegistrationTime, etEntryTime;
    private EditText etContacts, etContactsPhone, etDepartmentName, etDockingSituation, etInvestorName, etInvestorPhone;
    private EditText etProblemDescription, etProjectIntroduction, etProjectName, etProjectReferee, etProjectRefereePhone, etUnitName, etUnitResponsiblePerson;
    private RecyclerView recycler_shareholder_certification, rvOptionsList;
    private RecyclerView rv_manager;
    private TextView et_signing_time, et_time_performance;
    private TextView tv_questions;
    private ImageView ivShareholderCertification, iv_acceptance_report;
    private ImageView iv_funds_place_image;
    private String wheterTopValue;
    private RelativeLayout rlApproverHandle;
    private String target = "";
    private String projectSponsorValue;
    private String projectProgressValue;
    private TextView et_Start_time, et_Time_production;
    private EditText et_project_promotion, et_registration_status;
    private EditText et_plan_status, et_online_approval_project_code, et_investor_names, et_green_status, et_abroad_address, et_use_land_status, et_Obtain_employment;
    private EditText et_Completion_investment, et_annual_funds_place, et_Employment_number, et_Investment_intensity, et_agreement_investment, et_Total_tax;
    private EditText et_build_status, et_fixed_investment, et_Annual_output_value, et_Total_tax_year, et_fixed_funds_year, et_Gross_floor_area, et_Total_floor_area;
    private EditText et_funds_place, et_fixed_place_funds, et_Engineering_quantity, et_Actual_benefit, et_gross_annual_output;

    private String informationRecordId;//信息录入编号
    private InformationRecordBean informationRecordBean;
    private String provinceValue, unitAddressValue, unitPropertiesValue, projectIsExcute;//所在省，归属区县,单位性质

    private boolean isHandle;
    private int industryId;
    /**
     * The three annex strings start as the text of an empty JSON array rather than null. A section
     * with no files still holds a parseable value.
     */
    private String investmentAnnexJsonStr = "[]";
    private String licenceAnnexJsonStr = "[]";
    private String acceptanceAnnexJsonStr = "[]";
    private String mIsInChina = "1";
    private ArrayList<IndustryCategoryBean> mInChinaDatas;
    private int exclusiveGateWayFlag = 1;
    //审核人items
    private List<OrganizationBean> approvalHandleList;
    private List<OrganizationBean> approvalList;
    //抄送人items
    private List<OrganizationBean> copyManList;
    private List<OrganizationBean> managerList;
    private OrganizationAdapter approvalAdapter;
    private OrganizationAdapter approvalHandleAdapter;
    private OrganizationAdapter copyManAdapter;
    private OrganizationAdapter managerAdapter;
    private OrganizationBean selectedApproval;
    private OrganizationBean selectedCopyMan;
    private int processFlag;
    //所有组织结构
    private List<OrganizationBean> orgList;
    private RecyclerView recyclerApprover;
    private RecyclerView recyclerApproverHandle;

    private CheckOptionsAdapter checkOptionsAdapter;
    private DropDownAdapter dropDownAdapter;
    private DropDownAdapter mPushStatusAdapter;

    private String paths;
    private static final int SPAN_COUNT = 4;
    private static final int CHECK_OPTIONS_SPAN_COUNT = 3;
    private static final int ORG_SPAN_COUNT = 8;
    private static final int ANIMATION_DURATION = 200;//动画播放时长
    /**
     * These codes select the cases in resultHandler and must stay distinct from each other. They
     * also stay distinct from the 100 used for the permission settings dialog.
     */
    private static final int SIGN_PICTURE = 101;//签约即拿地图片选择
    private static final int NEWS_PICTURE = 102;//新闻报道图片
    private static final int PROTOCOL_PICTURE = 103;//投资协议图片
    private static final int CONSTRUCTION_CONTRACTS_PICTURE = 104;//施工合同图片
    private static final int OPENING_CEREMONY_PICTURE = 105;//开工仪式图片
    private static final int PROJECT_PROGRESS_PICTURE = 106;//项目进度图片
    private static final int INSPECTION_REPORT_PICTURE = 107;//验收报告图片
    private static final int PRODUCT_DOWNLINE_PICTURE = 108;//产品下线图片
    private static final int FUNDSPLACE = 109;//资金到位图片
    private static final int SHAREHOLDER_CERTIFICATION = 110;//股东证明
    /**
     * 0 matches none of the picture codes 101 to 110, so nothing is refreshed until a type is
     * chosen.
     */
    private int currentPictureType = 0;//当前选择的图片类型

    /**
     * Initialized empty so the lists can be read before any dictionary data has been loaded.
     */
    private List<IndustryCategoryBean> dataDictionaryBeanList1 = new ArrayList<>();
    private List<IndustryCategoryBean> dataDictionaryBeanList2 = new ArrayList<>();
    private List<IndustryCategoryBean> dataDictionaryBeanList3 = new ArrayList<>();
    private List<IndustryCategoryBean> dataDictionaryBeanList4 = new ArrayList<>();
    private List<IndustryCategoryBean> dataDictionaryBeanList5 = new ArrayList<>();
    private List<IndustryCategoryBean> industryCategoryBeanList = new ArrayList<>();
    private List<IndustryCategoryBean> dataDictionaryBeanList7 = new ArrayList<>();
    private List<IndustryCategoryBean> dataDictionaryBeanList8 = new ArrayList<>();
    //签约即拿地图片路径
    private List<String> mSignPictures;
    //股东证明图片路径
    private List<String> mShareholderPictures;
    //新闻报道图片路径
    private List<String> mNewsPictures;
    //投资协议图片路径
    private List<String> mProtocolPictures;
    //施工合同图片路径
    private List<String> mConstructionPictures;
    //开工仪式图片路径
    private List<String> mOpeningPictures;
    //项目进度图片路径
    private List<String> mProgressPictures;
    //验收报告图片路径
    private List<String> mReportPictures;
    //产品下线图片路径
    private List<String> mDownlinePictures;
    /**
     * Paths of the funds-in-place pictures. resultHandler hands this list to mFundsPlaceAdapter
     * for FUNDSPLACE.
     */
    private List<String> mFundsPlace;
    //签约即拿地图片视图数据源
    private List<LocalMedia> mSignPictureMedias;
    //股东证明图片视图数据源
    private List<LocalMedia> mShareholderMedias;
    //新闻报道图片视图数据源
    private List<LocalMedia> mNewsPictureMedias;
    //投资协议图片视图数据源
    private List<LocalMedia> mProtocolPictureMedias;
    //施工合同图片视图数据源
    private List<LocalMedia> mConstructionPictureMedias;
    //开工仪式图片视图数据源
    private List<LocalMedia> mOpeningPictureMedias;
    //项目进度图片视图数据源
    private List<LocalMedia> mProgressPictureMedias;
    //验收报告图片视图数据源
    private List<LocalMedia> mReportPictureMedias;
    //产品下线图片视图数据源
    private List<LocalMedia> mDownlinePictureMedias;
    /**
     * Funds-in-place picture view data source.
     */
    private List<LocalMedia> mFundsPlaceMedias;
    //签约即拿地图片适配器
    private ImgListAdapter mSignPictureAdapter;
    //新闻报道图片适配器
    private ImgListAdapter mNewsPictureAdapter;
    //投资协议图片适配器
    private ImgListAdapter mProtocolPictureAdapter;
    //施工合同图片适配器
    private ImgListAdapter mConstructionPictureAdapter;
    //开工仪式图片适配器
    private ImgListAdapter mOpeningPictureAdapter;
    //项目进度图片适配器
    private ImgListAdapter mProgressPictureAdapter;
    //验收报告图片适配器
    private ImgListAdapter mReportPictureAdapter;
    //产品下线图片适配器
    private ImgListAdapter mDownlinePictureAdapter;
    //资金到位图片适配器
    private ImgListAdapter mFundsPlaceAdapter;
    //股东证明图片适配器
    private ImgListAdapter mShareholderAdapter;
    //签约即拿地图片视图数据源字符串
    private String mSignPicturesStr = "[]";
    //股东证明图片视图数据源字符串
    private String mShareholderStr = "[]";
    //新闻报道图片视图数据源字符串
    private String mNewsPicturesStr = "[]";
    //投资协议图片视图数据源字符串
    private String mProtocolPicturesStr = "[]";
    //施工合同图片视图数据源字符串
    private String mConstructionPicturesStr = "[]";
    //开工仪式图片视图数据源字符串
    private String mOpeningPicturesStr = "[]";
    //项目进度图片视图数据源字符串
    private String mProgressPicturesStr = "[]";
    //验收报告图片视图数据源字符串
    private String mReportPicturesStr = "[]";
    //产品下线图片视图数据源字符串
    private String mDownLinePicturesStr = "[]";
    /**
     * Funds-in-place picture data source as a string. Like the other picture strings it starts as
     * an empty JSON array.
     */
    private String mFundsPlaceStr = "[]";
    //加载进度框
    private KProgressHUD hud;
    /**
     * Starts empty, like the dictionary lists above, so caseStatusAdapter can be given it before
     * data arrives.
     */
    private List<IndustryCategoryBean> caseStatusList = new ArrayList<IndustryCategoryBean>();
    private DropDownAdapter caseStatusAdapter;
    private String mProjectStage = "5";

    private String businessRegist = "";
    private String projectApprove = "";
    private String environmentApprove = "";
    private String landApprove = "";
    private String planApprove = "";
    private String buildApprove = "";

    /**
     * Starts empty rather than null, so it can be iterated before any history has been loaded.
     */
    private List<HistoryProblemBean> historyProblemBeanList = new ArrayList<>();

    // 图片处理完成后刷新当前类型的图片列表
    private final Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The progress box is closed before the switch, so it also closes when
            // currentPictureType matches no case, such as its initial 0.
            hud.dismiss();
            // The type is read when the message is handled, not when it was sent. If
            // currentPictureType changes in between, a different list is refreshed.
            // SHAREHOLDER_CERTIFICATION is handled here even though it is numbered last. A new
            // picture type needs its own case or its list is never shown.
            switch (currentPictureType) {
                // Each case hands the whole path list for that type to its adapter, not only the
                // newly added paths. The adapter for the current type must already exist when the
                // message arrives.
                case SIGN_PICTURE:
                    mSignPictureAdapter.setImgPathList(mSignPictures);
                    break;
                case SHAREHOLDER_CERTIFICATION:
                    mShareholderAdapter.setImgPathList(mShareholderPictures);
                    LoggerUtils.d("sdfsdfsdfsdfsdfsdfds");
                    break;
                case NEWS_PICTURE:
                    mNewsPictureAdapter.setImgPathList(mNewsPictures);
                    break;
                case PROTOCOL_PICTURE:
                    mProtocolPictureAdapter.setImgPathList(mProtocolPictures);
                    break;
                case CONSTRUCTION_CONTRACTS_PICTURE:
                    mConstructionPictureAdapter.setImgPathList(mConstructionPictures);
                    break;
                case OPENING_CEREMONY_PICTURE:
                    mOpeningPictureAdapter.setImgPathList(mOpeningPictures);
                    break;
                case PROJECT_PROGRESS_PICTURE:
                    mProgressPictureAdapter.setImgPathList(mProgressPictures);
                    break;
                case INSPECTION_REPORT_PICTURE:
                    mReportPictureAdapter.setImgPathList(mReportPictures);
                    break;
                case PRODUCT_DOWNLINE_PICTURE:
                    mDownlinePictureAdapter.setImgPathList(mDownlinePictures);
                    break;
                case FUNDSPLACE:
                    mFundsPlaceAdapter.setImgPathList(mFundsPlace);
                    break;

            }
        }
    };

    private OrganizationAdapter organizationAdapter;
    private OrganizationBean selectedMember;
    private String taskId;
    private String taskName;

    //权限申请回调
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(ProjectEntryActivity.this, deniedPermissions)) {
                // Request code 100 lies outside the 101 to 110 picture codes, so a result from the
                // settings screen cannot be mistaken for a picture type. The dialog is shown only
                // when a permission was denied with "don't ask again". Ordinary denials are left
                // without a prompt.
                AndPermission.defaultSettingDialog(ProjectEntryActivity.this, 100)
                        .show();
            }
        }
    };

}
