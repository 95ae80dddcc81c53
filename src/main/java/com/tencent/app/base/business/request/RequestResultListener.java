package com.tencent.app.base.business.request;

import com.tencent.component.thread.WorkerTask;

/**
 * 网络请求任务结束的回调
 */
public interface RequestResultListener extends WorkerTask.Callback<RequestResult> {
}
