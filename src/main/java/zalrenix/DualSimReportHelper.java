/*
 * Sends rule failure reports to the cloud as command 4060, rate-limited per adapter. reportFailure
 * checks and updates a per-adapter timestamp in the solution cache, then builds a single-item
 * report whose numbered fields carry the ids, error code and detail. reportFailureWithParams reads
 * the ids from a rule bundle written by DualSimBundleWriter and joins the parameters into the
 * detail.
 */
package zalrenix;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import kcsdkint.FailureReport;
import kcsdkint.FailureReportItem;
import kcsdkint.SdkConstants;
import pelmelix.common.gourd.GourdEnv;
import pelmelix.common.gourd.vine.ISharkQueue;

public final class DualSimReportHelper
{
  public static void reportFailure(int adapterId, int solutionId, int ruleId, int errorCode, String detail)
  {
    SolutionCache.getInstance();
    // A missing key reads as 0, so the first report for an adapter passes the time check.
    long lastReportTime = SolutionCache.getPreferences().getLong(SdkConstants.ConfigKeys.KEY_LAST_REPORT_TIME_PREFIX + adapterId, 0L);
    SolutionCache.getInstance();
    long now = System.currentTimeMillis();
    // Math.abs means a stored time up to a day ahead of the clock also blocks. The timestamp is
    // saved before sending, so a report that never gets sent still blocks the next one.
    boolean shouldReport;
    // at most one report per adapter within a day
    if ((lastReportTime < 0L) || (Math.abs(lastReportTime - now) >= 86400000L))
    {
      SolutionCache.getInstance();
      SolutionCache.saveTimestamp(adapterId, now);
      shouldReport = true;
    }
    else
    {
      shouldReport = false;
    }
    if (shouldReport)
    {
      FailureReport report = new FailureReport();
      report.reportType = 99;
      ArrayList<FailureReportItem> items = new ArrayList<>();
      // Fields 1 to 6 carry solution id, rule id, adapter id, error code, detail and an empty
      // string.
      HashMap<Integer, String> fields = new HashMap<>();
      fields.put(Integer.valueOf(1), String.valueOf(solutionId));
      fields.put(Integer.valueOf(2), String.valueOf(ruleId));
      fields.put(Integer.valueOf(3), String.valueOf(adapterId));
      fields.put(Integer.valueOf(4), String.valueOf(errorCode));
      fields.put(Integer.valueOf(5), detail);
      fields.put(Integer.valueOf(6), "");
      FailureReportItem item = new FailureReportItem();
      item.fields = fields;
      items.add(item);
      report.items = items;
      ISharkQueue service = GourdEnv.getInstance().getService(ISharkQueue.class);
      if (service != null) {
        service.sendShark(4060, JsonParser.encode(report), new SharkReportCallback());
      }
    }
  }
  
  public static void reportFailureWithParams(Bundle bundle, int errorCode, Object[] params)
  {
    int adapterId = bundle.getInt("adapter_id");
    int ruleId = bundle.getInt("rule_id");
    int solutionId = bundle.getInt("solution_id");
    String detail = "";
    // A zero error code sends an empty detail. Otherwise params {3,"a"} on Android, where
    // File.separator is "/", become "params=/3/a".
    if (errorCode != 0)
    {
      StringBuilder builder = new StringBuilder();
      // Null params with a non-zero code also produce an empty detail.
      if (params != null)
      {
        builder.append("params=");
        for (Object param : params)
        {
          builder.append(File.separator);
          builder.append(param);
        }
      }
      detail = builder.toString();
    }
    reportFailure(adapterId, solutionId, ruleId, errorCode, detail);
  }
}
