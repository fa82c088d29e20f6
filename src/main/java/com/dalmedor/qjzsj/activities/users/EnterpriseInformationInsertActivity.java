/*
 * Shows the layout for adding an enterprise record; onCreate only inflates
 * activity_enterprise_information_insert, with no listeners or data.
 */
package com.dalmedor.qjzsj.activities.users;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalmedor.qjzsj.R;

/**
 * 企业基础信息库新增
 */
public class EnterpriseInformationInsertActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_information_insert);
    }
}
