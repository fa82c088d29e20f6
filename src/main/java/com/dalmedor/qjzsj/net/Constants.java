/*
 * Holds the server addresses that RequestClass posts to, each built by appending a path to
 * SERVER_URL. SERVER_URL comes from the system property qjzsj.server, with a default when that
 * property is absent. None of these fields is a compile-time constant, so every address is
 * computed once, when the class is first initialized. The property therefore has to be set before
 * Constants is first touched. Reassigning the non-final SERVER_URL later leaves every address
 * built from it unchanged. A few paths repeat: MYTASK_URL and GETMYTASK_URL share one path, as do
 * NEWS_URL and INVESTMENTDYNAMICS.
 */
package com.dalmedor.qjzsj.net;

/*
* 请求地址
* */
public class Constants {

    //服务器地址（可由系统属性 qjzsj.server 指定）
    public static String SERVER_URL = System.getProperty("qjzsj.server", "http://server.example/");
    //登录接口
    public static String LOGIN_URL = SERVER_URL + "/api/login";
    //获取验证码接口
    public static String LOGIN_CODE = SERVER_URL + "/api/validateCode";
    //首页banner
    public static final String INDEX_BANNER_URL = SERVER_URL + "/api/index/getIndexFocusPic";
    //获取首页导航新闻
    public static final String INDEX_NAVS_URL = SERVER_URL + "/api/index/getNewsClass";
    /*退出登录接口*/
    public static final String SINGOUTLOGIN_URL = SERVER_URL + "/api/logout";
    /*获取用户信息接口*/
    public static final String USERSCONTEXT_URL = SERVER_URL + "/api/adminUserCenter/getPersonalMsg";
    /*获取项目*/
    public static final String PROJECTNUM_URL = SERVER_URL + "/api/adminUserCenter/getProjectNum";
    /*根据项目代码获取我的任务列表*/
    public static final String MYTASK_URL = SERVER_URL + "/api/adminUserCenter/getMyTask";
    //我的任务列表
    public static final String MYTASK_URL1 = SERVER_URL + "/api/adminUserCenter/getProcessProject";

    /*获取未办理的接口*/
    public static final String GETMYTASK_URL = SERVER_URL + "/api/adminUserCenter/getMyTask";
    /*获取已办理的接口*/
    public static final String ALREADYTASKS_URL = SERVER_URL + "/api/adminUserCenter/alreadyTasks";

    /*保存数据接口*/
    public static final String SEAVE_ENTRY_URL = SERVER_URL + "/api/adminUserCenter/termination/update";

    /*获取行业类别*/
    public static final String INDUSTRY_CATEGORY_URL = SERVER_URL + "/api/industrycategory/list";
    /*获取省级行政区域*/
    public static final String SELECT_PROVINCE = SERVER_URL + "/api/province/list";
    /*获取市级行政区域*/
    public static final String CITY_URL = SERVER_URL + "/api/city/list";
    /*获取县级行政区域*/
    public static final String DISTRICT_URL = SERVER_URL + "/api/district/list";
    /*值域编码*/
    public static final String DATADICTIONARY_URL = SERVER_URL + "/api/datadictionary/list";

    /*组织机构代码*/
    public static final String ORAGANIZATION_URL = SERVER_URL + "/api/organization/list";
    /*获取单个表信息 */
    public static final String INFORMATIONRECORD_URL = SERVER_URL + "/api/informationRecord/onceObject";
    /*更新单个表信息 */
    public static final String UPDATE_INFORMATIONRECORD_URL = SERVER_URL + "/api/informationrecord/update";
    /*判断方法是否可以回退*/
    public static final String JUDGE_CAN_RETURN =SERVER_URL + "/api/definition/calReturn";
    /*流程判断*/
    public static final String JUDGE_PROCESS =SERVER_URL + "/api/definition/judgeProcess";
    /*判断可以回退的节点*/
    public static final String CAN_RETURN_NODE =SERVER_URL + "/api/activiti/task/canReturnTask";
    /*完成任务*/
    public  static final String COMPLETETASK_URL =SERVER_URL + "/api/activiti/task/completeTask";
    /*完成任务*/
    public  static final String CHILDCOMPLETETASK_URL =SERVER_URL + "/api/activiti/task/childCompleteTask";
    /*设置集中办理/分散办理*/
    public static final String MANAGE_URL=SERVER_URL+"/api/activiti/activitiOperationLog/manage";
    /*确认是否无问题*/
    public static final String QUESTION_CONFIRM =SERVER_URL + "/api/activiti/task/questionform/completeTask";
    /*用户修改密码接口*/
    public static final String UPDATEPWD_URL= SERVER_URL +"/api/index/updatePassword";
    /*获取手机验证玛*/
    public static final String PHONEVALIDATECODE = SERVER_URL + "/api/member/findPassword/getPhoneValidateCode";
    /*手机验证判断*/
    public static final String TELCODEFIND_URL = SERVER_URL + "/api/member/commitTelCodeFindPassword";
    /*更新修改信息*/
    public static final String UPDATE_URL = SERVER_URL + "/api/findPassword/update";
    //退回任务接口
    public static final String RETURNTASK_URL = SERVER_URL + "/api/activiti/task/returnTask";
    //关于我们
    public static final String ABOUT_US=SERVER_URL + "/api/article/aboutUs";
    //意见反馈
    public static final String SUGGESTION_URL= SERVER_URL + "/api/member/suggestion";
    /*历史表单*/
    public  static final String HISTORY_URL= SERVER_URL + "/api/questionForm/history";
    /*删除任务*/
    public static final String DELETE_URL = SERVER_URL + "/api/activiti/task/delete";
    /*受录人*/
    public static final String QUERY_URL = SERVER_URL + "/api/informationRecord/query";
    /*催办通知*/
    public static final String SUPERVISENOTICE = SERVER_URL + "/api/supervisenotice/query";
    //是否可以催办
    public static final String IS_REMIND_HANDLE=SERVER_URL +"/api/supervisenotice/judge";
    //添加催办
    public static final String REMIND_HANDLE=SERVER_URL +"/api/supervisenotice/add";
    //上传文件
    public static final String UPLOADM = SERVER_URL +"/app/uploadm/manage";
    /*新闻*/
    //新闻第一页
    public static final String INVESTMENTDYNAMICS = SERVER_URL + "/api/index/investmentDynamics";
    /**
     * Posted by RequestClass.childNewsClass, the call its comment describes as the first load of
     * news.
     */
    public static final String CHILDNEWSCLASS_URL = SERVER_URL + "/api/article/getChildNewsClass";
    /**
     * Posted by RequestClass.articleList to fetch the news content list.
     */
    public static final String ARTICLELIST_URL = SERVER_URL + "/api/article/getArticleList";
    /**
     * Unlike the neighbouring news addresses, this path sits under /index instead of /api;
     * RequestClass.singleArticle posts here.
     */
    public static final String SINGLEARTICLE= SERVER_URL +"/index/article/singleArticle";
    /**
     * Posted by RequestClass.articleDetail; this and SINGLEARTICLE each back a separate
     * news-detail method in RequestClass.
     */
    public static final String ARTICLEDETAIL_URL = SERVER_URL + "/api/article/getArticleDetail";

    //联系我们
    public static final String CONTACTUS =SERVER_URL+"/api/contactUs/getContactUs";
    /**
     * Resolves to the same path as INVESTMENTDYNAMICS; RequestClass.investmentDynamics reaches
     * that path through INVESTMENTDYNAMICS, not through this field.
     */
    public static final String NEWS_URL =SERVER_URL+"/api/index/investmentDynamics";
    //企业资讯
    public static final String COMPANYINFORMATION =SERVER_URL+"/api/companyinformation/getList";
    //企业资讯详情
    public static final String COMPANYINFORMATION_DETAIL = SERVER_URL+"/api/companyinformation/detail";
    /*确认交谈*/
    public static final String CONFIRM_TALK =SERVER_URL+"/api/activiti/task/completeTalkConfirmTask";

    /*国别*/
    public static final String COUNTRYPOJO = SERVER_URL+"/api/countrypojo/newClassList";
    /*乡/镇/街道*/
    public static final String GET_STREET = SERVER_URL+"/api/street/newsClassList";
    /**
     * Posted by RequestClass.getQueryById, which its comment describes as fetching the project
     * table by enterprise id.
     */
    public static final String QUERY_BYID = SERVER_URL+"/api/informationRecord/queryById";
    /*是否显示停工、复工、停产、复产日期*/
    public static final String SHOW_DATE = SERVER_URL+"/api/lookmessage/showDate";
}
