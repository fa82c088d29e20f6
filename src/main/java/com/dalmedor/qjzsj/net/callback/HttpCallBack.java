/*
 * Callback pair for a request: the result String on success, or the Exception on failure.
 */
package com.dalmedor.qjzsj.net.callback;

public interface HttpCallBack {

    void onSuccess(String result);

    void onFailure(Exception e);

}
