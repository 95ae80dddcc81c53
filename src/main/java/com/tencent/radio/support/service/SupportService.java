package com.tencent.radio.support.service;

import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;

import zalrenix.AccountBizService;
import zalrenix.BizResultListener;

/**
 * 反馈服务: sends a feedback form to the server; the listener gets result 1301.
 */
public class SupportService implements WorkerTask.OnTaskDoneListener<RequestResult>, AccountBizService
{
    /**
     * The title goes as the problem, the content as the description, and the device and contact
     * line as the contact field; appKey names the sending app.
     */
    public void submitFeedback(String appKey, String title, String content, String extraMsg, BizResultListener listener)
    {
        SupportAddPost request = new SupportAddPost(content, extraMsg, title, appKey);
        new RequestTask(1301, request, listener).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> completedTask, RequestResult result)
    {
        ((RequestTask) completedTask).sendBizResult(result);
    }
}
