/*
 * Callbacks for a file download: failure with its okhttp Call and id, the finished File, progress,
 * and opening a file.
 */
package com.dalmedor.qjzsj.net.callback;

import java.io.File;

import okhttp3.Call;

public interface DownLovdCallBack {

    void onError(Call call, Exception e, int id);

    void onResponse(File response, int id);

    void inProgress(float progress);

    void onOpenFile(File file);

}
