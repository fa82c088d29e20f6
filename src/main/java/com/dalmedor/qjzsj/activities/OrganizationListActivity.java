/*
 * Browses an organization tree one level per activity instance. Each instance asks the server for
 * the children of parentId, which is the id of the node passed in, or empty for the top level. The
 * results are appended to a list shared with the adapter and both click listeners. Tapping a
 * department starts another instance of this activity, passing the node, the growing breadcrumb
 * text and the unchanged flag, targetFlag and target. Tapping a member opens one of four screens
 * chosen by targetFlag and passes the member and flag.
 */
package com.dalmedor.qjzsj.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.activities.users.ApprovePassActivity;
import com.dalmedor.qjzsj.activities.users.ChildApproveConfirmActivity;
import com.dalmedor.qjzsj.activities.users.ProjectEntryActivity;
import com.dalmedor.qjzsj.activities.users.QuestionProcessActivity;
import com.dalmedor.qjzsj.adapter.OrganizationDepartmentAdapter;
import com.dalmedor.qjzsj.bean.OrganizationBean;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.DimenUtil;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.utils.SharedPrefrenceUtils;
import com.dalmedor.qjzsj.view.decoration.BaseDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrganizationListActivity extends AppCompatActivity {

    private RecyclerView rv_organ;
    private AppCompatImageView iv_back;
    /**
     * The adapter receives this same instance in its constructor. The response callback appends to
     * it, and the click listeners index into it by adapter position.
     */
    private List<OrganizationBean> list = new ArrayList<>();
    private OrganizationDepartmentAdapter organizationDepartmentAdapter;
    /**
     * The id of the node whose children are requested. It is an empty string when no node was
     * passed in, which marks the top level.
     */
    private String parentId;
    private String target = "";
    /**
     * Starts as the node opened from the previous level. The response loop then reassigns it to
     * each child it builds, so after loading it no longer holds the parent.
     */
    private OrganizationBean organizationBean;
    private TextView tvLevel;
    private AppCompatCheckBox cb_selected_all;
    /**
     * Breadcrumb text shown in tvLevel. It is forwarded to deeper levels so that each level
     * appends its own node name.
     */
    private String levelText;
    private String orgName;
    /**
     * Chooses the screen opened for a tapped member, using the values 0 to 3. Any other value
     * makes member taps do nothing. It is forwarded unchanged to deeper levels.
     */
    private int targetFlag;
    /**
     * Not interpreted here. It is only forwarded to deeper levels and to the member screens.
     */
    private int flag;
    private LinearLayout llSelectAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_list);
        rv_organ = findViewById(R.id.rv_organ);
        iv_back = findViewById(R.id.iv_back);
        cb_selected_all = findViewById(R.id.cb_selected_all);
        llSelectAll = findViewById(R.id.ll_select_all);
        tvLevel = findViewById(R.id.tv_level);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrganizationListActivity.this.finish();
            }
        });
        Intent intent = getIntent();
        targetFlag = intent.getIntExtra("targetFlag", 0);
        flag = intent.getIntExtra("flag", 0);
        organizationBean = (OrganizationBean) intent.getSerializableExtra("organizationBean");
        levelText = intent.getStringExtra("levelText");
        target = intent.getStringExtra("target");
        LoggerUtils.d("选择办理人", target);
        if (organizationBean != null) {
            // Converts the node's id to the string form sent as parentId, so an id of 12 becomes
            // "12".
            parentId = organizationBean.getId() + "";
            orgName = organizationBean.getName();
        } else {
            parentId = "";
            orgName = "";
        }

        // The top level has no breadcrumb, so tvLevel is hidden there.
        if (organizationBean == null) {
            tvLevel.setVisibility(View.GONE);
        } else {
            tvLevel.setVisibility(View.VISIBLE);
            // On the first nested level, the incoming levelText is empty, so the layout's own
            // tvLevel text becomes the root label. With a root label "Root" and nodes "Sales" then
            // "East", the text becomes "Root > Sales" and then "Root > Sales > East".
            if (TextUtils.isEmpty(levelText)) {
                levelText = tvLevel.getText().toString() + " > " + orgName;
                tvLevel.setText(levelText);
            } else {
                levelText = levelText + " > " + orgName;
                tvLevel.setText(levelText);
            }
        }
        // 请求部门组织
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", SharedPrefrenceUtils.getString(this, "token", ""));
        jsonObject.put("parentId", parentId);
        // Forwarded from the launching Intent and sent unchanged on every level, so the whole tree
        // is browsed for the same handler type.
        jsonObject.put("target", target);
        LoggerUtils.d("办理人类型", jsonObject.toJSONString());
        // The callback refers to organizationDepartmentAdapter, which is created further down in
        // this method.
        RequestClass.postOraganization(jsonObject.toJSONString(), new HttpCallBack() {

            @Override
            public void onSuccess(String response) {
                LoggerUtils.json("oraganiz", response);
                JSONObject object = JSON.parseObject(response);
                String code = object.getString("code");
                String meassage = object.getString("message");
                // Only a "success" code fills the list; otherwise the server's message is toasted.
                // Each item is appended, so results add to whatever the list already holds.
                if (code.equals("success")) {
                    JSONArray jsonArray = object.getJSONArray("resultData");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        Boolean isParent = jsonObject1.getBoolean("isParent");
                        // fastjson's getIntValue yields 0 when "id" or "pId" is missing.
                        int id = jsonObject1.getIntValue("id");
                        int pId = jsonObject1.getIntValue("pId");
                        String type = jsonObject1.getString("type");
                        String name = jsonObject1.getString("name");
                        String adminUserPic = jsonObject1.getString("adminUserPic");
                        String position = jsonObject1.getString("position");
                        organizationBean = new OrganizationBean();
                        organizationBean.setId(id);
                        organizationBean.setPId(pId);
                        organizationBean.setType(type);
                        organizationBean.setParent(isParent);
                        organizationBean.setName(name);
                        organizationBean.setAdminUserPic(adminUserPic);
                        if (TextUtils.isEmpty(position)) {
                            // 如果返回的数据没有职位字段，则赋值部门名称
                            organizationBean.setPosition(orgName);
                        } else {
                            organizationBean.setPosition(position);
                        }
                        list.add(organizationBean);
                    }
                    // Passes the same list instance back to the adapter so that it redraws with
                    // the new rows.
                    organizationDepartmentAdapter.setList(list);
                } else {
                    Toast.makeText(OrganizationListActivity.this, meassage, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                LoggerUtils.d("调用部门组织失败");
            }
        });

        // Draws a 1dp light-grey divider between rows, with the dp converted to pixels for this
        // screen's density.
        rv_organ.addItemDecoration(BaseDecoration.create(Color.parseColor("#f2f2f2"), DimenUtil.dp2px(this, 1)));
        rv_organ.setLayoutManager(new LinearLayoutManager(this));

        organizationDepartmentAdapter = new OrganizationDepartmentAdapter(this, list);
        rv_organ.setAdapter(organizationDepartmentAdapter);
        organizationDepartmentAdapter.setOnClickListener(new OrganizationDepartmentAdapter.OnClickListener() {
            @Override
            public void onDepartmentClick(int position) {
                // Opens a new instance of this activity one level deeper, keyed by the tapped
                // node. This instance stays on the back stack, so the back icon steps up one
                // level.
                Intent intent = new Intent(OrganizationListActivity.this, OrganizationListActivity.class);
                intent.putExtra("organizationBean", list.get(position));
                // This levelText already ends with the current node's name. The child appends its
                // own name after it.
                intent.putExtra("levelText", levelText);
                intent.putExtra("flag", flag);
                intent.putExtra("targetFlag", targetFlag);
                intent.putExtra("target", target);
                startActivity(intent);
            }

            @Override
            public void onMemberClick(int position) {
                LoggerUtils.d("成员被点击" + list.get(position).getName());
                // targetFlag picks the screen: 0 opens ProjectEntryActivity, 1 opens
                // QuestionProcessActivity, 2 opens ApprovePassActivity and 3 opens
                // ChildApproveConfirmActivity. Each receives the tapped member as "selectedMember"
                // along with flag.
                if (targetFlag == 0) {
                    Intent intent = new Intent(OrganizationListActivity.this, ProjectEntryActivity.class);
                    intent.putExtra("selectedMember", list.get(position));
                    intent.putExtra("flag", flag);
                    startActivity(intent);
                } else if (targetFlag == 1) {
                    Intent intent = new Intent(OrganizationListActivity.this, QuestionProcessActivity.class);
                    intent.putExtra("selectedMember", list.get(position));
                    intent.putExtra("flag", flag);
                    startActivity(intent);
                } else if (targetFlag == 2) {
                    Intent intent = new Intent(OrganizationListActivity.this, ApprovePassActivity.class);
                    intent.putExtra("selectedMember", list.get(position));
                    intent.putExtra("flag", flag);
                    startActivity(intent);
                } else if (targetFlag == 3) {
                    Intent intent = new Intent(OrganizationListActivity.this, ChildApproveConfirmActivity.class);
                    intent.putExtra("selectedMember", list.get(position));
                    intent.putExtra("flag", flag);
                    startActivity(intent);
                }
            }
        });
        cb_selected_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets every currently loaded item to the checkbox state, then hands the list back
                // to the adapter so the rows redraw with the new selection.
                for (int i = 0; i < list.size(); i++) {
                    OrganizationBean organizationBean = list.get(i);
                    organizationBean.setSelected(isChecked);
                }
                organizationDepartmentAdapter.setList(list);
            }
        });
    }
}
