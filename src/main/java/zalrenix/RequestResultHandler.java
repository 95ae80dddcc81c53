package zalrenix;

import com.tencent.app.base.business.request.RequestResult;
import com.tencent.component.thread.WorkerTask;

/**
 * Callback of a service for its own RequestTasks: it gets each finished task with its
 * RequestResult, routes it by task id and passes the result on to the caller's listener.
 */
public interface RequestResultHandler extends WorkerTask.Callback<RequestResult> {
}
