/*
 * First step of password recovery. The code button posts the phone number, and the response's
 * JSESSIONID cookie is stored in sessionCookie. The next button posts the entered SMS code with
 * that cookie and, on success, opens RetrievePwdsActivity with the phone. The code must be
 * requested first, because sessionCookie stays null until that response has been parsed.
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
import com.dalmedor.qjzsj.net.Constants;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class RetrievePwdActivity extends AppCompatActivity {

    private Button btnRetrieveNext;
    private Button btn_retrieve_code;
    private EditText et_retrieve_phone, et_retrieve_code;
    /**
     * Holds the session cookie in name=value form. It is taken from the code request's response
     * and sent with the verification request, so both requests share one server session.
     */
    private String sessionCookie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_pwd);
        btnRetrieveNext = findViewById(R.id.btn_retrieve_next);
        btn_retrieve_code = findViewById(R.id.btn_retrieve_code);
        et_retrieve_phone = findViewById(R.id.et_retrieve_phone);
        et_retrieve_code = findViewById(R.id.et_retrieve_code);
        btnRetrieveNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time and made final so that the callback can pass it to the next
                // screen.
                final String phone = et_retrieve_phone.getText().toString();
                String telPhoneCode = et_retrieve_code.getText().toString();
                JSONObject jsonObject = new JSONObject();
                // The body holds only the code. The phone number is not sent here and goes to the
                // next screen instead.
                jsonObject.put("telPhoneCode", telPhoneCode);
                OkHttpUtils
                        .postString()
                        .url(Constants.TELCODEFIND_URL)
                        .content(jsonObject.toJSONString())
                        .mediaType(MediaType.parse("application/json;charset=utf-8"))
                        .addHeader("cookie", sessionCookie)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(RetrievePwdActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(final String response, int id) {
                                LoggerUtils.d(";;;;;" + response);

                                    final JSONObject jsonObject = JSON.parseObject(response);
                                    String jsonMessage = jsonObject.getString("message");
                                    String jsonCode = jsonObject.getString("code");
                                    // Only a "success" code moves on to the new-password screen.
                                    // Any other code toasts the server's message and keeps the
                                    // user here.
                                    if (jsonCode.equals("success")) {
                                        Intent intent = new Intent(RetrievePwdActivity.this, RetrievePwdsActivity.class);
                                        // The next screen sends this phone number as "telphone"
                                        // together with the new password.
                                        intent.putExtra("phone", phone);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(RetrievePwdActivity.this, jsonMessage, Toast.LENGTH_SHORT).show();
                                    }
                                }

                        });

            }
        });


        btn_retrieve_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String telphone = et_retrieve_phone.getText().toString();
                JSONObject jsonObject = new JSONObject();
                // This field is read again when the request is sent, so it need not match the
                // phone typed when "next" is later tapped.
                jsonObject.put("telphone", telphone);
                OkHttpUtils
                        .postString()
                        .url(Constants.PHONEVALIDATECODE)
                        .content(jsonObject.toJSONString())
                        .mediaType(MediaType.parse("application/json;charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(RetrievePwdActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                            }
                            @Override
                            public String parseNetworkResponse(Response response, int id) throws IOException {
                                List<String> cookies = response.headers().values("Set-Cookie");
                                // 遍历集合
                                for (int i = 0; i < cookies.size(); i++) {
                                    String session = cookies.get(i);
                                    if (session.startsWith("JSESSIONID")) {
                                        // 找到我的 Cookie
                                        sessionCookie = session.substring(0, session.indexOf(";"));
                                        break;
                                    }
                                }
                                LoggerUtils.d(sessionCookie);
                                // Delegating to the base class still produces the body string that
                                // onResponse receives.
                                return super.parseNetworkResponse(response, id);
                            }
                            @Override
                            public void onResponse(final String response, int id) {
                                        final JSONObject jsonObject = JSON.parseObject(response);
                                        String jsonMessage = jsonObject.getString("message");
                                        String jsonCode = jsonObject.getString("code");
                                        // A "success" code only confirms that the SMS code was
                                        // sent. The user still has to enter it and tap "next".
                                        if (jsonCode.equals("success")) {
                                            Toast.makeText(RetrievePwdActivity.this, "发送验证码成功", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(RetrievePwdActivity.this, jsonMessage, Toast.LENGTH_SHORT).show();
                                        }

                            }
                        });
            }
        });


    }
}
