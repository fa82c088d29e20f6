package com.dalmedor.qjzsj.activities.users;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.adapter.OrganizationAdapter;
import com.dalmedor.qjzsj.bean.OrganizationBean;
import com.dalmedor.qjzsj.bean.ProvinceBean;
import com.dalmedor.qjzsj.net.Constants;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.FileUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.PhotoUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectEntryActivity extends AppCompatActivity {
    private OrganizationBean selectedMember;
    private OrganizationBean selectedApproval;
    private OrganizationBean selectedCopyMan;
    private KProgressHUD hud;
    private Context mContext;
    private ProvinceBean provincesBean;//选择的省的bean
    private ProvinceBean citybean;//选择的市的bean
    private ProvinceBean districtBean;//选择的区的bean
    private TextView tv_investor_address;
    private List<OrganizationBean> orgList;
    private List<OrganizationBean> copyManList;
    private List<OrganizationBean> approvalList;
    private List<OrganizationBean> managerList;
    private List<OrganizationBean> approvalHandleList;
    private List<String> mSignPictures;
    private List<LocalMedia> mSignPictureMedias;//签约协议原图
    private List<String> mNewsPictures;//新闻短片
    private List<LocalMedia> mNewsPictureMedias;//新闻短片
    private List<String> mProtocolPictures;//网购单纯协议
    private List<LocalMedia> mProtocolPictureMedias;//网购单纯协议
    private List<String> mConstructionPictures;//土地备案图
    private List<LocalMedia> mConstructionPictureMedias;//土地备案图
    private List<String> mOpeningPictures;//开工图片
    private List<LocalMedia> mOpeningPictureMedias;//开工图片
    private List<String> mProgressPictures;//工程进度
    private List<LocalMedia> mProgressPictureMedias;//工程进度
    private List<String> mReportPictures;//项目申报资金
    private List<LocalMedia> mReportPictureMedias;//项目申报资金
    private List<String> mDownlinePictures;//投资上线及贷款
    private List<LocalMedia> mDownlinePictureMedias;//投资上线及贷款
    private List<String> mFundsPlace;//资金到位图片
    private List<LocalMedia> mFundsPlaceMedias;//资金到位图片
    private List<LocalMedia> mShareholderMedias;//股东图片
    private List<String> mShareholderPictures;//股东图片
    private LinearLayout llAcceptanceFile;
    private LinearLayout ll_investment_file;
    private LinearLayout ll_licence_file;
    private String paths;
    private int currentPictureType = 0;
    private String mSignPicturesStr = "[]";
    private String mShareholderStr = "[]";
    private String mNewsPicturesStr = "[]";
    private String mProtocolPicturesStr = "[]";
    private String mConstructionPicturesStr = "[]";
    private String mOpeningPicturesStr = "[]";
    private String mReportPicturesStr = "[]";
    private String mDownLinePicturesStr = "[]";
    private String mFundsPlaceStr = "[]";
    private OrganizationAdapter organizationAdapter;
    private OrganizationAdapter copyManAdapter;
    private OrganizationAdapter approvalAdapter;
    private OrganizationAdapter managerAdapter;
    private OrganizationAdapter approvalHandleAdapter;
    private String investmentAnnexJsonStr = "[]";
    private String licenceAnnexJsonStr = "[]";
    private String acceptanceAnnexJsonStr = "[]";

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {

        // Only successful results are handled; a cancelled picker or selector leaves every field
        // unchanged.
        if (resultCode == RESULT_OK) {
            // Request codes 1 to 3 are file pickers for the three annex groups, and 188 is the
            // multi-image selector.
            switch (requestCode) {
                // 投资协议文件
                case 1:
                    // The picked file's Uri comes from the returned Intent, so data must be
                    // non-null for codes 1 to 3.
                    final Uri uri = data.getData();
                    String path = FileUtil.getRealPathFromUri(mContext, uri);//获取文件路径

                    Map<String, String> params = new HashMap<>();

                    params.put("types", "annex");
                    // The "obj" value tells the upload endpoint which record kind the annex
                    // belongs to. Here it is the investment agreement; cases 2 and 3 send their
                    // own values.
                    params.put("obj", "informationRecord");

                    // The hud field is replaced on each upload. The callback reads the field when
                    // it completes, so it dismisses whichever HUD was shown last.
                    hud = KProgressHUD.create(mContext)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .show();

                    RequestClass.uploadSingleFile("file", new File(path), params, Constants.UPLOADM, new HttpCallBack() {
                        @Override
                        public void onSuccess(String response) {
                            LoggerUtils.d("file====" + response);
                            hud.dismiss();
                            JSONObject jsonObject = JSON.parseObject(response);
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            JSONObject resultData = jsonObject.getJSONObject("resultData");
                            JSONObject annexJson = resultData.getJSONObject("annexJson");
                            // investmentAnnexJsonStr starts as "[]", so parseArray always yields
                            // an array. Each response appends one entry, e.g. "[]" becomes
                            // "[{...}]" and then "[{...},{...}]".
                            JSONArray annexJsonLst = JSONArray.parseArray(investmentAnnexJsonStr);
                            annexJsonLst.add(annexJson);
                            investmentAnnexJsonStr = annexJsonLst.toJSONString();

                            // Only a "success" code updates the visible file row; any other code
                            // shows the server's message instead.
                            if (code.equals("success")) {
                                String name = annexJson.getString("name");
                                LoggerUtils.d("name",name);
                                paths = annexJson.getString("path");
                                // attachToRoot is false, so the row is attached only by addView
                                // below; the parent argument only supplies layout params.
                                View view = LayoutInflater.from(mContext).inflate(R.layout.item_file, ll_investment_file, false);
                                TextView tv_file = (TextView)view.findViewById(R.id.tv_file);
                                tv_file.setText(name);
                                // The container is cleared first so it shows one row, the most
                                // recently uploaded file, even though the JSON list keeps every
                                // entry.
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
                            // On a transport failure the annex list is not touched and only a
                            // generic toast is shown.
                            hud.dismiss();
                            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;


                // This is the same flow as case 1, but the entry goes into licenceAnnexJsonStr and
                // the row into ll_licence_file.
                case 2:
                    final Uri uri1 = data.getData();
                    String path1 = FileUtil.getRealPathFromUri(mContext, uri1);//获取文件路径

                    Map<String, String> params1 = new HashMap<>();

                    params1.put("types", "annex");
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
                            JSONObject resultData = jsonObject.getJSONObject("resultData");
                            JSONObject annexJson = resultData.getJSONObject("annexJson");
                            // licenceAnnexJsonStr also starts as "[]", so parsing cannot yield
                            // null before the append.
                            JSONArray annexJsonLst = JSONArray.parseArray(licenceAnnexJsonStr);
                            annexJsonLst.add(annexJson);
                            licenceAnnexJsonStr = annexJsonLst.toJSONString();
                            if (code.equals("success")) {
                                String name = annexJson.getString("name");
                                LoggerUtils.d("name",name);
                                paths = annexJson.getString("path");
                                View view = LayoutInflater.from(mContext).inflate(R.layout.item_file, ll_investment_file, false);
                                TextView tv_file = (TextView)view.findViewById(R.id.tv_file);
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


                // This is the same flow as case 1, but the entry goes into acceptanceAnnexJsonStr
                // and the row into llAcceptanceFile.
                case 3:
                    final Uri uri2 = data.getData();
                    String path2 = FileUtil.getRealPathFromUri(mContext, uri2);//获取文件路径

                    Map<String, String> params2 = new HashMap<>();

                    params2.put("types", "annex");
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
                            JSONObject resultData = jsonObject.getJSONObject("resultData");
                            JSONObject annexJson = resultData.getJSONObject("annexJson");
                            JSONArray annexJsonLst = JSONArray.parseArray(acceptanceAnnexJsonStr);
                            annexJsonLst.add(annexJson);
                            acceptanceAnnexJsonStr = annexJsonLst.toJSONString();
                            if (code.equals("success")) {
                                String name = annexJson.getString("name");
                                LoggerUtils.d("name",name);
                                paths = annexJson.getString("path");

                                View view = LayoutInflater.from(mContext).inflate(R.layout.item_file, ll_investment_file, false);
                                TextView tv_file = (TextView)view.findViewById(R.id.tv_file);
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
                case 188:
                    LoggerUtils.d("" + currentPictureType);
                    // selectList holds every image chosen in this one selector session.
                    final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    hud = KProgressHUD.create(mContext)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .show();
                    // Reading and Base64-encoding the images happens off the main thread, because
                    // it touches every selected file.
                    new Thread(new Runnable() {
                        @SuppressWarnings("ConstantConditions")
                        @Override
                        public void run() {
                            // currentPictureType is read when the thread runs, not when the result
                            // arrives.
                            showSelectedPictures(currentPictureType, selectList);
                            // An empty Message tells resultHandler that the picture fields for
                            // this type have been written.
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
        // Type codes 101 to 110 each map to one picture group. An unlisted code stores nothing.
        // Each call replaces the group's previous selection rather than adding to it. This runs on
        // a worker thread, so the fields it writes are set from outside the main thread.
        switch (currentPictureType) {


            case 101:
                mSignPictureMedias = selectList;
                mSignPictures = PhotoUtils.getImagePathList(selectList);
                // The *Str fields start as "[]", so a group the user never picks is still a valid
                // empty JSON array.
                mSignPicturesStr = PhotoUtils.convertBase64List(mSignPictures);
                break;
            case 102:
                mNewsPictureMedias = selectList;
                mNewsPictures = PhotoUtils.getImagePathList(selectList);
                mNewsPicturesStr = PhotoUtils.convertBase64List(mNewsPictures);
                break;
            case 103:
                mProtocolPictureMedias = selectList;
                mProtocolPictures = PhotoUtils.getImagePathList(selectList);
                mProtocolPicturesStr = PhotoUtils.convertBase64List(mProtocolPictures);
                break;
            case 104:
                mConstructionPictureMedias = selectList;
                mConstructionPictures = PhotoUtils.getImagePathList(selectList);
                mConstructionPicturesStr = PhotoUtils.convertBase64List(mConstructionPictures);
                break;
            case 105:
                mOpeningPictureMedias = selectList;
                mOpeningPictures = PhotoUtils.getImagePathList(selectList);
                mOpeningPicturesStr = PhotoUtils.convertBase64List(mOpeningPictures);
                break;
            case 106:
                mProgressPictureMedias = selectList;
                mProgressPictures = PhotoUtils.getImagePathList(selectList);
                mProtocolPicturesStr = PhotoUtils.convertBase64List(mProgressPictures);
                break;
            case 107:
                mReportPictureMedias = selectList;
                mReportPictures = PhotoUtils.getImagePathList(selectList);
                mReportPicturesStr = PhotoUtils.convertBase64List(mReportPictures);
                break;
            case 108:
                mDownlinePictureMedias = selectList;
                mDownlinePictures = PhotoUtils.getImagePathList(selectList);
                mDownLinePicturesStr = PhotoUtils.convertBase64List(mDownlinePictures);
                break;
            case 109:
                mFundsPlaceMedias = selectList;
                mFundsPlace = PhotoUtils.getImagePathList(selectList);
                mFundsPlaceStr = PhotoUtils.convertBase64List(mFundsPlace);
                break;
            case 110:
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
        // setIntent makes later getIntent() calls return this intent rather than the one that
        // first started the activity.
        setIntent(intent);
        // A missing "flag" extra defaults to 0, which matches no branch, so the intent changes
        // nothing.
        int flag = intent.getIntExtra("flag", 0);
        LoggerUtils.d("flag = " + flag);
        //区域选择回调
        if (flag == 1) {
            // All three region fields are overwritten even when some extras are missing. The label
            // is updated only when all three are present.
            provincesBean = (ProvinceBean)intent.getSerializableExtra("provincesbean");
            citybean = (ProvinceBean)intent.getSerializableExtra("citybean");
            districtBean = (ProvinceBean)intent.getSerializableExtra("districtBean");
            if ((provincesBean != null)&&(citybean!=null)&&(districtBean!=null)) {
                String provinceName = provincesBean.getProvinceName();
                String cityName = citybean.getProvinceName();
                String districtName = districtBean.getProvinceName();
                // The names are joined with no separator, e.g. province "A", city "B" and district
                // "C" give "ABC".
                tv_investor_address.setText(provinceName + cityName + districtName);
                LoggerUtils.d(provinceName + cityName + districtName);
            }
            //选择成员返回的信息开始---------------------------------------------------------------------------------------------
        }
        //项目组成员选择
        if (flag == 2) {
            selectedMember = (OrganizationBean)intent.getSerializableExtra("selectedMember");
            if (selectedMember != null) {
                // The list is created lazily on the first pick. Choosing the same member again
                // adds a second entry.
                if (orgList != null) {
                    orgList.add(selectedMember);
                } else {
                    orgList = new ArrayList<>();
                    orgList.add(selectedMember);
                }
                // The adapter is handed the whole list after each addition so the display matches
                // it.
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
                // The copy-to list is the only one that skips duplicates, using contains and so
                // OrganizationBean's equality.
                if (!copyManList.contains(selectedCopyMan)) {
                    copyManList.add(selectedCopyMan);
                }
                copyManAdapter.setList(copyManList);
            }
            //项目经理
        } else if (flag == 5) {
            // selectedManager is local here, so unlike the fields above, no reference to the last
            // manager pick is kept.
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
            // The approval-handler choice also arrives under "selectedMember". It is appended with
            // no duplicate check, like the member and manager lists.
            OrganizationBean selectedManager = (OrganizationBean)intent.getSerializableExtra("selectedMember");
            if (selectedManager != null) {
                if (approvalHandleList != null) {
                    approvalHandleList.add(selectedManager);
                } else {
                    approvalHandleList = new ArrayList<>();
                    approvalHandleList.add(selectedManager);
                }
                approvalHandleAdapter.setList(approvalHandleList);
            }
        }
        //选择成员返回的信息结束---------------------------------------------------------------------------------------------
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are passed to AndPermission, which reports the outcome to listener.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }
}
