/*
 * Displays one message fetched from the server using the "id" and "target" Intent extras and the
 * stored token. The request callback fills the title and content views and sets isRead.
 * onBackPressed turns isRead into RESULT_OK or RESULT_CANCELED for the screen that started this
 * one. Views are looked up before the request is sent, so the callback finds them already
 * assigned.
 */
package com.dalmedor.qjzsj;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;

public class MessageDetailActivity extends AppCompatActivity {
    private TextView titleTextView;
    private TextView contentTextView;
    /**
     * True only after a response with code "success" has been shown. It stays false on any other
     * code, on a request failure, or if the user leaves before a response arrives.
     */
    private boolean isRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        initViews();
        initDatas();
    }

    private void initDatas() {
        String id = getIntent().getStringExtra("id");
        String target = getIntent().getStringExtra("target");

        JSONObject jsonObject = new JSONObject();
        String token = SharedPrefrenceUtils.getString(this, "token", "");
        jsonObject.put("token", token);
        jsonObject.put("id", id);
        jsonObject.put("target", target);
        RequestClass.getShowDate(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LoggerUtils.d("rerer", response);
                JSONObject jsonObject = JSON.parseObject(response);
                String jsonCode = jsonObject.getString("code");
                // Only a "success" code fills the views; any other code leaves them with their
                // layout text. The payload is read from the key "resultDate".
                if (jsonCode.equals("success")) {
                    JSONObject resultDate = jsonObject.getJSONObject("resultDate");
                    String target = resultDate.getString("target");
                    String description = resultDate.getString("description");
                    isRead = true;
                    // "superviseNotice".equals(target) also handles a null target.
                    // "superviseNotice" gives the supervision-message title, and any other value,
                    // including null, gives the to-do-message title.
                    titleTextView.setText("superviseNotice".equals(target) ? "督办消息" : "待办消息");
                    contentTextView.setText(description);
                } else {
                    isRead = false;
                }
            }

            @Override
            public void onFailure(Exception e) {
                isRead = false;
            }
        });
    }

    private void initViews() {
        titleTextView = findViewById(R.id.title_textView);
        contentTextView = findViewById(R.id.content_textView);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK tells the calling screen that the detail loaded with a success code. Every
        // other outcome reports RESULT_CANCELED.
        if (isRead) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
