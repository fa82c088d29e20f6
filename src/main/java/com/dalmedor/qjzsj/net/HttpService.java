/*
 * Turns OkHttpUtils requests into HttpCallBack calls: postJson sends a string body as UTF-8 JSON,
 * and get appends a parameter string to a URL. Both return at once; the callback fires later from
 * OkHttpUtils' StringCallback, and a null callback discards the result. postJson also catches
 * exceptions thrown inside the callback's onSuccess. For a fastjson JSONException it calls
 * onSuccess a second time with a synthetic failure object.
 */
package com.dalmedor.qjzsj.net;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dalmedor.qjzsj.net.callback.HttpCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

public class HttpService {
    /*
    post json
     */
    public static void postJson(String url, String content, final HttpCallBack callBack) {
        OkHttpUtils.postString()
                .url(url)
                .content(content)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (callBack != null) callBack.onFailure(e);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (callBack != null) {
                            // If onSuccess throws a JSONException, for example while parsing a
                            // non-JSON error page, the raw text goes into
                            // {"code":"fail","message":…,"resultData":{"errPos":response}}. That
                            // object is fed back through onSuccess, so the caller's normal branch
                            // sees a failure code. Other exceptions are only printed, and an
                            // exception from this second call escapes onResponse.
                            try {
                                callBack.onSuccess(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // 响应无法解析时，包装成失败结果再回调
                                if (e instanceof JSONException) {
                                    JSONObject json = new JSONObject();
                                    json.put("code", "fail");
                                    json.put("message", "请求出错");
                                    JSONObject data = new JSONObject();
                                    data.put("errPos", response);
                                    json.put("resultData", data);

                                    callBack.onSuccess(json.toJSONString());
                                }
                            }
                        }

                    }
                });
    }

    /*
    get请求，暂时用于测试
     */

    public static void get(String url, String param, final HttpCallBack callBack) {
        OkHttpUtils.get().url(url + param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callBack != null) callBack.onFailure(e);

            }

            @Override
            public void onResponse(String response, int id) {
                if (callBack != null) callBack.onSuccess(response);

            }
        });
    }
}
