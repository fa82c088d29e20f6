/*
 * Shows the project-query results handed over in the "projectQueryBean" extra as a vertical
 * RecyclerView list through ProjectQueryAdapter. The back icon closes the screen.
 */
package com.dalmedor.qjzsj.activities.users;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.adapter.ProjectQueryAdapter;
import com.dalmedor.qjzsj.bean.ProjectQueryBean;

import java.util.List;

/**
 * 项目查询结果
 */
public class SelectResultActivity extends AppCompatActivity {

    private ImageView ic_back;
    private RecyclerView rv_select_result;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_result);
        ic_back = findViewById(R.id.ic_back);
        rv_select_result = findViewById(R.id.rv_select_result);

        // The extra comes back as a plain Serializable, so the cast to a typed list is unchecked,
        // which is why the method carries the annotation. ProjectQueryBean implements Serializable
        // so the list can travel in the Intent. The result is null when the extra is absent.
        List<ProjectQueryBean> list = (List<ProjectQueryBean>) getIntent().getSerializableExtra("projectQueryBean");
        rv_select_result.setLayoutManager(new LinearLayoutManager(this));
        rv_select_result.setAdapter(new ProjectQueryAdapter(this, list));

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectResultActivity.this.finish();
            }
        });
    }
}
