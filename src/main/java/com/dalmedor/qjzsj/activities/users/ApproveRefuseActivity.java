/*
 * Lets the user return an approval task to an earlier node, with a written opinion. initViews
 * reads the task and record ids from the intent. initData then requests the returnable nodes with
 * those ids and fills the spinner from the response, so the call order in onCreate matters.
 * initEvent wires the listeners: choosing a node stores its key as the gateway flag, and confirm
 * posts the record id, task id, opinion and that flag to the return request behind a progress
 * spinner. A "success" code then opens the main screen with a "handle" extra.
 */
package com.dalmedor.qjzsj.activities.users;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.activities.MainActivity;
import com.dalmedor.qjzsj.adapter.DropDownAdapter;
import com.dalmedor.qjzsj.bean.IndustryCategoryBean;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApproveRefuseActivity extends AppCompatActivity {

    private AppCompatImageView icBack;
    private Spinner spinnerRefuseNode;
    private EditText etRefuseSuggestion;
    private TextView tvConfirm;

    private Context mContext;
    private DropDownAdapter mRefuseNodeAdapter;
    private ArrayList<IndustryCategoryBean> refuseNodeList;
    private String taskId;
    private String informationRecordId;
    /**
     * Holds the selected node's key as text; it stays null until the spinner reports a selection
     * and is sent as-is.
     */
    private String exclusiveGateWayFlag;
    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_refuse);

        initViews();
        initData();
        initEvent();
    }

    private void initEvent() {
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        spinnerRefuseNode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the list built in initData; positions line up because the adapter was
                // built from that same list in the same order.
                exclusiveGateWayFlag = refuseNodeList.get(position).getDictionaryValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String opinion = etRefuseSuggestion.getText().toString();
                //调驳回接口
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("informationRecordId", informationRecordId);
                jsonObject.put("taskId", taskId);
                jsonObject.put("opinion", opinion);
                jsonObject.put("exclusiveGateWayFlag", exclusiveGateWayFlag);
                LoggerUtils.json(jsonObject.toJSONString());
                // The token is added after the log call, so the logged JSON does not contain it.
                jsonObject.put("token", SharedPrefrenceUtils.getString(mContext, "token", ""));
                // A new progress HUD is created on each click and stored in this field, and both
                // callbacks dismiss it before handling the result.
                hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).show();
                RequestClass.returnTask(jsonObject.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        LoggerUtils.d("gtgtgt" + s);
                        hud.dismiss();
                        // This local shadows the request object of the same name and holds the
                        // parsed response.
                        JSONObject jsonObject = JSON.parseObject(s);
                        String code = jsonObject.getString("code");
                        String message = jsonObject.getString("message");
                        if (code.equals("success")) {//主流程驳回成功
                            Intent intent = new Intent(ApproveRefuseActivity.this, MainActivity.class);
                            intent.putExtra("handle", true);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ApproveRefuseActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        hud.dismiss();
                        Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Runs after initViews so that taskId and informationRecordId are already filled in; the token
     * is added only after the parameters are logged.
     */
    private void initData() {
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("taskId", taskId);
        paramsJson.put("informationRecordId", informationRecordId);

        LoggerUtils.json("jisdjfisf", paramsJson.toJSONString());
        paramsJson.put("token", SharedPrefrenceUtils.getString(mContext, "token", ""));

        RequestClass.canReturnNode(paramsJson.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                LoggerUtils.d(s);
                // Expects "resultData" to be a flat JSON object that maps each node key to its
                // display name.
                JSONObject resultJson = JSON.parseObject(s).getJSONObject("resultData");

                // Parsing into a LinkedHashMap keeps the key order of the re-serialized string.
                // For example, {"1":"A","3":"B"} yields two beans, and position 0 carries
                // dictionaryValue "1" and name "A".
                LinkedHashMap<String, String> jsonMap = JSON.parseObject(resultJson.toJSONString(), new
                        TypeReference<LinkedHashMap<String, String>>() {
                        });

                refuseNodeList = new ArrayList<>();
                for (Map.Entry<String, String> entry : jsonMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    IndustryCategoryBean refuseNode = new IndustryCategoryBean();
                    // The key becomes dictionaryValue, which the spinner listener later sends as
                    // exclusiveGateWayFlag; the value becomes the displayed name.
                    refuseNode.setDictionaryValue(key);
                    refuseNode.setChName(value);
                    refuseNodeList.add(refuseNode);
                }
                mRefuseNodeAdapter = new DropDownAdapter(mContext, refuseNodeList);
                spinnerRefuseNode.setAdapter(mRefuseNodeAdapter);
                // Preselects the first node. If the map is empty the spinner has no entries and
                // the flag stays null.
                spinnerRefuseNode.setSelection(0);
            }

            @Override
            public void onFailure(Exception e) {
                // On failure no adapter is set, the spinner stays empty, and exclusiveGateWayFlag
                // stays null.
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initViews() {
        mContext = this;
        icBack = findViewById(R.id.ic_back);
        spinnerRefuseNode = findViewById(R.id.spinner_refuse_node);
        etRefuseSuggestion = findViewById(R.id.et_refuse_suggestion);
        tvConfirm = findViewById(R.id.tv_confirm);

        Intent intent = getIntent();
        // Both ids are null if the extras are absent, and they are passed on to both requests
        // without a check.
        taskId = intent.getStringExtra("taskId");
        informationRecordId = intent.getStringExtra("informationRecordId");
    }
}
