/*
 * Shows the login form and posts the typed login name and password as a JSON body to the login
 * URL, then handles the reply in a callback. If the reply's code is "success", resultData.token is
 * stored with a logged-in flag, the home screen is started with a "login" extra and this screen
 * closes. Any other code shows the server's message in a toast, and a failed request shows a
 * network-error toast. The back icon closes the screen, and the forget-password link opens the
 * retrieve-password screen on top of it.
 */
package com.dalmedor.qjzsj.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.net.Constants;
import com.dalmedor.qjzsj.net.HttpService;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.KeyUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;

/**
 * 登录：成功后保存token和登录状态，回到首页
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Views are looked up once in onCreate and then read by the click listeners below.
     */
    private ImageView ic_back;
    private EditText et_user_name, et_password;
    private Button btn_login;
    private TextView tv_forget_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ic_back = findViewById(R.id.ic_back);
        et_user_name = findViewById(R.id.et_user_name);
        et_password = findViewById(R.id.et_password);
        btn_login = findViewById(R.id.btn_login);
        tv_forget_pwd = findViewById(R.id.tv_forget_pwd);

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });

        tv_forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RetrievePwdActivity.class));
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read when the button is clicked, so the body holds whatever is
                // typed at that moment. Empty fields go out as empty strings because nothing is
                // checked here.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("loginName", et_user_name.getText().toString());
                jsonObject.put("password", et_password.getText().toString());
                HttpService.postJson(Constants.LOGIN_URL, jsonObject.toJSONString(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.json(response);
                        JSONObject responseObj = JSON.parseObject(response);
                        if (responseObj.getString("code").equals("success")) {
                            // The token and the logged-in flag are both written before
                            // MainActivity is started.
                            SharedPrefrenceUtils.putString(LoginActivity.this, KeyUtil.TOKEN, responseObj.getJSONObject("resultData").getString("token"));
                            SharedPrefrenceUtils.putBoolean(LoginActivity.this, KeyUtil.IS_LOGIN, true);
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            // The boolean "login" extra marks this start of the home screen as
                            // coming from a successful login. PersonalDataActivity sends an "exit"
                            // extra the same way after sign-out.
                            intent.putExtra("login", true);
                            startActivity(intent);
                            // Finishing removes the login form from the back stack, so Back from
                            // the home screen does not return to it.
                            LoginActivity.this.finish();
                        } else {
                            Toast.makeText(LoginActivity.this, responseObj.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Toast.makeText(LoginActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
