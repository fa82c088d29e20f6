/*
 * Collects a project record on one long form and sends it to the server. onCreate binds views
 * through initView, reads the intent extras, wires every listener, starts the data-dictionary
 * requests that fill the dropdowns, copies any passed-in record into the fields and then shows
 * either entry controls or task-handling controls. The project-stage dropdown calls
 * resetFormStatus, which sets mProjectStage, and that string decides which keys each submit
 * handler sends. Picked pictures return through onActivityResult, are converted on a worker thread
 * by showSelectedPictures and shown by resultHandler on the main thread, while picked people
 * arrive through onNewIntent, sorted by its flag extra.
 */
package com.dalmedor.qjzsj.activities.users;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.dalmedor.qjzsj.net.callback.DownLovdCallBack;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.AnimationUtils;
import com.dalmedor.qjzsj.utils.DateUtils;
import com.dalmedor.qjzsj.utils.DimenUtil;
import com.dalmedor.qjzsj.utils.FileUtil;
import com.dalmedor.qjzsj.utils.KeyUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.OpenFileUtil;
import com.dalmedor.qjzsj.utils.PhotoUtils;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Call;


/**
 * Form for entering a project record. Every picture section keeps three parallel pieces of state:
 * a path list, a LocalMedia list and an ImgListAdapter. A string field starts as an empty JSON
 * array. Keep the three in step when adding a section.
 *
 * Form screen for entering a new project record and for handling a workflow task on an existing
 * one. The same layout serves both. isHandle and processFlag decide which person pickers and
 * buttons are shown, and which request the confirm button sends.
 *
 * Project entry screen. Each field's colour, enabled state and visibility
 * follows the selected project stage.
 *
 * Form screen whose views are all kept as fields. Each field is filled once by initView and stays
 * null until that method has run.
 */
public class ProjectEntryActivity extends AppCompatActivity {

    /**
     * Filled either by onNewIntent when its flag extra is 1, or, for an existing record, rebuilt
     * in onCreate from the record's province id and name. Each submit path sends its id as
     * investorAddressProvince, or an empty string while the field is still null, so a new entry
     * with no region chosen sends "" instead of failing. citybean and districtBean below follow
     * the same rule for the city and district keys.
     */
    private ProvinceBean provincesBean;//选择的省的bean
    //城市 选择
    private ProvinceBean citybean;//选择的市的bean
    //区县 选择
    private ProvinceBean districtBean;//选择的区的bean
    private ImageView ivCityPartnersRight;
    private ImageView ivProblemRight;
    /**
     * Picture grids. Each one gets a GridLayoutManager with SPAN_COUNT columns and 5dp spacing in
     * onCreate before its ImgListAdapter is attached, so the same column count applies to every
     * picture section.
     */
    private RecyclerView recyclerSignPicture, recyclerOfflinePhoto, recyclerProgressPhoto, recyclerRitualPhotos;
    private Context mContext;
    private Button btnEntry;
    private ImageView ic_back;
    /**
     * Tappable rows. The picture rows start the picker for one section, projectInvestor toggles
     * the investor block, and resetFormStatus switches the picture rows' clickability by stage, so
     * a row whose label looks normal can still ignore taps when a task is being handled outside
     * the main flow.
     */
    private RelativeLayout rlSignPicture, projectProgress, projectInvestor, elOfflinePhoto, rlProgressPhoto, rlRitualPhotos;
    //城市合伙人信息 列表
    //预计效益 列表
    //实际效益 列表
    private AnimationUtils cityPartnersAnimation, ivActualBenefitAnimation, forecastBenefitAnimation, projectInvestorAnimation, projectConstructionProgressAnimation, problemAnimation, preFormalitiesAnimation;
    /**
     * rl_actual_benefit, rl_forecast_benefit, rl_project_construction_progress and
     * rl_pre_formalities toggle their matching ll_ blocks through AnimationUtils.
     * rl_investment_file and rl_licence_file are not section headers: they open a PDF chooser with
     * request codes 1 and 2.
     */
    private RelativeLayout rl_actual_benefit, rl_forecast_benefit, rl_investment_file, rl_project_construction_progress, rl_licence_file, rl_pre_formalities;
    //预计效益
    //实际效益
    //业务登记
    //项目建设情况
    private LinearLayout ll_actual_benefit, ll_forecast_benefit, ll_investment_file, ll_project_construction_progress, ll_licence_file, ll_pre_formalities;
    /**
     * Shown only when isHandle is true; entry mode hides it together with the task buttons.
     */
    private LinearLayout ll_duban_lishi;
    private ImageView iv_Actual_benefit, iv_forecast_benefit, iv_investment_agreement, iv_project_construction_progress, iv_licence, iv_pre_formalities;
    private TextView tv_save_information, tv_investment_agreement, tv_licence, tv_investment_file, tv_licence_file;
    private TextView tv_project_progress, tv_progress_photo, tv_ritual_photos, tv_offline_photo, tv_use_land, tv_sign_picture;
    /**
     * btn_confirm is the single task action whose label and behaviour follow processFlag.
     * btn_refuse opens ApproveRefuseActivity and becomes visible only when the canReturn request
     * answers with the code success.
     */
    private Button btn_confirm, btn_refuse;
    private RelativeLayout rlCityPartners, rlInvestorAddress, rlUnitAddress, rlProvince, rlProjectSponsor, rlUnitProperties;
    private RelativeLayout rlAcceptanceFile, rl_industry_category, rlOutInvestorAddress, rlCommencementTime, rlInvestmentAgreement;
    private RelativeLayout rlCommissioningTime, rlPerformanceTime, rlUpdateTime, rlContractTime, rlWhetherTop, rl_handle_man, rlProblem;
    //投资人信息
    //城市合伙人信息
    //问题件
    //验收报告文件列表
    private LinearLayout llCityPartners, llProjectInvestor, llAcceptanceFile, llProblem;
    //联系人数据内容线性布局
    private LinearLayout linear_Contacts;
    /**
     * Project-manager picker block. It is visible only in the main flow, processFlag 2, when the
     * passed record is not at stage "5"; the first chosen person's id is sent as countryLeader.
     */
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
    /**
     * Arrow beside the investor section header, swapped between R.drawable.ic_top and
     * R.drawable.ic_buttom as that section opens and closes.
     */
    private ImageView iv_xia;
    /**
     * Supervise action. The isRemindHandle answer colours it blue and clickable or grey and not
     * clickable, and a tap sends the remindHandle request.
     */
    private TextView tv_supervise;
    /**
     * Grey used for the labels of fields the selected stage does not use.
     */
    private static final String DISABLE_COLOR = "#B5B5B5";
    /**
     * Dark grey used for the labels of fields the selected stage does use.
     */
    private static final String ENABLE_COLOR = "#666666";
    /**
     * Accent colour used for the six approval-status titles at stages "3", "2" and "1".
     */
    private static final String ENABLE_TITLE_COLOR = "#F7657C";
    private RecyclerView rvManager, recycler_funds_place, recycler_copy_person;
    /**
     * recycler_copy_person and recyclerCopyPerson are bound to the same view id, so either name
     * shows or hides the copy-person grid.
     */
    private RecyclerView recyclerCopyPerson;
    /**
     * spinner_green, spinner_registration and spinner_plan share caseStatusAdapter and write the
     * chosen Chinese name into environmentApprove, businessRegist and planApprove.
     */
    private Spinner spinner_unit_address, spinner_green, spinner_registration, spinner_plan;
    /**
     * Writes its chosen status name into buildApprove, like the other status spinners.
     */
    private Spinner spinner_build;
    /**
     * Two-item choice whose labels depend on whether the passed record is at stage "5". Only the
     * position matters: it sets exclusiveGateWayFlag in handling mode and shows or hides the
     * copy-person picker in entry mode.
     */
    private Spinner spinner_Push;
    private RelativeLayout rlAcceptanceReport, rl_image, rlNewsReports;
    private RelativeLayout rl_copy_man;
    private RelativeLayout rl_enterprise_registration_time, rl_funds_place, rl_Push, rl_approve_man;
    private RelativeLayout rlShareholderCertification, rlLicence;
    private TextView tv_industry_category, tv_Push, tv__news_reports;
    /**
     * Each approval area has a title TextView and a *_status label whose text switches between
     * 批复文号, 在办部门 and 原因 with the chosen status, plus a matching et_*_status EditText whose text is
     * sent as that area's remark.
     */
    private TextView tv_build, tv_build_status, tv_plan, tv_plan_status, tv_registration, tv_registration_status, tv_green, tv_green_status, tv_use_land_status, tv_record, tv_record_status;
    private TextView tvShareholderCertification;
    private TextView tv_acceptance_report;
    private TextView tv_funds_place_title;
    private EditText et_record_status;
    private EditText et_project_construction, et_project_site;
    /**
     * Both are TextViews filled by date pickers rather than typed text:
     * etEnterpriseRegistrationTime by the registration-time row and etEntryTime by the update-time
     * row.
     */
    private TextView etEnterpriseRegistrationTime, etEntryTime;
    /**
     * etInvestorPhone pairs with et_investor_names as the fixed first contact, which every submit
     * puts before the rows of linear_Contacts in the '='-joined contact strings.
     */
    private EditText etContacts, etContactsPhone, etDepartmentName, etDockingSituation, etInvestorName, etInvestorPhone;
    private EditText etProblemDescription, etProjectIntroduction, etProjectName, etProjectReferee, etProjectRefereePhone, etUnitName, etUnitResponsiblePerson;
    /**
     * rvOptionsList shows the multi-select options loaded with parentCode isStrung;
     * recycler_shareholder_certification is the shareholder picture grid.
     */
    private RecyclerView recycler_shareholder_certification, rvOptionsList;
    private RecyclerView rv_manager;
    /**
     * Filled by the signing-time and performance-time date pickers; resetFormStatus enables or
     * disables them by stage.
     */
    private TextView et_signing_time, et_time_performance;
    /**
     * Tapping it loads the first page of history problems for informationRecordId and opens
     * HistoryProblemActivity with the result.
     */
    private TextView tv_questions;
    private ImageView ivShareholderCertification, iv_acceptance_report;
    private ImageView iv_funds_place_image;
    // 是否500强
    private String wheterTopValue;
    private RelativeLayout rlApproverHandle;
    /**
     * Role key sent to OrganizationListActivity as the target extra: assignee, shengpiAssignee,
     * questionAssignee or pushAssignee, set just before that screen opens.
     */
    private String target = "";
    /**
     * dictionaryValue of the chosen capitalAttractor option, set by projectSponsor or from the
     * record and sent as capitalAttractor.
     */
    private String projectSponsorValue;
    /**
     * Set by projectProgressGetValue from the projectJd dropdown or from the record, and sent as
     * projectSpeed only for stages "3", "2" and "1".
     */
    private String projectProgressValue;// 项目进度
    private TextView et_Start_time, et_Time_production;
    private EditText et_project_promotion, et_registration_status;
    //海外投资者注册地址
    private EditText et_plan_status, et_online_approval_project_code, et_investor_names, et_green_status, et_abroad_address, et_use_land_status, et_Obtain_employment;
    private EditText et_Completion_investment, et_annual_funds_place, et_Employment_number, et_Investment_intensity, et_agreement_investment, et_Total_tax;
    private EditText et_build_status, et_fixed_investment, et_Annual_output_value, et_Total_tax_year, et_fixed_funds_year, et_Gross_floor_area, et_Total_floor_area;
    private EditText et_funds_place, et_fixed_place_funds, et_Engineering_quantity, et_Actual_benefit, et_gross_annual_output;

    //信息录入编号
    private String informationRecordId;//项目信息详情id
    private InformationRecordBean informationRecordBean;
    /**
     * dictionaryValue of the procityDist dropdown. That dropdown preselects the option whose value
     * is 县, and the entry and main-flow submits send questionDesp, projectAreaProvince and
     * departmentName only when this value is non-empty and not 县.
     */
    private String provinceValue;// 省市县
    /**
     * unitAddressValue and unitPropertiesValue come from their dropdown callbacks. projectIsExcute
     * is an intent extra: in handling mode the value success enables btn_confirm and btn_refuse,
     * and any other value, null included, disables both.
     */
    private String unitAddressValue, unitPropertiesValue, projectIsExcute;//所在省，归属区县,单位性质

    /**
     * Read from the isHandle extra, default false, before any ImgListAdapter is built, so each
     * picture grid receives the intent's value.
     */
    private boolean isHandle;//标识是否有处理权
    //行业类别id
    private int industryId;
    /**
     * JSON array text of the annex objects returned by PDF uploads with request code 1. It starts
     * as "[]" and each successful upload appends one object; the entry submit and the main-flow
     * confirm send it as investmentBook.
     */
    private String investmentAnnexJsonStr = "[]";
    /**
     * The same for construction-licence PDFs from request code 2, sent as startLicence at stages
     * "2" and "1" by the entry submit and the main-flow confirm.
     */
    private String licenceAnnexJsonStr = "[]";
    /**
     * The same for acceptance-report PDFs from request code 3, sent as compAccepReport at stage
     * "1" by the entry submit and the main-flow confirm.
     */
    private String acceptanceAnnexJsonStr = "[]";
    /**
     * "1" for domestic and "2" for abroad, copied from mInChinaDatas on each selection and sent as
     * inChina.
     */
    private String mIsInChina = "1";
    //用于选择国内国外
    private ArrayList<IndustryCategoryBean> mInChinaDatas;
    /**
     * 1 when position 0 of spinner_Push is chosen in handling mode, 0 for the other position.
     * completeTask and confirmTalk both send it; entry mode never changes it, so there it stays 1.
     */
    private int exclusiveGateWayFlag = 1;
    //审核人items
    private List<OrganizationBean> approvalHandleList;
    /**
     * Question handlers picked with flag 3; the first element's id becomes questionAssignee in the
     * entry submit, the update submit and the main-flow confirm.
     */
    private List<OrganizationBean> approvalList;
    //抄送人items
    private List<OrganizationBean> copyManList;
    /**
     * Project managers picked with flag 5; the first id is sent as countryLeader by the main-flow
     * confirm.
     */
    private List<OrganizationBean> managerList;
    private OrganizationAdapter approvalAdapter;
    private OrganizationAdapter approvalHandleAdapter;
    private OrganizationAdapter copyManAdapter;
    private OrganizationAdapter managerAdapter;
    private OrganizationBean selectedApproval;
    private OrganizationBean selectedCopyMan;
    /**
     * Workflow branch from the processFlag extra, default 0. Cases 1 to 5 set btn_confirm's label,
     * the picker visibility and the confirm action; 0 or any other value leaves the default
     * visibility and makes btn_confirm do nothing.
     */
    private int processFlag;
    //所有组织结构
    private List<OrganizationBean> orgList;
    private RecyclerView recyclerApprover;
    private RecyclerView recyclerApproverHandle;

    //选项选择适配器
    private CheckOptionsAdapter checkOptionsAdapter;
    //文本数据下拉列表适配器
    private DropDownAdapter dropDownAdapter;
    //是否推送适配器
    private DropDownAdapter mPushStatusAdapter;

    /**
     * Path of the most recently uploaded annex, overwritten by each successful PDF upload of any
     * of the three kinds.
     */
    private String paths;
    /**
     * Columns in each picture grid.
     */
    private static final int SPAN_COUNT = 4;
    /**
     * Columns used by the layout manager of the isStrung check options.
     */
    private static final int CHECK_OPTIONS_SPAN_COUNT = 3;
    /**
     * Columns in each person grid.
     */
    private static final int ORG_SPAN_COUNT = 8;
    private static final int ANIMATION_DURATION = 200;//动画播放时长
    /**
     * These codes select the cases in resultHandler and must stay distinct from each other.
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
     * Set by a picture row's click just before PhotoUtils.selectMultiPhoto. onActivityResult, the
     * worker thread and resultHandler all read it later, so only one picture section can be in
     * flight at a time; the initial 0 matches no case anywhere.
     */
    private int currentPictureType = 0;//当前选择的图片类型

    /**
     * Initialized empty so the lists can be read before any dictionary data has been loaded.
     * resetFormStatus reads this list by position, so it has to be filled before a selection is
     * handled.
     */
    private List<IndustryCategoryBean> projectStageList = new ArrayList<>();
    /**
     * Options of the multi-select list. Each bean's checked flag is set from the record's
     * comma-separated value and then toggled by CheckOptionsAdapter.
     */
    private List<IndustryCategoryBean> topOfWorldOptionList = new ArrayList<>();
    /**
     * capitalAttractor options, indexed by projectSponsor with the dropdown position.
     */
    private List<IndustryCategoryBean> projectSponsorList = new ArrayList<>();
    /**
     * unitProp options, indexed by unitProperties with the dropdown position.
     */
    private List<IndustryCategoryBean> unitPropertiesList = new ArrayList<>();
    /**
     * unitAddress options, indexed by unitAddress with the dropdown position.
     */
    private List<IndustryCategoryBean> unitAddressList = new ArrayList<>();
    /**
     * Industry categories keyed by numeric id rather than dictionaryValue, indexed by
     * industryCategory.
     */
    private List<IndustryCategoryBean> industryCategoryBeanList = new ArrayList<>();
    /**
     * procityDist options whose values drive provinceValue and the question-handler picker.
     */
    private List<IndustryCategoryBean> regionList = new ArrayList<>();
    /**
     * projectJd options, indexed by projectProgressGetValue.
     */
    private List<IndustryCategoryBean> projectProgressList = new ArrayList<>();
    //签约即拿地图片路径
    private List<String> mSignPictures;
    //股东证明图片路径
    private List<String> mShareholderPictures;//股东图片
    //新闻报道图片路径
    private List<String> mNewsPictures;//新闻短片
    //投资协议图片路径
    private List<String> mProtocolPictures;
    //施工合同图片路径
    private List<String> mConstructionPictures;
    //开工仪式图片路径
    private List<String> mOpeningPictures;//开工图片
    //项目进度图片路径
    private List<String> mProgressPictures;//工程进度
    //验收报告图片路径
    private List<String> mReportPictures;
    //产品下线图片路径
    private List<String> mDownlinePictures;
    /**
     * Funds-in-place paths; with mFundsPlaceMedias, mFundsPlaceAdapter and mFundsPlaceStr it forms
     * the FUNDSPLACE section.
     */
    private List<String> mFundsPlace;//资金到位图片
    //签约即拿地图片视图数据源
    private List<LocalMedia> mSignPictureMedias;//签约协议原图
    //股东证明图片视图数据源
    private List<LocalMedia> mShareholderMedias;//股东图片
    //新闻报道图片视图数据源
    private List<LocalMedia> mNewsPictureMedias;//新闻短片
    //投资协议图片视图数据源
    private List<LocalMedia> mProtocolPictureMedias;
    //施工合同图片视图数据源
    private List<LocalMedia> mConstructionPictureMedias;
    //开工仪式图片视图数据源
    private List<LocalMedia> mOpeningPictureMedias;//开工图片
    //项目进度图片视图数据源
    private List<LocalMedia> mProgressPictureMedias;//工程进度
    //验收报告图片视图数据源
    private List<LocalMedia> mReportPictureMedias;
    //产品下线图片视图数据源
    private List<LocalMedia> mDownlinePictureMedias;
    /**
     * Previews open from these LocalMedia lists, so after a record load their entries carry
     * Constants.SERVER_URL before each stored server path.
     */
    private List<LocalMedia> mFundsPlaceMedias;//资金到位图片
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
     * Every picture string starts as "[]". A record load sets it to the server's own paths as a
     * JSON array, a new selection replaces it with PhotoUtils.convertBase64List output for the
     * picked paths, and each delete removes one array element at the deleted position.
     */
    private String mFundsPlaceStr = "[]";
    //加载进度框
    private KProgressHUD hud;
    /**
     * Three fixed statuses built in onCreate and shared by all six approval spinners, so a change
     * here changes every status dropdown.
     */
    private List<IndustryCategoryBean> caseStatusList = new ArrayList<IndustryCategoryBean>();
    //办理状态下拉适配器
    private DropDownAdapter caseStatusAdapter;
    /**
     * "5" until the stage dropdown first reports a selection; resetFormStatus then sets it to the
     * chosen stage, "1" to "5". The entry and update submits, and the attachments of the main-flow
     * confirm, branch on it.
     */
    private String mProjectStage = "5";

    /**
     * Chinese status names, 完成, 在办 or 不能办, chosen in the six approval spinners or copied from the
     * record. They are sent beside their *Remark fields for stages "3" to "1"; each starts empty
     * so a submit before any choice sends "".
     */
    private String businessRegist = "";
    private String projectApprove = "";
    private String environmentApprove = "";
    private String landApprove = "";
    private String planApprove = "";
    private String buildApprove = "";

    /**
     * Reused buffer for the history problems passed to HistoryProblemActivity; each successful
     * load clears it first.
     */
    private List<HistoryProblemBean> historyProblemBeanList = new ArrayList<>();

    // 图片处理完成后刷新当前类型的图片列表
    private final Handler resultHandler = new Handler() {
        // Created by a field initializer while the activity is constructed on the main thread, so
        // handleMessage runs there and may touch views. The message carries nothing: the branch
        // comes from currentPictureType, so that field must not change between the picker result
        // and this callback.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Closes the spinner that onActivityResult showed before starting the worker thread.
            hud.dismiss();
            // A type with no case, such as 0, only closes the spinner.
            switch (currentPictureType) {
                case SIGN_PICTURE:
                    // Hands the adapter the list showSelectedPictures just assigned, replacing its
                    // old list reference instead of appending.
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

    /**
     * Adapter over orgList; onNewIntent with flag 2 calls setList on it after each pick.
     */
    private OrganizationAdapter organizationAdapter;
    private OrganizationBean selectedMember;
    /**
     * taskId and taskName come from the intent and identify the workflow task for canReturn,
     * isRemindHandle, completeTask, confirmTalk, remindHandle and the screens btn_confirm opens.
     */
    private String taskId;
    private String taskName;

    //权限申请回调
    private PermissionListener listener = new PermissionListener() {
        // Empty, so a granted permission does not restart the download; the file row has to be
        // tapped again.
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(ProjectEntryActivity.this, deniedPermissions)) {
                // The settings dialog is shown only when a permission was denied with "don't ask
                // again". Ordinary denials are left without a prompt.
                AndPermission.defaultSettingDialog(ProjectEntryActivity.this, 100)
                        .show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run right after setContentView, because every listener below uses the
        // views it binds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_entry);
        initView();
        Intent intent = getIntent();
        mContext = this;
        // Read before the picture adapters are created further down, which pass isHandle to each
        // ImgListAdapter.
        isHandle = intent.getBooleanExtra("isHandle", false);
        // Null for a new entry; every block that copies record values or reads the record's stage
        // checks for that first, except the update submit and the btn_confirm flows that read it
        // directly.
        informationRecordBean = (InformationRecordBean) intent.getSerializableExtra("informationRecordBean");
        LoggerUtils.d("项目录入明细",informationRecordBean);
        taskName=intent.getStringExtra("taskName");
        taskId=intent.getStringExtra("taskId");
        informationRecordId = intent.getStringExtra("informationRecordId");
        // processFlag decides both the visibility setup near the end of onCreate and the action of
        // btn_confirm.
        processFlag=intent.getIntExtra("processFlag",0);
        // Compared with the literal success in every processFlag case to enable or disable both
        // task buttons.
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
                // Signing-time picker. The same setup repeats for five more rows: touching outside
                // cancels, the range comes from setRangeStart and setRangeEnd, today is
                // preselected, and the confirmed year, month and day are joined with hyphens into
                // one TextView.
                final DatePicker picker = new DatePicker(ProjectEntryActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(ProjectEntryActivity.this, 10));
                picker.setRangeEnd(2111, 1, 31);
                picker.setRangeStart(1970, 1, 1);
                // Today's year, month and day come from formatting the current time with yyyy, MM
                // and dd and parsing each part, so a month text "07" becomes the int 7 that
                // setSelectedItem expects.
                long select = System.currentTimeMillis();
                String thisYear = DateUtils.longToDateStr(select, "yyyy");
                String thisMonth = DateUtils.longToDateStr(select, "MM");
                String thisDay = DateUtils.longToDateStr(select, "dd");
                picker.setSelectedItem(Integer.parseInt(thisYear), Integer.parseInt(thisMonth), Integer.parseInt(thisDay));
                picker.setResetWhileWheel(false);
                // Only the confirmed pick writes the field; scrolling the wheels changes just the
                // title.
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The three strings are joined as given with "-" between them, and the
                        // result is later sent as signTime for stages "4" to "1".
                        et_signing_time.setText(year + "-" + month + "-" + day);
                    }
                });
                // Keeps the picker title showing the tentative date while any wheel moves,
                // combining the moved wheel's new value with the other two current selections.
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

        //履约时间
        rlPerformanceTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Performance-time picker with the same setup, writing et_time_performance;
                // resetFormStatus makes its row clickable for stages "3", "2" and "1", and the
                // value is sent as performTime.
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
                // Commencement-time picker with the same setup, writing et_Start_time; its row is
                // clickable for stages "2" and "1", and the value is sent as startTime.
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
                // Commissioning-time picker with the same setup, writing et_Time_production; its
                // row is clickable only for stage "1", and the value is sent as
                // putIntoProductTime.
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
                // Update-time picker with the same setup, writing etEntryTime. resetFormStatus
                // never changes this row's clickability, and the value is sent as createtime in
                // every submit.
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
                // Registration-time picker with the same setup, writing
                // etEnterpriseRegistrationTime, which is sent as entRegisterTime at stages "3" to
                // "1" by the entry submit and the main-flow confirm.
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
        // A record already at stage "5" turns this control into a feasibility result, 可行 or 不可行;
        // otherwise it is a push choice, 推送 or 不推送. Either way the items carry ids 1 and 2 and the
        // listener below only looks at the position.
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
        // position hides it and sets the flag to 0. In entry mode the choice shows or hides the copy
        // person picker, and submit sends the copy persons only with 推送.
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
        // Default selection is position 0 for a stage-"5" record and position 1 otherwise. Spinner
        // reports the selection to the listener above once it is laid out, which sets
        // exclusiveGateWayFlag and the picker visibility to match.
        if(informationRecordBean!=null && "5".equals(informationRecordBean.getProjectStage())){
            spinner_Push.setSelection(0);
        }else {
            spinner_Push.setSelection(1);
        }

        // Opens any app that can return a PDF; the result comes back to onActivityResult with
        // request code 1 and is uploaded as an investment annex. resetFormStatus controls whether
        // this row takes taps.
        rl_investment_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                startActivityForResult(intent, 1);
            }
        });
        // The same chooser for the construction licence; request code 2 routes the result to the
        // licence upload branch.
        rl_licence_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                startActivityForResult(intent, 2);

            }
        });
        // Fetches history problems for this record. On a success code the screen opens only after
        // the list is rebuilt, on another code a toast shows the server message, and a network
        // failure does nothing visible.
        tv_questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject=new JSONObject();
                // 首次请求
                jsonObject.put("informationRecordId",informationRecordId);
                // start "1" with KeyUtil.PAGESIZE asks for the first page only; this screen never
                // requests further pages.
                jsonObject.put("start","1");
                jsonObject.put("pageSize", KeyUtil.PAGESIZE);
                RequestClass.postHistory(jsonObject.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.json("lililiili",response);
                        JSONObject responseObj=JSON.parseObject(response);
                        String code=responseObj.getString("code");
                        String message=responseObj.getString("message");
                        if(code.equals("success")){
                            JSONArray projectListObj = responseObj.getJSONArray("resultData");
                            // Cleared first, so repeated taps do not stack earlier results in
                            // front of the new ones.
                            historyProblemBeanList.clear();
                            //历史问题件
                            for (int i = 0; i < projectListObj.size(); i++) {
                                HistoryProblemBean historyProblemBean = JSON.parseObject(projectListObj.getJSONObject(i).toString(), HistoryProblemBean.class);
                                historyProblemBeanList.add(historyProblemBean);
                            }
                            Intent intent=new Intent(mContext,HistoryProblemActivity.class);
                            // The cast selects the Serializable overload of putExtra; the field
                            // holds an ArrayList, which is Serializable.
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
        projectInvestorAnimation = new AnimationUtils(llProjectInvestor, ANIMATION_DURATION);
        // Each AnimationUtils wraps one collapsible block with ANIMATION_DURATION; the header
        // click handlers further down call animationOpen or animationClose on them.
        cityPartnersAnimation = new AnimationUtils(llCityPartners, ANIMATION_DURATION);
        problemAnimation = new AnimationUtils(llProblem, ANIMATION_DURATION);
        preFormalitiesAnimation = new AnimationUtils(ll_pre_formalities, ANIMATION_DURATION);
        projectConstructionProgressAnimation = new AnimationUtils(ll_project_construction_progress, ANIMATION_DURATION);
        forecastBenefitAnimation = new AnimationUtils(ll_forecast_benefit, ANIMATION_DURATION);
        ivActualBenefitAnimation = new AnimationUtils(ll_actual_benefit, ANIMATION_DURATION);

        //国内投资者注册地址
        rlInvestorAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the region chooser with province 0 and targetFlag 0. onNewIntent's flag-1
                // branch is where this class reads the province, city and district beans back.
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
                // Entry submit. Every field is read as text at click time and put into formJSON,
                // which goes into paramsObj as informationRecord together with attachments,
                // contacts and chosen people before postSaveEntry sends it.
                JSONObject paramsObj = new JSONObject();
                // Token from shared preferences; an empty string when none is stored.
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
                String projectSite = et_project_site.getText().toString();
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
                // mProjectStage is whatever resetFormStatus last set, "5" until the stage dropdown
                // first reports a selection.
                formJSON.put("projectStage", mProjectStage);
                formJSON.put("projectName", projectName);
                formJSON.put("projectIntro", projectIntro);
                formJSON.put("buttSituation", buttSituation);
                formJSON.put("investorName", investorName);
                // Region ids are turned into strings with + ""; a null bean sends an empty string
                // instead.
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
                // inChina is always sent, and so is outChinaAddress whatever the country choice,
                // so a domestic entry still sends the abroad text field's content.
                formJSON.put("inChina", mIsInChina);

                // 联系人与电话以“=”拼接，空值用“*”占位
                String linkMans = "";
                // Contact texts collected for the linkmans and telphones keys, outside formJSON.
                String telphones = "";
                // Walks the added contact rows in screen order. For rows A with phone 1 and B with
                // no phone it builds linkMans "A=B" and telphones "1=*", putting '=' between rows
                // but not after the last.
                for (int i = 0; i < linear_Contacts.getChildCount(); i++) {
                    View child = linear_Contacts.getChildAt(i);
                    EditText et_investor = child.findViewById(R.id.et_investor);
                    EditText et_investor_phone = child.findViewById(R.id.et_investor_phone);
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
                // The fixed first contact is prefixed the same way: with first contact C and phone
                // 2 plus the rows above, the results become "C=A=B" and "2=1=*". Empty texts
                // become *, so both strings always hold the same number of parts.
                if(TextUtils.isEmpty(firstLinkMan)){
                    firstLinkMan = "*";
                }
                linkMans = firstLinkMan + "=" + linkMans;
                if(TextUtils.isEmpty(firstTelphone)){
                    firstTelphone = "*";
                }
                telphones = firstTelphone + "=" + telphones;
                // Only matters when there are no added rows: "C=" plus "" ends with '=', and the
                // strip leaves "C".
                if(linkMans.endsWith("=")){
                    linkMans = linkMans.substring(0, linkMans.lastIndexOf("="));
                }
                if(telphones.endsWith("=")){
                    telphones = telphones.substring(0, telphones.lastIndexOf("="));
                }
                LoggerUtils.d("联系人联系电话", "联系人: " + linkMans + "\n联系电话: " + telphones);
                paramsObj.put("linkmans", linkMans);
                paramsObj.put("telphones", telphones);
                // questionDesp, projectAreaProvince and departmentName go out only for a chosen
                // region other than 县; with 县, or before the region list has loaded, they are left
                // out.
                if (!TextUtils.isEmpty(provinceValue) && !"县".equals(provinceValue)) {
                    formJSON.put("questionDesp", questionDesc);
                    formJSON.put("projectAreaProvince", provinceValue);
                    formJSON.put("departmentName", departmentName);
                }
                // createtime is the text of etEntryTime, set by the update-time picker or from the
                // record.
                formJSON.put("createtime", entryTime);
                // Stage keys are cumulative. Stage "4" sends the five signing fields; "3" adds
                // performance, funds, six approval statuses with remarks, progress and
                // registration fields; "2" adds start time and forecast figures; "1" adds
                // production time and actual figures. Stage "5" sends none of these keys.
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

                    // Each approval status travels as the chosen Chinese name plus the remark
                    // typed under it; the names come from the spinner callbacks or the record.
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

                    // completePercent and completeWorkPercent are the raw texts of their fields;
                    // no number check is done before sending.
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
                    // Stage "2" additions: start time and the forecast-benefit figures.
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

                    // Stage "1" additions: production time and the actual-benefit figures.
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

                // Attachment keys follow the same stage rule. investmentBook here is the uploaded
                // PDF annex list, not the investment-agreement pictures, shareholderPic goes out
                // at stages "4" to "1", and at stage "5" no attachment key is sent at all.
                if (mProjectStage.equals("4")) {
                    paramsObj.put("signPicture", mSignPicturesStr);
                    paramsObj.put("newsReport", mNewsPicturesStr);
                    paramsObj.put("investmentBook", investmentAnnexJsonStr);
                    paramsObj.put("shareholderPic", mShareholderStr);
                } else if (mProjectStage.equals("3")) {
                    paramsObj.put("signPicture", mSignPicturesStr);
                    paramsObj.put("newsReport", mNewsPicturesStr);
                    paramsObj.put("investmentBook", investmentAnnexJsonStr);
                    // existCapitalProve, the funds-in-place pictures, starts at stage "3".
                    paramsObj.put("existCapitalProve", mFundsPlaceStr);
                    paramsObj.put("shareholderPic", mShareholderStr);
                } else if (mProjectStage.equals("2")) {
                    paramsObj.put("signPicture", mSignPicturesStr);
                    paramsObj.put("newsReport", mNewsPicturesStr);
                    paramsObj.put("investmentBook", investmentAnnexJsonStr);
                    // startLicence here is the licence PDF annex list, not the construction
                    // pictures.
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

                // Only the first picked handler is sent, even if several were added; an empty list
                // sends "".
                if (orgList != null && orgList.size() > 0) {
                    paramsObj.put("assignee", orgList.get(0).getId() + "");
                } else {
                    paramsObj.put("assignee", "");
                }
                // Same first-element rule for the approver list, sent as shengpiAssignee.
                if (approvalHandleList != null && approvalHandleList.size() > 0) {
                    paramsObj.put("shengpiAssignee", approvalHandleList.get(0).getId() + "");
                } else {
                    paramsObj.put("shengpiAssignee", "");
                }
                // Same first-element rule for the question handler, sent as questionAssignee.
                if (approvalList != null && approvalList.size() > 0) {
                    paramsObj.put("questionAssignee", approvalList.get(0).getId() + "");
                } else {
                    paramsObj.put("questionAssignee", "");
                }
                // 抄送人id以逗号拼接, sent only while 推送 is chosen
                if (copyManList != null && copyManList.size() > 0 && spinner_Push.getSelectedItemPosition() == 0) {
                    // For copy persons with ids 7 and 9 the loop yields "7,9": a comma after every
                    // id but the last. With 不推送 selected the key is sent empty even when people
                    // are listed.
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
                // A success code opens MainActivity with handle true; this activity is not
                // finished here. Another code shows the server message, and a network failure is
                // only logged.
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
                // Update submit. It follows the entry submit but adds the record id and projectNum
                // and the task id, and sends updateInformationRecord; projectNum is read from
                // informationRecordBean, so this path needs a passed record.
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
                // The record id goes both at the top level and inside formJSON as id.
                paramsObj.put("informationRecordId", informationRecordId);

                JSONObject formJSON = new JSONObject();
                formJSON.put("projectStage", mProjectStage);
                formJSON.put("id", informationRecordId);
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

                // Contacts are joined exactly as in the entry submit: fixed first contact, then
                // the rows, '=' between parts and * for empty texts.
                String linkMans = "";
                String telphones = "";
                for (int i = 0; i < linear_Contacts.getChildCount(); i++) {
                    View child = linear_Contacts.getChildAt(i);
                    EditText et_investor = child.findViewById(R.id.et_investor);
                    EditText et_investor_phone = child.findViewById(R.id.et_investor_phone);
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
                // Here the problem fields go out whenever the problem description is non-empty,
                // whatever the region value, unlike the entry submit.
                if (!TextUtils.isEmpty(questionDesc)) {
                    formJSON.put("questionDesp", questionDesc);
                    formJSON.put("projectAreaProvince", provinceValue);
                    formJSON.put("departmentName", departmentName);
                }
                formJSON.put("createtime", entryTime);
                // Stage keys match the entry submit, except that this path leaves out
                // projectAdvPlan, fixedAssetMainName, entRegisterTime and onlineProjectCode, and
                // it sends no inChina or outChinaAddress at any stage.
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

                // Attachments here are the picture strings: investmentBook is
                // mProtocolPicturesStr, startLicence is mConstructionPicturesStr and
                // compAccepReport is mReportPicturesStr, while existCapitalProve and
                // shareholderPic are not sent.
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
                // The task id ties the update to the current workflow task; it is null when the
                // intent carried none.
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
                // Both a success code and an error code show the server message, and the form
                // stays open either way; a network failure shows nothing.
                RequestClass.updateInformationRecord(paramsObj.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.d("hdfsdfhdsf" + response);
                        JSONObject responseObj = JSON.parseObject(response);
                        String code = responseObj.getString("code");
                        String message = responseObj.getString("message");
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
                // Records which section the picker result belongs to before opening the picker;
                // setting it afterwards would route the result to the previously chosen section.
                currentPictureType = SIGN_PICTURE;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mSignPictureMedias);
            }
        });
        // Four columns with 5dp gaps converted through DimenUtil; every picture grid below uses
        // the same layout.
        recyclerSignPicture.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        recyclerSignPicture.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        mSignPictures = new ArrayList<>();
        mSignPictureMedias = new ArrayList<>();
        // The adapter receives mSignPictures and isHandle; isHandle was already read from the
        // intent, so the adapter sees the intended mode.
        mSignPictureAdapter = new ImgListAdapter(mSignPictures, isHandle);
        mSignPictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
                // A delete removes the same index from the path list, the preview list and the
                // JSON string so the three stay aligned: with a, b, c and position 1, all three
                // become a, c.
                mSignPictures.remove(position);
                mSignPictureMedias.remove(position);
                // notifyItemRemoved updates just the one cell instead of redrawing the grid.
                mSignPictureAdapter.notifyItemRemoved(position);
                // The string is parsed, edited and serialised again because it is the form sent to
                // the server.
                JSONArray jsonArray = JSON.parseArray(mSignPicturesStr);
                jsonArray.remove(position);
                mSignPicturesStr = jsonArray.toJSONString();
            }

            @Override
            public void onImgItemClick(int position) {
                // Previews from the LocalMedia list starting at the tapped position, so that
                // list's order must match the grid's.
                PictureSelector.create(ProjectEntryActivity.this).themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mSignPictureMedias);
            }
        });
        recyclerSignPicture.setAdapter(mSignPictureAdapter);

        //股东证明
        rlShareholderCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same wiring for shareholder proof, type SHAREHOLDER_CERTIFICATION; its string
                // goes out as shareholderPic from the entry submit only.
                currentPictureType = SHAREHOLDER_CERTIFICATION;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mShareholderMedias);
            }
        });
        recycler_shareholder_certification.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        recycler_shareholder_certification.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        mShareholderPictures = new ArrayList<>();
        mShareholderMedias = new ArrayList<>();
        mShareholderAdapter = new ImgListAdapter(mShareholderPictures, isHandle);
        mShareholderAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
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
                // Same wiring for news pictures; the string goes out as newsReport at stages "4"
                // to "1" in all three submit paths.
                currentPictureType = NEWS_PICTURE;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mNewsPictureMedias);
            }
        });
        recyclerNewsReports.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        recyclerNewsReports.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        mNewsPictures = new ArrayList<>();
        mNewsPictureMedias = new ArrayList<>();
        mNewsPictureAdapter = new ImgListAdapter(mNewsPictures, isHandle);
        mNewsPictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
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
                // Same wiring for investment-agreement pictures; the string goes out as
                // investmentBook only from the update submit, the other paths sending the PDF
                // annex list under that key.
                currentPictureType = PROTOCOL_PICTURE;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mProtocolPictureMedias);
            }
        });
        recyclerInvestmentAgreement.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        recyclerInvestmentAgreement.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        mProtocolPictures = new ArrayList<>();
        mProtocolPictureMedias = new ArrayList<>();
        mProtocolPictureAdapter = new ImgListAdapter(mProtocolPictures, isHandle);
        mProtocolPictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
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
                // Same wiring for funds-in-place pictures; the string goes out as
                // existCapitalProve at stages "3" to "1" from the entry submit and the main-flow
                // confirm.
                currentPictureType = FUNDSPLACE;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mFundsPlaceMedias);
            }
        });
        recycler_funds_place.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        recycler_funds_place.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        mFundsPlace = new ArrayList<>();
        mFundsPlaceMedias = new ArrayList<>();
        mFundsPlaceAdapter = new ImgListAdapter(mFundsPlace, isHandle);
        mFundsPlaceAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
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
                // Same wiring for construction-licence pictures; the string goes out as
                // startLicence only from the update submit.
                currentPictureType = CONSTRUCTION_CONTRACTS_PICTURE;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mConstructionPictureMedias);
            }
        });
        recyclerLicence.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        recyclerLicence.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        mConstructionPictures = new ArrayList<>();
        mConstructionPictureMedias = new ArrayList<>();
        mConstructionPictureAdapter = new ImgListAdapter(mConstructionPictures, isHandle);
        mConstructionPictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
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
                // Same wiring for opening-ceremony pictures; the string goes out as startRite at
                // stages "2" and "1" in all three submit paths.
                currentPictureType = OPENING_CEREMONY_PICTURE;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mOpeningPictureMedias);
            }
        });
        recyclerRitualPhotos.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        recyclerRitualPhotos.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        mOpeningPictures = new ArrayList<>();
        mOpeningPictureMedias = new ArrayList<>();
        mOpeningPictureAdapter = new ImgListAdapter(mOpeningPictures, isHandle);
        mOpeningPictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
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
                // Same wiring for progress pictures; the string goes out as projectRealPhoto at
                // stages "2" and "1" in all three submit paths.
                currentPictureType = PROJECT_PROGRESS_PICTURE;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mProgressPictureMedias);
            }
        });
        recyclerProgressPhoto.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        recyclerProgressPhoto.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        mProgressPictures = new ArrayList<>();
        mProgressPictureMedias = new ArrayList<>();
        mProgressPictureAdapter = new ImgListAdapter(mProgressPictures, isHandle);
        mProgressPictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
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
                // Same wiring for acceptance-report pictures; the string goes out as
                // compAccepReport only from the update submit at stage "1".
                currentPictureType = INSPECTION_REPORT_PICTURE;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mReportPictureMedias);
            }
        });
        recyclerAcceptanceReport.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        recyclerAcceptanceReport.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        mReportPictures = new ArrayList<>();
        mReportPictureMedias = new ArrayList<>();
        mReportPictureAdapter = new ImgListAdapter(mReportPictures, isHandle);
        mReportPictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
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
        // PDF chooser for the acceptance report; request code 3 routes the result to the
        // acceptance upload branch.
        rlAcceptanceFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Same wiring for product-offline pictures; the string goes out as
                // productOfflinePhoto at stage "1" in all three submit paths.
                currentPictureType = PRODUCT_DOWNLINE_PICTURE;
                PhotoUtils.selectMultiPhoto(ProjectEntryActivity.this, mDownlinePictureMedias);
            }
        });
        recyclerOfflinePhoto.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        recyclerOfflinePhoto.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        mDownlinePictures = new ArrayList<>();
        mDownlinePictureMedias = new ArrayList<>();
        mDownlinePictureAdapter = new ImgListAdapter(mDownlinePictures, isHandle);
        mDownlinePictureAdapter.setOnItemClickListener(new ImgListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteImgItemClick(int position) {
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
        // Handler grid over orgList. The adapter's add cell opens OrganizationListActivity, and
        // tapping a person removes them.
        organizationAdapter = new OrganizationAdapter(mContext, orgList);
        recyclerContractSigner.setLayoutManager(new GridLayoutManager(mContext, ORG_SPAN_COUNT));
        recyclerContractSigner.addItemDecoration(new GridSpacingItemDecoration(ORG_SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
        recyclerContractSigner.setAdapter(organizationAdapter);
        organizationAdapter.setOnClickListener(new OrganizationAdapter.OnClickListener() {
            @Override
            public void onOrganClick(int pos) {
                LoggerUtils.d("点击了Organ" + pos);
                // Removes by position from the same list the adapter shows, then notifies only
                // that cell, keeping list and grid in step.
                orgList.remove(pos);
                organizationAdapter.notifyItemRemoved(pos);
            }

            @Override
            public void onAddClick() {
                LoggerUtils.d("点击了add");
                // target tells OrganizationListActivity whom to list, and flag comes back with the
                // pick to say which list it joins in onNewIntent. The handler uses flag 2.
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
        rv_manager.setLayoutManager(new GridLayoutManager(mContext, ORG_SPAN_COUNT));
        rv_manager.addItemDecoration(new GridSpacingItemDecoration(ORG_SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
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
                // The manager picker asks with the same target key as the approver picker but
                // returns under flag 5, which onNewIntent adds to managerList.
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
        recyclerApproverHandle.setLayoutManager(new GridLayoutManager(mContext, ORG_SPAN_COUNT));
        recyclerApproverHandle.addItemDecoration(new GridSpacingItemDecoration(ORG_SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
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
                // Approver picker: the pick returns under flag 6 and is added to
                // approvalHandleList.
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
        recyclerApprover.setLayoutManager(new GridLayoutManager(mContext, ORG_SPAN_COUNT));
        recyclerApprover.addItemDecoration(new GridSpacingItemDecoration(ORG_SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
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
                // Question-handler picker: target questionAssignee, and the pick returns under
                // flag 3 into approvalList.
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
        // The copy-person adapter receives a limit of 9, the only person grid given a maximum
        // here.
        copyManAdapter.setMaxSelect(9);
        recyclerCopyPerson.setLayoutManager(new GridLayoutManager(mContext, ORG_SPAN_COUNT));
        recyclerCopyPerson.addItemDecoration(new GridSpacingItemDecoration(ORG_SPAN_COUNT, DimenUtil.dp2px(mContext, 5), false));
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
                // Copy-person picker: target pushAssignee, and the pick returns under flag 4 into
                // copyManList, where onNewIntent skips a person already present.
                target = "pushAssignee";
                Intent intent = new Intent(mContext, OrganizationListActivity.class);
                intent.putExtra("targetFlag", 0);
                intent.putExtra("flag", 4);
                intent.putExtra("target", target);
                startActivity(intent);
            }
        });

        //项目阶段
        JSONObject dictionaryParams=new JSONObject();
        // One JSONObject is reused for every dictionary request below. Each call serializes it
        // with toJSONString before the next put, so changing parentCode later does not alter
        // requests already sent. The industry category request also sends it while parentCode is
        // still projectProgress.
        dictionaryParams.put("parentCode","projectProgress");
        // Project stages. Each option stores dictionaryValue and dictionaryName, and the loop
        // remembers the index whose value matches the record's stage, staying at 0 when none does
        // or no record was passed.
        RequestClass.postDataDictionary(dictionaryParams.toJSONString(), new HttpCallBack() {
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
                        projectStageList.add(industryCategoryBeans);
                        // "" + dictionaryValue turns a null value into the text null, so equals is
                        // always called on a non-null string.
                        if(informationRecordBean!=null && ("" + dictionaryValue).equals(informationRecordBean.getProjectStage())){
                            check=i;
                        }
                    }
                    // dropDownAdapter is a scratch field reused for several dropdowns; this
                    // spinner keeps its own instance through setAdapter.
                    dropDownAdapter=new DropDownAdapter(mContext,projectStageList);
                    spinner_projectProgress.setAdapter(dropDownAdapter);
                    // The selected position indexes projectStageList. The dropdown's own
                    // listener passes that position to resetFormStatus.
                    spinner_projectProgress.setSelection(check);
                }else {
                    // An error code shows the server message and leaves the dropdown empty, so no
                    // stage is selected and mProjectStage keeps "5".
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });

        //国别选择
        mInChinaDatas = new ArrayList<>();
        // Position 0 is 国内 with value "1" and position 1 is 国外 with value "2".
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
                // Domestic shows the region-chooser row and abroad shows the free-text address
                // row; only one of the two is visible at a time.
                if(position==0){
                    rlInvestorAddress.setVisibility(View.VISIBLE);
                    rlOutInvestorAddress.setVisibility(View.GONE);
                }else {
                    rlInvestorAddress.setVisibility(View.GONE);
                    rlOutInvestorAddress.setVisibility(View.VISIBLE);
                }
                // The value is taken by position from mInChinaDatas, which matches the adapter's
                // order.
                mIsInChina = mInChinaDatas.get(position).getDictionaryValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts on domestic; a loaded record later moves it to position 1 when its inChina is
        // "2".
        spinnerInChina.setSelection(0);

        //行业类别
        RequestClass.postIndustryCategory(dictionaryParams.toJSONString(), new HttpCallBack() {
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
                        // Industry categories are matched by numeric id, not dictionaryValue; the
                        // record keeps the id as a string, so the id is turned into text before
                        // comparing.
                        int id=object.getIntValue("id");
                        String name=object.getString("name");
                        IndustryCategoryBean industryCategoryBean=new IndustryCategoryBean();
                        industryCategoryBean.setId(id);
                        industryCategoryBean.setChName(name);
                        industryCategoryBeanList.add(industryCategoryBean);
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
        // Every selection, the initial one made by setSelection included, overwrites industryId
        // from the list.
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
        dictionaryParams.put("parentCode","isStrung");
        RequestClass.postDataDictionary(dictionaryParams.toJSONString(), new HttpCallBack() {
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
                        topOfWorldOptionList.add(industryCategoryBeans);
                    }
                    // Without a record, or with no topOfWorld value, every option starts
                    // unchecked.
                    if (informationRecordBean != null && informationRecordBean.getTopOfWorld() != null) {
                        String topOfWorld = informationRecordBean.getTopOfWorld();
                        // The record keeps several choices in one comma-separated value. "1,3"
                        // checks the options whose dictionaryValue is "1" or "3", and a value
                        // matching no option, or none at all, checks nothing.
                        String[] split = topOfWorld.split(",");
                        for (int i = 0; i < split.length; i++) {
                            String s = split[i];
                            for (int k = 0; k < topOfWorldOptionList.size(); k++) {
                                if(s.equals(topOfWorldOptionList.get(k).getDictionaryValue())){
                                    topOfWorldOptionList.get(k).setChecked(true);
                                }
                            }
                        }
                    }

                    LoggerUtils.d("选中初始状态",topOfWorldOptionList);

                    // The adapter and layout are set only after a success code, so the option list
                    // stays empty when the request fails.
                    checkOptionsAdapter=new CheckOptionsAdapter(mContext,topOfWorldOptionList);
                    rvOptionsList.setLayoutManager(new GridLayoutManager(mContext,CHECK_OPTIONS_SPAN_COUNT));
                    rvOptionsList.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtil.dp2px(mContext, 2), false));
                    // Each check change hands the whole option list to whetherTop, which rebuilds
                    // wheterTopValue from scratch.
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
        dictionaryParams.put("parentCode","capitalAttractor");
        // capitalAttractor options. The match calls equals on the record's value, so a passed
        // record has to carry a non-null capitalAttractor for this callback to finish.
        RequestClass.postDataDictionary(dictionaryParams.toJSONString(), new HttpCallBack() {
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
                        projectSponsorList.add(industryCategoryBeans);
                        if(informationRecordBean!=null && informationRecordBean.getCapitalAttractor().equals(dictionaryValue)){
                            check=i;
                        }
                    }
                    dropDownAdapter=new DropDownAdapter(mContext,projectSponsorList);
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
        // projectSponsor reads projectSponsorList by position; that list fills only on a success
        // code, before which the dropdown has no items to report.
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
        dictionaryParams.put("parentCode","unitProp");
        // unitProp options; like the previous request, the match calls equals on the record's
        // unitPropert, which therefore has to be non-null when a record is passed.
        RequestClass.postDataDictionary(dictionaryParams.toJSONString(), new HttpCallBack() {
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
                        unitPropertiesList.add(industryCategoryBeans);
                        if(informationRecordBean!=null && informationRecordBean.getUnitPropert().equals(dictionaryValue)){
                            check=i;
                        }
                    }
                    dropDownAdapter=new DropDownAdapter(mContext,unitPropertiesList);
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

        dictionaryParams.put("parentCode","unitAddress");
        // unitAddress options; the match calls equals on the record's unitAddress in the same way.
        RequestClass.postDataDictionary(dictionaryParams.toJSONString(), new HttpCallBack() {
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
                        unitAddressList.add(industryCategoryBeans);
                        if(informationRecordBean!=null && informationRecordBean.getUnitAddress().equals(dictionaryValue)){
                            check=i;
                        }
                    }
                    dropDownAdapter=new DropDownAdapter(mContext,unitAddressList);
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
        dictionaryParams.put("parentCode","procityDist");
        // Region levels. The option whose dictionaryValue is 县 is preselected; the record's own
        // region value is not consulted here.
        RequestClass.postDataDictionary(dictionaryParams.toJSONString(), new HttpCallBack() {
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
                            index=i;
                        }
                        regionList.add(industryCategoryBeans);
                    }
                    dropDownAdapter=new DropDownAdapter(mContext,regionList);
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

                // province stores the value and may toggle the question-handler picker.
                province(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //项目进度
        dictionaryParams.put("parentCode","projectJd");
        // Project progress options matched against the record's projectSpeed; here equals is
        // called on the option's value, so a null projectSpeed simply matches nothing.
        RequestClass.postDataDictionary(dictionaryParams.toJSONString(), new HttpCallBack() {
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
                        projectProgressList.add(industryCategoryBeans);
                        if(informationRecordBean!=null && dictionaryValue.equals(informationRecordBean.getProjectSpeed())){
                            check=i;
                        }
                    }
                    dropDownAdapter=new DropDownAdapter(mContext,projectProgressList);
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
                // The current visibility of the block decides the direction, so the toggle stays
                // correct however the block was last opened or closed; the arrow icon follows.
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
                // City-partner block, same toggle rule with its own arrow.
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
                // Problem block, same toggle rule with its own arrow.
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
                // Registration and approval block, same toggle rule.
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
                // Construction-progress block, same toggle rule.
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
                // Forecast-benefit block, same toggle rule.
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
                // Actual-benefit block, same toggle rule.
                if (ll_actual_benefit.getVisibility() == View.VISIBLE) {
                    ivActualBenefitAnimation.animationClose();
                    iv_Actual_benefit.setImageResource(R.drawable.ic_buttom);
                } else {
                    ivActualBenefitAnimation.animationOpen();
                    iv_Actual_benefit.setImageResource(R.drawable.ic_top);
                }
            }
        });

        // rl_image and linear_Contacts are bound here rather than in initView.
        rl_image = findViewById(R.id.rl_image);
        linear_Contacts = findViewById(R.id.linear_Contacts);
        // Emptied so only rows added on this screen count as contacts when the submit walks the
        // container.
        linear_Contacts.removeAllViews();
        // 新增联系人
        rl_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap inflates one contact row with no parent; the row's remove button
                // carries the row as its tag, so its click removes exactly that row.
                final View view = LayoutInflater.from(mContext).inflate(R.layout.item_entry_contacts, null);
                final RelativeLayout rl_image_reduce = view.findViewById(R.id.rl_image_reduce);
                rl_image_reduce.setTag(view);
                rl_image_reduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View viewTag = (View) v.getTag();
                        linear_Contacts.removeView(viewTag);
                    }
                });
                // Rows are appended in order, and that order is the order the submits use when
                // joining contacts.
                linear_Contacts.addView(view);
            }
        });

        spinner_projectProgress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // resetFormStatus indexes projectStageList with this position; the adapter was
                // built from the same list, so the two line up.
                resetFormStatus(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //办理状态
        IndustryCategoryBean finishStatus = new IndustryCategoryBean();
        // Three fixed statuses with ids 0, 1 and 2 at positions 0, 1 and 2, so position and id
        // coincide.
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
        // One adapter instance is set on all six status spinners.
        caseStatusAdapter = new DropDownAdapter(mContext, caseStatusList);

        spinner_registration.setAdapter(caseStatusAdapter);
        spinner_registration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The remark label follows the status: a done item asks for 批复文号, an in-progress
                // one for 在办部门, and one that cannot be done for 原因.
                if (caseStatusList.get(position).getId() == 0) {
                    tv_registration_status.setText("批复文号");
                } else if (caseStatusList.get(position).getId() == 1) {
                    tv_registration_status.setText("在办部门");
                } else if (caseStatusList.get(position).getId() == 2) {
                    tv_registration_status.setText("原因");
                }
                // The Chinese name, not the id, is what the submits send as businessRegist.
                businessRegist=caseStatusList.get(position).getChName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A record's status name moves the spinner to its position; an unknown or missing name
        // leaves it at position 0.
        if (informationRecordBean != null) {
            if("完成".equals(informationRecordBean.getBusinessRegist())){
                spinner_registration.setSelection(0);
            }else if("在办".equals(informationRecordBean.getBusinessRegist())){
                spinner_registration.setSelection(1);
            }else if("不能办".equals(informationRecordBean.getBusinessRegist())){
                spinner_registration.setSelection(2);
            }
        }

        // spinner_record follows the same pattern and writes projectApprove.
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

        // spinner_green follows the same pattern and writes environmentApprove.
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

        // spinner_use_land follows the same pattern and writes landApprove.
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
        // spinner_plan follows the same pattern and writes planApprove.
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
        // spinner_build follows the same pattern and writes buildApprove.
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
            // Everything below copies the passed record into the form; a new entry skips it and
            // keeps the empty defaults.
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
            // Region beans are rebuilt from the record's ids and names, so submitting without
            // reselecting sends the same ids back.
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
            // inChina "2" selects abroad; any other value, null included, selects domestic.
            spinnerInChina.setSelection("2".equals(informationRecordBean.getInChina()) ? 1 : 0);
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
            // A null picture list counts as zero entries.
            int signPictureCount = 0;
            if(signPictures != null){
                signPictureCount = signPictures.size();
            }
            // These fields are replaced after the adapter and its delete handler were set up. The
            // handler reads the fields when it runs, so deletes act on whatever lists they hold then.
            mSignPictures = new ArrayList<>();
            mSignPictureMedias = new ArrayList<>();
            for (int i =0; i < signPictureCount; i++) {
                // mSignPictures first keeps the path exactly as the server returned it, the form
                // the string below sends back on submit.
                mSignPictures.add(signPictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                // Only the preview and display copies carry the Constants.SERVER_URL prefix: for a
                // stored path p, mSignPicturesStr holds p while the preview and the grid hold
                // SERVER_URL followed by p.
                localMedia.setPath(Constants.SERVER_URL + signPictures.get(i));
                mSignPictureMedias.add(localMedia);
                // set rewrites the list returned by getSignPicture in place; that same list is
                // then handed to the adapter and kept as mSignPictures.
                signPictures.set(i, Constants.SERVER_URL + signPictures.get(i));
            }
            mSignPictureAdapter.setImgPathList(signPictures);
            mSignPicturesStr = JSON.toJSONString(mSignPictures);
            // From here the path list is the grid's own, so a delete takes the image off the grid.
            mSignPictures = signPictures;

            // News, investment-book, shareholder, licence, funds, opening, progress, report and
            // offline lists below are loaded with the same four steps as the signing pictures.
            List<String> newsReportPictures = informationRecordBean.getNewsReport();
            int newsReportPictureCount = 0;
            if(newsReportPictures != null){
                newsReportPictureCount = newsReportPictures.size();
            }
            mNewsPictures = new ArrayList<>();
            mNewsPictureMedias = new ArrayList<>();
            for (int i =0; i < newsReportPictureCount; i++) {
                mNewsPictures.add(newsReportPictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + newsReportPictures.get(i));
                mNewsPictureMedias.add(localMedia);
                newsReportPictures.set(i, Constants.SERVER_URL + newsReportPictures.get(i));
            }
            mNewsPictureAdapter.setImgPathList(newsReportPictures);
            mNewsPicturesStr = JSON.toJSONString(mNewsPictures);
            mNewsPictures = newsReportPictures;

            List<String> investmentBookPictures = informationRecordBean.getInvestmentBook();
            LoggerUtils.d("investmentBookPictures",informationRecordBean);
            int investmentBookPictureCount = 0;
            if(investmentBookPictures != null){
                investmentBookPictureCount = investmentBookPictures.size();
            }
            mProtocolPictures = new ArrayList<>();
            mProtocolPictureMedias = new ArrayList<>();
            for (int i =0; i < investmentBookPictureCount; i++) {
                mProtocolPictures.add(investmentBookPictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + investmentBookPictures.get(i));
                mProtocolPictureMedias.add(localMedia);
                investmentBookPictures.set(i, Constants.SERVER_URL + investmentBookPictures.get(i));
            }
            mProtocolPictureAdapter.setImgPathList(investmentBookPictures);
            mProtocolPicturesStr = JSON.toJSONString(mProtocolPictures);
            mProtocolPictures = investmentBookPictures;

            List<String> shareholderPictures = informationRecordBean.getShareholderPic();
            int shareholderPicturesCount = 0;
            if(shareholderPictures != null){
                shareholderPicturesCount = shareholderPictures.size();
            }
            mShareholderPictures = new ArrayList<>();
            mShareholderMedias = new ArrayList<>();
            for (int i =0; i < shareholderPicturesCount; i++) {
                mShareholderPictures.add(shareholderPictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + shareholderPictures.get(i));
                mShareholderMedias.add(localMedia);
                shareholderPictures.set(i, Constants.SERVER_URL + shareholderPictures.get(i));
            }
            mShareholderAdapter.setImgPathList(shareholderPictures);
            mShareholderStr = JSON.toJSONString(mShareholderPictures);
            mShareholderPictures = shareholderPictures;

            // One file row per investment-book entry, rebuilt from scratch. It reads the list
            // after the prefixes were added, so each row's tag is a full URL.
            ll_investment_file.removeAllViews();
            for (int i = 0; i < investmentBookPictures.size(); i++) {
                String path = investmentBookPictures.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_file, ll_investment_file, false);
                view.setTag(path);
                TextView name = view.findViewById(R.id.tv_file);
                if (!TextUtils.isEmpty(path)) {
                    // The row shows only the part after the last slash: a/b/c.pdf is shown as
                    // c.pdf.
                    path = path.substring(path.lastIndexOf("/") + 1, path.length());
                }
                name.setText(path);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The file name is derived from the tag the same way and is the title
                        // downloadFile receives.
                        String fileUrl = (String) v.getTag();
                        String fileName = "";
                        if (!TextUtils.isEmpty(fileUrl)) {
                            fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length());
                        }

                        // Downloads only when write access to external storage is already granted;
                        // otherwise request code 100 asks for it, and listener handles a refusal.
                        if (AndPermission.hasPermission(ProjectEntryActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            downloadFile(fileUrl, fileName);
                        } else {
                            AndPermission.with(ProjectEntryActivity.this)
                                    .requestCode(100)
                                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                    .callback(listener)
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
            et_plan_status.setText(informationRecordBean.getPlanApproveRemark());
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
                mConstructionPictures.add(startLicencePictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + startLicencePictures.get(i));
                mConstructionPictureMedias.add(localMedia);
                startLicencePictures.set(i, Constants.SERVER_URL + startLicencePictures.get(i));
            }
            mConstructionPictureAdapter.setImgPathList(startLicencePictures);
            mConstructionPicturesStr = JSON.toJSONString(mConstructionPictures);
            mConstructionPictures = startLicencePictures;

            // Licence files are listed the same way under ll_licence_file.
            ll_licence_file.removeAllViews();
            for (int i = 0; i < startLicencePictures.size(); i++) {
                String path = startLicencePictures.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_file, ll_licence_file, false);
                view.setTag(path);
                TextView name = view.findViewById(R.id.tv_file);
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
                                    .callback(listener)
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
                mFundsPlace.add(startFundsPlace.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + startFundsPlace.get(i));
                mFundsPlaceMedias.add(localMedia);
                startFundsPlace.set(i, Constants.SERVER_URL + startFundsPlace.get(i));
            }
            mFundsPlaceAdapter.setImgPathList(startFundsPlace);
            mFundsPlaceStr = JSON.toJSONString(mFundsPlace);
            mFundsPlace = startFundsPlace;

            List<String> startRitePictures = informationRecordBean.getStartRite();
            int startRitePictureCount = 0;
            if(startRitePictures != null){
                startRitePictureCount = startRitePictures.size();
            }
            mOpeningPictures = new ArrayList<>();
            mOpeningPictureMedias = new ArrayList<>();
            for (int i =0; i < startRitePictureCount; i++) {
                mOpeningPictures.add(startRitePictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + startRitePictures.get(i));
                mOpeningPictureMedias.add(localMedia);
                startRitePictures.set(i, Constants.SERVER_URL + startRitePictures.get(i));
            }
            mOpeningPictureAdapter.setImgPathList(startRitePictures);
            mOpeningPicturesStr = JSON.toJSONString(mOpeningPictures);
            mOpeningPictures = startRitePictures;

            List<String> proRealPictures = informationRecordBean.getProjectRealPhoto();
            int proRealPictureCount = 0;
            if(proRealPictures != null){
                proRealPictureCount = proRealPictures.size();
            }
            mProgressPictures = new ArrayList<>();
            mProgressPictureMedias = new ArrayList<>();
            for (int i =0; i < proRealPictureCount; i++) {
                mProgressPictures.add(proRealPictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + proRealPictures.get(i));
                mProgressPictureMedias.add(localMedia);
                proRealPictures.set(i, Constants.SERVER_URL + proRealPictures.get(i));
            }
            mProgressPictureAdapter.setImgPathList(proRealPictures);
            mProgressPicturesStr = JSON.toJSONString(mProgressPictures);
            mProgressPictures = proRealPictures;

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
                mReportPictures.add(compAccepReportPictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + compAccepReportPictures.get(i));
                mReportPictureMedias.add(localMedia);
                compAccepReportPictures.set(i, Constants.SERVER_URL + compAccepReportPictures.get(i));
            }
            mReportPictureAdapter.setImgPathList(compAccepReportPictures);
            mReportPicturesStr = JSON.toJSONString(mReportPictures);
            mReportPictures = compAccepReportPictures;

            llAcceptanceFile.removeAllViews();
            for (int i = 0; i < compAccepReportPictures.size(); i++) {
                String path = compAccepReportPictures.get(i);
                // Acceptance rows use ll_licence_file only for inflation layout params; they are
                // added to llAcceptanceFile.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_file, ll_licence_file, false);
                view.setTag(path);
                TextView name = view.findViewById(R.id.tv_file);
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
                                    .callback(listener)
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
                mDownlinePictures.add(offLinePictures.get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(Constants.SERVER_URL + offLinePictures.get(i));
                mDownlinePictureMedias.add(localMedia);
                offLinePictures.set(i, Constants.SERVER_URL + offLinePictures.get(i));
            }
            mDownlinePictureAdapter.setImgPathList(offLinePictures);
            mDownLinePicturesStr = JSON.toJSONString(mDownlinePictures);
            mDownlinePictures = offLinePictures;

            et_Obtain_employment.setText(informationRecordBean.getObtainNum());
            et_Annual_output_value.setText(informationRecordBean.getGanOutVal());
            et_Total_tax.setText(informationRecordBean.getYearTaxTotal());

            // The first contact fills the fixed name and phone fields and the rest become
            // removable rows, the same order the submits rebuild with the fixed pair first.
            List<InformationRecordBean.LinkMan> linkManArray = informationRecordBean.getLinkManArray();
            LoggerUtils.d("联系人",linkManArray);
            int linkManCount = linkManArray.size();

            if (linkManCount >= 1) {
                InformationRecordBean.LinkMan firstLinkMan = linkManArray.get(0);
                String firstLinkName = firstLinkMan.getLinkman();
                String firstLinkPhone = firstLinkMan.getTelphone();
                et_investor_names.setText(firstLinkName);
                etInvestorPhone.setText(firstLinkPhone);

                // Rows are cleared before re-adding so the contacts shown match the record.
                linear_Contacts.removeAllViews();
                // Starts at index 1 because index 0 went to the fixed fields.
                for (int i = 1; i < linkManCount; i++) {
                    final InformationRecordBean.LinkMan linkMan = linkManArray.get(i);
                    final View view = LayoutInflater.from(mContext).inflate(R.layout.item_entry_contacts, null);
                    final RelativeLayout rl_image_reduce = view.findViewById(R.id.rl_image_reduce);
                    EditText etInvestor = view.findViewById(R.id.et_investor);
                    EditText etInvestorPhone = view.findViewById(R.id.et_investor_phone);
                    etInvestor.setText(linkMan.getLinkman());
                    etInvestorPhone.setText(linkMan.getTelphone());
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

            // A missing or non-numeric industry id only prints the exception; finally still copies
            // the remaining dropdown values, so they do not depend on the parse.
            try {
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

                // Status names are taken from the record so a submit sends them unchanged until a
                // spinner selection overwrites them.
                businessRegist = informationRecordBean.getBusinessRegist();
                projectApprove = informationRecordBean.getProjectApprove();
                environmentApprove = informationRecordBean.getEnvironmentApprove();
                landApprove = informationRecordBean.getLandApprove();
                planApprove = informationRecordBean.getPlanApprove();
                buildApprove = informationRecordBean.getBuildApprove();
            }
        }

        // Handling mode: the approver-handle and copy pickers and the entry and update buttons are
        // hidden, btn_confirm is shown, and the rest depends on processFlag.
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
            // btn_refuse starts hidden and is shown only if canReturn later answers success; a
            // failed request leaves it hidden.
            btn_refuse.setVisibility(View.GONE);
            ll_duban_lishi.setVisibility(View.VISIBLE);
            // The push or feasibility row appears in handling mode only for the talk-confirmation
            // flow, processFlag 5.
            if(processFlag == 5){
                rl_Push.setVisibility(View.VISIBLE);
            }else {
                rl_Push.setVisibility(View.GONE);
            }

            // The same parameter object is serialised for both canReturn and isRemindHandle.
            JSONObject paramsObj = new JSONObject();
            paramsObj.put("token", SharedPrefrenceUtils.getString(mContext,"token",""));
            paramsObj.put("taskId",taskId);
            paramsObj.put("informationRecordId",informationRecordId);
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

            RequestClass.isRemindHandle(paramsObj.toJSONString(), new HttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    LoggerUtils.d("督办" + response);
                    JSONObject responseObj = JSON.parseObject(response);
                    String code = responseObj.getString("code");
                    // Only the code fail disables supervising; any other code enables it, and a
                    // network failure disables it.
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

            // Per-flow setup. Every case labels btn_confirm and gates both task buttons on
            // projectIsExcute; the cases differ in which person pickers stay visible.
            switch (processFlag) {
                case 1://问题件流程
                    LoggerUtils.d("问题件流程");
                    btn_confirm.setText("解决");
                    ll_manager.setVisibility(View.GONE);
                    rl_handle_man.setVisibility(View.GONE);
                    recyclerContractSigner.setVisibility(View.GONE);
                    rl_approve_man.setVisibility(View.GONE);
                    recyclerApprover.setVisibility(View.GONE);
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
                    // The manager picker shows in the main flow unless the record is at stage "5".
                    if (isTalking()) {
                        ll_manager.setVisibility(View.GONE);
                    } else {
                        ll_manager.setVisibility(View.VISIBLE);
                    }
                    // Uses mProjectStage as it stands when onCreate reaches this point; stage "1"
                    // hides the handler picker.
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
                // Talk confirmation hides every person picker, the approver-handle one included.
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
                    rlApproverHandle.setVisibility(View.GONE);
                    recyclerApproverHandle.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }else {
            // Entry mode: the question-handler, copy and approver-handle pickers show, the entry
            // submit shows and the task buttons stay hidden.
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

            // The handler picker is hidden for stage "1"; resetFormStatus applies the same rule
            // when the stage changes.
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
                // Action per flow: 1 and 4 open QuestionProcessActivity with isSubmit false or
                // true, 2 submits the whole form through completeTask, 3 opens
                // ChildApproveConfirmActivity and 5 sends confirmTalk; other values do nothing.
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
                        // Main flow: task id, gateway flag and the first chosen handler, manager
                        // and question handler, then the full form.
                        JSONObject params =new JSONObject();
                        params.put("token",SharedPrefrenceUtils.getString(mContext,"token",""));
                        params.put("taskId", taskId);
                        params.put("exclusiveGateWayFlag", exclusiveGateWayFlag);
                        if (orgList != null && orgList.size() > 0) {
                            params.put("sendPersonId", orgList.get(0).getId() + "");
                        } else {
                            params.put("sendPersonId", "");
                        }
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
                        String projectSite = et_project_site.getText().toString();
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

                        // Form keys follow the record's stage here, while the attachment keys
                        // below follow mProjectStage from the dropdown; the record is read
                        // directly, so this flow needs one.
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
                        // Problem fields follow the entry submit's rule: sent only for a region
                        // other than 县.
                        if (!TextUtils.isEmpty(provinceValue) && !"县".equals(provinceValue)) {
                            formJSON.put("questionDesp", questionDesc);
                            formJSON.put("projectAreaProvince", provinceValue);
                            formJSON.put("departmentName", departmentName);
                        }
                        formJSON.put("createtime", entryTime);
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
                            formJSON.put("fixedAssetMainName", etFixedInvestment);
                            formJSON.put("entRegisterTime", enterpriseRegistrationTime);
                            formJSON.put("onlineProjectCode", onlineApprovalProjectCode);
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
                        params.put("informationRecord", formJSON);

                        // Unlike the entry submit, no shareholderPic is sent in this path.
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

                        // Contacts are joined exactly as in the other submits.
                        String linkMans = "";
                        String telphones = "";
                        for (int j = 0; j < linear_Contacts.getChildCount(); j++) {
                            View child = linear_Contacts.getChildAt(j);
                            EditText et_investor = child.findViewById(R.id.et_investor);
                            EditText et_investor_phone = child.findViewById(R.id.et_investor_phone);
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

                        // The spinner is kept in hud and dismissed by either callback.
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
                                // A success code opens MainActivity with handle true; another code
                                // shows the server message.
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
                        // The record's stage travels to the confirm screen along with the task and
                        // record ids.
                        confirmIntent.putExtra("projectStage", informationRecordBean.getProjectStage());
                        startActivity(confirmIntent);
                        break;
                    case 4:
                        Intent reportIntent = new Intent(mContext, QuestionProcessActivity.class);
                        reportIntent.putExtra("questionDesp",informationRecordBean.getQuestionDesp());
                        reportIntent.putExtra("departmentName",informationRecordBean.getDepartmentName());
                        reportIntent.putExtra("projectAreaProvince",informationRecordBean.getProjectAreaProvince());
                        reportIntent.putExtra("taskId",taskId);
                        reportIntent.putExtra("submitQuestion",informationRecordBean.getSubmitQuestion());
                        reportIntent.putExtra("taskName",taskName);
                        reportIntent.putExtra("informationRecordId",informationRecordId);
                        reportIntent.putExtra("isSubmit",true);
                        startActivity(reportIntent);
                        break;
                    case 5:
                        JSONObject talkParams =new JSONObject();
                        talkParams.put("taskId",taskId);
                        talkParams.put("informationRecordId", informationRecordId);
                        // Only the task id, record id, gateway flag and token are sent; no form
                        // field goes with it.
                        talkParams.put("exclusiveGateWayFlag", exclusiveGateWayFlag);
                        talkParams.put("token",SharedPrefrenceUtils.getString(mContext,"token",""));
                        hud = KProgressHUD.create(mContext)
                                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                                .show();
                        RequestClass.confirmTalk(talkParams.toJSONString(), new HttpCallBack() {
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
                // Refusal happens in ApproveRefuseActivity, which receives the task and record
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
                // Sends the task and record ids so the server can remind the current handler; a
                // success code shows 督办成功, another code the server message.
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

    /**
     * Binds the view fields by id; onCreate's listeners and the stage rules use these references,
     * and rl_image and linear_Contacts are bound later in onCreate instead.
     */
    private void initView() {

        ic_back = findViewById(R.id.ic_back);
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

        rlSignPicture = findViewById(R.id.rl_sign_picture);
        iv_sign_picture = findViewById(R.id.iv_sign_picture);
        tv_sign_picture = findViewById(R.id.tv_sign_picture);
        recyclerSignPicture = findViewById(R.id.recycler_sign_picture);

        rlNewsReports = findViewById(R.id.rl_news_reports);
        iv_news_reports = findViewById(R.id.iv_news_reports);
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
        elOfflinePhoto = findViewById(R.id.el_offline_photo);
        iv_offline_photo = findViewById(R.id.iv_offline_photo);
        recyclerOfflinePhoto = findViewById(R.id.recycler_offline_photo);

        recyclerContractSigner = findViewById(R.id.recycler_contract_signer);

        recyclerApprover = findViewById(R.id.recycler_approver);
        recyclerCopyPerson = findViewById(R.id.recycler_copy_person);
        // spinner_projectProgress is the project-stage dropdown, while spinner_project_progress
        // bound earlier is the progress dropdown; the two names differ only in case and an
        // underscore.
        spinner_projectProgress = findViewById(R.id.spinner_projectProgress);
        tv_investor_address = findViewById(R.id.tv_investor_address);
        spinner_unit_properties = findViewById(R.id.spinner_unit_properties);
        spinner_unit_address = findViewById(R.id.spinner_unit_address);
        spinner_province = findViewById(R.id.spinner_province);
        spinner_project_sponsor = findViewById(R.id.spinner_project_sponsor);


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
        // Bound to the same id as recyclerCopyPerson further up.
        recycler_copy_person = findViewById(R.id.recycler_copy_person);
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

        rlApproverHandle = findViewById(R.id.rl_approver_handle);
        recyclerApproverHandle = findViewById(R.id.recycler_approver_handle);

        rlContractTime = findViewById(R.id.rl_contract_time);
        rlPerformanceTime = findViewById(R.id.rl_performance_time);
        rlCommencementTime = findViewById(R.id.rl_commencement_time);
        rlCommissioningTime = findViewById(R.id.rl_commissioning_time);
        rlUpdateTime = findViewById(R.id.rl_update_time);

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

        etEnterpriseRegistrationTime = findViewById(R.id.et_enterprise_registration_time);
        rl_enterprise_registration_time = findViewById(R.id.rl_enterprise_registration_time);
        enterprise_registration_time = findViewById(R.id.enterprise_registration_time);

        online_approval_project_code = findViewById(R.id.online_approval_project_code);
        et_online_approval_project_code = findViewById(R.id.et_online_approval_project_code);
    }

    /**
     * 重置表单状态
     *
     * @param position 选中的位置
     */
    private void resetFormStatus(int position) {
        // position indexes projectStageList directly, so it must lie in 0..size()-1. An
        // empty list, or a position from a view with more items than the list, throws
        // IndexOutOfBoundsException before any view changes.
        String signStatus = projectStageList.get(position).getDictionaryValue();
        LoggerUtils.d(signStatus);
        // Each case sets the stage and then explicitly sets colour, enabled state, visibility or
        // clickability on the same views, so the result does not depend on the previous stage. A
        // value outside "1" to "5" matches no case and changes nothing, mProjectStage included.
        switch (signStatus) {
            // Stage "5": every stage-specific field is greyed and disabled, every picture and file
            // row refuses taps, and the handler picker is shown.
            case "5":
                mProjectStage = "5";
                signing_time.setTextColor(Color.parseColor("#B5B5B5"));
                et_signing_time.setEnabled(false);
                agreement_investment.setTextColor(Color.parseColor("#B5B5B5"));
                et_agreement_investment.setEnabled(false);
                tv_industry_category.setTextColor(Color.parseColor("#B5B5B5"));
                // Dropdowns are hidden instead of disabled; the values their callbacks stored stay
                // in the fields.
                spinner_industry_category.setVisibility(View.GONE);
                project_construction.setTextColor(Color.parseColor("#B5B5B5"));
                et_project_construction.setEnabled(false);
                project_site.setTextColor(Color.parseColor("#B5B5B5"));
                et_project_site.setEnabled(false);
                project_promotion.setTextColor(Color.parseColor("#B5B5B5"));
                et_project_promotion.setEnabled(false);
                // Picture rows lose their click and their add icon together.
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

                // Date rows follow the stage: none for "5"; signing for "4"; plus performance for
                // "3"; plus commencement for "2"; all four for "1".
                rlContractTime.setClickable(false);
                rlPerformanceTime.setClickable(false);
                rlCommencementTime.setClickable(false);
                rlCommissioningTime.setClickable(false);
                rl_handle_man.setVisibility(View.VISIBLE);
                recyclerContractSigner.setVisibility(View.VISIBLE);

                break;
            // Stage "4": the signing block is editable, and the later blocks stay grey.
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
                project_promotion.setTextColor(Color.parseColor("#B5B5B5"));
                et_project_promotion.setEnabled(false);
                rl_funds_place.setClickable(false);
                iv_funds_place_image.setVisibility(View.GONE);
                tv_funds_place_title.setTextColor(Color.parseColor("#B5B5B5"));
                // A picture or file row opens only outside handling or in the main flow: isHandle
                // false gives clickable, isHandle true with processFlag 2 gives clickable, and
                // isHandle true with processFlag 3 gives locked.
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

                rlContractTime.setClickable(true);
                rlPerformanceTime.setClickable(false);
                rlCommencementTime.setClickable(false);
                rlCommissioningTime.setClickable(false);
                rl_handle_man.setVisibility(View.VISIBLE);
                recyclerContractSigner.setVisibility(View.VISIBLE);
                break;
            // Stage "3": adds the performance, funds, registration and approval-status blocks and
            // the progress dropdown.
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
                // Approval titles use the accent colour instead of the normal dark grey.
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
            // Stage "2": adds start time, licence, ceremony and progress pictures and the forecast
            // figures.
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
            // Stage "1": every block is editable and the handler picker is hidden.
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
                // Stage "1" is the only stage that hides the handler picker here.
                rl_handle_man.setVisibility(View.GONE);
                recyclerContractSigner.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Shows a spinner, downloads url under title through RequestClass.downLoadFile, then opens the
     * file. onResponse and onOpenFile both dismiss the spinner and open the file, and onError
     * shows a toast.
     */
    private void downloadFile(String url, String title) {
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .show();
        RequestClass.downLoadFile(mContext, url, title, new DownLovdCallBack() {
            @Override
            public void inProgress(float progress) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                hud.dismiss();
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(File response, int id) {
                LoggerUtils.d("下载成功", response.getAbsolutePath());
                hud.dismiss();
                OpenFileUtil.openFile(mContext, response.getAbsolutePath());
            }

            @Override
            public void onOpenFile(File response) {
                hud.dismiss();
                OpenFileUtil.openFile(mContext, response.getAbsolutePath());
            }
        });

    }

    private boolean isPushProduct() {
        return "1".equals(mProjectStage);
    }

    private boolean isTalking() {
        // True only for a passed record at stage "5"; no record gives false.
        return informationRecordBean != null && "5".equals(informationRecordBean.getProjectStage());
    }

    private void projectProgressGetValue(int position) {
        // Stores the projectJd value for the chosen position.
        projectProgressValue = projectProgressList.get(position).getDictionaryValue();
        LoggerUtils.d("projectProgressValue=" + projectProgressValue);
    }

    private void province(int position) {
        provinceValue = regionList.get(position).getDictionaryValue();
        LoggerUtils.d("provinceValue=" + provinceValue);
        // The question-handler picker is toggled only in entry mode or the main flow. 省 and 市 show
        // it, 县 hides it, and any other value leaves it as it was.
        if (processFlag == 2 || !isHandle) {
            if ("省".equals(provinceValue)) {
                rl_approve_man.setVisibility(View.VISIBLE);
                recyclerApprover.setVisibility(View.VISIBLE);
            } else if ("市".equals(provinceValue)) {
                rl_approve_man.setVisibility(View.VISIBLE);
                recyclerApprover.setVisibility(View.VISIBLE);
            } else if ("县".equals(provinceValue)) {
                rl_approve_man.setVisibility(View.GONE);
                recyclerApprover.setVisibility(View.GONE);
            }
        }
    }

    private void unitAddress(int position) {
        unitAddressValue = unitAddressList.get(position).getDictionaryValue();
        LoggerUtils.d("unitAddressValue=" + unitAddressValue);
    }

    private void unitProperties(int position) {
        unitPropertiesValue = unitPropertiesList.get(position).getDictionaryValue();
        LoggerUtils.d("unitPropertiesValue=" + unitPropertiesValue);
    }

    private void projectSponsor(int position) {
        projectSponsorValue = projectSponsorList.get(position).getDictionaryValue();
        LoggerUtils.d("projectSponsorValue=" + projectSponsorValue);
    }

    private void whetherTop(List<IndustryCategoryBean> dictionaryBeanList) {
        // Rebuilt from scratch each time: with options 1, 2 and 3 where 1 and 3 are checked, the
        // loop gives "1,3," and the trim leaves "1,3"; nothing checked gives "".
        wheterTopValue = "";
        for (int i = 0 ; i < dictionaryBeanList.size() ; i ++ ) {
            if (dictionaryBeanList.get(i).isChecked()) {
                wheterTopValue += dictionaryBeanList.get(i).getDictionaryValue() + ",";
            }
        }
        if (wheterTopValue.endsWith(",")) {
            wheterTopValue = wheterTopValue.substring(0, wheterTopValue.lastIndexOf(","));
        }
        LoggerUtils.d("是否500强", wheterTopValue);
    }
    private void industryCategory(int position) {
       industryId = industryCategoryBeanList.get(position).getId();
        LoggerUtils.d("industryId++++," + industryId);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {

        // Cancelled or failed pickers are ignored; every branch below reads data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 投资协议文件
                case 1:
                    final Uri uri = data.getData();
                    // The content URI is resolved to a file path for the upload; FileUtil decides
                    // how.
                    String path = FileUtil.getRealPathFromUri(mContext, uri);//获取文件路径

                    Map<String, String> params = new HashMap<>();

                    // types annex and obj informationRecord tell the upload endpoint what the file
                    // is; the licence and acceptance cases differ only in obj.
                    params.put("types", "annex");
                    params.put("obj", "informationRecord");

                    hud = KProgressHUD.create(mContext)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .show();

                    // Uploads the single file as form field file to Constants.UPLOADM.
                    RequestClass.uploadSingleFile("file", new File(path), params, Constants.UPLOADM, new HttpCallBack() {
                        @Override
                        public void onSuccess(String response) {
                            LoggerUtils.d("file====" + response);
                            hud.dismiss();
                            JSONObject jsonObject = JSON.parseObject(response);
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");

                            // Only a "success" code adds the file to the list and updates the
                            // visible file row; any other code shows the server's message instead.
                            if (code.equals("success")) {
                                JSONObject resultData = jsonObject.getJSONObject("resultData");
                                JSONObject annexJson = resultData.getJSONObject("annexJson");
                                // investmentAnnexJsonStr starts as "[]", so parseArray always yields
                                // an array. Each upload appends one entry, e.g. "[]" becomes
                                // "[{...}]" and then "[{...},{...}]".
                                JSONArray annexJsonLst = JSONArray.parseArray(investmentAnnexJsonStr);
                                annexJsonLst.add(annexJson);
                                investmentAnnexJsonStr = annexJsonLst.toJSONString();
                                String name = annexJson.getString("name");
                                LoggerUtils.d("name",name);
                                paths = annexJson.getString("path");
                                View view = LayoutInflater.from(mContext).inflate(R.layout.item_file, ll_investment_file, false);
                                TextView tv_file = view.findViewById(R.id.tv_file);
                                tv_file.setText(name);
                                // Only the newest file's name is displayed while
                                // investmentAnnexJsonStr keeps every upload, so the list sent on
                                // submit can be longer than what is shown.
                                ll_investment_file.removeAllViews();
                                ll_investment_file.addView(view);
                            } else

                            {
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            LoggerUtils.d("file----------" + e);
                            hud.dismiss();
                            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;


                case 2:
                    final Uri uri1 = data.getData();
                    String path1 = FileUtil.getRealPathFromUri(mContext, uri1);//获取文件路径

                    Map<String, String> params1 = new HashMap<>();

                    params1.put("types", "annex");
                    // Licence uploads use obj informationRecordStartLicence and append to
                    // licenceAnnexJsonStr.
                    params1.put("obj", "informationRecordStartLicence");

                    hud = KProgressHUD.create(mContext)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .show();

                    RequestClass.uploadSingleFile("file", new File(path1), params1, Constants.UPLOADM, new HttpCallBack() {
                        @Override
                        public void onSuccess(String response) {
                            LoggerUtils.d("file====" + response);
                            hud.dismiss();
                            JSONObject jsonObject = JSON.parseObject(response);
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            if (code.equals("success")) {
                                JSONObject resultData = jsonObject.getJSONObject("resultData");
                                JSONObject annexJson = resultData.getJSONObject("annexJson");
                                JSONArray annexJsonLst = JSONArray.parseArray(licenceAnnexJsonStr);
                                annexJsonLst.add(annexJson);
                                licenceAnnexJsonStr = annexJsonLst.toJSONString();
                                String name = annexJson.getString("name");
                                LoggerUtils.d("name",name);
                                paths = annexJson.getString("path");
                                // Inflated with ll_investment_file for layout params but added to
                                // ll_licence_file.
                                View view = LayoutInflater.from(mContext).inflate(R.layout.item_file, ll_investment_file, false);
                                TextView tv_file = view.findViewById(R.id.tv_file);
                                tv_file.setText(name);
                                ll_licence_file.removeAllViews();
                                ll_licence_file.addView(view);
                            } else {
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            LoggerUtils.d("file----------" + e);
                            hud.dismiss();
                            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;


                case 3:
                    final Uri uri2 = data.getData();
                    String path2 = FileUtil.getRealPathFromUri(mContext, uri2);//获取文件路径

                    Map<String, String> params2 = new HashMap<>();

                    params2.put("types", "annex");
                    // Acceptance uploads use obj informationRecordCompAccepReport and append to
                    // acceptanceAnnexJsonStr.
                    params2.put("obj", "informationRecordCompAccepReport");

                    hud = KProgressHUD.create(mContext)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .show();

                    RequestClass.uploadSingleFile("file", new File(path2), params2, Constants.UPLOADM, new HttpCallBack() {
                        @Override
                        public void onSuccess(String response) {
                            LoggerUtils.d("file====" + response);
                            hud.dismiss();
                            JSONObject jsonObject = JSON.parseObject(response);
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            if (code.equals("success")) {
                                JSONObject resultData = jsonObject.getJSONObject("resultData");
                                JSONObject annexJson = resultData.getJSONObject("annexJson");
                                JSONArray annexJsonLst = JSONArray.parseArray(acceptanceAnnexJsonStr);
                                annexJsonLst.add(annexJson);
                                acceptanceAnnexJsonStr = annexJsonLst.toJSONString();
                                String name = annexJson.getString("name");
                                LoggerUtils.d("name",name);
                                paths = annexJson.getString("path");

                                View view = LayoutInflater.from(mContext).inflate(R.layout.item_file, ll_investment_file, false);
                                TextView tv_file = view.findViewById(R.id.tv_file);
                                tv_file.setText(name);
                                llAcceptanceFile.removeAllViews();
                                llAcceptanceFile.addView(view);
                            } else {
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            LoggerUtils.d("file----------" + e);
                            hud.dismiss();
                            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    LoggerUtils.d("" + currentPictureType);
                    // Selected media are read on the main thread before the worker starts.
                    final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    hud = KProgressHUD.create(mContext)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .show();
                    // Conversion runs off the main thread; the empty message then wakes
                    // resultHandler on the main thread to refresh the grid and dismiss the
                    // spinner.
                    new Thread(new Runnable() {
                        @SuppressWarnings("ConstantConditions")
                        @Override
                        public void run() {
                            showSelectedPictures(currentPictureType, selectList);
                            Message message = Message.obtain();
                            resultHandler.sendMessage(message);
                        }
                    }).start();
                    break;
            }
        }
    }

    /**
     * 保存所选中的图片并转换为Base64列表
     *
     * @param selectList  List<LocalMedia>
     */
    private void showSelectedPictures(int currentPictureType, List<LocalMedia> selectList) {
        // Each case swaps in the returned selection: the media list, the path list derived from it
        // and the string built from those paths all replace the previous values of that section,
        // record-loaded ones included.
        switch (currentPictureType) {


            case SIGN_PICTURE:
                mSignPictureMedias = selectList;
                mSignPictures = PhotoUtils.getImagePathList(selectList);
                mSignPicturesStr = PhotoUtils.convertBase64List(mSignPictures);
                break;
            case NEWS_PICTURE:
                mNewsPictureMedias = selectList;
                mNewsPictures = PhotoUtils.getImagePathList(selectList);
                mNewsPicturesStr = PhotoUtils.convertBase64List(mNewsPictures);
                break;
            case PROTOCOL_PICTURE:
                mProtocolPictureMedias = selectList;
                mProtocolPictures = PhotoUtils.getImagePathList(selectList);
                mProtocolPicturesStr = PhotoUtils.convertBase64List(mProtocolPictures);
                break;
            case CONSTRUCTION_CONTRACTS_PICTURE:
                mConstructionPictureMedias = selectList;
                mConstructionPictures = PhotoUtils.getImagePathList(selectList);
                mConstructionPicturesStr = PhotoUtils.convertBase64List(mConstructionPictures);
                break;
            case OPENING_CEREMONY_PICTURE:
                mOpeningPictureMedias = selectList;
                mOpeningPictures = PhotoUtils.getImagePathList(selectList);
                mOpeningPicturesStr = PhotoUtils.convertBase64List(mOpeningPictures);
                break;
            case PROJECT_PROGRESS_PICTURE:
                mProgressPictureMedias = selectList;
                mProgressPictures = PhotoUtils.getImagePathList(selectList);
                mProgressPicturesStr = PhotoUtils.convertBase64List(mProgressPictures);
                break;
            case INSPECTION_REPORT_PICTURE:
                mReportPictureMedias = selectList;
                mReportPictures = PhotoUtils.getImagePathList(selectList);
                mReportPicturesStr = PhotoUtils.convertBase64List(mReportPictures);
                break;
            case PRODUCT_DOWNLINE_PICTURE:
                mDownlinePictureMedias = selectList;
                mDownlinePictures = PhotoUtils.getImagePathList(selectList);
                mDownLinePicturesStr = PhotoUtils.convertBase64List(mDownlinePictures);
                break;
            case FUNDSPLACE:
                mFundsPlaceMedias = selectList;
                mFundsPlace = PhotoUtils.getImagePathList(selectList);
                mFundsPlaceStr = PhotoUtils.convertBase64List(mFundsPlace);
                break;
            // The shareholder case comes last but behaves like the others.
            case SHAREHOLDER_CERTIFICATION:
                mShareholderMedias = selectList;
                mShareholderPictures = PhotoUtils.getImagePathList(selectList);
                mShareholderStr = PhotoUtils.convertBase64List(mShareholderPictures);
                break;


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery.
        setIntent(intent);
        // flag selects the receiving list: 1 region, 2 handler, 3 question handler, 4 copy person,
        // 5 manager, 6 approver; 0 or another value changes nothing.
        int flag = intent.getIntExtra("flag", 0);
        LoggerUtils.d("flag = " + flag);
        //区域选择回调
        if (flag == 1) {
            provincesBean = (ProvinceBean)intent.getSerializableExtra("provincesbean");
            citybean = (ProvinceBean)intent.getSerializableExtra("citybean");
            districtBean = (ProvinceBean)intent.getSerializableExtra("districtBean");
            // The address text changes only when all three beans arrived, but the fields are
            // overwritten even when some are null, and a null bean then sends "" for its id.
            if ((provincesBean != null)&&(citybean!=null)&&(districtBean!=null)) {
                String provinceName = provincesBean.getProvinceName();
                String cityName = citybean.getProvinceName();
                String districtName = districtBean.getProvinceName();
                tv_investor_address.setText(provinceName + cityName + districtName);
                LoggerUtils.d(provinceName + cityName + districtName);
            }
            //选择成员返回的信息开始---------------------------------------------------------------------------------------------
        }
        //项目组成员选择
        if (flag == 2) {
            selectedMember = (OrganizationBean)intent.getSerializableExtra("selectedMember");
            if (selectedMember != null) {
                // Each pick appends, so picking the same person twice lists them twice; only the
                // first element is sent.
                if (orgList != null) {
                    orgList.add(selectedMember);
                } else {
                    orgList = new ArrayList<>();
                    orgList.add(selectedMember);
                }
                organizationAdapter.setList(orgList);
            }
            //审批人选择
        } else if (flag == 3) {
            selectedApproval = (OrganizationBean)intent.getSerializableExtra("selectedMember");
            if (selectedApproval != null) {
                if (approvalList != null) {
                    approvalList.add(selectedApproval);
                } else {
                    approvalList = new ArrayList<>();
                    approvalList.add(selectedApproval);
                }
                approvalAdapter.setList(approvalList);
            }
            //抄送人选择
        } else if (flag == 4) {
            selectedCopyMan = (OrganizationBean)intent.getSerializableExtra("selectedMember");
            if (selectedCopyMan != null) {
                if (copyManList == null) {
                    copyManList = new ArrayList<>();
                }
                // contains relies on OrganizationBean's equals, so whether two picks count as the
                // same person depends on that class.
                if (!copyManList.contains(selectedCopyMan)) {
                    copyManList.add(selectedCopyMan);
                }
                copyManAdapter.setList(copyManList);
            }
            //项目经理
        } else if (flag == 5) {
            OrganizationBean selectedManager = (OrganizationBean)intent.getSerializableExtra("selectedMember");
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
        //入库审批1
        else if (flag == 6) {
            OrganizationBean selectedApprovalHandler = (OrganizationBean)intent.getSerializableExtra("selectedMember");
            if (selectedApprovalHandler != null) {
                if (approvalHandleList != null) {
                    approvalHandleList.add(selectedApprovalHandler);
                } else {
                    approvalHandleList = new ArrayList<>();
                    approvalHandleList.add(selectedApprovalHandler);
                }
                approvalHandleAdapter.setList(approvalHandleList);
            }
        }
        //选择成员返回的信息结束---------------------------------------------------------------------------------------------
    }

}
