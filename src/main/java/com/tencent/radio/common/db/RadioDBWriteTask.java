package com.tencent.radio.common.db;

import com.tencent.app.base.business.BizTask;

import java.util.concurrent.Callable;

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

  /**
   * The job's Integer result is the result code (any other result counts as 0); a checked
   * exception goes on to onExecuteException like an unchecked one.
   */
  public RadioDBWriteTask(int id, BizResultListener listener, Callable<?> job)
  {
    this(id, listener, () -> {
      try
      {
        Object ret = job.call();
        return ret instanceof Integer ? (Integer) ret : 0;
      }
      catch (RuntimeException e)
      {
        throw e;
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    });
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

  /**
   * A job whose write may throw; a checked exception goes on to onExecuteException.
   */
  public static abstract class DBWriter implements JobListener
  {
    public abstract int write() throws Exception;

    @Override
    public int execute()
    {
      try
      {
        return write();
      }
      catch (RuntimeException e)
      {
        throw e;
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    }
  }
}
