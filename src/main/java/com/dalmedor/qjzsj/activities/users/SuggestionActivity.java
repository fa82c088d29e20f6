/*
 * Lets the user type a suggestion and posts it to the server with the stored token and an empty
 * attachment. All wiring happens in onCreate: the back icon closes the screen, and the commit
 * button builds the JSON request and closes the screen only when the server answers with the code
 * success.
 */
package com.dalmedor.qjzsj.activities.users;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;

public class SuggestionActivity extends AppCompatActivity {

    private ImageView ic_back;
    private EditText et_suggestion;
    private Button btn_commit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);

        ic_back = findViewById(R.id.ic_back);
        et_suggestion = findViewById(R.id.et_suggestion);
        btn_commit = findViewById(R.id.btn_commit);

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuggestionActivity.this.finish();
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token defaults to an empty string, and the text is sent exactly as typed,
                // including when it is empty.
                String tokens = SharedPrefrenceUtils.getString(SuggestionActivity.this, "token","");
                final String suggestion = et_suggestion.getText().toString();

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token",tokens);
                jsonObject.put("content",suggestion);
                jsonObject.put("attachment","");
                LoggerUtils.json(jsonObject.toJSONString());
                RequestClass.postSuggeestion(jsonObject.toJSONString(), new HttpCallBack() {

                    @Override
                    public void onSuccess(String response) {
                        LoggerUtils.d("sugggggg"+response);
                        // This parsed response shadows the request object of the same name; any
                        // code other than success keeps the screen open and shows the server's
                        // message.
                        JSONObject jsonObject = JSON.parseObject(response);
                        String code = jsonObject.getString("code");
                        String message = jsonObject.getString("message");
                        if (code.equals("success")){
                            SuggestionActivity.this.finish();
                        }else{
                            Toast.makeText(SuggestionActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // On network failure the screen stays open, so the typed text is kept for
                        // another try.
                        Toast.makeText(SuggestionActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }
}
