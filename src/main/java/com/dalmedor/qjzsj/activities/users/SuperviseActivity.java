/*
 * Shows the supervise layout and has no logic of its own; everything on screen comes from that
 * layout.
 */
package com.dalmedor.qjzsj.activities.users;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalmedor.qjzsj.R;

public class SuperviseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervise);
    }
}
