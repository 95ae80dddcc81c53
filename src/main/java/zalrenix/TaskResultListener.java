package zalrenix;

import com.tencent.app.base.business.request.RequestResult;
import com.tencent.component.thread.WorkerTask;

/**
 * 网络请求任务的结果回调
 */
public interface TaskResultListener extends WorkerTask.OnTaskResultListener<RequestResult> {
    @Override
    void onTaskResult(WorkerTask<RequestResult> task, RequestResult result);
}
