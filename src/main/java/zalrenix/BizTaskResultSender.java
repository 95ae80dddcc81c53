/*
 * Hands a finished worker task's database result back to that same task by casting it to BizTask
 * and calling sendBizResult, so any other task type throws ClassCastException.
 */
package zalrenix;

import com.tencent.app.base.business.BizTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.DBResult;

public final class BizTaskResultSender implements WorkerTask.ResultListener<DBResult> {

    @Override
    public void onWorkerTaskResult(WorkerTask<DBResult> task, DBResult result) {
        ((BizTask) task).sendBizResult(result);
    }
}
