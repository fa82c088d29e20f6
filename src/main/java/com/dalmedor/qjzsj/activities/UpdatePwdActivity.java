/*
 * Lets the user change their password. The back icon closes the screen. The submit button first
 * compares the two new-password fields, and only when they match does it send the old password,
 * new password and stored token as one JSON string to the password-update request. The response is
 * parsed as JSON with "code" and "message" fields: a "success" code closes the screen, and any
 * other code shows the message as a toast. Mismatched fields never reach the network and only show
 * a toast.
 */
package com.dalmedor.qjzsj.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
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
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;

public class UpdatePwdActivity extends AppCompatActivity {

    private AppCompatImageView ic_back;
    private EditText et_old_pwd;
    private EditText et_new_pwd;
    private EditText et_newPwds;
    private Button btn_updatePwd_commit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_update_pwd);
        ic_back = findViewById(R.id.ic_back);

        et_old_pwd = findViewById(R.id.et_old_pwd);
        et_new_pwd = findViewById(R.id.et_new_pwd);
        et_newPwds = findViewById(R.id.et_newPwds);
        btn_updatePwd_commit = findViewById(R.id.btn_updatePwd_commit);

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdatePwdActivity.this.finish();
            }
        });

        btn_updatePwd_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPassword = et_old_pwd.getText().toString();
                String newPassword = et_new_pwd.getText().toString();
                String newPwd = et_newPwds.getText().toString();
                // The token is read from shared preferences under "token" with "" as the default,
                // so a missing token still sends a request, with an empty token, instead of
                // stopping here.
                String tokens = SharedPrefrenceUtils.getString(UpdatePwdActivity.this, "token", "");
                // Only the two new-password fields are compared, by exact string equality, so a
                // trailing space in one field makes them differ; the old password is sent without
                // any local check.
                if (newPassword.equals(newPwd)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("oldPassword", oldPassword);
                    jsonObject.put("newPassword", newPassword);
                    jsonObject.put("token", tokens);
                    RequestClass.updatePwd(jsonObject.toJSONString(), new HttpCallBack() {
                        @Override
                        public void onSuccess(String s) {
                            LoggerUtils.d("----===++++" + s);

                            JSONObject responseObj = JSON.parseObject(s);
                            String message = responseObj.getString("message");
                            // The code is compared with the literal "success"; every other code
                            // keeps the screen open and shows the server's message.
                            if (responseObj.getString("code").equals("success")) {
                                UpdatePwdActivity.this.finish();
                            } else {
                                Toast.makeText(UpdatePwdActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // The screen stays open for another try.
                            LoggerUtils.d("调用修改密码失败");
                            Toast.makeText(UpdatePwdActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(UpdatePwdActivity.this, "两次输入的密码不正确，请重新输入", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
