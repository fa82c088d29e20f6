/*
 * Shows a read-only list of history problem records that the caller provides. onCreate reads the
 * "historyProblemBeanList" serializable extra, hands it to a HistoryProblemAdapter and shows it in
 * a vertical RecyclerView. The back button closes the activity, and nothing is fetched or saved
 * here.
 */
package com.dalmedor.qjzsj.activities.users;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.adapter.HistoryProblemAdapter;
import com.dalmedor.qjzsj.bean.HistoryProblemBean;

import java.util.List;

/**
 * 历史问题项目
 */
public class HistoryProblemActivity extends AppCompatActivity {
    private RecyclerView rv_progress;
    private ImageView iv_back;
    private Context mContext;
    private HistoryProblemAdapter historyProblemAdapter;
    private List<HistoryProblemBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_problem);
        rv_progress = findViewById(R.id.rv_progress);
        //返回上一页面
        iv_back = findViewById(R.id.btn_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回上一页面
                HistoryProblemActivity.this.finish();
            }
        });
        mContext = this;
        // LinearLayoutManager with default arguments stacks the rows vertically. It is set before
        // the adapter is attached.
        rv_progress.setLayoutManager(new LinearLayoutManager(mContext));
        // The rows come only from this extra. No network request or refresh exists on this screen,
        // so the caller has to put the list under this key before starting the activity.
        list = (List<HistoryProblemBean>) getIntent().getSerializableExtra("historyProblemBeanList");
        historyProblemAdapter = new HistoryProblemAdapter(mContext, list);
        rv_progress.setAdapter(historyProblemAdapter);
    }
}
