/*
 * Displays the project progress steps that arrive in the "projectProgressBeanList" extra, which
 * MyDoneActivity's progress action fills, as a vertical list. The back button closes the screen.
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
import com.dalmedor.qjzsj.adapter.ProjectProgressAdapter;
import com.dalmedor.qjzsj.bean.ProjectProgressBean;

import java.util.List;

/***
 * 项目的进度查询
 */
public class ProjectProgressActivity extends AppCompatActivity {

    private RecyclerView rv_progress;
    private ImageView iv_back;
    private ProjectProgressAdapter projectProgressAdapter;
    private Context mContext;
    private List<ProjectProgressBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_progress);
        rv_progress = findViewById(R.id.rv_progress);
        iv_back = findViewById(R.id.btn_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mContext = this;
        rv_progress.setLayoutManager(new LinearLayoutManager(mContext));
        // The list is read once here and handed straight to the adapter. This screen makes no
        // request and has no refresh, so it shows exactly what the launching screen sent.
        list = (List<ProjectProgressBean>) getIntent().getSerializableExtra("projectProgressBeanList");
        projectProgressAdapter = new ProjectProgressAdapter(mContext, list);
        rv_progress.setAdapter(projectProgressAdapter);


    }


}
