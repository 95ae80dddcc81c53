package zalrenix;

import com.tencent.app.base.business.request.RequestResult;
import com.tencent.component.thread.WorkerTask;

/**
 * Callback for async worker task.
 */
public interface RequestTaskListener extends WorkerTask.a<RequestResult> {
}
