/*
 * Handles cloud push commands. The singleton looks up the conch manager once, in its constructor.
 * onRecvPush acts only on command 6050: it stores up to four numeric parameters in the solution
 * cache preferences and reports the outcome back through the same manager. Other command ids are
 * ignored and get no report.
 */
package zalrenix;

import android.text.TextUtils;

import java.util.List;

import kcsdkint.SdkConstants;
import pelmelix.common.gourd.GourdEnv;
import pelmelix.common.gourd.vine.IConchManager;
import pelmelix.common.gourd.vine.cirrus.IConchPushListener;

public class ConchPushReceiver
  implements IConchPushListener
{
  /**
   * volatile so that the double-checked lazy creation in getInstance hands other threads a fully
   * constructed object.
   */
  private static volatile ConchPushReceiver instance = null;
  public IConchManager conchManager;
  
  private ConchPushReceiver()
  {
    this.conchManager = GourdEnv.getInstance().getService(IConchManager.class);
  }
  
  public static ConchPushReceiver getInstance()
  {
    if (instance == null) {
      synchronized (ConchPushReceiver.class)
      {
        if (instance == null) {
          instance = new ConchPushReceiver();
        }
      }
    }
    return instance;
  }
  
  @Override
  public void onRecvPush(long taskId, long taskSeqNo, int cmdId, int conchSeqNo, List<String> params)
  {
    switch (cmdId)
    {
    case 6050: 
      try
      {
        // A null list or fewer than three parameters is reported with result code 2, while the
        // success path below reports code 1.
        if ((params == null) || (params.size() < 3))
        {
          this.conchManager.reportConchResult(taskId, taskSeqNo, cmdId, conchSeqNo, 3, 2);
          return;
        }
        Logger9.logInfo("adpater_conch", "cloud params: " + String.valueOf(params));
        String first = params.get(0);
        String second = params.get(1);
        String third = params.get(2);
        // Empty entries are skipped, so a previously stored value for that key is kept. A
        // non-numeric entry makes Long.parseLong throw to the outer catch, which logs it and sends
        // no report at all. Entries already written stay written: for ["5","x","7"], 5 is stored
        // and then "x" aborts the rest.
        if (!TextUtils.isEmpty(first))
        {
          SolutionCache.getInstance();
          // The parse sits outside the inner try, so only a failing preference write is swallowed
          // here, not a bad number.
          long value = Long.parseLong(first);
          try
          {
            SolutionCache.getPreferences().putLong(SdkConstants.ConfigKeys.KEY_CONCH_FIRST_PARAM, value);
          }
          catch (Throwable throwable) {}
        }
        if (!TextUtils.isEmpty(second))
        {
          SolutionCache.getInstance();
          long value = Long.parseLong(second);
          try
          {
            SolutionCache.getPreferences().putLong(SdkConstants.ConfigKeys.KEY_CONCH_SECOND_PARAM, value);
          }
          catch (Throwable throwable) {}
        }
        if (!TextUtils.isEmpty(third))
        {
          SolutionCache.getInstance();
          long value = Long.parseLong(third);
          try
          {
            SolutionCache.getPreferences().putLong(SdkConstants.ConfigKeys.KEY_CONCH_THIRD_PARAM, value);
          }
          catch (Throwable throwable) {}
        }
        // The fourth parameter is optional and only read when the list has more than three
        // entries.
        if (params.size() > 3)
        {
          String fourth = params.get(3);
          if (!TextUtils.isEmpty(fourth))
          {
            SolutionCache.getInstance();
            long value = Long.parseLong(fourth);
            try
            {
              SolutionCache.getPreferences().putLong(SdkConstants.ConfigKeys.KEY_CONCH_FOURTH_PARAM, value);
            }
            catch (Throwable throwable) {}
          }
        }
        this.conchManager.reportConchResult(taskId, taskSeqNo, cmdId, conchSeqNo, 3, 1);
      }
      catch (Throwable throwable)
      {
        Logger9.logError("adpater_conch", throwable);
      }
      break;
    default: 
      break;
    }
  }
}
