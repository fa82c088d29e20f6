/*
 * Loads the page given by the "url" Intent extra into a WebView and closes the screen when the
 * back icon is tapped.
 */
package com.dalmedor.qjzsj.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dalmedor.qjzsj.R;

public class ArticleDetailsActivity extends AppCompatActivity {

    private WebView wvDetails;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
        wvDetails = findViewById(R.id.wv_details);
        iv_back = findViewById(R.id.iv_back);
        // The extra is passed to loadUrl exactly as received, with no default value or validation.
        String url = getIntent().getStringExtra("url");
        // 加载需要显示的网页
        wvDetails.loadUrl(url);
        iv_back.setOnClickListener(new View.OnClickListener() {
            //点击事件发生时
            @Override
            public void onClick(View v) {

                // Finishes only this activity and returns to the screen that started it.
                ArticleDetailsActivity.this.finish();


            }
        });
    }

}
