package com.dalmedor.qjzsj.activities.users;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.dalmedor.qjzsj.bean.IndustryCategoryBean;
import com.dalmedor.qjzsj.bean.InformationRecordBean;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.DownLovdCallBack;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.OpenFileUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProjectEntryActivity extends AppCompatActivity {
    private boolean isHandle;

    private RelativeLayout rl_approve_man;
    private RecyclerView recyclerApprover;
    private Context mContext;

    private KProgressHUD hud;
    /**
     * Each call replaces hud with a new spinner. Every callback except inProgress dismisses it. On
     * success or onOpenFile the file at that path is handed to OpenFileUtil.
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

    private int processFlag;
    private InformationRecordBean informationRecordBean;

    /**
     * Only "1" counts. With the default stage of "5" this is false.
     */
    private boolean isPushProduct() {
        return "1".equals(mProjectStage);
    }

    /**
     * Null-safe: false until informationRecordBean is set.
     */
    private boolean isTalking() {
        return informationRecordBean != null && "5".equals(informationRecordBean.getProjectStage());
    }

    private List<IndustryCategoryBean> dataDictionaryBeanList3 = new ArrayList<>();
    private String projectSponsorValue;

    private void projectProgressGetValue(int position) {
        projectProgressValue = dataDictionaryBeanList8.get(position).getDictionaryValue();
        LoggerUtils.d("projectProgressValue=" + projectProgressValue);
    }

    private void province(int position) {
        provinceValue = dataDictionaryBeanList7.get(position).getDictionaryValue();
        LoggerUtils.d("provinceValue=" + provinceValue);
        // The approver row and list are toggled only when processFlag is 2 or isHandle is false.
        // "省" and "市" show them, "县" hides them, and any other value leaves their visibility
        // unchanged.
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

    private String unitAddressValue;
    private List<IndustryCategoryBean> dataDictionaryBeanList5 = new ArrayList<>();

    private void unitAddress(int position) {
        unitAddressValue = dataDictionaryBeanList5.get(position).getDictionaryValue();
        LoggerUtils.d("unitAddressValue=" + unitAddressValue);
    }

    private String unitPropertiesValue;
    private List<IndustryCategoryBean> dataDictionaryBeanList4 = new ArrayList<>();

    private void unitProperties(int position) {
        unitPropertiesValue = dataDictionaryBeanList4.get(position).getDictionaryValue();
        LoggerUtils.d("unitPropertiesValue=" + unitPropertiesValue);
    }

    private void projectSponsor(int position) {
        projectSponsorValue = dataDictionaryBeanList3.get(position).getDictionaryValue();
        LoggerUtils.d("projectSponsorValue=" + projectSponsorValue);
    }

    // 是否500强
    private String wheterTopValue;

    /**
     * Rebuilds the value from scratch on every call, joining the dictionary values of all checked
     * items with commas, e.g. checked "a" and "b" give "a,b". With nothing checked it stays "".
     */
    private void whetherTop(List<IndustryCategoryBean> dictionaryBeanList) {
        wheterTopValue = "";
        for (int i = 0 ; i < dictionaryBeanList.size() ; i ++ ) {
            if (dictionaryBeanList.get(i).isChecked()) {
                wheterTopValue += dictionaryBeanList.get(i).getDictionaryValue() + ",";
            }
        }
        // Drops only the one trailing comma left by the loop, so values are comma-separated with
        // no trailing comma.
        if (wheterTopValue.endsWith(",")) {
            wheterTopValue = wheterTopValue.substring(0, wheterTopValue.lastIndexOf(","));
        }
        LoggerUtils.d("是否500强", wheterTopValue);
    }

    private List<IndustryCategoryBean> industryCategoryBeanList = new ArrayList<>();
    /**
     * Stores the category's id, not its dictionary value. Like the other pickers, position must be
     * within the list or get throws IndexOutOfBoundsException.
     */
    private void industryCategory(int position) {
       industryId = industryCategoryBeanList.get(position).getId();
        LoggerUtils.d("industryId++++," + industryId);
    }

    private int industryId;

    private String mProjectStage = "5";

    private String provinceValue;// 省市县
    private List<IndustryCategoryBean> dataDictionaryBeanList7 = new ArrayList<>();
    private List<IndustryCategoryBean> dataDictionaryBeanList8 = new ArrayList<>();
    private String projectProgressValue;// 项目进度
}
