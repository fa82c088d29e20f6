/*
 * Collects project search criteria on one screen, posts them as a JSON query, and opens
 * SelectResultActivity with the parsed result list. onCreate binds the views and sends four
 * requests: industry categories, the projectProgress stage dictionary, the isStrung option
 * dictionary and the agreementAmountABC dictionary. Their callbacks fill lists and attach adapters
 * to the spinners and the check-option list, while the in-China and fixed-asset spinners use
 * two-item lists built locally. Selection listeners, date pickers and onNewIntent (which receives
 * the ProvinceActivity results) copy each choice into fields or text views. The query button reads
 * all of these only at click time, so every value sent is the last one recorded, or the field's
 * initial value if nothing was recorded.
 */
package com.dalmedor.qjzsj.activities.users;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.adapter.CheckOptionsAdapter;
import com.dalmedor.qjzsj.adapter.DropDownAdapter;
import com.dalmedor.qjzsj.bean.IndustryCategoryBean;
import com.dalmedor.qjzsj.bean.InformationRecordBean;
import com.dalmedor.qjzsj.bean.ProjectQueryBean;
import com.dalmedor.qjzsj.bean.ProvinceBean;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.DateUtils;
import com.dalmedor.qjzsj.utils.DimenUtil;
import com.dalmedor.qjzsj.utils.KeyUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 项目查询
 */
public class ProjectQueryActivity extends AppCompatActivity {

    /**
     * Each spinner's selection listener writes one field that the query button reads: industry to
     * industryId, category to dictionaryValue, inchina to mIsInChina, investor value to
     * mInvestorValue, and fixed asset to mIsFixedAsset.
     */
    private Spinner spinner_industry_category,spinner_category,spinner_inchina,spinner_investor_value,spinner_fixed_asset;
    private EditText et_project_name,et_investor_address_out;
    private ImageView ic_back;
    private Button btn_select;
    private LinearLayout ll_address,ll_investor_address_china,ll_investor_address_out;
    private TextView tv_address,tv_investor_address_china;
    /**
     * Two local entries, "1" first and "2" second. The fixed-asset listener indexes this list by
     * spinner position, so its order must stay the same as the adapter built over it.
     */
    private List<IndustryCategoryBean> mFixedAssetList;
    private InformationRecordBean informationRecordBean;
    /**
     * Sent as industryCateGoryId. If the industry spinner never reported a selection, the int
     * default 0 goes out.
     */
    private int industryId;
    private Context mContext;
    /**
     * taskName comes from the launching intent and is used only to preselect the matching stage.
     * dictionaryValue holds the selected stage's value and is sent as projectStage.
     */
    private String taskName,dictionaryValue;
    /**
     * Filled in server order by the industry callback, so index i here is spinner position i.
     */
    private List<IndustryCategoryBean> industryCategoryBeanList = new ArrayList<>();
    /**
     * Filled by the projectProgress callback and indexed by stage spinner position in
     * resetFormStatus.
     */
    private List<IndustryCategoryBean> projectStageList = new ArrayList<>();
    /**
     * Holds the latest query result. The query callback clears and refills it before passing it to
     * SelectResultActivity.
     */
    private List<ProjectQueryBean> projectQueryBeanList = new ArrayList<>();
    private RecyclerView rvOptionsList;
    private CheckOptionsAdapter checkOptionsAdapter;
    /**
     * With a span count of 1, GridLayoutManager lays the options out in a single column. The
     * spacing decoration gets the same count so its spacing matches the layout.
     */
    private static final int CHECK_OPTIONS_SPAN_COUNT = 1;
    /**
     * mIsInChina starts as "1", the value of the first mInChinaDatas entry, so it already agrees
     * with the spinner's initial position. mInvestorValue stays null until the investor-value
     * spinner reports a selection.
     */
    private String mInvestorValue, mIsInChina = "1";  //默认选中国内
    /**
     * Filled by onNewIntent from the ProvinceActivity result. Both flag branches write these same
     * three fields, so they hold whichever address was picked last.
     */
    private ProvinceBean provincesBean, citybean, districtBean;
    private LinearLayout ll_sign_start_time,ll_sign_end_time,ll_perform_start_time,ll_perform_end_time,ll_start_start_time,
            ll_start_end_time,ll_put_into_product_start_time,ll_put_into_product_end_time;
    private TextView tv_sign_start_time,tv_sign_end_time,tv_perform_start_time,tv_perform_end_time,tv_start_start_time,
            tv_start_end_time,tv_put_into_product_start_time,tv_put_into_product_end_time;
    /**
     * Region ids kept as strings. Only the flag-2 branch of onNewIntent sets them; until then
     * empty strings are sent.
     */
    private String mInvestorAddressProvince = "", mInvestorAddressCity = "", mInvestorAddressCountry = ""; //投资者地址省市区
    private List<IndustryCategoryBean> topOfWorldBeanList = new ArrayList<>();
    /**
     * Comma-joined dictionary values of the checked isStrung options, rebuilt by whetherTop. It
     * stays null if the isStrung callback never builds it.
     */
    private String wheterTopValue;
    private List<IndustryCategoryBean> agreementAmountABCList = new ArrayList<>();
    /**
     * Shared holder that is reassigned for each spinner. A spinner keeps the instance it was given
     * at its own setAdapter call, so a later reassignment does not change spinners already set.
     */
    private DropDownAdapter dropDownAdapter;
    /**
     * Local two-entry list, "1" at position 0 and "2" at position 1. The in-China listener maps a
     * position to its value through this list.
     */
    private List<IndustryCategoryBean> mInChinaDatas;
    /**
     * "1" is the value of the first mFixedAssetList entry, the one selected by default.
     */
    private String mIsFixedAsset = "1"; //是否有固定资产 默认否
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated here, before any findViewById below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_project_query);

        spinner_industry_category = findViewById(R.id.spinner_industry_category);
        btn_select = findViewById(R.id.btn_select);
        ll_address = findViewById(R.id.ll_address);
        tv_address = findViewById(R.id.tv_address);
        spinner_category = findViewById(R.id.spinner_category);
        et_project_name = findViewById(R.id.et_project_name);
        ic_back = findViewById(R.id.ic_back);
        spinner_inchina = findViewById(R.id.spinner_inchina);
        ll_investor_address_china = findViewById(R.id.ll_investor_address_china);
        ll_investor_address_out = findViewById(R.id.ll_investor_address_out);
        tv_investor_address_china = findViewById(R.id.tv_investor_address_china);
        et_investor_address_out = findViewById(R.id.et_investor_address_out);
        rvOptionsList = findViewById(R.id.rv_option_list);
        spinner_investor_value = findViewById(R.id.spinner_investor_value);
        spinner_fixed_asset = findViewById(R.id.spinner_fixed_asset);
        ll_sign_start_time = findViewById(R.id.ll_sign_start_time);
        tv_sign_start_time = findViewById(R.id.tv_sign_start_time);
        ll_sign_end_time = findViewById(R.id.ll_sign_end_time);
        tv_sign_end_time = findViewById(R.id.tv_sign_end_time);
        ll_perform_start_time = findViewById(R.id.ll_perform_start_time);
        tv_perform_start_time = findViewById(R.id.tv_perform_start_time);
        ll_perform_end_time = findViewById(R.id.ll_perform_end_time);
        tv_perform_end_time = findViewById(R.id.tv_perform_end_time);
        ll_start_start_time = findViewById(R.id.ll_start_start_time);
        tv_start_start_time = findViewById(R.id.tv_start_start_time);
        ll_start_end_time = findViewById(R.id.ll_start_end_time);
        tv_start_end_time = findViewById(R.id.tv_start_end_time);
        ll_put_into_product_start_time = findViewById(R.id.ll_put_into_product_start_time);
        tv_put_into_product_start_time = findViewById(R.id.tv_put_into_product_start_time);
        ll_put_into_product_end_time = findViewById(R.id.ll_put_into_product_end_time);
        tv_put_into_product_end_time = findViewById(R.id.tv_put_into_product_end_time);

        // Back arrow closes this screen.
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Assigned before any request is sent or listener is set, because their callbacks use
        // mContext for adapters, toasts and intents.
        mContext = this;
        // May be null when the caller passes no taskName. The stage callback checks it with
        // TextUtils.isEmpty before comparing.
        taskName = getIntent().getStringExtra("taskName");
        //行业类别
        JSONObject requestParams = new JSONObject();
        // requestParams is serialized here while it is still empty, so this request sends "{}". The
        // parentCode put for the stage dictionary below changes it only after this string was built,
        // so it does not reach this request.
        RequestClass.postIndustryCategory(requestParams.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("ggggdddd", response);
                // Every callback in this class reads the same envelope: "code" equal to "success"
                // means resultData holds the payload; any other code shows "message" in a toast.
                JSONObject responseObj = JSON.parseObject(response);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                if (code.equals("success")) {
                    JSONArray jsonArray = responseObj.getJSONArray("resultData");
                    // One bean is added per array element, keeping server order, so spinner
                    // position i maps to element i and to its id.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        int id = object.getIntValue("id");
                        String name = object.getString("name");
                        IndustryCategoryBean industryCategoryBean = new IndustryCategoryBean();
                        industryCategoryBean.setId(id);
                        industryCategoryBean.setChName(name);
                        industryCategoryBeanList.add(industryCategoryBean);
                        if (informationRecordBean != null) {
                            if (informationRecordBean.getIndustryCategoryId().equals(id + "")) {

                            }
                        }
                    }
                    // The adapter is built only after the loop so the spinner receives the
                    // complete list at once.
                    dropDownAdapter = new DropDownAdapter(ProjectQueryActivity.this, industryCategoryBeanList);
                    spinner_industry_category.setAdapter(dropDownAdapter);
                } else {
                    Toast.makeText(ProjectQueryActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
            // On failure nothing is shown and the industry spinner is left without an adapter, so
            // industryId stays 0.
            @Override
            public void onFailure(Exception e) {
            }
        });
        // Each selection right-aligns the tv_name of the item row shown in the closed spinner,
        // then stores the chosen industry id.
        spinner_industry_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view.findViewById(R.id.tv_name)).setGravity(Gravity.RIGHT);
                // position is an index into industryCategoryBeanList, which backs this spinner's
                // adapter.
                industryCategory(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //目前所在地
        ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the region picker with targetFlag 1. onNewIntent handles flag 1 by writing
                // the picked names into tv_address, which is sent as unitAddress.
                Intent intent = new Intent(mContext, ProvinceActivity.class);
                intent.putExtra("province", 0);
                intent.putExtra("targetFlag", 1) ;
                startActivity(intent);
            }
        });
        //企业进展阶段
        requestParams.put("parentCode","projectProgress");
        // Because the industry request serialized requestParams while it was empty, this request
        // is the first to carry a parentCode, here projectProgress.
        RequestClass.postDataDictionary(requestParams.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("hhhh",response);
                JSONObject responseObj = JSON.parseObject(response);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                if(code.equals("success")){
                    JSONArray jsonArray = responseObj.getJSONArray("resultData");
                    // Starts at 0 so the first stage is preselected when taskName is empty or
                    // matches no name. If several names match, the last match wins because the
                    // loop keeps overwriting selectedPos.
                    int selectedPos = 0;
                    for(int i=0;i<jsonArray.size();i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        String dictionaryValue = object.getString("dictionaryValue");
                        String dictionaryName = object.getString("dictionaryName");
                        IndustryCategoryBean industryCategoryBeans = new IndustryCategoryBean();
                        industryCategoryBeans.setDictionaryValue(dictionaryValue);
                        industryCategoryBeans.setChName(dictionaryName);
                        projectStageList.add(industryCategoryBeans);
                        // Example: with entries [A, B, C] and taskName "B", selectedPos becomes 1
                        // and the spinner opens on B.
                        if(!TextUtils.isEmpty(taskName)){
                            if(taskName.equals(dictionaryName)){
                                selectedPos = i;
                            }
                        }
                    }
                    dropDownAdapter = new DropDownAdapter(mContext,projectStageList);
                    spinner_category.setAdapter(dropDownAdapter);
                    // Setting the selection makes the spinner report it to its listener, which
                    // calls resetFormStatus and so fills dictionaryValue for the query.
                    spinner_category.setSelection(selectedPos);
                }else{
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
        //企业所处阶段
        spinner_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view.findViewById(R.id.tv_name)).setGravity(Gravity.RIGHT);
                // position indexes projectStageList, the list this spinner's adapter was built
                // from in the callback above.
                resetFormStatus(position) ;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //是否在国内
        mInChinaDatas = new ArrayList<>();
        // Built locally rather than fetched. Value "1" sits at position 0 and "2" at position 1,
        // and the listener relies on that order.
        IndustryCategoryBean inchinaBean = new IndustryCategoryBean();
        inchinaBean.setDictionaryValue("1");
        inchinaBean.setChName("国内");
        mInChinaDatas.add(inchinaBean);
        IndustryCategoryBean outChinaBean = new IndustryCategoryBean();
        outChinaBean.setDictionaryValue("2");
        outChinaBean.setChName("国外");
        mInChinaDatas.add(outChinaBean);
        dropDownAdapter = new DropDownAdapter(mContext, mInChinaDatas);
        spinner_inchina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view.findViewById(R.id.tv_name)).setGravity(Gravity.RIGHT);
                // Position 0 shows the domestic region row and hides the free-text address; any
                // other position does the reverse. Only visibility changes, so both addresses keep
                // their values and both are still sent.
                if (position == 0) {
                    ll_investor_address_china.setVisibility(View.VISIBLE);
                    ll_investor_address_out.setVisibility(View.GONE);
                } else {
                    ll_investor_address_china.setVisibility(View.GONE);
                    ll_investor_address_out.setVisibility(View.VISIBLE);
                }
                // Reads the value through mInChinaDatas by position, e.g. position 1 gives "2".
                mIsInChina = mInChinaDatas.get(position).getDictionaryValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The listener is registered above, before the adapter is set here. That way the first
        // selection callback sets the address row visibility and mIsInChina. This line uses the
        // adapter built over mInChinaDatas and has to stay ahead of the fixed-asset block, which
        // points dropDownAdapter at the fixed-asset list.
        spinner_inchina.setAdapter(dropDownAdapter);
        // Explicitly selects position 0 so the domestic row is visible and mIsInChina is "1" from
        // the start.
        spinner_inchina.setSelection(0);

        ll_investor_address_china.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same region picker as the location row, but with targetFlag 2. onNewIntent's
                // flag-2 branch stores the picked ids for the investor address fields.
                Intent intent = new Intent(mContext, ProvinceActivity.class);
                intent.putExtra("province", 0);
                intent.putExtra("targetFlag", 2);
                startActivity(intent);
            }
        });
        //是否全球500强
        JSONObject params = new JSONObject();
        // A fresh object, separate from requestParams, so this body holds only parentCode
        // isStrung.
        params.put("parentCode", "isStrung");
        RequestClass.postDataDictionary(params.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("yyyo",response);
                JSONObject responseObj = JSON.parseObject(response);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                if (code.equals("success")) {
                    JSONArray jsonArray = responseObj.getJSONArray("resultData");
                    // One bean per element, in server order, each carrying dictionaryValue and
                    // dictionaryName as its label.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String dictionaryValue = object.getString("dictionaryValue");
                        String dictionaryName = object.getString("dictionaryName");
                        IndustryCategoryBean industryCategoryBeans = new IndustryCategoryBean();
                        industryCategoryBeans.setDictionaryValue(dictionaryValue);
                        industryCategoryBeans.setChName(dictionaryName);
                        topOfWorldBeanList.add(industryCategoryBeans);
                    }
                    // With an empty result nothing is checked and whetherTop is not called, so
                    // wheterTopValue stays null and the query sends no topOfWorld value.
                    if(topOfWorldBeanList.size()>0){
                        // The first option starts checked, and wheterTopValue is built from it
                        // so that a search sends what the boxes show.
                        topOfWorldBeanList.get(0).setChecked(true) ;
                        whetherTop(topOfWorldBeanList);
                    }
                    LoggerUtils.d("选中初始状态", topOfWorldBeanList) ;
                    // The adapter gets the same list instance whose first item was just checked,
                    // so the boxes show what wheterTopValue was built from.
                    checkOptionsAdapter = new CheckOptionsAdapter(mContext, topOfWorldBeanList);
                    rvOptionsList.setLayoutManager(new GridLayoutManager(mContext, CHECK_OPTIONS_SPAN_COUNT));
                    // Adds a 2dp gap between option rows, converted to pixels for the current
                    // screen density.
                    rvOptionsList.addItemDecoration(new GridSpacingItemDecoration(CHECK_OPTIONS_SPAN_COUNT, DimenUtil.dp2px(mContext, 2), false));
                    // Tells RecyclerView that adapter changes do not resize the list view itself,
                    // so a change does not trigger a full relayout.
                    rvOptionsList.setHasFixedSize(true);
                    // The adapter reports each check change with the option list, and whetherTop
                    // rebuilds wheterTopValue from every checked item.
                    checkOptionsAdapter.setOptionsCheckChangeListener(new CheckOptionsAdapter.OptionsCheckChangeListener() {
                        @Override
                        public void onChange(List<IndustryCategoryBean> options) {
                            whetherTop(options);
                        }
                    });
                    rvOptionsList.setAdapter(checkOptionsAdapter) ;
                } else {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
        // Overwrites parentCode in the same params object. This works because the 500-strong request
        // above already serialized params with "isStrung", so each request carries its own code.
        params.put("parentCode", "agreementAmountABC");
        // Sends parentCode agreementAmountABC. Its result fills the investor-value spinner.
        RequestClass.postDataDictionary(params.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("hhhh",response);
                JSONObject responseObj = JSON.parseObject(response);
                String code = responseObj.getString("code");
                String message = responseObj.getString("message");
                if(code.equals("success")){
                    JSONArray jsonArray = responseObj.getJSONArray("resultData");
                    for(int i=0;i<jsonArray.size();i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        String dictionaryValue = object.getString("dictionaryValue");
                        String dictionaryName = object.getString("dictionaryName");
                        IndustryCategoryBean industryCategoryBeans = new IndustryCategoryBean();
                        industryCategoryBeans.setDictionaryValue(dictionaryValue);
                        industryCategoryBeans.setChName(dictionaryName);
                        // Appended in server order, so spinner position i maps to element i in the
                        // listener below.
                        agreementAmountABCList.add(industryCategoryBeans);
                    }
                    // The shared dropDownAdapter field now points at this list. Spinners that
                    // received the field earlier keep their own adapters.
                    dropDownAdapter = new DropDownAdapter(mContext,agreementAmountABCList);
                    spinner_investor_value.setAdapter(dropDownAdapter);
                    // Selecting position 0 makes the listener fill mInvestorValue with the first
                    // band's value.
                    spinner_investor_value.setSelection(0);
                }else{
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
        // This listener is set in onCreate, while the adapter is only attached when the dictionary
        // callback runs.
        spinner_investor_value.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view.findViewById(R.id.tv_name)).setGravity(Gravity.RIGHT);
                // position indexes agreementAmountABCList, the list this spinner's adapter was
                // built from.
                mInvestorValue = agreementAmountABCList.get(position).getDictionaryValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //是否有固定资产
        mFixedAssetList = new ArrayList<>();
        // Built locally, with value "1" at position 0 and "2" at position 1. mIsFixedAsset starts
        // as "1" to match position 0.
        IndustryCategoryBean noFixedAssetBean = new IndustryCategoryBean();
        noFixedAssetBean.setDictionaryValue("1");
        noFixedAssetBean.setChName("否");
        mFixedAssetList.add(noFixedAssetBean);
        IndustryCategoryBean hasFixedAssetBean = new IndustryCategoryBean();
        hasFixedAssetBean.setDictionaryValue("2");
        hasFixedAssetBean.setChName("是");
        mFixedAssetList.add(hasFixedAssetBean);
        dropDownAdapter = new DropDownAdapter(mContext, mFixedAssetList);
        spinner_fixed_asset.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view.findViewById(R.id.tv_name)).setGravity(Gravity.RIGHT);
                // Maps the position to its value through mFixedAssetList, e.g. position 1 gives
                // "2".
                mIsFixedAsset = mFixedAssetList.get(position).getDictionaryValue();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Uses the adapter built at the line above over mFixedAssetList. The listener is already
        // registered, so the selection at the next line is reported to it.
        spinner_fixed_asset.setAdapter(dropDownAdapter);
        spinner_fixed_asset.setSelection(0);
        //签约开始日期
        ll_sign_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new picker, so nothing from an earlier pick is carried over.
                // The chosen date lives only in the row's text view.
                final DatePicker picker = new DatePicker(ProjectQueryActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(ProjectQueryActivity.this, 10));
                // Limits selection to the range from 1970-01-01 up to the end date given here.
                picker.setRangeEnd(2111, 1, 31);
                picker.setRangeStart(1970, 1, 1);
                // Preselects today. DateUtils formats the current time into year, month and day
                // strings, and parseInt turns a value such as "07" into 7.
                long selectItem = System.currentTimeMillis();
                String year = DateUtils.longToDateStr(selectItem, "yyyy");
                String moth = DateUtils.longToDateStr(selectItem, "MM");
                String day = DateUtils.longToDateStr(selectItem, "dd");
                picker.setSelectedItem(Integer.parseInt(year), Integer.parseInt(moth), Integer.parseInt(day));
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {

                        // Writes the date as year-month-day, using the strings the picker passes
                        // in. The query reads this text at click time.
                        tv_sign_start_time.setText(year + "-" + month + "-" + day);
                    }
                });
                // The title follows the wheels: each wheel change rebuilds it from the moved
                // wheel's value plus the other two current selections.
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
        //签约结束日期
        ll_sign_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker setup as the sign start row; only the target differs, and the result
                // goes to tv_sign_end_time.
                final DatePicker picker = new DatePicker(ProjectQueryActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(ProjectQueryActivity.this, 10));
                picker.setRangeEnd(2111, 1, 31);
                picker.setRangeStart(1970, 1, 1);
                long selectItem = System.currentTimeMillis();
                String year = DateUtils.longToDateStr(selectItem, "yyyy");
                String moth = DateUtils.longToDateStr(selectItem, "MM");
                String day = DateUtils.longToDateStr(selectItem, "dd");
                picker.setSelectedItem(Integer.parseInt(year), Integer.parseInt(moth), Integer.parseInt(day));
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {

                        // Becomes signEndTime in the query. Nothing here checks that it is on or
                        // after the sign start date.
                        tv_sign_end_time.setText(year + "-" + month + "-" + day);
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
        //合同执行开始日期
        ll_perform_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker setup as the sign start row; only the target differs, and the result
                // goes to tv_perform_start_time.
                final DatePicker picker = new DatePicker(ProjectQueryActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(ProjectQueryActivity.this, 10));
                picker.setRangeEnd(2111, 1, 31);
                picker.setRangeStart(1970, 1, 1);
                long selectItem = System.currentTimeMillis();
                String year = DateUtils.longToDateStr(selectItem, "yyyy");
                String moth = DateUtils.longToDateStr(selectItem, "MM");
                String day = DateUtils.longToDateStr(selectItem, "dd");
                picker.setSelectedItem(Integer.parseInt(year), Integer.parseInt(moth), Integer.parseInt(day));
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {

                        // Becomes performStartTime in the query.
                        tv_perform_start_time.setText(year + "-" + month + "-" + day);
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
        //合同执行结束日期
        ll_perform_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker setup as the sign start row; only the target differs, and the result
                // goes to tv_perform_end_time.
                final DatePicker picker = new DatePicker(ProjectQueryActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(ProjectQueryActivity.this, 10));
                picker.setRangeEnd(2111, 1, 31);
                picker.setRangeStart(1970, 1, 1);
                long selectItem = System.currentTimeMillis();
                String year = DateUtils.longToDateStr(selectItem, "yyyy");
                String moth = DateUtils.longToDateStr(selectItem, "MM");
                String day = DateUtils.longToDateStr(selectItem, "dd");
                picker.setSelectedItem(Integer.parseInt(year), Integer.parseInt(moth), Integer.parseInt(day));
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Becomes performEndTime in the query.
                        tv_perform_end_time.setText(year + "-" + month + "-" + day);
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
        //开工开始日期
        ll_start_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker setup as the sign start row; only the target differs, and the result
                // goes to tv_start_start_time.
                final DatePicker picker = new DatePicker(ProjectQueryActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(ProjectQueryActivity.this, 10));
                picker.setRangeEnd(2111, 1, 31);
                picker.setRangeStart(1970, 1, 1);
                long selectItem = System.currentTimeMillis();
                String year = DateUtils.longToDateStr(selectItem, "yyyy");
                String moth = DateUtils.longToDateStr(selectItem, "MM");
                String day = DateUtils.longToDateStr(selectItem, "dd");
                picker.setSelectedItem(Integer.parseInt(year), Integer.parseInt(moth), Integer.parseInt(day));
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Becomes startStartTime in the query.
                        tv_start_start_time.setText(year + "-" + month + "-" + day);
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
        //开工结束日期
        ll_start_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker setup as the sign start row; only the target differs, and the result
                // goes to tv_start_end_time.
                final DatePicker picker = new DatePicker(ProjectQueryActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(ProjectQueryActivity.this, 10));
                picker.setRangeEnd(2111, 1, 31);
                picker.setRangeStart(1970, 1, 1);
                long selectItem = System.currentTimeMillis();
                String year = DateUtils.longToDateStr(selectItem, "yyyy");
                String moth = DateUtils.longToDateStr(selectItem, "MM");
                String day = DateUtils.longToDateStr(selectItem, "dd");
                picker.setSelectedItem(Integer.parseInt(year), Integer.parseInt(moth), Integer.parseInt(day));
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {

                        // Becomes startEndTime in the query.
                        tv_start_end_time.setText(year + "-" + month + "-" + day);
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
        //投产开始时间
        ll_put_into_product_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker setup as the sign start row; only the target differs, and the result
                // goes to tv_put_into_product_start_time.
                final DatePicker picker = new DatePicker(ProjectQueryActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(ProjectQueryActivity.this, 10));
                picker.setRangeEnd(2111, 1, 31);
                picker.setRangeStart(1970, 1, 1);
                long selectItem = System.currentTimeMillis();
                String year = DateUtils.longToDateStr(selectItem, "yyyy");
                String moth = DateUtils.longToDateStr(selectItem, "MM");
                String day = DateUtils.longToDateStr(selectItem, "dd");
                picker.setSelectedItem(Integer.parseInt(year), Integer.parseInt(moth), Integer.parseInt(day));
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {

                        // Becomes putIntoProductStartTime in the query.
                        tv_put_into_product_start_time.setText(year + "-" + month + "-" + day);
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
        //投产结束时间
        ll_put_into_product_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker setup as the sign start row; only the target differs, and the result
                // goes to tv_put_into_product_end_time.
                final DatePicker picker = new DatePicker(ProjectQueryActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(ProjectQueryActivity.this, 10));
                picker.setRangeEnd(2111, 1, 31);
                picker.setRangeStart(1970, 1, 1);
                long selectItem = System.currentTimeMillis();
                String year = DateUtils.longToDateStr(selectItem, "yyyy");
                String moth = DateUtils.longToDateStr(selectItem, "MM");
                String day = DateUtils.longToDateStr(selectItem, "dd");
                picker.setSelectedItem(Integer.parseInt(year), Integer.parseInt(moth), Integer.parseInt(day));
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {

                        // Becomes putIntoProductEndTime in the query.
                        tv_put_into_product_end_time.setText(year + "-" + month + "-" + day);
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
        //查询
        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The free-text address and all eight date rows are read at click time, so an
                // unpicked date sends whatever text its row currently shows.
                String investorAddressOut = et_investor_address_out.getText().toString();
                String signStartTime = tv_sign_start_time.getText().toString();
                String signEndTime = tv_sign_end_time.getText().toString();
                String performStartTime = tv_perform_start_time.getText().toString();
                String performEndTime = tv_perform_end_time.getText().toString();
                String startStartTime = tv_start_start_time.getText().toString();
                String startEndTime = tv_start_end_time.getText().toString();
                String putIntoProductStartTime = tv_put_into_product_start_time.getText().toString();
                String putIntoProductEndTime = tv_put_into_product_end_time.getText().toString();

                JSONObject jsonObject = new JSONObject();
                // The token comes from SharedPreferences, with "" when none is stored.
                String tokens = SharedPrefrenceUtils.getString(mContext,"token","");
                String name = et_project_name.getText().toString();
                jsonObject.put("token", tokens);
                // Always asks for the first page. The page size is the fixed KeyUtil.PAGESIZE, so
                // only that many results can come back.
                jsonObject.put("start", "1");
                jsonObject.put("pageSize", KeyUtil.PAGESIZE);
                jsonObject.put("projectName", name);
                // Sends the last industry id reported by the spinner, or 0 if none was.
                jsonObject.put("industryCateGoryId",industryId);
                jsonObject.put("unitAddress", tv_address.getText().toString());
                // impLevel is always sent as an empty string.
                jsonObject.put("impLevel", "");
                // dictionaryValue, mInvestorValue and wheterTopValue can still be null here. With
                // fastjson's default settings, a null value is left out of the serialized string.
                jsonObject.put("projectStage", dictionaryValue);
                // Both the domestic region ids and outChinaAddress are sent whatever mIsInChina
                // says. inChina tells them apart.
                jsonObject.put("inChina", mIsInChina);
                jsonObject.put("outChinaAddress", investorAddressOut);
                jsonObject.put("investorAddressProvince", mInvestorAddressProvince);
                jsonObject.put("investorAddressCity", mInvestorAddressCity);
                jsonObject.put("investorAddressCountry", mInvestorAddressCountry);
                jsonObject.put("topOfWorld", wheterTopValue);
                jsonObject.put("agreementAmountABC", mInvestorValue);
                jsonObject.put("fixedAssetExistCapitalA", mIsFixedAsset);
                jsonObject.put("signStartTime", signStartTime);
                jsonObject.put("signEndTime", signEndTime);
                jsonObject.put("performStartTime", performStartTime);
                jsonObject.put("performEndTime", performEndTime);
                jsonObject.put("startStartTime", startStartTime);
                jsonObject.put("startEndTime", startEndTime);
                jsonObject.put("putIntoProductStartTime", putIntoProductStartTime);
                jsonObject.put("putIntoProductEndTime", putIntoProductEndTime);
                //日志中不输出token
                JSONObject logParams = new JSONObject();
                // putAll copies the entries into a separate map, so removing token from logParams
                // leaves it in jsonObject for the real request.
                logParams.putAll(jsonObject);
                logParams.remove("token");
                LoggerUtils.d("jjjjjj",logParams.toJSONString());
                RequestClass.postQuery(jsonObject.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.json("ioioio",response);
                        JSONObject jsonObject = JSON.parseObject(response);
                        String code = jsonObject.getString("code");
                        String message = jsonObject.getString("message");
                        if(code.equals("success")){
                            JSONArray projectListObj = jsonObject.getJSONArray("resultData");
                            // Cleared first, so results from an earlier query do not stay in the
                            // list next to the new ones.
                            projectQueryBeanList.clear();
                                for(int i=0;i<projectListObj.size();i++){
                                    // Each element is serialized back to text and parsed into a
                                    // ProjectQueryBean by matching field names.
                                    ProjectQueryBean projectQueryBean = JSON.parseObject(projectListObj.getJSONObject(i).toString(),ProjectQueryBean.class);
                                    projectQueryBeanList.add(projectQueryBean);
                                }
                             Intent intent = new Intent(mContext,SelectResultActivity.class);
                            // The cast compiles because the field is declared as List, and it
                            // works because the object behind it is an ArrayList, which is
                            // Serializable.
                            intent.putExtra("projectQueryBean",(Serializable) projectQueryBeanList);
                            startActivity(intent);
                        }else{
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Network failures show a fixed toast. Server-side errors instead show the
                        // server's message in the branch above.
                        Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Called by the stage spinner's listener. It only stores the chosen stage's dictionary value
     * for the query and changes nothing else on the form.
     */
    private void resetFormStatus(int position) {
        // position indexes projectStageList directly. This relies on spinner_category's
        // adapter being built over that same list in the stage dictionary callback.
        dictionaryValue =  projectStageList.get(position).getDictionaryValue();
        LoggerUtils.d(dictionaryValue);
    }

    /**
     * Called by the industry spinner's listener with the selected position. It stores the matching
     * id, which the query sends as industryCateGoryId.
     */
    private void industryCategory(int position) {
        // position indexes industryCategoryBeanList directly, matching the adapter set in the
        // industry callback. industryId stays 0 until the spinner reports its first selection.
        industryId = industryCategoryBeanList.get(position).getId();
        LoggerUtils.d("industryId++++," + industryId);
    }
    //是否是全球500强
    private void whetherTop(List<IndustryCategoryBean> options) {
        // Rebuilt from scratch on each call. Example: options with values "1", "2" and "3" where
        // the first and third are checked give "1,3,", trimmed to "1,3". With none checked it
        // stays "".
        wheterTopValue = "" ;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isChecked()) {
                wheterTopValue += options.get(i).getDictionaryValue()+",";
            }
        }
        // Removes only the final comma. lastIndexOf finds it because the string ends with a comma.
        if (wheterTopValue.endsWith(",")) {
            wheterTopValue = wheterTopValue.substring(0, wheterTopValue.lastIndexOf(","));
        }
        LoggerUtils.d("是否500强",wheterTopValue) ;
    }

    /**
     * ProvinceActivity's result comes back here as a new intent, not through onActivityResult. The
     * flag values 1 and 2 are the same numbers the two address rows put as targetFlag.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this one. taskName, though,
        // was already read in onCreate and is not re-read.
        setIntent(intent);
        // If the intent has no flag, the default 0 matches neither branch and the intent is
        // ignored.
        int flag = intent.getIntExtra("flag",0) ;
        LoggerUtils.d("flag = "+flag);
        if(flag == 1){
            provincesBean = (ProvinceBean) intent.getSerializableExtra("provincesbean");
            citybean = (ProvinceBean) intent.getSerializableExtra("citybean");
            districtBean = (ProvinceBean) intent.getSerializableExtra("districtBean");
            // All three levels must be present. If any is missing, the address text and any
            // earlier values stay as they were.
            if (provincesBean != null && citybean != null && districtBean != null) {
                String provinceName = provincesBean.getProvinceName();
                String cityName = citybean.getProvinceName();
                String districtName = districtBean.getProvinceName();
                // The three names are joined with no separator. This text is what the query sends
                // as unitAddress.
                tv_address.setText(provinceName+cityName+districtName);
                LoggerUtils.d(provinceName+cityName+districtName) ;
            }
        }else if(flag == 2){
            provincesBean = (ProvinceBean) intent.getSerializableExtra("provincesbean");
            citybean = (ProvinceBean) intent.getSerializableExtra("citybean");
            districtBean = (ProvinceBean) intent.getSerializableExtra("districtBean");
            if (provincesBean != null && citybean != null && districtBean != null) {
                // Stores the ids rather than the names. "" + id turns each number into a string,
                // e.g. 12 becomes "12".
                mInvestorAddressProvince = "" + provincesBean.getId();
                mInvestorAddressCity = "" + citybean.getId();
                mInvestorAddressCountry = "" + districtBean.getId();

                String provinceName = provincesBean.getProvinceName();
                String cityName = citybean.getProvinceName();
                String districtName = districtBean.getProvinceName();
                // Shows the names to the user; the ids stored above are what the query sends.
                tv_investor_address_china.setText(provinceName + cityName + districtName);
            }
        }
    }
}
