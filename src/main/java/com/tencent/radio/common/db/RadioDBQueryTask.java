/*
 * Runs one select query as a business task and reports the rows in a DBResult carrying the task
 * id. Callers build a SelectBuilder for the entity class with newSelection and attach it with
 * setSelection; onExecute then uses the guest database for global tasks and the account database
 * otherwise. The whole row list goes into the result, with the first row also set as its single
 * data item, and scheduleFinish is called once whether the query succeeds or fails.
 */
package com.tencent.radio.common.db;

import com.tencent.app.base.business.BizTask;

import zalrenix.BizResultListener;
import zalrenix.LegacyLogger;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.SelectBuilder;

import java.util.List;

public class RadioDBQueryTask extends BizTask<DBResult>
{
  private int mId;
  private boolean mIsGlobal;
  /**
   * Set by setSelection, or directly by subclasses, and handed to findAll as is.
   */
  protected SelectBuilder mSelection;
  private Class<?> mType;

  public RadioDBQueryTask()
  {
  }

  public RadioDBQueryTask(int id, Class<?> type, BizResultListener listener)
  {
    this(id, type, false, listener);
  }

  public RadioDBQueryTask(int id, Class<?> type, BizResultListener listener, boolean flag)
  {
    // Always queries the account database; flag is forwarded to the BizTask constructor.
    this(id, type, false, listener, flag);
  }

  public RadioDBQueryTask(int id, Class<?> type, boolean isGlobal, BizResultListener listener)
  {
    super(id, listener);
    this.mType = type;
    this.mId = id;
    this.mIsGlobal = isGlobal;
  }

  public RadioDBQueryTask(int id, Class<?> type, boolean isGlobal, BizResultListener listener, boolean flag)
  {
    super(id, listener, flag);
    this.mType = type;
    this.mId = id;
    this.mIsGlobal = isGlobal;
  }

  public SelectBuilder newSelection()
  {
    return new SelectBuilder(this.mType);
  }

  public SelectBuilder newSelection(String... columns)
  {
    return new SelectBuilder(this.mType, columns);
  }

  public RadioDBQueryTask setSelection(SelectBuilder selection)
  {
    this.mSelection = selection;
    return this;
  }

  @Override
  public void onExecute()
  {
    DBResult result = new DBResult(this.mId);
    result.setSucceed(false);
    try
    {
      List list;
      if (this.mIsGlobal)
      {
        list = RadioContext.getInstance().getGuestDb().findAll(this.mSelection);
      }
      else
      {
        try
        {
          list = RadioContext.getInstance().getAccountDb().findAll(this.mSelection);
        }
        catch (IllegalStateException e)
        {
          Logger3.error("RadioDBQueryTask", "onExecute findAll " + e.getMessage());
          list = null;
        }
      }
      if (list != null)
      {
        // An empty list still counts as success, with data left unset and an empty data list.
        if (list.size() > 0)
          result.setData(list.get(0));
        result.setDataList(list);
        result.setSucceed(true);
      }
      else
      {
        result.setResultMsg("DBQuery returns null");
      }
    }
    catch (Throwable e)
    {
      LegacyLogger.warn("RadioDBQueryTask", "fail to execute db query task", e);
      // Any other failure, including one from the guest database, keeps succeed false and records
      // the exception class and message.
      result.setResultMsg(e.getClass().getCanonicalName() + " msg:" + e.getMessage());
    }
    scheduleFinish(result.getSucceed(), result);
  }
}
