/*
 * Shows the contact list in a RecyclerView and lets the user dial a number by tapping it.
 * onBindView attaches an adapter backed by mDatas, then calls initData, and sets up the
 * child-click and back-icon listeners. initData sends an empty JSON body. On success it clears
 * mDatas, parses the response into AboutUsModel, copies each result entry back into mDatas and
 * hands the list to the adapter. A failed request does nothing, so whatever the list held before
 * stays on screen.
 */
package com.dalmedor.qjzsj.fragments.aboutus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.adapter.AboutUsAdapter;
import com.dalmedor.qjzsj.bean.aboutus.AboutUsModel;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.fragments.base.BaseFragment;
import com.dalmedor.qjzsj.net.RequestClass;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AboutUsFragment extends BaseFragment {
    private RecyclerView mRvAboutUs;
    private AboutUsAdapter mAboutUsAdapter;
    /**
     * The adapter is built on this same list instance, and setNewData receives it again, so it is
     * cleared and refilled in place and never replaced.
     */
    private List<MultipleItem> mDatas = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mRvAboutUs = rootView.findViewById(R.id.rv_about_us);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRvAboutUs.setLayoutManager(llm);
        mAboutUsAdapter = new AboutUsAdapter(mDatas);
        mAboutUsAdapter.setSavedInstanceState(savedInstanceState);
        mRvAboutUs.setAdapter(mAboutUsAdapter);

        // The adapter is created and attached before the request starts, so the success callback
        // always finds mAboutUsAdapter set.
        initData();

        mAboutUsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LoggerUtils.d(position);

                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The clicked child is cast to TextView, so every clickable child must be a
                // TextView whose text is the number. For example, text "12345" becomes the URI
                // "tel:12345". ACTION_DIAL opens the dialer with the number filled in and does not
                // place the call itself.
                Uri data = Uri.parse("tel:" + ((TextView)view).getText().toString());
                intent.setData(data);
                startActivity(intent);
            }
        });

        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 1.initData()请求网络获取联系我们数据
     * 2.通过fastJson框架进行JSON字符串和JavaBean（JAVA对象）之间转换
     * 3.mDatas清空
     * 4.通过parseObject()方法解析出结果列表
     * 5.把从服务器获取的数据添加进集合mDatas里
     * 6.然后adapter的数据更新
     */
    private void initData() {
        //1.
        JSONObject jsonObject = new JSONObject();
        // An empty JSONObject serialises to "{}", so the request carries no parameters.
        RequestClass.getContactUs(jsonObject.toJSONString(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                //2.
                try {
                    LoggerUtils.d("联系我们" + response);
                    //3.
                    mDatas.clear();
                    //4.
                    AboutUsModel aboutUsModel = JSON.parseObject(response, new TypeReference<AboutUsModel>() {
                    });
                    List<AboutUsModel.ResultData> result = aboutUsModel.getResultData();
                    // With a null result the list stays cleared, and the adapter is told so.
                    if (result != null) {
                        for (AboutUsModel.ResultData r : result) {
                            //5.
                            mDatas.add(r);
                        }
                    }
                    //6.
                    mAboutUsAdapter.setNewData(mDatas);
                } catch (JSONException e) {
                    // If parsing fails, the stack trace is printed and setNewData is skipped.
                    e.printStackTrace();
                }
            }

            // A failed request leaves mDatas and the list on screen unchanged.
            @Override
            public void onFailure(Exception e) {

            }
        });
    }
}
