/*
 * Gives each server endpoint a static method that passes a caller-built JSON string to
 * HttpService.postJson with the matching Constants address. Results and failures therefore arrive
 * asynchronously on the caller's HttpCallBack. No state is kept between calls, and the code
 * imposes no call order. uploadSingleFile sends a multipart form holding one file to a
 * caller-given URL. downLoadFile saves to the external storage root; it refuses names that resolve
 * outside it and hands back an existing file instead of downloading again. The test methods issue
 * GET requests to fixed loopback addresses through HttpService.get.
 */
package com.dalmedor.qjzsj.net;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.dalmedor.qjzsj.net.callback.DownLovdCallBack;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

public class RequestClass {

    /*
    访问首页banner
     */
    public static final void postIndexBanner(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.INDEX_BANNER_URL, content, httpCallBack);
    }

    /*
    获取首页导航
     */
    public static final void postIndexNavs(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.INDEX_NAVS_URL, content, httpCallBack);
    }

    /*
    获取登录用户信息
     */
    public static final void postUsersContext(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.USERSCONTEXT_URL, content, httpCallBack);
    }

    /*
    获取项目信息
    */
    public static final void postPorjectNum(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.PROJECTNUM_URL, content, httpCallBack);
    }

    /*
    根据项目代码获取我的任务列表
    */
    public static final void postMyTask(String content, HttpCallBack httpCallBack) {
        // Posts to MYTASK_URL1, the getProcessProject path; the getMyTask path is reached through
        // postGetMyTask instead.
        HttpService.postJson(Constants.MYTASK_URL1, content, httpCallBack);
    }

    /*
    获取未办理
    */
    public static final void postGetMyTask(String content, HttpCallBack httpCallBack) {
        // GETMYTASK_URL has the same path as MYTASK_URL, so this is the only method here that
        // reaches getMyTask.
        HttpService.postJson(Constants.GETMYTASK_URL, content, httpCallBack);
    }

    /*
    获取已办理
    */
    public static final void postAlreadyTasks(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.ALREADYTASKS_URL, content, httpCallBack);
    }

    /*
    保存数据/上报数据
     */
    public static final void postSaveEntry(String content, HttpCallBack httpCallBack) {
        // SEAVE_ENTRY_URL points at the termination/update path, used here for both saving and
        // reporting.
        HttpService.postJson(Constants.SEAVE_ENTRY_URL, content, httpCallBack);
    }

    /*
    获取行业类别
     */
    public static final void postIndustryCategory(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.INDUSTRY_CATEGORY_URL, content, httpCallBack);
    }

    /*
    获取省级行政区域
     */
    public static final void postSelectProvince(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.SELECT_PROVINCE, content, httpCallBack);
    }

    /*
    获取市级行政区域
     */
    public static final void postSelectCity(String content,
                                            HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.CITY_URL, content, httpCallBack);
    }

    /*
    获取县级行政区域
     */
    public static final void postSelectDistrict(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.DISTRICT_URL, content, httpCallBack);
    }

    /*
   值域编码
    */
    public static final void postDataDictionary(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.DATADICTIONARY_URL, content, httpCallBack);
    }

    /*
     组织机构
      */
    public static final void postOraganization(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.ORAGANIZATION_URL, content, httpCallBack);
    }

    /*
    信息获取单个信息
     */
    public static final void postInformationRecord(String content, HttpCallBack httpCallBack) {
        // Fetches one record from the informationRecord/onceObject path; updateInformationRecord
        // below writes through a separate update path.
        HttpService.postJson(Constants.INFORMATIONRECORD_URL, content, httpCallBack);
    }

    /*
    更新已办任务表单
     */
    public static final void updateInformationRecord(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.UPDATE_INFORMATIONRECORD_URL, content, httpCallBack);
    }

    /*
    判断是否可以回退
     */
    public static final void canReturn(String content, HttpCallBack httpCallBack) {
        // canReturn posts to definition/calReturn, while canReturnNode posts to the activiti task
        // canReturnTask path; the two are distinct server calls.
        HttpService.postJson(Constants.JUDGE_CAN_RETURN, content, httpCallBack);
    }

    /*
    流程判断
     */
    public static final void judgeProcess(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.JUDGE_PROCESS, content, httpCallBack);
    }

    /*
   判断哪些环节可以回退
    */
    public static final void canReturnNode(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.CAN_RETURN_NODE, content, httpCallBack);
    }

    /*
  完成任务
   */
    public static final void completeTask(String content, HttpCallBack httpCallBack) {
        // completeTask and childCompleteTask differ only in their address: completeTask versus
        // childCompleteTask under the activiti task path.
        HttpService.postJson(Constants.COMPLETETASK_URL, content, httpCallBack);
    }

    /*
  子任务完成任务
   */
    public static final void childCompleteTask(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.CHILDCOMPLETETASK_URL, content, httpCallBack);
    }


    /*manageurl地址*/
    public static final void postManage(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.MANAGE_URL, content, httpCallBack);
    }

    /*
    确认是否无问题
     */
    public static final void questionConfirm(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.QUESTION_CONFIRM, content, httpCallBack);
    }

    /*
    修改密码接口
    */
    public static final void updatePwd(String content, HttpCallBack httpCallBack){
        // Uses index/updatePassword; updatePwds further down posts to the findPassword/update path
        // instead.
        HttpService.postJson(Constants.UPDATEPWD_URL,content,httpCallBack);
    }

    /*
    获取手机验证码
     */
    public static final void phoneValiDateCode(String content, HttpCallBack httpCallBack){
        // phoneValiDateCode, telCodeFind and updatePwds target the getPhoneValidateCode,
        // commitTelCodeFindPassword and findPassword/update paths respectively.
        HttpService.postJson(Constants.PHONEVALIDATECODE,content,httpCallBack);
    }

    /*
    手机验证
     */
    public static final void telCodeFind(String content, HttpCallBack httpCallBack){
        HttpService.postJson(Constants.TELCODEFIND_URL,content,httpCallBack);
    }

    /*
    修改密码
     */
    public static final void updatePwds(String content, HttpCallBack httpCallBack){
        HttpService.postJson(Constants.UPDATE_URL,content,httpCallBack);
    }

    /*
    退回任务
     */
    public static final void returnTask(String content, HttpCallBack httpCallBack){
        HttpService.postJson(Constants.RETURNTASK_URL,content,httpCallBack);
    }

    /*
    关于我们
     */
    public static final void aboutUs(String content, HttpCallBack httpCallBack){
        HttpService.postJson(Constants.ABOUT_US,content,httpCallBack);
    }

    /*
    意见反馈
     */
    public static final void postSuggeestion(String content, HttpCallBack httpCallBack){
        HttpService.postJson(Constants.SUGGESTION_URL,content,httpCallBack);
    }
    /*
    历史记录
 */
    public static final void postHistory(String content, HttpCallBack httpCallBack){
        HttpService.postJson(Constants.HISTORY_URL,content,httpCallBack);
    }

    /**
     * 删除任务
     * @param content 请求参数
     * @param httpCallBack 回调接口
     */
    public static final void postDelete(String content, HttpCallBack httpCallBack){
        HttpService.postJson(Constants.DELETE_URL,content,httpCallBack);
    }

    /*
    受理人
     */
    public static final void postQuery(String content, HttpCallBack httpCallBack){
        HttpService.postJson(Constants.QUERY_URL,content,httpCallBack);
    }
    /*
    催办通知
     */
    public static final void postSupervicenotice(String content, HttpCallBack httpCallBack){
        HttpService.postJson(Constants.SUPERVISENOTICE,content,httpCallBack);
    }

    /*
    是否可以催办
     */
    public static final void isRemindHandle(String content, HttpCallBack httpCallBack){
        HttpService.postJson(Constants.IS_REMIND_HANDLE,content,httpCallBack);
    }

    /*
    添加催办
     */
    public static final void remindHandle(String content, HttpCallBack httpCallBack){
        HttpService.postJson(Constants.REMIND_HANDLE,content,httpCallBack);
    }

    /**
     * Unlike the other methods, the target url comes from the caller, for example
     * Constants.UPLOADM. tag becomes the form field name and the file's own name becomes the
     * upload filename.
     */
    public static void uploadSingleFile(String tag, File file, Map<String, String> params, String url, final HttpCallBack callBack) {

        // file.getName() is evaluated before any request is built, so a null file throws
        // synchronously on the calling thread.
        PostFormBuilder builder = OkHttpUtils.post().addFile(tag, file.getName(), file).url(url);
        // Each entry in params is added to the multipart form as a plain text field next to the
        // file part.
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callBack != null){
                    callBack.onFailure(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (callBack != null) {
                    // Unlike HttpService.postJson, this does not catch onSuccess; a JSONException
                    // thrown by the callback is not turned into a failure object.
                    callBack.onSuccess(response);
                }


            }
        });
    }
    /*
    第一次加载新闻
     */
    public static final void childNewsClass(String content,HttpCallBack httpCallBack){
        HttpService.postJson(Constants.CHILDNEWSCLASS_URL,content,httpCallBack);

    }
    /**
     * Posts to INVESTMENTDYNAMICS, the same path that NEWS_URL holds.
     */
    public static final void investmentDynamics(String content,HttpCallBack httpCallBack){
    HttpService.postJson(Constants.INVESTMENTDYNAMICS,content,httpCallBack);

    }
    /*
     获取新闻内容
    */
    public static final void articleList(String content,HttpCallBack httpCallBack){
        HttpService.postJson(Constants.ARTICLELIST_URL,content,httpCallBack);
    }
    /**
     * 新闻详情
     * @param content  请求参数
     * @param httpCallBack 回调接口
     */
    public static final void singleArticle(String content,HttpCallBack httpCallBack){
        // Posts to SINGLEARTICLE, whose path is under /index instead of /api.
        HttpService.postJson(Constants.SINGLEARTICLE,content,httpCallBack);
    }

    /*
    新闻详情
    */
    public static final void articleDetail(String content,HttpCallBack httpCallBack){
        HttpService.postJson(Constants.ARTICLEDETAIL_URL,content,httpCallBack);
    }

    /*
    获取联系我们
     */
    public static  final void getContactUs(String content,HttpCallBack httpCallBack){
        HttpService.postJson(Constants.CONTACTUS,content,httpCallBack);
    }

    /*
    企业资讯
     */
    public static  final void getCompanyInformation(String content,HttpCallBack httpCallBack){
        HttpService.postJson(Constants.COMPANYINFORMATION,content,httpCallBack);
    }
    /**
     * 企业资讯详情
     *
     * @param content      请求参数
     * @param httpCallBack 回调接口
     */

    public static final void getCompanyInformationDetail(String content, HttpCallBack httpCallBack) {
        HttpService.postJson(Constants.COMPANYINFORMATION_DETAIL, content, httpCallBack);
    }
    //下载文件（文件地址，文件名）
    public static final void downLoadFile(final Context context, String url, final String fileName, final DownLovdCallBack callBack) {

        // fileName is resolved against the external storage root; "report.pdf" becomes
        // <root>/report.pdf, while "../x" would point one level above the root.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), fileName);
        // A name that canonicalizes outside the root, such as "../x", is rejected with a toast and
        // an early return, and none of the callback's methods is called.
        if (!isInsideDir(Environment.getExternalStorageDirectory(), file)) {
            Toast.makeText(context, "文件名无效", Toast.LENGTH_SHORT).show();
            return;
        }
        //同名文件已存在则直接打开
        if (file.exists()) {
            // A file at the same path counts as already downloaded without any size or content
            // check. onOpenFile runs synchronously on the caller's thread, and onResponse is not
            // called.
            Toast.makeText(context, "您已经下载过该文件了", Toast.LENGTH_SHORT).show();
            callBack.onOpenFile(file);

        }
        //开始下载
        else {
            // FileCallBack receives the same directory and name that were checked above, so the
            // download is written to exactly that validated path.
            OkHttpUtils//
                    .get()//
                    .url(url)//
                    .build()//
                    .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), fileName)//
                    {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // callBack is used here and at the existing-file branch without a null
                            // check, so callers must pass a non-null DownLovdCallBack.
                            callBack.onError(call, e, id);
                        }


                        @Override
                        public void onResponse(File response, int id) {
                            callBack.onResponse(response, id);
                        }

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            // Calling super keeps FileCallBack's own progress handling; only the
                            // progress value is forwarded, and total and id are dropped.
                            super.inProgress(progress, total, id);
                            callBack.inProgress(progress);
                        }
                    });
        }
    }

    /**
     * Canonical paths resolve "." and ".." segments (and, where present, symbolic links) before
     * comparing, so "root/a/../../x" is judged by where it really points. A file equal to the
     * directory itself fails the prefix test.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            // Appending the separator stops a sibling with a longer name from matching: base
            // "/storage/emulated/0/" does not prefix "/storage/emulated/01/x". A root of "/"
            // already ends in a separator and is left alone.
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // If either canonical path cannot be computed, the file is treated as outside the
            // directory, so downLoadFile rejects it.
            return false;
        }
    }

    /*
    确认交谈
     */
    public static final void confirmTalk(String paramsStr,HttpCallBack httpCallBack){
        // Posts to the completeTalkConfirmTask path under the activiti task endpoints.
        HttpService.postJson(Constants.CONFIRM_TALK,paramsStr,httpCallBack);
    }

    /*
    国别
     */
    public static final void getCountryPojo(String paramsStr,HttpCallBack httpCallBack){
        HttpService.postJson(Constants.COUNTRYPOJO,paramsStr,httpCallBack);
    }
    /*
    乡镇/街道
     */
    public static final void getStreet(String paramsStr,HttpCallBack httpCallBack){
        HttpService.postJson(Constants.GET_STREET,paramsStr,httpCallBack);
    }
    /*
    通过企业id获取项目表
     */
    public static final void getQueryById(String paramsStr,HttpCallBack httpCallBack){
        // Posts to QUERY_BYID, which is separate from the informationRecord/query address used by
        // postQuery.
        HttpService.postJson(Constants.QUERY_BYID,paramsStr,httpCallBack);
    }
    /*
    是否显示停工、复工、停产、复产日期
     */
    public static final void getShowDate(String paramsStr,HttpCallBack httpCallBack){
        HttpService.postJson(Constants.SHOW_DATE,paramsStr,httpCallBack);
    }




    public static final void testNewsList(String params, HttpCallBack httpCallBack) {
        HttpService.get("http://127.0.0.1/index_news_list", params, httpCallBack);
    }

    public static final void testIndex(String params, HttpCallBack httpCallBack) {
        HttpService.get("http://127.0.0.1/index", params, httpCallBack);
    }

    public static final void testInvestmentNews(String params, HttpCallBack httpCallBack) {
        HttpService.get("http://127.0.0.1/investmentnews", params, httpCallBack);
    }

    public static final void testAdvantage(String params, HttpCallBack httpCallBack) {
        HttpService.get("http://127.0.0.1/advantage", params, httpCallBack);
    }

    public static final void testPlatform(String params, HttpCallBack httpCallBack) {
        HttpService.get("http://127.0.0.1/platform", params, httpCallBack);
    }

    public static final void testPolicy(String params, HttpCallBack httpCallBack) {
        HttpService.get("http://127.0.0.1/policy", params, httpCallBack);
    }

    public static final void testAboutUs(String params, HttpCallBack httpCallBack) {
        HttpService.get("http://127.0.0.1/aboutus", params, httpCallBack);
    }

    public static final void testDownload(String params, HttpCallBack httpCallBack) {
        HttpService.get("http://127.0.0.1/download", params, httpCallBack);
    }

    public static final void testIndustry(String params, HttpCallBack httpCallBack) {
        HttpService.get("http://127.0.0.1/industry", params, httpCallBack);
    }

    public static final void testMarker(String params, HttpCallBack httpCallBack) {
        HttpService.get("http://127.0.0.1/marker", params, httpCallBack);
    }

    public static final void testProject(String params, HttpCallBack httpCallBack) {
        // As with every GET helper here, a JSONException thrown by onSuccess is not wrapped,
        // because HttpService.get has no catch around the callback.
        HttpService.get("http://127.0.0.1/project", params, httpCallBack);
    }

}
