/*
 * Shows a list of downloadable attachments and downloads and opens the one the user taps. The list
 * starts from the "articleAttachmentBeanList" fragment argument. Pull-to-refresh replaces it with
 * page 1 of the article-list request for newsClassId 12, and load-more appends later pages. All
 * rows live in mDatas, which the adapter displays; each request rebuilds or extends it and hands
 * it back through setNewData. The page and nextPage fields track paging between requests. A tap
 * first checks write-storage permission, then fetches the file under a spinner HUD and opens the
 * result.
 */
package com.dalmedor.qjzsj.fragments.download;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.adapter.DownloadAdpater;
import com.dalmedor.qjzsj.bean.ArticleAttachmentBean;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.download.DownloadModel;
import com.dalmedor.qjzsj.fragments.base.BaseFragment;
import com.dalmedor.qjzsj.net.Constants;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.DownLovdCallBack;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.KeyUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.OpenFileUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DownloadFragment extends BaseFragment {


    private RecyclerView mRvDownload;
    /**
     * Adapter rows; every item added here is a DownloadModel.ResultBean, which downloadFile relies
     * on when it casts mDatas.get(pos).
     */
    private List<MultipleItem> mDatas = new ArrayList<>();
    private DownloadAdpater mDownloadAdpater;
    private SmartRefreshLayout refreshLayout;
    /**
     * Replaced in onBindView by the fragment argument, so it may become null when no list was
     * passed.
     */
    private List<ArticleAttachmentBean> articleAttachmentBeanList = new ArrayList<>();
    /**
     * 1-based page number sent as "start"; reset to 1 by initData and moved forward only by
     * loadMoreData.
     */
    private int page = 1;
    /**
     * Starts false, so a load-more gesture before any response has arrived finishes at once as "no
     * more data" without a request.
     */
    private boolean nextPage = false;
    /**
     * Delay in milliseconds before the refresh header or load-more footer is closed.
     */
    private int refreshDelay = 2000;

    @Override
    public Object setLayout() {
        return R.layout.fragment_download;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mRvDownload = rootView.findViewById(R.id.rv_download);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads page 1 and replaces every current row, including the rows
                // built from the fragment argument.
                initData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no next page the footer closes as a success and is marked as having no more
                // data; nothing is requested.
                if (!nextPage) {
                    refreshLayout.finishLoadMore(refreshDelay, true, true); //传入false表示加载失败
                } else {
                    loadMoreData();
                }
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRvDownload.setLayoutManager(llm);
        mDownloadAdpater = new DownloadAdpater(mDatas);
        mRvDownload.setAdapter(mDownloadAdpater);
        articleAttachmentBeanList = (List<ArticleAttachmentBean>) getArguments().getSerializable("articleAttachmentBeanList");
        // A missing argument leaves length at 0, so the list starts empty instead of failing in
        // the loop.
        int length = 0;
        if (articleAttachmentBeanList != null) {
            length = articleAttachmentBeanList.size();
        }
        for (int i = 0; i < length; i++) {
            DownloadModel.ResultBean resultBean = new DownloadModel.ResultBean();
            resultBean.setTitle(articleAttachmentBeanList.get(i).getArticleAttachmentName());
            // The path is stored as given and is only joined to the server URL when the row is
            // downloaded.
            resultBean.setUrl(articleAttachmentBeanList.get(i).getArticleAttachmentPath());
            mDatas.add(resultBean);
        }

        mDownloadAdpater.setNewData(mDatas);
        iconBackOperation(rootView, R.id.iv_back);
        // 点击下载监听
        mDownloadAdpater.setOnClickListener(new DownloadAdpater.OnClickListener() {
            @Override
            public void onDownloadClick(int pos) {
                // 如果没有权限
                if (!AndPermission.hasPermission(getProxyActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 申请 WRITE_EXTERNAL_STORAGE 权限
                    AndPermission.with(getProxyActivity()).requestCode(100).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(listener).send();
                    // The request's result goes to listener, whose onSucceed does nothing, so this
                    // tap downloads nothing; the user taps again once permission is granted.
                    return;
                }
                downloadFile(pos);
            }
        });

    }

    /**
     * Requests the page after the current one and appends its rows; page is advanced first and
     * stepped back when the request fails or the server reports an error. Example: with page 1,
     * start=2 is sent; a failure returns page to 1, so the next attempt asks for page 2 again.
     */
    private void loadMoreData() {
        page++;
        JSONObject object = new JSONObject();
        // Must match the class used by initData, or appended pages would come from a different
        // list.
        object.put("newsClassId", 12);
        object.put("start", page);
        object.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.articleList(object.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                LoggerUtils.json("资料下载", s);
                JSONObject jsonObject = JSON.parseObject(s);
                String code = jsonObject.getString("code");
                String message = jsonObject.getString("message");
                // Read before the code check, so an error response also updates whether load-more
                // will send further requests.
                nextPage = jsonObject.getBooleanValue("nextPage");
                if (code.equals("success")) {
                    JSONArray attachmentListJson = jsonObject.getJSONArray("resultData");
                    int length = attachmentListJson.size();
                    for (int i = 0; i < length; i++) {
                        JSONObject attachmentJSON = attachmentListJson.getJSONObject(i);
                        String articleAttachmentPath = attachmentJSON.getString("articleAttachmentPath");
                        String articleAttachmentName = attachmentJSON.getString("articleAttachmentName");
                        DownloadModel.ResultBean resultBean = new DownloadModel.ResultBean();
                        resultBean.setTitle(articleAttachmentName);
                        resultBean.setUrl(articleAttachmentPath);
                        // Appended after the existing rows; positions already shown keep their
                        // indexes.
                        mDatas.add(resultBean);
                    }
                    mDownloadAdpater.setNewData(mDatas);

                } else {
                    page--;
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }
                // The third argument marks the footer as having no more data; when the server
                // returns nextPage=false the footer stops offering further loads.
                refreshLayout.finishLoadMore(refreshDelay, true, !nextPage);
            }

            @Override
            public void onFailure(Exception e) {
                page--;
                // nextPage keeps the value from the last successful response, so a failure does
                // not change whether more pages are offered.
                refreshLayout.finishLoadMore(refreshDelay, false, !nextPage);
            }
        });
    }

    /**
     * Loads page 1 and, on success, replaces all rows with its contents. If the request fails or
     * the server returns an error, the old rows stay and only the refresh header is closed.
     */
    public void initData() {

        page = 1;
        JSONObject object = new JSONObject();
        object.put("newsClassId", 12);
        object.put("start", page);
        object.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.articleList(object.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                LoggerUtils.json("资料下载", s);
                JSONObject jsonObject = JSON.parseObject(s);
                String code = jsonObject.getString("code");
                String message = jsonObject.getString("message");
                nextPage = jsonObject.getBooleanValue("nextPage");
                if (code.equals("success")) {
                    JSONArray attachmentListJson = jsonObject.getJSONArray("resultData");
                    int length = attachmentListJson.size();
                    // Cleared only after the response has parsed as a success, so a failed refresh
                    // never empties the list.
                    mDatas.clear();
                    for (int i = 0; i < length; i++) {
                        JSONObject attachmentJSON = attachmentListJson.getJSONObject(i);
                        String articleAttachmentPath = attachmentJSON.getString("articleAttachmentPath");
                        String articleAttachmentName = attachmentJSON.getString("articleAttachmentName");
                        DownloadModel.ResultBean resultBean = new DownloadModel.ResultBean();
                        resultBean.setTitle(articleAttachmentName);
                        resultBean.setUrl(articleAttachmentPath);
                        mDatas.add(resultBean);
                    }
                    mDownloadAdpater.setNewData(mDatas);

                } else {
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }
                // Called for both success and server-error codes; only a transport failure closes
                // the header as failed.
                refreshLayout.finishRefresh(refreshDelay, true);
            }

            @Override
            public void onFailure(Exception e) {
                refreshLayout.finishRefresh(refreshDelay, false);
            }
        });
    }

    /**
     * Handles the permission result that AndPermission hands to the request's callback. When the user has
     * permanently denied the permission, it offers the system settings screen instead.
     */
    private PermissionListener listener = new PermissionListener() {
        // Granting permission starts no download; the download runs only from onDownloadClick.
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {

        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (AndPermission.hasAlwaysDeniedPermission(getProxyActivity(), deniedPermissions)) {
                //弹框提醒设置的dialog
                AndPermission.defaultSettingDialog(getProxyActivity(), 100).show();
            }
        }
    };
    /**
     * Holds the HUD of the most recent downloadFile call; each callback dismisses whatever this
     * field refers to when it runs.
     */
    private KProgressHUD hud;

    /**
     * pos indexes mDatas, the same list the adapter shows. The file URL is the server base URL
     * plus the row's stored path, and the row title is passed as the file name. A spinner HUD
     * stays up until one of the callbacks dismisses it.
     */
    public void downloadFile(int pos) {

        DownloadModel.ResultBean resultBean = (DownloadModel.ResultBean) mDatas.get(pos);
        // Plain string concatenation with no separator added, so the stored path must supply its
        // own leading separator if the base URL lacks a trailing one.
        String fileUrl = Constants.SERVER_URL + resultBean.getUrl();
        LoggerUtils.d("下载路径", fileUrl);
        String fileName = resultBean.getTitle();
        hud = KProgressHUD.create(getProxyActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .show();
        RequestClass.downLoadFile(getProxyActivity(), fileUrl, fileName, new DownLovdCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The message carries no detail; the exception text only goes to the log.
                Toast.makeText(getProxyActivity(), "下载失败:", Toast.LENGTH_SHORT).show();
                hud.dismiss();
                LoggerUtils.d("eee", e.getMessage());
            }

            @Override
            public void onResponse(File response, int id) {
                LoggerUtils.d("下载成功", response.getAbsolutePath());
                Toast.makeText(getProxyActivity(), "下载成功:" + response.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                hud.dismiss();
                // 下载后打开文件
                OpenFileUtil.openFile(getProxyActivity(), response.getAbsolutePath());

            }

            @Override
            public void inProgress(float progress) {

            }

            @Override
            public void onOpenFile(File file) {
                // Dismisses the HUD and opens the file that the callback provides, without showing
                // the success toast.
                hud.dismiss();
                OpenFileUtil.openFile(getProxyActivity(), file.getAbsolutePath());
            }
        });
    }

}
