/*
 * Second step of password recovery. It takes the phone number passed by RetrievePwdActivity and
 * two password entries. When the entries match, it posts the new password with the phone number
 * and opens LoginActivity on success.
 */
package com.dalmedor.qjzsj.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.LoggerUtils;

public class RetrievePwdsActivity extends AppCompatActivity {

    private Button btnCommit;
    /**
     * The phone number verified on the previous screen. It is sent as "telphone" to identify the
     * account whose password changes.
     */
    private String phone;
    private EditText et_retrieve_newPwd, et_retrieve_pwds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_pwds);
        btnCommit = findViewById(R.id.btn_retrieve_commit);
        phone = getIntent().getStringExtra("phone");
        et_retrieve_newPwd = findViewById(R.id.et_retrieve_newPwd);
        et_retrieve_pwds = findViewById(R.id.et_retrieve_pwds);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = new JSONObject();
                String password = et_retrieve_newPwd.getText().toString();
                String newsPwd = et_retrieve_pwds.getText().toString();
                // The body is built before the comparison but is sent only when both entries
                // match.
                jsonObject.put("password", password);
                jsonObject.put("telphone", phone);
                // The comparison is exact and case-sensitive, so trailing spaces make the entries
                // differ. Two empty fields also count as matching.
                if (password.equals(newsPwd)) {
                    RequestClass.updatePwds(jsonObject.toJSONString(), new HttpCallBack() {
                        @Override
                        public void onSuccess(String response) {
                            LoggerUtils.d("[][][" + response);
                            final JSONObject jsonObject = JSON.parseObject(response);
                            String jsonMessage = jsonObject.getString("message");
                            String jsonCode = jsonObject.getString("code");
                            // On success the login screen is started. This screen is not finished,
                            // so it stays on the back stack.
                            if (jsonCode.equals("success")) {
                                Intent intent = new Intent(RetrievePwdsActivity.this, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(RetrievePwdsActivity.this, jsonMessage, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            LoggerUtils.d("忘记密码修改接口出错");
                            Toast.makeText(RetrievePwdsActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    // No request is sent on a mismatch. Both fields keep their text so the user
                    // can correct them.
                    Toast.makeText(RetrievePwdsActivity.this, "输入的两次密码不正确，请重新输入", Toast.LENGTH_SHORT).show();

                }


            }
        });

    }
}
