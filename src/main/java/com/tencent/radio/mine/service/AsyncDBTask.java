/*
 * Runs a database job as a business task. onExecute passes the task's extras to the supplied
 * JobListener, stores the returned code in a DBResult keyed by the task id, and finishes the task
 * with that result. A return of -1 marks failure, and so does a null listener, because the code
 * then stays -1. Any other value counts as success.
 */
package com.tencent.radio.mine.service;

import com.tencent.app.base.business.BizTask;
import com.tencent.component.utils.Pack;
import com.tencent.radio.common.db.DBResult;

import zalrenix.BizResultListener;

public class AsyncDBTask extends BizTask<DBResult> {
    private JobListener mJobListener;

    public AsyncDBTask(int id, BizResultListener request, JobListener jobListener) {
        super(id, request);
        this.mJobListener = jobListener;
    }

    public AsyncDBTask(int id, BizResultListener request, JobListener jobListener, boolean slow) {
        super(id, request, slow);
        this.mJobListener = jobListener;
    }

    @Override
    public void onExecute() {
        DBResult result = new DBResult(getId());
        int ret = -1;
        if (mJobListener != null) {
            ret = mJobListener.execute(getExtras());
        }
        result.setSucceed(ret != -1/*代表有异常*/);
        result.setResultCode(ret);
        scheduleFinish(result.getSucceed(), result);
    }

    public interface JobListener {
        public int execute(Pack<String> pack);
    }

}
