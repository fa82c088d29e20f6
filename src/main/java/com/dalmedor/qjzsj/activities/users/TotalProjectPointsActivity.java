/*
 * Shows a paged, pull-to-refresh list of task records that can be filtered by industry, area and
 * project stage, and opens a detail screen for a tapped record. onCreate wires up the views, takes
 * the initial rows and stage from the launching intent, then calls autoRefresh. The refresh
 * listener runs initData, which resets to page 1, requests the first page with the current filter
 * fields and reloads the three filter option lists. Scrolling to the end calls loadMoreData while
 * nextPage, copied from each page response, is true. Each filter bar item opens a popup over its
 * option list, and a pick stores the filter value and refreshes again.
 */
package com.dalmedor.qjzsj.activities.users;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.adapter.ExpandListAdapter;
import com.dalmedor.qjzsj.adapter.TotalProjecPointsAdapter;
import com.dalmedor.qjzsj.bean.IndustryCategoryBean;
import com.dalmedor.qjzsj.bean.InformationRecordBean;
import com.dalmedor.qjzsj.bean.UsersTaskBean;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.DimenUtil;
import com.dalmedor.qjzsj.utils.KeyUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;
import com.dalmedor.qjzsj.view.decoration.BaseDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The network callbacks write into this activity's fields and views. The list field, the three
 * option lists and the filter strings are shared by the callbacks, the popups and the two request
 * builders.
 */
public class TotalProjectPointsActivity extends AppCompatActivity {

    private Context mContext;
    private ImageView iv_image;
    private RecyclerView mRvProList;
    private LinearLayout lin_project;
    private LinearLayout lin_type;
    private LinearLayout lin_city;
    /**
     * Replaced in onCreate by the "talk" extra and handed to the adapter. initData clears and
     * refills it, loadMoreData appends to it, and row clicks read from it by position.
     */
    private List<UsersTaskBean> list = new ArrayList<>();
    private TotalProjecPointsAdapter totalProjecPointsAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent as "start". initData sets it to 1, and loadMoreData raises it
     * before each request and lowers it again on failure.
     */
    private int page = 1;
    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore before the header or footer
     * closes.
     */
    private int refreshDelay = 2000;
    /**
     * Copied from the "nextPage" flag of every page response, whether or not its code is success.
     * It starts false, so a load-more before the first response arrives finishes at once without
     * sending a request.
     */
    private boolean nextPage;
    /**
     * Industry options. Each entry keeps the numeric id as text in dictionaryValue, so id 7
     * becomes "7".
     */
    private List<IndustryCategoryBean> industryCategoryBeanList = new ArrayList<>();
    private TextView tv_industry_name;
    private TextView tv_area_name;
    private TextView tv_stage_name;
    private IndustryCategoryBean mCurrentIndustry;
    /**
     * Area options, built from the dictionary entries under parent code "unitAddress".
     */
    private List<IndustryCategoryBean> mAreaList = new ArrayList<>();
    private IndustryCategoryBean mCurrentArea;
    /**
     * Stage options, built from the dictionary entries under parent code "projectProgress".
     */
    private List<IndustryCategoryBean> mProjectStageList = new ArrayList<>();
    /**
     * Holds the most recently opened filter popup. Each show method replaces it, and the mask and
     * item handlers dismiss whichever window the field holds when they run.
     */
    private PopupWindow mPopWindow;
    private LinearLayout ll_filter_bar;
    private RelativeLayout rl_title_bar;
    private int mTitleHeight;
    private int mFilterBarHeight;
    private IndustryCategoryBean mCurrentProjectStage;
    /**
     * Filter values sent with every page request. The area and industry values stay empty until
     * the user picks one. mCurrentIndustryName holds the industry id text, mCurrentAreaName the
     * area's dictionaryValue, and mProjectStage the stage's display name.
     */
    private String mCurrentAreaName = "";
    private String mCurrentIndustryName = "";
    private String mProjectStage = "";
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_project_points);
        mContext = this;
        mRvProList = findViewById(R.id.rv_pro_list);
        refreshLayout = findViewById(R.id.refreshLayout);
        lin_type = findViewById(R.id.lin_type);
        lin_city = findViewById(R.id.lin_city);
        lin_project = findViewById(R.id.lin_project);
        tv_industry_name = findViewById(R.id.tv_industry_name);
        tv_area_name = findViewById(R.id.tv_area_name);
        tv_stage_name = findViewById(R.id.tv_stage_name);
        ll_filter_bar = findViewById(R.id.ll_filter_bar);
        rl_title_bar = findViewById(R.id.rl_title_bar);
        // measure the title and filter bars up front to know their heights
        int specSize = View.MeasureSpec.EXACTLY - 1;
        int widthMs = View.MeasureSpec.makeMeasureSpec(specSize, View.MeasureSpec.AT_MOST);
        int heightMs = View.MeasureSpec.makeMeasureSpec(specSize, View.MeasureSpec.AT_MOST);
        rl_title_bar.measure(widthMs, heightMs);
        ll_filter_bar.measure(widthMs, heightMs);
        // The heights are read from measure() because no layout pass has run yet at this point.
        mTitleHeight = rl_title_bar.getMeasuredHeight();
        mFilterBarHeight = ll_filter_bar.getMeasuredHeight();
         // The stage from the launching intent serves both as the initial stage filter and as the
         // label text.
         mProjectStage = getIntent().getStringExtra("projectStage");
        tv_stage_name.setText(mProjectStage);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last response reported no next page, the footer closes after
                // refreshDelay, marked successful with no more data, and no request is sent.
                if (!nextPage){
                    refreshLayout.finishLoadMore(refreshDelay,true,true);
                }else{
                    loadMoreData();
                }
            }
        });
        mRvProList.setLayoutManager(new LinearLayoutManager(mContext));
        iv_image = findViewById(R.id.iv_image);
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TotalProjectPointsActivity.this,ProjectQueryActivity.class);
                startActivity(intent);
            }
        });
        Intent intent = getIntent();
        // The caller's list replaces the empty initial list, so rows can show before the first
        // refresh completes.
        list = (List<UsersTaskBean>) intent.getSerializableExtra("talk");
        totalProjecPointsAdapter = new TotalProjecPointsAdapter(this,list);
        mRvProList.setAdapter(totalProjecPointsAdapter);
        totalProjecPointsAdapter.setOnItemClickListener(new TotalProjecPointsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the list as it stands at click time, so it reflects
                // whatever initData or loadMoreData last put there.
                UsersTaskBean clickTask = list.get(position);
                //信息记录id
                String id = clickTask.getInformationRecordId();
                //参数
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("informationRecordId",id);
                LoggerUtils.d(jsonObject.toJSONString());
                RequestClass.getQueryById(jsonObject.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.d("vhvhvhv",response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        String code = jsonObject.getString("code");
                        String message = jsonObject.getString("message");
                        if (code.equals("success")){
                            JSONObject obj = jsonObject.getJSONObject("resultData");
                            // submitQuestion is read from the top level of the response, beside
                            // resultData, not from inside it.
                            boolean submitQuestion = jsonObject.getBooleanValue("submitQuestion");
                            InformationRecordBean informationRecordBean = JSON.parseObject(obj.toJSONString(),InformationRecordBean.class);
                            informationRecordBean.setSubmitQuestion(submitQuestion);
                            // These three fields are overwritten with values from the clicked row.
                            // projectAreaProvince receives the row's question level.
                            informationRecordBean.setDepartmentName(clickTask.getDepartmentName());
                            informationRecordBean.setQuestionDesp(clickTask.getQuestionDesp());
                            informationRecordBean.setProjectAreaProvince(clickTask.getQuestionLevel());
                            Intent intent = new Intent(TotalProjectPointsActivity.this, ProjectEntryActivity.class);
                            intent.putExtra("isHandle",true);
                            intent.putExtra("taskName",clickTask.getTaskName());
                            intent.putExtra("taskId",clickTask.getTaskId());
                            intent.putExtra("informationRecordId",clickTask.getInformationRecordId());
                            intent.putExtra("informationRecordBean", informationRecordBean);
                            intent.putExtra("projectIsExcute",clickTask.getProjectIsExcute());
                            LoggerUtils.d("项目状态",clickTask.getDeploymentName());
                            // process flag derived from the deployment name, 3 by default
                            int processFlag = 3;
                            // equals is called on the literal, so a null deployment name does not
                            // throw and falls through to 3. A name matching none of the four
                            // strings also keeps 3, while the first string gives 1 and the last
                            // gives 5.
                            if ("问题单".equals(clickTask.getDeploymentName())){
                                processFlag = 1;
                            }else if ("项目流程".equals(clickTask.getDeploymentName())){
                                processFlag = 2;
                            }else if ("问题单推送".equals(clickTask.getDeploymentName())){
                                processFlag = 4;
                            }else if ("在谈确认".equals(clickTask.getDeploymentName())){
                                processFlag = 5;
                            }
                            intent.putExtra("processFlag",processFlag);
                            startActivity(intent);
                        }else {
                            Toast.makeText(TotalProjectPointsActivity.this,message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        LoggerUtils.d("查询项目录入失败");
                    }
                });
            }
        });
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // autoRefresh shows the header and fires the refresh listener, so initData first runs
        // here, after the adapter and the handlers above are set up.
        refreshLayout.autoRefresh();
        // The three filter bar items each open their own popup. All three popups share the
        // mPopWindow field.
        lin_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    showIndustryWindow();
            }
        });
        lin_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDistrictWindow();
            }
        });
        lin_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProjectStage();
            }
        });
    }

    private void initData() {
        // Starting again at 1 means the first loadMoreData after a refresh asks for page 2.
        page =1;
        JSONObject paramObj = new JSONObject();
        String tokens = SharedPrefrenceUtils.getString(this, "token", "");
        paramObj.put("token", tokens);
        paramObj.put("projectStage",mProjectStage);
        paramObj.put("unitAddress",mCurrentAreaName);
        paramObj.put("industryCategoryId",mCurrentIndustryName);
        paramObj.put("start",page);
        paramObj.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.postMyTask(paramObj.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.d("asasasas"+response);
                JSONObject responseObj = JSON.parseObject(response);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                // nextPage is taken before the code is checked, so an error response still updates
                // it.
                nextPage = responseObj.getBooleanValue("nextPage");
                if (code.equals("success")){
                    JSONArray userListObj = responseObj.getJSONArray("resultData");
                    // A refresh keeps only page 1. Rows appended earlier by loadMoreData are
                    // dropped.
                    list.clear();
                    for (int i = 0; i < userListObj.size(); i++) {
                        UsersTaskBean usersTaskBean = JSON.parseObject(userListObj.getJSONObject(i).toString(), UsersTaskBean.class);
                        list.add(usersTaskBean);
                        LoggerUtils.d("pro",usersTaskBean);
                    }
                    totalProjecPointsAdapter.setList(list);
                }
                else
                {
                    Toast.makeText(TotalProjectPointsActivity.this,message, Toast.LENGTH_SHORT).show();
                }
                // This runs on both branches, so the header closes even for a non-success code and
                // is still marked successful. Only onFailure marks it failed.
                refreshLayout.finishRefresh(refreshDelay,true);
            }

            @Override
            public void onFailure(Exception e) {
                LoggerUtils.d("接口调用失败");
                refreshLayout.finishRefresh(refreshDelay,false);
            }

        });
        JSONObject requestParams = new JSONObject();
        // The request body is an empty JSON object. The industry options are fetched again on
        // every refresh.
        RequestClass.postIndustryCategory(requestParams.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("ggggdddd",response);
                JSONObject responseObj = JSON.parseObject(response);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                if (code.equals("success")){
                    JSONArray jsonArray = responseObj.getJSONArray("resultData");
                    industryCategoryBeanList.clear();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // The id is read as an int and stored as text. That text becomes the
                        // industryCategoryId filter when the industry is chosen.
                        int id = object.getIntValue("id");
                        String name = object.getString("name");
                        IndustryCategoryBean industryCategoryBean = new IndustryCategoryBean();
                        industryCategoryBean.setDictionaryValue(id+"");
                        industryCategoryBean.setChName(name);
                        industryCategoryBeanList.add(industryCategoryBean);
                    }
                }
                else
                {
                    Toast.makeText(mContext,message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
        // The area and stage lists are reloaded as well. The page request and the three option
        // requests are independent, so a popup opened before its response arrives shows whatever
        // its list held at that moment.
        initAreaData();
        initProjectStage();
    }

    /**
     * Advances page before the request, so "start" is the next page number, and steps it back when
     * the load fails. Results are appended to list, never cleared.
     */
    public void loadMoreData(){
        page++;
        JSONObject paramObj = new JSONObject();
        String tokens = SharedPrefrenceUtils.getString(this, "token", "");
        paramObj.put("token", tokens);
        paramObj.put("projectStage",mProjectStage);
        paramObj.put("unitAddress",mCurrentAreaName);
        paramObj.put("industryCategoryId",mCurrentIndustryName);
        paramObj.put("start",page);
        paramObj.put("pageSize", KeyUtil.PAGESIZE);
        RequestClass.postMyTask(paramObj.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.d("asasasas"+response);
                JSONObject responseObj = JSON.parseObject(response);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                nextPage = responseObj.getBooleanValue("nextPage");
                if (code.equals("success")){
                    JSONArray userListObj = responseObj.getJSONArray("resultData");
                    for (int i = 0; i < userListObj.size(); i++) {
                        UsersTaskBean usersTaskBean = JSON.parseObject(userListObj.getJSONObject(i).toString(), UsersTaskBean.class);
                        list.add(usersTaskBean);
                        LoggerUtils.d("pro",usersTaskBean);
                    }
                    // The whole list, including the appended rows, is handed back to the adapter
                    // after each page.
                    totalProjecPointsAdapter.setList(list);
                }
                else
                {
                    // On a non-success code, page steps back so the next load-more asks for the
                    // same page again. For example, page 2 fails, page returns to 1, and the next
                    // attempt sends 2 again.
                    page--;
                    Toast.makeText(TotalProjectPointsActivity.this,message, Toast.LENGTH_SHORT).show();
                }
                // The third argument is noMoreData. When nextPage is false, the footer switches to
                // its no-more-data state and further load-more triggers stop reaching onLoadMore's
                // request path.
                refreshLayout.finishLoadMore(refreshDelay,true,!nextPage);
            }

            @Override
            public void onFailure(Exception e) {
                LoggerUtils.d("接口调用失败");
                page--;
                // A transport failure also steps page back, and it closes the footer as
                // unsuccessful.
                refreshLayout.finishLoadMore(refreshDelay,false,!nextPage);
            }
        });
    }
    /**
     * Returns the full display width in pixels, taken from the context's resource DisplayMetrics.
     */
    public static int getScreenWidth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns the display height in pixels from the same DisplayMetrics.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Each call inflates a new window over industryCategoryBeanList as it is at that moment,
     * anchored below the filter bar.
     */
    private void showIndustryWindow(){
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_industry_window,null);
        // The last argument makes the popup focusable, so it takes touch and key input while
        // shown.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mPopWindow.setAnimationStyle(R.style.popup_style);
        mPopWindow.setContentView(contentView);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(BaseDecoration.create(Color.parseColor("#f2f2f2"), DimenUtil.dp2px(this,1)));
        // The mask is part of the popup's content. Tapping it closes the window without changing
        // any filter.
        LinearLayout mask = contentView.findViewById(R.id.mask);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        ExpandListAdapter expandListAdapter = new ExpandListAdapter(mContext,industryCategoryBeanList);
        expandListAdapter.setOnItemClickListener(new ExpandListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The chosen industry's id text becomes the filter, and the label shows its name.
                // autoRefresh then runs initData, which loads page 1 with the new filter.
                mCurrentIndustry = industryCategoryBeanList.get(pos);
                tv_industry_name.setText(mCurrentIndustry.getChName());
                mCurrentIndustryName = mCurrentIndustry.getDictionaryValue();
                refreshLayout.autoRefresh();
                mPopWindow.dismiss();
            }
        });
        recyclerView.setAdapter(expandListAdapter);
        mPopWindow.setOutsideTouchable(true);
        // Setting a background drawable is what lets setOutsideTouchable dismiss the window on
        // older platform versions. An empty BitmapDrawable provides one without visible content.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dropping the window below ll_filter_bar keeps the filter bar itself visible and
        // clickable.
        mPopWindow.showAsDropDown(ll_filter_bar);
    }


    /**
     * Works like the industry popup but is built over mAreaList.
     */
    private void showDistrictWindow(){
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_district_window,null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mPopWindow.setAnimationStyle(R.style.popup_style);
        mPopWindow.setContentView(contentView);
        RecyclerView rvArea = contentView.findViewById(R.id.rv_area);
        LinearLayout mask = contentView.findViewById(R.id.mask);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        rvArea.setLayoutManager(new LinearLayoutManager(mContext));
        rvArea.addItemDecoration(BaseDecoration.create(Color.parseColor("#f2f2f2"), DimenUtil.dp2px(this,1)));
        ExpandListAdapter areaAdapter = new ExpandListAdapter(mContext,mAreaList);
        areaAdapter.setOnItemClickListener(new ExpandListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                mCurrentArea = mAreaList.get(pos);
                tv_area_name.setText(mCurrentArea.getChName());
                // The area's dictionaryValue, not its display name, becomes the unitAddress
                // filter.
                mCurrentAreaName = mCurrentArea.getDictionaryValue();
                refreshLayout.autoRefresh();
                mPopWindow.dismiss();
            }
        });
        rvArea.setAdapter(areaAdapter);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.showAsDropDown(ll_filter_bar);
    }

    /**
     * Works like the industry popup but is built over mProjectStageList.
     */
    private void showProjectStage(){
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pro_stage_window,null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mPopWindow.setAnimationStyle(R.style.popup_style);
        mPopWindow.setContentView(contentView);
        RecyclerView rvProStage = contentView.findViewById(R.id.rv_pro_stage);
        LinearLayout mask = contentView.findViewById(R.id.mask);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        rvProStage.setLayoutManager(new LinearLayoutManager(mContext));
        rvProStage.addItemDecoration(BaseDecoration.create(Color.parseColor("#f2f2f2"), DimenUtil.dp2px(this,1)));
        ExpandListAdapter proStageAdapter = new ExpandListAdapter(mContext,mProjectStageList);
        proStageAdapter.setOnItemClickListener(new ExpandListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                mCurrentProjectStage = mProjectStageList.get(pos);
                tv_stage_name.setText(mCurrentProjectStage.getChName());
                // The stage filter uses the display name rather than dictionaryValue. This matches
                // how onCreate uses the "projectStage" extra both as the filter and as the label.
                mProjectStage = mCurrentProjectStage.getChName();
                refreshLayout.autoRefresh();
                mPopWindow.dismiss();
            }
        });
        rvProStage.setAdapter(proStageAdapter);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.showAsDropDown(ll_filter_bar);
    }

    /**
     * Asks the data dictionary for entries under "unitAddress". On success it rebuilds mAreaList
     * with dictionaryValue as the value and dictionaryName as the label. On an error code a toast
     * shows the message, and on a transport failure the list is left as it was.
     */
    private void initAreaData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parentCode","unitAddress");
        RequestClass.postDataDictionary(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("ssss",response);
                JSONObject responseObj = JSON.parseObject(response);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                if (code.equals("success")){
                    JSONArray jsonArray = responseObj.getJSONArray("resultData");
                    mAreaList.clear();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String dictionaryValue = object.getString("dictionaryValue");
                        String dictionaryName = object.getString("dictionaryName");
                        IndustryCategoryBean industryCategoryBeans = new IndustryCategoryBean();
                        industryCategoryBeans.setDictionaryValue(dictionaryValue);
                        industryCategoryBeans.setChName(dictionaryName);
                        mAreaList.add(industryCategoryBeans);
                    }
                }
                else
                {
                    Toast.makeText(mContext,message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Does the same for parent code "projectProgress", rebuilding mProjectStageList. A failed
     * request leaves the previous stage options in place.
     */
    private void initProjectStage() {
        JSONObject requestParams = new JSONObject();
        requestParams.put("parentCode","projectProgress");
        RequestClass.postDataDictionary(requestParams.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("hhhh",response);
                JSONObject responseObj = JSON.parseObject(response);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                if (code.equals("success")){
                    JSONArray jsonArray = responseObj.getJSONArray("resultData");
                    mProjectStageList.clear();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String dictionaryValue = object.getString("dictionaryValue");
                        LoggerUtils.d("项目进度",dictionaryValue);
                        String dictionaryName = object.getString("dictionaryName");
                        IndustryCategoryBean industryCategoryBeans = new IndustryCategoryBean();
                        industryCategoryBeans.setDictionaryValue(dictionaryValue);
                        industryCategoryBeans.setChName(dictionaryName);
                        mProjectStageList.add(industryCategoryBeans);
                    }
                }
                else
                {
                    Toast.makeText(mContext,message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }
}
