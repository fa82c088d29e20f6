/*
 * Stand-in for okhttputils 2.x (com.zhy.http.okhttp), which no registry here serves:
 * written for this app from how its code calls it. It runs on the real okhttp3.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        return new RequestCall(newRequestBuilder().get().build());
    }
}
