package com.tencent.radio.common.db;

import com.tencent.app.base.business.BizTask;

import zalrenix.BizResultListener;

/**
 * Runs a caller-supplied job and reports success unless the job returns -1 or no job was given.
 */
public class RadioDBWriteTask extends BizTask<DBResult>
{
  private JobListener mJobListener;

  public RadioDBWriteTask()
  {
  }

  public RadioDBWriteTask(int id, BizResultListener listener, JobListener jobListener)
  {
    super(id, listener);
    this.mJobListener = jobListener;
  }

  public RadioDBWriteTask(int id, BizResultListener listener, JobListener jobListener, boolean flag)
  {
    super(id, listener, flag);
    this.mJobListener = jobListener;
  }

  @Override
  public void onExecute()
  {
    DBResult result = new DBResult(getId());
    int code;
    if (this.mJobListener != null)
      code = this.mJobListener.execute();
    else
      code = -1;
    // -1 marks a failed or missing job
    result.setSucceed(code != -1);
    result.setResultCode(code);
    scheduleFinish(result.getSucceed(), result);
  }

  public interface JobListener
  {
    /**
     * Return -1 for failure. Any other value counts as success and is passed on as the result
     * code.
     */
    int execute();
  }
}
