/*
 * Shows the user's name, which is passed in as the "name" extra, and opens the change-password and
 * feedback screens. Logging out posts the stored token to the sign-out URL and then, straight
 * away, blanks the stored token and clears the logged-in flag. It then starts the home screen with
 * an "exit" extra and closes itself, so Back does not lead here again.
 */
package com.dalmedor.qjzsj.activities.users;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.activities.MainActivity;
import com.dalmedor.qjzsj.activities.UpdatePwdActivity;
import com.dalmedor.qjzsj.net.Constants;
import com.dalmedor.qjzsj.net.HttpService;
import com.dalmedor.qjzsj.utils.KeyUtil;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;

/**
 * 个人资料：修改密码、意见反馈、退出登录
 */
public class PersonalDataActivity extends AppCompatActivity {

    private ImageView ic_back;
    private TextView tv_name;
    private LinearLayout ll_update_pwd, ll_suggestion;
    private Button btn_logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        ic_back = findViewById(R.id.ic_back);
        tv_name = findViewById(R.id.tv_name);
        ll_update_pwd = findViewById(R.id.ll_update_pwd);
        ll_suggestion = findViewById(R.id.ll_suggestion);
        btn_logout = findViewById(R.id.btn_logout);

        // getStringExtra gives null when the extra is absent, and TextView shows null as empty
        // text.
        tv_name.setText(getIntent().getStringExtra("name"));

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalDataActivity.this.finish();
            }
        });

        ll_update_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalDataActivity.this, UpdatePwdActivity.class));
            }
        });

        ll_suggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalDataActivity.this, SuggestionActivity.class));
            }
        });

        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = new JSONObject();
                // The token is read before the lines below blank it, so the request carries the
                // session being ended.
                jsonObject.put("token", SharedPrefrenceUtils.getString(PersonalDataActivity.this, KeyUtil.TOKEN, ""));
                // No callback is passed, so the reply is not looked at. The local sign-out below
                // runs at once, whatever the server answers and without waiting for it.
                HttpService.postJson(Constants.SINGOUTLOGIN_URL, jsonObject.toJSONString(), null);
                SharedPrefrenceUtils.putString(PersonalDataActivity.this, KeyUtil.TOKEN, "");
                SharedPrefrenceUtils.putBoolean(PersonalDataActivity.this, KeyUtil.IS_LOGIN, false);
                Intent intent = new Intent(PersonalDataActivity.this, MainActivity.class);
                // The "exit" extra marks this start of the home screen as following a sign-out,
                // just as LoginActivity sends "login" after signing in.
                intent.putExtra("exit", true);
                startActivity(intent);
                PersonalDataActivity.this.finish();
            }
        });
    }
}
