/*
 * Shows a paged list of articles, filtered by district and then optionally by street, loaded
 * through RequestClass. On bind, the district list is fetched and the first district becomes the
 * current class id. Its streets are then fetched and pull-to-refresh is triggered, and the refresh
 * listener loads page 1 of articles for that id. Picking a district or street from a popup
 * replaces mCurrentClassId and triggers the same refresh, while load-more fetches the next page
 * and appends it. mCurrentClassId, page, nextPage and datas are shared by these callbacks, so each
 * article request uses whichever id was set last.
 */
package com.dalmedor.qjzsj.fragments.districtcounty;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.activities.ArticleDetailsActivity;
import com.dalmedor.qjzsj.adapter.DistrictCountyAdapter;
import com.dalmedor.qjzsj.adapter.ExpandListAdapter;
import com.dalmedor.qjzsj.adapter.PlatformAdapter;
import com.dalmedor.qjzsj.bean.IndustryCategoryBean;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.platform.PlatformModel;
import com.dalmedor.qjzsj.fragments.base.BaseFragment;
import com.dalmedor.qjzsj.net.Constants;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.DimenUtil;
import com.dalmedor.qjzsj.utils.KeyUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.view.decoration.BaseDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DistrictCountyFragment extends BaseFragment {

    private RecyclerView mRvDistrictCounty;
    /**
     * This list is only handed to the adapter constructor; the fetch callbacks fill datas instead
     * and pass it in through setNewData.
     */
    private List<MultipleItem> mDatas = new ArrayList<>();
    private LinearLayout mLlCountry;
    private LinearLayout mLlStreet;
    private DistrictCountyAdapter mDistrictCountyAdapter;
    private PopupWindow mPopWindow;
    /**
     * Filled from the district response: dictionaryValue holds newsClassId and chName holds
     * newsClassName, and the district popup reads it when opened.
     */
    private List<IndustryCategoryBean> mCountryList = new ArrayList<>();
    /**
     * Rebuilt whenever a district's streets are fetched; the street popup reads it as it stands
     * when opened.
     */
    private List<IndustryCategoryBean> mStreetList = new ArrayList<>();
    private TextView tv_country_name;
    private TextView tv_street_name;
    private LinearLayout mLlFilter;
    private String mCurrentCountryName = "";
    private PlatformAdapter mPlatformAdapter;
    /**
     * The article rows given to the adapter and indexed by the click handler. A refresh clears and
     * refills it, and load-more appends to it.
     */
    private List<MultipleItem> datas = new ArrayList<>();
    private IndustryCategoryBean mCurrentCountry;
    private IndustryCategoryBean mCurrentStreet;
    /**
     * Sent as newsClassId in every article request. It holds a district id after a district is set
     * and a street id after a street is picked, and stays null until the district list arrives.
     */
    private String mCurrentClassId;
    //加载、刷新
    private SmartRefreshLayout refreshLayout;
    //是否还有更多文章
    private boolean nextPage = false;
    //刷新间隔
    private int refreshDelay = 2000;
    //搜索的page
    private int page = 1;

    @Override
    public Object setLayout() {
        return R.layout.district_county_fragment;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mRvDistrictCounty = rootView.findViewById(R.id.rv_districtCounty);
        mLlCountry = rootView.findViewById(R.id.ll_country);
        mLlStreet = rootView.findViewById(R.id.ll_street);
        mLlFilter = rootView.findViewById(R.id.ll_filter);
        tv_country_name = rootView.findViewById(R.id.tv_country_name);
        tv_street_name = rootView.findViewById(R.id.tv_street_name);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvDistrictCounty.setLayoutManager(linearLayoutManager);
        mPlatformAdapter = new PlatformAdapter(mDatas);
        mPlatformAdapter.setOnPlatformClickListener(new PlatformAdapter.OnPlatformClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes datas, the list last passed to setNewData. The relative
                // articleDetail path is prefixed with the server URL before the detail screen
                // opens.
                String url = Constants.SERVER_URL+((PlatformModel) datas.get(position)).getArticleDetail();
                Intent intent = new Intent(getProxyActivity(), ArticleDetailsActivity.class);
                intent.putExtra("url",url);
                startActivity(intent);
            }
        });
        mRvDistrictCounty.setAdapter(mPlatformAdapter);
        // The adapter is attached before initData, so the first refresh already has a list to
        // fill.
        initData();

        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        mLlCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryWindow();
            }
        });

        mLlStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStreetWindow();
            }
        });
        //设置刷新加载
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // A refresh, whether pulled by the user or started by autoRefresh, always reloads page 1
        // of the current id.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getArticalList(mCurrentClassId);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                //是否存在下一页
                if(!nextPage){
                    // With no next page, no request is sent; the footer finishes as successful
                    // with the no-more-data state set.
                    refreshLayout.finishLoadMore(refreshDelay,true, true);
                }else{
                    loadMoreData(mCurrentClassId);
                }
            }
        });
    }

    /**
     * 根据类别id加载文章数据
     * @param streetId
     */
    private void loadMoreData(String streetId) {
        // page is advanced before the request is sent, and stepped back when the load fails. For
        // example, after a refresh (start 1), the first load more sends start 2 and the next sends
        // start 3.
        page = page + 1;
        // start carries the page number held in page, and pageSize comes from KeyUtil.
        JSONObject paramsObj = new JSONObject();
        paramsObj.put("newsClassId",streetId);
        paramsObj.put("start",page);
        paramsObj.put("pageSize", KeyUtil.PAGESIZE);
        LoggerUtils.d("test",paramsObj.toJSONString());
        RequestClass.articleList(paramsObj.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.d("文章列表",response);
                JSONObject responseObj = JSON.parseObject(response);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                // nextPage is read before the code is checked, so a non-success response updates
                // it too; a missing field reads as false, which ends paging.
                nextPage = responseObj.getBooleanValue("nextPage");

                if(code.equals("success")){
                    JSONArray resultData = responseObj.getJSONArray("resultData");
                    LoggerUtils.d("文章",resultData);
                    for (int i=0;i<resultData.size();i++){
                        JSONObject articleJSON = resultData.getJSONObject(i);
                        String name = articleJSON.getString("title");
                        String time = articleJSON.getString("createtime");
                        String url = articleJSON.getString("articleDetail");
                        PlatformModel platformModel = new PlatformModel();
                        platformModel.setTitle(name);
                        platformModel.setCreatetime(time);
                        platformModel.setArticleDetail(url);
                        // New rows are appended after the existing ones, so earlier pages stay
                        // above them.
                        datas.add(platformModel);
                    }
                    mPlatformAdapter.setNewData(datas);
                }else{
                    page--;
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }

                //根据字段判断，是否有下一页，设置哪一句代码
                refreshLayout.finishLoadMore(refreshDelay,true,!nextPage);
            }

            @Override
            public void onFailure(Exception e) {
                //第一个是刷新间隔，第二个是是否成功
                page--;
                // The page number is stepped back so the next load-more asks for the same page
                // again. nextPage is not touched here, so it keeps the last response's value.
                refreshLayout.finishLoadMore(refreshDelay,false,!nextPage);
            }
        });
    }

    private void initData() {
        //设置区县的列表
        initCountryList();
    }

    /**
     * 获取区县列表
     */
    private void initCountryList() {
        // The district request sends an empty JSON object as its body.
        JSONObject paramsObj = new JSONObject();
        RequestClass.getCountryPojo(paramsObj.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.d("区县",response);
                JSONObject responseJson = JSON.parseObject(response);
                String code = responseJson.getString("code");
                String message = responseJson.getString("message");
                // Any code other than success leaves mCountryList and the screen unchanged, and no
                // message is shown.
                if(code.equals("success")){
                    JSONArray resultData = responseJson.getJSONArray("resultData");
                    // Cleared only after a success code, so a failed reload keeps the old
                    // districts.
                    mCountryList.clear();
                    //获取区县列表
                    for (int i =0 ;i<resultData.size();i++){
                        JSONObject countryItem = resultData.getJSONObject(i);
                        IndustryCategoryBean industryCategoryBean = new IndustryCategoryBean();
                        String newsClassId = countryItem.getString("newsClassId");
                        String newsClassName = countryItem.getString("newsClassName");
                        industryCategoryBean.setDictionaryValue(newsClassId);
                        industryCategoryBean.setChName(newsClassName);
                        mCountryList.add(industryCategoryBean);
                    }

                    //设置下面显示的
                    if(mCountryList.size()>0){
                        //设置当前区县的id
                        mCurrentClassId = mCountryList.get(0).getDictionaryValue();
                        //设置显示值
                        tv_country_name.setText(mCountryList.get(0).getChName());
                        //设置街道的列表
                        initStreetList(mCurrentClassId);
                        // The street request and this refresh run independently, so the district's
                        // articles can arrive before or after its streets. When the district list
                        // is empty, mCurrentClassId stays null and no refresh starts.
                        refreshLayout.autoRefresh();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failure only shows a toast: no district is set and no refresh starts.
                Toast.makeText(getProxyActivity(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 获取街道的列表
     * @param countyId   区县id
     */
    private void initStreetList(String countyId) {
        JSONObject paramsObj = new JSONObject();
        // The district id goes under newsClassId, the same key the article requests use for the
        // class id.
        paramsObj.put("newsClassId",countyId);
        RequestClass.getStreet(paramsObj.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.d("区县",response);
                JSONObject responseJson = JSON.parseObject(response);
                String code = responseJson.getString("code");
                String message = responseJson.getString("message");
                if(code.equals("success")){
                    JSONArray resultData = responseJson.getJSONArray("resultData");
                    // Cleared only on a success code; with any other code the list keeps the
                    // previous district's streets.
                    mStreetList.clear();
                    //获取街道列表
                    for (int i =0 ;i<resultData.size();i++){
                        JSONObject streetItem = resultData.getJSONObject(i);
                        IndustryCategoryBean industryCategoryBean = new IndustryCategoryBean();
                        String newsClassId = streetItem.getString("newsClassId");
                        String newsClassName = streetItem.getString("newsClassName");
                        industryCategoryBean.setDictionaryValue(newsClassId);
                        industryCategoryBean.setChName(newsClassName);
                        mStreetList.add(industryCategoryBean);
                    }
                }
            }

            // Failures are ignored, so mStreetList keeps whatever it held before.
            @Override
            public void onFailure(Exception e) {

            }
        });
    }


    /**
     * 获取文章的列表
     * @param streetId    街道id
     */
    private void getArticalList(String streetId) {
        // Every refresh restarts paging at 1, so the next load-more asks for page 2.
        page = 1;
        JSONObject paramsObj = new JSONObject();
        paramsObj.put("newsClassId",streetId);
        paramsObj.put("start",page);
        paramsObj.put("pageSize", KeyUtil.PAGESIZE);
        LoggerUtils.d("test",paramsObj.toJSONString());

        RequestClass.articleList(paramsObj.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.d("文章列表",response);
                JSONObject responseObj = JSON.parseObject(response);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                nextPage = responseObj.getBooleanValue("nextPage");
                if(code.equals("success")){
                    JSONArray resultData = responseObj.getJSONArray("resultData");
                    LoggerUtils.d("文章",resultData);
                    // datas is cleared only on success, so a refresh with any other code leaves
                    // the old rows in place.
                    datas.clear();
                    for (int i=0;i<resultData.size();i++){
                        JSONObject articleJSON = resultData.getJSONObject(i);
                        String name = articleJSON.getString("title");
                        String time = articleJSON.getString("createtime");
                        String url = articleJSON.getString("articleDetail");
                        PlatformModel platformModel = new PlatformModel();
                        platformModel.setTitle(name);
                        platformModel.setCreatetime(time);
                        platformModel.setArticleDetail(url);
                        datas.add(platformModel);
                    }
                    mPlatformAdapter.setNewData(datas);
                }else{
                    Toast.makeText(getProxyActivity(), message, Toast.LENGTH_SHORT).show();
                }
                // The refresh is reported as successful whatever the code was; only onFailure
                // reports it as failed.
                refreshLayout.finishRefresh(refreshDelay,true);
            }

            @Override
            public void onFailure(Exception e) {
                refreshLayout.finishRefresh(refreshDelay,false);
            }
        });
    }


    /**
     * A new popup is built on every open. It lists mCountryList as it stands at that
     * moment.
     */
    private void showCountryWindow() {
        // Inflated with a null parent, so the popup's size comes from the PopupWindow constructor
        // below.
        View contentView = LayoutInflater.from(getProxyActivity()).inflate(
                R.layout.layout_country_window, null);
        // Full width, wrapped height and focusable (the fourth argument), so the popup takes input
        // and the Back key dismisses it.
        mPopWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setAnimationStyle(R.style.popup_style);
        mPopWindow.setContentView(contentView);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_country);
        recyclerView.setLayoutManager(new LinearLayoutManager(getProxyActivity()));
        // Rows are separated by a divider 1dp high.
        recyclerView.addItemDecoration(BaseDecoration.create(Color.parseColor("#f2f2f2"), DimenUtil.dp2px( getProxyActivity(),1)));

        LinearLayout mask = contentView.findViewById(R.id.mask);
        // The mask area in the popup layout dismisses it, and so does a touch outside once the
        // settings below are applied.
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        ExpandListAdapter expandListAdapter = new ExpandListAdapter(getProxyActivity(),mCountryList);
        expandListAdapter.setOnItemClickListener(new ExpandListAdapter.OnItemClickListener() {
            // pos indexes mCountryList. The chosen district's id replaces any earlier street id in
            // mCurrentClassId, and the street list is reloaded for that district.
            @Override
            public void onItemClick(int pos) {
                //记录当前位置的信息
                mCurrentCountry = mCountryList.get(pos);
                //设置显示的区县值
                tv_country_name.setText(mCurrentCountry.getChName());
                //设置当前区县值
                mCurrentClassId = mCurrentCountry.getDictionaryValue();
                //刷新街道列表
                initStreetList(mCurrentClassId);
                // Triggers the refresh listener, which reloads page 1 for the district just
                // picked.
                refreshLayout.autoRefresh();
                mPopWindow.dismiss();
            }
        });
        recyclerView.setAdapter(expandListAdapter);
        mPopWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that a touch outside the
        // popup dismisses it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup opens anchored below mLlFilter.
        mPopWindow.showAsDropDown(mLlFilter);
    }

    /**
     * Builds a new street popup over mStreetList as it stands when opened, so before the street
     * request returns it may be empty or still show the previous district's streets.
     */
    private void showStreetWindow() {
        View contentView = LayoutInflater.from(getProxyActivity()).inflate(
                R.layout.layout_street_window, null);
        mPopWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setAnimationStyle(R.style.popup_style);
        mPopWindow.setContentView(contentView);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_street);
        recyclerView.setLayoutManager(new LinearLayoutManager(getProxyActivity()));
        recyclerView.addItemDecoration(BaseDecoration.create(Color.parseColor("#f2f2f2"), DimenUtil.dp2px( getProxyActivity(),1)));
        LinearLayout mask = contentView.findViewById(R.id.mask);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        ExpandListAdapter expandListAdapter = new ExpandListAdapter(getProxyActivity(),mStreetList);
        expandListAdapter.setOnItemClickListener(new ExpandListAdapter.OnItemClickListener() {
            // Picking a street narrows the list: its id replaces the district id in
            // mCurrentClassId, while the district label stays as it was.
            @Override
            public void onItemClick(int pos) {
                mCurrentStreet = mStreetList.get(pos);
                tv_street_name.setText(mCurrentStreet.getChName());
                mCurrentClassId = mCurrentStreet.getDictionaryValue();
                //查询街道中的文章列表
                refreshLayout.autoRefresh();
                //关闭当前的视图
                mPopWindow.dismiss();
            }
        });
        recyclerView.setAdapter(expandListAdapter);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.showAsDropDown(mLlFilter);
    }

}
