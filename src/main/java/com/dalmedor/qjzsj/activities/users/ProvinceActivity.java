/*
 * Lets the user pick a province, then a city, then a district, by relaunching this same activity
 * once per level and finally opening a project screen. The "province" extra sets the level (0, 1
 * or 2). Each level posts one request, using the id of the item chosen one level up, and appends
 * the returned items to the list the adapter displays. A tap on level 0 or 1 starts a new instance
 * one level deeper and passes along the beans chosen so far. A tap on level 2 hands the province,
 * city and district beans to ProjectEntryActivity or ProjectQueryActivity, chosen by the
 * "targetFlag" extra.
 */
package com.dalmedor.qjzsj.activities.users;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.adapter.ProvinceAdapter;
import com.dalmedor.qjzsj.bean.ProvinceBean;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.DimenUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.view.decoration.BaseDecoration;

import java.util.ArrayList;
import java.util.List;

public class ProvinceActivity extends AppCompatActivity {

    private AppCompatImageView  icBack;
    private RecyclerView ryProvince;
    private ProvinceAdapter provinceAdapter;
    //0 省，1 市，2 县
    private int provinceFlag;
    /**
     * Copied from the "targetFlag" extra and forwarded unchanged to every level, so the district
     * level still knows where to go: 0 opens ProjectEntryActivity with flag 1, 1 opens
     * ProjectQueryActivity with flag 1, and 2 opens ProjectQueryActivity with flag 2.
     */
    private int targFlag;
    /**
     * Null at level 0; at levels 1 and 2 it holds the province chosen on the first screen, and
     * level 1 reads its id for the city request.
     */
    private ProvinceBean provincesbean;
    /**
     * Set only at level 2, where its id is sent in the district request.
     */
    private ProvinceBean citybean;
    /**
     * The adapter is constructed with this same list object, and the request callbacks append to
     * it, so a tapped position indexes straight into it.
     */
    private List<ProvinceBean> list = new ArrayList<>();

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province);
        icBack = findViewById(R.id.ic_back);
        ryProvince = findViewById(R.id.ry_province);
        ryProvince.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 1dp divider in #f2f2f2 between rows.
        ryProvince.addItemDecoration(BaseDecoration.create(Color.parseColor("#f2f2f2"), DimenUtil.dp2px(this, 1)));
        provinceAdapter = new ProvinceAdapter(this,list);
        ryProvince.setAdapter(provinceAdapter);
        Intent intent = getIntent();
        // A missing extra defaults to 0, so a launch without extras starts at the province level.
        provinceFlag = intent.getIntExtra("province", 0);
        targFlag = intent.getIntExtra("targetFlag", 0);
        // Absent extras come back null, so at level 0 both beans are null and are never read.
        provincesbean = (ProvinceBean) intent.getSerializableExtra("provincesbean");
        citybean = (ProvinceBean) intent.getSerializableExtra("citybean");
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The level in provinceFlag decides what a tap does: levels 0 and 1 open the next level,
        // and level 2 leaves the picker.
        provinceAdapter.setOnClickListener(new ProvinceAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                switch (provinceFlag) {
                    case 0:
                        // Each level is started as a new activity without finishing this one, so
                        // pressing back returns to the previous level's list.
                        Intent intent = new Intent(ProvinceActivity.this, ProvinceActivity.class);
                        intent.putExtra("province", 1);
                        intent.putExtra("targetFlag",targFlag);
                        intent.putExtra("provincesbean", list.get(position));
                        startActivity(intent);
                        break;
                    case 1:
                        // Passes the province received from level 0 on unchanged and adds the
                        // tapped city, so level 2 holds both parents.
                        Intent i = new Intent(ProvinceActivity.this, ProvinceActivity.class);
                        i.putExtra("province", 2);
                        i.putExtra("provincesbean", provincesbean);
                        i.putExtra("targetFlag",targFlag);
                        i.putExtra("citybean", list.get(position));
                        startActivity(i);
                        break;
                    case 2:
                        // For example, targFlag 2 with the third row tapped sends list.get(2) as
                        // "districtBean" to ProjectQueryActivity with flag 2. Any other targFlag
                        // value makes the tap do nothing.
                        if (targFlag == 0){
                            Intent s = new Intent(ProvinceActivity.this, ProjectEntryActivity.class);
                            s.putExtra("provincesbean", provincesbean);
                            s.putExtra("citybean", citybean);
                            s.putExtra("districtBean", list.get(position));
                            s.putExtra("flag", 1);
                            startActivity(s);
                        }else if (targFlag == 1){
                            Intent s = new Intent(ProvinceActivity.this, ProjectQueryActivity.class);
                            s.putExtra("provincesbean", provincesbean);
                            s.putExtra("citybean", citybean);
                            s.putExtra("districtBean", list.get(position));
                            s.putExtra("flag", 1);
                            startActivity(s);
                        }else if (targFlag == 2){
                            Intent s = new Intent(ProvinceActivity.this, ProjectQueryActivity.class);
                            s.putExtra("provincesbean", provincesbean);
                            s.putExtra("citybean", citybean);
                            s.putExtra("districtBean", list.get(position));
                            s.putExtra("flag", 2);
                            startActivity(s);
                        }

                        break;
                }

            }
        });

        // Level 0 sends an empty JSON object as the body; levels 1 and 2 first add the parent id
        // under "provinceId" or "cityId".
        final JSONObject jsonObject = new JSONObject();
        switch (provinceFlag) {
            case 0:
                RequestClass.postSelectProvince(jsonObject.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.json("gfgfgfg", response);

                        // The reply must carry "code"; a reply without it makes code null, and
                        // code.equals then throws.
                        JSONObject responseObj = JSON.parseObject(response);
                        String code = responseObj.getString("code");
                        String meassage = responseObj.getString("message");
                        if (code.equals("success")){
                            // Each element of "resultData" supplies a name and an id; fastjson's
                            // getIntValue yields 0 when "id" is missing.
                            JSONArray jsonArray = responseObj.getJSONArray("resultData");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String provinceName = object.getString("provinceName");
                                int id = object.getIntValue("id");
                                ProvinceBean provinceBean = new ProvinceBean();
                                provinceBean.setId(id);
                                provinceBean.setProvinceName(provinceName);
                                list.add(provinceBean);
                                // setList is called once per appended item with the same list, so
                                // n results mean n calls.
                                provinceAdapter.setList(list);
                            }

                        }else {
                            // On any code other than "success", the server's "message" is shown as
                            // a toast and the list stays empty.
                            Toast.makeText(ProvinceActivity.this,meassage,Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A failed request is only logged, so the screen stays blank and there is
                        // no retry.
                        LoggerUtils.d("请求省失败");
                    }
                });
                break;
            case 1:
                // Reads the id of the province chosen on level 0; a launch at level 1 without
                // "provincesbean" throws here.
                jsonObject.put("provinceId", provincesbean.getId());
                RequestClass.postSelectCity(jsonObject.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.json("gygygyg", response);

                        JSONObject responseObj = JSON.parseObject(response);
                        String code = responseObj.getString("code");
                        String meassage = responseObj.getString("message");
                        if (code.equals("success")){
                            JSONArray jsonArray = responseObj.getJSONArray("resultData");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String cityName = object.getString("cityName");
                                int id = object.getIntValue("id");
                                ProvinceBean provinceBean = new ProvinceBean();
                                provinceBean.setId(id);
                                // ProvinceBean is used for all three levels, so the city name is
                                // stored in the provinceName field that the adapter shows.
                                provinceBean.setProvinceName(cityName);
                                list.add(provinceBean);
                                provinceAdapter.setList(list);
                            }
                        }else {
                            Toast.makeText(ProvinceActivity.this,meassage,Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        LoggerUtils.d("请求市失败");
                    }
                });
                break;
            case 2:
                // Reads the id of the city tapped on level 1; a launch at level 2 without
                // "citybean" throws here.
                jsonObject.put("cityId", citybean.getId());
                RequestClass.postSelectDistrict(jsonObject.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.json("gdgdgdg", response);

                        JSONObject responseObj = JSON.parseObject(response);
                        String code = responseObj.getString("code");
                        String meassage = responseObj.getString("message");
                        if (code.equals("success")){
                            JSONArray jsonArray = responseObj.getJSONArray("resultData");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String districtName = object.getString("districtName");
                                int id = object.getIntValue("id");
                                ProvinceBean provinceBean = new ProvinceBean();
                                provinceBean.setId(id);
                                // The district name goes into provinceName as well, and this bean
                                // is later sent on as "districtBean".
                                provinceBean.setProvinceName(districtName);
                                list.add(provinceBean);
                                provinceAdapter.setList(list);
                            }
                        }else {
                            Toast.makeText(ProvinceActivity.this,meassage,Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // As with the other levels, a failure only writes a log line and leaves
                        // the district list empty.
                        LoggerUtils.d("请求县失败");
                    }
                });
                break;
        }
    }



}
