/*
 * Declares what an outbox needs from a queued task: whether it may run or retry, run, cancel and
 * failure hooks, a response callback, and setters for its listener and upload callback. Through
 * Externalizable, each implementer writes and reads its own state.
 */
package com.tencent.component.publisher;

import com.tencent.upload.uinterface.IUploadTaskCallback;

import zalrenix.OutboxTaskListener;

import java.io.Externalizable;

public abstract interface IOutboxTask
  extends Externalizable
{
  public abstract boolean canBeRun();
  
  public abstract boolean canRetry();
  
  public abstract boolean cancel();
  
  public abstract String getCategory();
  
  public abstract int getFlowId();
  
  public abstract boolean needPersist();
  
  public abstract void onFail();
  
  public abstract void onResponse(boolean success, Object response);
  
  public abstract void onRun();
  
  public abstract void setOutboxTask(boolean outboxTask);
  
  public abstract void setOutboxTaskListener(OutboxTaskListener listener);
  
  public abstract void setUploadCallback(IUploadTaskCallback callback);
}
